/*
 * Shows a promotional splash screen only while a promo code is active. onCreate asks
 * DiscountCodeUtils for the code, sets the matching splash image, hides the action bar's up button
 * and title, and records the launch in shared preferences. The Done menu item closes the screen.
 */
package com.fenlario.hotels.splash;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import javax.inject.Inject;

public class SplashActivity extends HwFragmentActivity {

    @Inject DiscountCodeUtils discountCodeUtils;
    @Inject SharedPrefsUtils sharedPrefsUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected fields are read right after this call, so they must already be set by then.
        super.onCreate(savedInstanceState);

        String promoCode = discountCodeUtils.getActivePromoCode(this);
        if (promoCode != null) {
            View view = getLayoutInflater().inflate(R.layout.splash_screen, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.splash_image);

            int resourceId = discountCodeUtils.getSplashPageResId(this, promoCode);
            imageView.setImageResource(resourceId);
            setContentView(view);

            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            sharedPrefsUtils.saveBoolean(this, "hasAlreadyLaunched", true, 0);

        } else {
            // Without an active promo code there is nothing to show, so the activity closes at
            // once without setting a layout or saving the launch flag.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_done:
            finish();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected boolean isModal() {
        return true;
    }
}
