/*
 * Supplies the share dialog's list rows: row 0 is a fixed Facebook entry, and each later row shows
 * the label and icon of one ResolveInfo from items, so the count is always items.length + 1. Each
 * call to getView inflates a new row from social_share_app_list.
 */
package com.fenlario.common.campaign;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.hotels.R;

public class SocialShareListAdapter extends ArrayAdapter {

    private final Activity activity;
    /**
     * It must hold ResolveInfo objects because getView casts each element, and an empty array
     * still yields the single Facebook row.
     */
    Object[] items;

    public SocialShareListAdapter(Activity activity, Object[] items) {
        super(activity, R.layout.social_share_app_list, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length + 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.social_share_app_list, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.shareName);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.shareImage);

        // Facebook
        if (position == 0) {
            txtTitle.setText(R.string.social_sharing_facebook);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.facebook));
        } else {
            // Row p reads items[p - 1], so row 3 shows items[2], and the label and icon come from
            // that app's ApplicationInfo through PackageManager.
            txtTitle.setText(((ResolveInfo) items[position - 1]).activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString());
            imageView.setImageDrawable(((ResolveInfo) items[position - 1]).activityInfo.applicationInfo.loadIcon(activity.getPackageManager()));
        }
        return rowView;
    }
}
