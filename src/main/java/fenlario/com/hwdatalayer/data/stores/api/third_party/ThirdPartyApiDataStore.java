package fenlario.com.hwdatalayer.data.stores.api.third_party;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.errors.ErrorType;

import fenlario.com.hwdatalayer.data.stores.DataStore;

import rx.Observable;

/**
 * Base class for operations working with 3rd party api. Provides "load" public API
 * to fetch from network and work with result.
 */
public abstract class ThirdPartyApiDataStore<T> extends DataStore<T>
{

	public ThirdPartyApiDataStore(Context applicationContext, DataLayerRequest request,
			final IHwCrashlytics iHwCrashlytics, final ISplunkLogger iSplunkLogger)
	{

		super(applicationContext, request, iHwCrashlytics, iSplunkLogger);
	}
	
	/*
	 * Abstract method to be implemented by sub class
	 * to fetch from any 3rd party datasource like network.
	 */
	protected abstract Observable<T> fetchFromNetwork();

	/*
	 * Public API to load from network.
	 */
	@Override
	public Observable<T> read()
	{
		// Checked before fetchFromNetwork, so subclasses never start a request while offline. The
		// offline case returns from here instead.
		if(!isNetworkAvailable())
		{
			/*
			produce network not available error.
			 */
			DataLayerError error = new DataLayerError();
			error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
			error.setErrorCode("70010");

			return Observable.error(error);
		}

		return fetchFromNetwork();
	}

	/**
	 * Checks network availability
	 * @return true if available.
	 */
	protected boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so null counts as
		// unavailable. A network that is present but not connected also counts as unavailable.
		// This call needs the ACCESS_NETWORK_STATE permission.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnected();
	}
}
