package com.fenlario.common.datalayer.common;

import com.fenlario.api.response.IResponse;
import com.fenlario.model.IModel;

/**
 * DTO object used to pass parameters in data request calls.
 */
public class DataLayerRequest<T1 extends IModel, T2 extends IResponse> {

    public interface RequestCallback {
        void onStart();
    }

    /**
     * shouldCacheResult is true for either CACHE_* mode and false for DO_NOT_CACHE or null. The
     * public setter only ever picks DO_NOT_CACHE or CACHE_AND_REPORT_ERROR.
     */
    public enum DataCacheMode {
        DO_NOT_CACHE,
        CACHE_AND_IGNORE_ERROR,
        CACHE_AND_REPORT_ERROR;
    }

    // based on model object
    private Class<T1> mModelType;
    private T1 mModel;

    // based on data object (request/response object)
    private Class<T2> mDataType;
    private T2 mData;

    // cache related params
    private DataCacheMode mResultCacheMode;

    // latest touched entry flag
    private boolean mUseLatestTouchedEntry;

    // request timeout handling params
    private boolean mShouldIgnoreTimeouts;

    // request direction params
    private DataStoreRequestType mRequestType;

    // callback notified when the request starts
    private RequestCallback mCallback;

    /**
     * Request type defaults to API. mModelType and mResultCacheMode stay null until set, so
     * shouldCacheResult returns false on a fresh request.
     */
    public DataLayerRequest(T1 model, Class<T2> dataType) {
        mModel = model;
        mDataType = dataType;
        mRequestType = DataStoreRequestType.API;
    }

    public DataLayerRequest(T1 model, Class<T2> dataType, DataStoreRequestType requestType) {
        mModel = model;
        mDataType = dataType;
        mRequestType = requestType;
    }

    /**
     * Get the request data type.
     *
     * @return Data type.
     */
    public Class<T2> getDataType() {
        return mDataType;
    }

    /**
     * Get the request model type.
     *
     * @return Model type.
     */
    public Class<T1> getModelType() {
        return mModelType;
    }

    /**
     * Get the request callback.
     *
     * @return Request callback.
     */
    public RequestCallback getRequestCallback() {
        return mCallback;
    }

    /**
     * Get the request type.
     *
     * @return Data store request type.
     */
    public DataStoreRequestType getRequestType() {
        return mRequestType;
    }

    /**
     * Get the result cache mode.
     *
     * @return Data cache mode.
     */
    public DataCacheMode getResultCacheMode() {
        return mResultCacheMode;
    }

    /**
     * Get request response object.
     */
    public T2 getData() {
        return mData;
    }

    /**
     * Get request model object.
     */
    public T1 getModel() {
        return mModel;
    }

    /**
     * Returns whether the latest touched entry should be used
     *
     * @return True if using the latest touched entry, false otherwise
     */
    public boolean isUseLatestTouchedEntry() {
        return mUseLatestTouchedEntry;
    }

    /**
     * Returns whether we should ignore timeout set on the requests.
     *
     * @return True if we should ignore timeouts.
     */
    public boolean shouldIgnoreTimeouts() {
        return mShouldIgnoreTimeouts;
    }

    /**
     * Should results be cached.
     *
     * @return True if we should cache the results.
     */
    public boolean shouldCacheResult() {
        // A null mode compares unequal to both values, so an unset mode means no caching.
        return mResultCacheMode == DataCacheMode.CACHE_AND_IGNORE_ERROR ||
                mResultCacheMode == DataCacheMode.CACHE_AND_REPORT_ERROR;
    }

    /**
     * Sets whether the latest touched entry should be used.
     *
     * @param useLatest True to use the latest touched entry, false otherwise
     */
    public void setUseLatestTouchedEntry(boolean useLatest) {
        mUseLatestTouchedEntry = useLatest;
    }

    /**
     * Sets whether the request should ignore timeouts.
     *
     * @param shouldIgnoreTimeouts True if the actions should ignore timeouts, false otherwise
     */
    public void setIgnoreTimeoutsFlag(boolean shouldIgnoreTimeouts) {
        mShouldIgnoreTimeouts = shouldIgnoreTimeouts;
    }

    public void setModelType(Class modelClass) {
        mModelType = modelClass;
    }

    public void setModel(T1 model) {
        mModel = model;
        // model must not be null. The stored type is the runtime class, which may be a subclass of
        // T1 rather than T1 itself.
        mModelType = (Class<T1>) mModel.getClass();
    }

    /**
     * Private, so CACHE_AND_IGNORE_ERROR cannot be chosen from outside this class.
     */
    private void setResultCacheMode(DataCacheMode resultCacheMode) {
        mResultCacheMode = resultCacheMode;
    }

    public void setShouldCacheResult(boolean cacheResult) {
        if (cacheResult) {
            // Turning caching on here always means errors are still reported.
            setResultCacheMode(DataCacheMode.CACHE_AND_REPORT_ERROR);
        } else {
            setResultCacheMode(DataCacheMode.DO_NOT_CACHE);
        }
    }

    public void setData(T2 data) {
        mData = data;
        // data must not be null. This replaces the type given to the constructor with the runtime
        // class of data.
        mDataType = (Class<T2>) mData.getClass();
    }

    /**
     * Set a request call back to get notified of request starts.
     *
     * @param callback Callback.
     */
    public void setRequestCall(RequestCallback callback) {
        mCallback = callback;
    }

    /**
     * Specify the request type (i.e.: API, Database, etc.).
     *
     * @param requestType Request type.
     */
    public void setRequestType(DataStoreRequestType requestType) {
        mRequestType = requestType;
    }
}
