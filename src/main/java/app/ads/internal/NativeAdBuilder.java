/*
 * Collects listeners, options and custom template registrations through setter calls, then C5
 * builds a NativeAdImpl from whatever has been set so far. Setters may be called in any order and
 * repeatedly, and a later call replaces the earlier value. Any listener or option not set before
 * C5 reaches the implementation as null. The two template maps are the only state created up
 * front, and every C5 call passes those same map instances on.
 */
package app.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.ac0;
import com.google.android.gms.internal.ads.dc0;
import com.google.android.gms.internal.ads.f50;
import com.google.android.gms.internal.ads.f60;
import com.google.android.gms.internal.ads.gc0;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.qd0;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.si0;
import com.google.android.gms.internal.ads.ub0;
import com.google.android.gms.internal.ads.xb0;
import com.google.android.gms.internal.ads.zzaop;
import com.google.android.gms.internal.ads.zzjo;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzti;

@m3_2
public final class NativeAdBuilder extends m50
{
	private final Context context;
	private final String adUnitId;
	private final si0 sharedState;
	private final zzaop adRequestInfo;
	private final AdPresenter presenter;
	/**
	 * Both maps are keyed by template id and written together by x3, so an id present in one was
	 * put in the other in the same call.
	 */
	private collection.KeyedMap<String, ac0> customTemplateRenderers;
	private collection.KeyedMap<String, xb0> customTemplateListeners;
	private zzjo adRequestOptions;
	private PublisherAdViewOptions adViewOptions;
	private f50 adListener;
	private dc0 adRequestListener;
	private f60 customClickListener;
	private rb0 contentAdListener;
	private ub0 adLoadedListener;
	private gc0 appInstallAdListener;
	private zzpy appInstallOptions;
	private zzti nativeAdOptions;
	private qd0 unifiedListener;

	public NativeAdBuilder(Context context, String adUnitId, si0 sharedState, zzaop adRequestInfo, AdPresenter presenter)
	{
		this.context = context;
		this.adUnitId = adUnitId;
		this.sharedState = sharedState;
		this.adRequestInfo = adRequestInfo;
		// Only the maps are created eagerly; every listener and option field stays null until its
		// setter runs.
		customTemplateRenderers = new collection.KeyedMap<>();
		customTemplateListeners = new collection.KeyedMap<>();
		this.presenter = presenter;
	}

	@Override
	public final void A4(dc0 listener, zzjo options)
	{
		// Listener and options are stored as a pair, so a later call replaces both at once.
		adRequestListener = listener;
		adRequestOptions = options;
	}

	@Override
	public final void x3(String tagId, ac0 renderer, xb0 listener)
	{
		// TextUtils.isEmpty is true for null as well as "", so both are rejected before either map
		// is written and neither map gets a blank key.
		if (TextUtils.isEmpty(tagId))
		{
			throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
		}
		customTemplateRenderers.put(tagId, renderer);
		customTemplateListeners.put(tagId, listener);
	}

	@Override
	public final void B5(PublisherAdViewOptions options)
	{
		adViewOptions = options;
	}

	@Override
	public final i50 C5()
	{
		// Each call builds a new instance from current field values; instances built earlier share
		// the same template maps, so later x3 calls also write into maps those instances were
		// given.
		return new NativeAdImpl(context, adUnitId, sharedState, adRequestInfo, adListener, contentAdListener, appInstallAdListener, unifiedListener, adLoadedListener, customTemplateRenderers, customTemplateListeners, appInstallOptions, nativeAdOptions, customClickListener, presenter, adRequestListener, adRequestOptions, adViewOptions);
	}

	@Override
	public final void L7(f60 listener)
	{
		customClickListener = listener;
	}

	@Override
	public final void M5(f50 adListener)
	{
		this.adListener = adListener;
	}

	@Override
	public final void e5(zzpy options)
	{
		appInstallOptions = options;
	}

	@Override
	public final void f4(zzti options)
	{
		nativeAdOptions = options;
	}

	@Override
	public final void h5(ub0 listener)
	{
		adLoadedListener = listener;
	}

	@Override
	public final void o7(gc0 listener)
	{
		appInstallAdListener = listener;
	}

	@Override
	public final void t8(rb0 listener)
	{
		contentAdListener = listener;
	}

	@Override
	public final void w7(qd0 listener)
	{
		unifiedListener = listener;
	}
}
