/*
 * Runnable that refreshes a banner when its view still exists, reloading the banner's current
 * request if the view reports it visible and otherwise rescheduling it.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.zzjk;

import java.lang.ref.WeakReference;

final class AdRefreshTask implements Runnable
{
	private final BannerAdManager banner;
	/**
	 * Held weakly so a pending refresh does not keep the view alive; if the view was collected,
	 * run ends without loading or rescheduling.
	 */
	private final WeakReference viewRef;

	AdRefreshTask(BannerAdManager banner, WeakReference viewRef)
	{
		this.banner = banner;
		this.viewRef = viewRef;
	}

	@Override
	public final void run()
	{
		BannerAdManager.access$2800(banner, false);
		BannerAdView bannerAdView = (BannerAdView) viewRef.get();
		if (bannerAdView != null)
		{
			// The same request object drives both the visibility check and whichever branch
			// follows, so a reschedule retries exactly the request that was skipped.
			zzjk request = banner.adRequest;
			if (bannerAdView.isAdVisible(request))
			{
				bannerAdView.loadAd(request);
			}
			else
			{
				// Off screen: reschedule instead of refreshing now.
				id.h("Ad is not visible. Not refreshing ad.");
				bannerAdView.refreshScheduler.scheduleRefresh(request);
			}
		}
	}
}
