/*
 * Adapts an array of ResolveInfo entries into list rows, each showing the app's label and icon
 * loaded through the host activity's package manager. The array is held as Object[] and cast back
 * to ResolveInfo in getView, and getCount reports its length.
 */
package com.fenlario.common.campaign.fragment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.campaign.fragment.R;

/**
 * An array adapter for use with social share apps
 */
public class SocialShareListAdapter extends ArrayAdapter {
    private final Activity context;
    /**
     * The same array handed to the superclass; getItem there and indexing here refer to the same
     * entries.
     */
    private Object[] items;


    public SocialShareListAdapter(Activity context, Object[] items) {
        super(context, R.layout.social_share_app_list, items);
        this.context = context;
        this.items = items;
    }

    /**
     * A ViewHolder is not necessary with Android lint set to
     * ignore this suggestion.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view is ignored, so the label and
        // icon are loaded again each time a row scrolls into view.
        View rowView = inflater.inflate(R.layout.social_share_app_list, parent, false);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.shareName);
        ImageView shareImage = (ImageView) rowView.findViewById(R.id.shareImage);

        // The label comes from applicationInfo, not from the activity, so two share activities of
        // one app show the same name.
        txtTitle.setText(((ResolveInfo)items[position]).activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
        shareImage.setImageDrawable(((ResolveInfo)items[position]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
        return rowView;
    }

    @Override
    public int getCount() {
        return items.length;
    }
}
