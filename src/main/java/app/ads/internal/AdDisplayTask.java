/*
 * Deferred load: run passes the request and id captured at construction to the manager's
 * performLoad.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.zzjk;

final class AdDisplayTask implements Runnable
{
	private final zzjk request;
	private final int requestId;
	private final NativeAdImpl manager;

	AdDisplayTask(NativeAdImpl adManager, zzjk request, int requestId)
	{
		this.manager = adManager;
		this.request = request;
		this.requestId = requestId;
	}

	@Override
	public final void run()
	{
		// Synchronizing on the manager's lock serializes this load with other code holding it.
		synchronized (manager.lock)
		{
			manager.performLoad(request, requestId);
		}
	}
}
