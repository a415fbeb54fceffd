package fenlario.com.hwdatalayer.manager;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.model.IModel;

import fenlario.com.hwdatalayer.access.IJSONStreamProvider;

import rx.Observable;

/**
 * Each operation takes a DataLayerRequest and returns an Observable. Only read takes a stream
 * provider. create, delete and update emit Long, Integer and Object rather than the response type.
 */
public interface IDataStoreManager {
    <T1 extends IModel, T2 extends IResponse> Observable<T2> read(DataLayerRequest<T1, T2> dataLayerRequest, IJSONStreamProvider jsonStreamProvider);

    <T1 extends IModel, T2 extends IResponse> Observable<T2> create(DataLayerRequest<T1, T2> dataLayerRequest);

    <T1 extends IModel, T2 extends IResponse> Observable<T2> delete(DataLayerRequest<T1, T2> dataLayerRequest);

    <T1 extends IModel, T2 extends IResponse> Observable<T2> deleteAll(DataLayerRequest<T1, T2> dataLayerRequest);

    <T1 extends IModel, T2 extends IResponse> Observable<T2> sync(DataLayerRequest<T1, T2> dataLayerRequest);

    <T1 extends IModel, T2 extends IResponse> Observable<Object> update(DataLayerRequest<T1, T2> dataLayerRequest);
}
