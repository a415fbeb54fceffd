/*
 * Runnable that passes a captured ad response to the container's app-install listener, then calls
 * the container's onAdDelivered with a value taken from that response.
 */
package app.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gc0;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.q90;

final class AdImpressionTask implements Runnable
{
	private final q90 adResponse;
	private final AdContainer container;

	AdImpressionTask(AdContainer container, q90 adResponse)
	{
		this.container = container;
		this.adResponse = adResponse;
	}

	@Override
	public final void run()
	{
		try
		{
			// The listener is read from shared state when the task runs, not when it is built; if
			// none is set, the task does nothing.
			gc0 listener = container.adState.appInstallListener;
			if (listener != null)
			{
				listener.b4(adResponse);
				container.onAdDelivered(adResponse.o());
			}
		}
		catch (RemoteException e)
		{
			// A RemoteException is caught and handed to id.g with a message instead of escaping
			// run.
			id.g("#007 Could not call remote method.", e);
		}
	}
}
