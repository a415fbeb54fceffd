/*
 * Shows a title and a subtitle inflated from a layout. They are filled from XML attributes at
 * construction or later through the two setters. The setters need init to have run first, which
 * every constructor guarantees by chaining to the three-argument one.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.fenlario.common.ui.R;
import com.fenlario.common.view.HwTextView;

/**
 * Custom error message banner view with a title and a subtitle.
 */
public class ErrorMessageBanner extends RelativeLayout {

    private HwTextView mTitle;
    private HwTextView mSubTitle;

    public ErrorMessageBanner(final Context context) {
        this(context, null);
    }

    public ErrorMessageBanner(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorMessageBanner(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children directly, so the lookups
        // below find them inside this banner.
        LayoutInflater.from(context).inflate(R.layout.error_message_banner_view_layout, this);

        mTitle = (HwTextView)findViewById(R.id.title);
        mSubTitle = (HwTextView)findViewById(R.id.subtitle);

        // Views built in code pass null attributes and keep whatever text the layout itself holds.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ErrorMessageBanner);

            // A missing attribute yields null, which goes straight to the setter.
            setTitleText(a.getString(R.styleable.ErrorMessageBanner_bannerTitleText));
            setSubTitleText(a.getString(R.styleable.ErrorMessageBanner_bannerSubTitleText));

            a.recycle();
        }
    }

    public void setSubTitleText(String subtitle) {
        mSubTitle.setText(subtitle);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }
}
