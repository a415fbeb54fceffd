/*
 * Handles session-timeout events for whichever activity was last set. On a timeout it sends that
 * activity back to the home screen with an extra that asks for a timeout dialog. On a reset it
 * shows a warning toast. Both UI actions are posted through runOnUiThread, so they run on the main
 * thread whatever thread calls them. Both are skipped for the home, location-resolution and
 * post-purchase screens. setActivity must be called before either callback, because both read the
 * activity's class.
 */
package com.fenlario.hotels.common.timeout;

import android.content.Intent;
import android.widget.Toast;

import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.post.purchase.activity.PostPurchaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Returns user to the Home Screen when a timeout event is detected on results screens.
 * 
 */
public class ResultTimeoutListenerImpl<T extends HwFragmentActivity> implements
		ResultTimeoutListener {

	private T activity;

    private CustomerProfile customerProfile;
    
	private static final List<Class<? extends HwFragmentActivity>> excludedActivities;
	static
	{
		excludedActivities = Arrays.asList(HomeScreenActivity.class, 
				DisambiguousLocationResolutionActivity.class,
				PostPurchaseActivity.class);
	}
	
    public ResultTimeoutListenerImpl(CustomerProfile customerProfile)
    {
        this.customerProfile = customerProfile;
    }
    
	@Override
	public void onTimeout() {
		if (!excludedActivities.contains(this.activity.getClass()))
		{
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Intent homeScreenIntent = new Intent(activity,
							HomeScreenActivity.class);
					homeScreenIntent.putExtra("shouldShowTimeoutDialog", true);
					// CLEAR_TOP finishes the activities above an existing home screen in the task
					// instead of stacking a new one on top.
					homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(homeScreenIntent);
				}
			});
        }
        // This runs for excluded screens too, so the session is cleared on every timeout whether
        // or not navigation happens.
        customerProfile.clearSession();
	}

    @Override
    public void onTimeoutReset()
    {
        if (!excludedActivities.contains(this.activity.getClass()))
        {
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    String sessionWarningText = activity.getResources().getString(R.string.session_timeout_warning);
                    Toast.makeText(activity, sessionWarningText, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

	public void setActivity(T activity)
	{
		this.activity = activity;
	}
}
