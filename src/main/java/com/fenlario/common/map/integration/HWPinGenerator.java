/*
 * Renders map pins as bitmaps from a single TextView. A numeric style picks both the view's
 * padding and its bubble background. A text style adds typeface and appearance spans to the label.
 * makeIcon then measures, lays out and draws that view into a transparent bitmap. The setters
 * change the shared view, so they must run before makeIcon() for the bitmap to show them.
 */
package com.fenlario.common.map.integration;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class HWPinGenerator extends HwIconGenerator {

    /**
     * Display density read in init; it stays 0 until init runs, which would make every scaled
     * padding 0.
     */
    private float scale;

    public HWPinGenerator(Context context)
    {
        super(context);

    }

    /**
     * Builds a fresh bubble on each call. Styles 5 and 27 keep the shadow and use the bubble mask,
     * and 27 also takes a brand colour. Styles 15 to 18, 28 and 29 use a pin image as the mask and
     * drop the shadow. Any other style gets its colour from getStyleColorId plus the shadow.
     */
    private Drawable getBackgroundDrawableByStyle(int style) {
        MapBubbleDrawable bubbleDrawable = new MapBubbleDrawable(mContext);

        switch (style) {
            case 5:
                    bubbleDrawable.setShadowDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.amu_bubble_shadow));
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.hw_amu_bubble_mask));
                break;
            case 27:
                    bubbleDrawable.setShadowDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.amu_bubble_shadow));
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.hw_amu_bubble_mask));
                    bubbleDrawable.setBubbleColor(ContextCompat.getColor(mContext, R.color.color__brand__2));
                break;
            case 18:
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_retail_selected));
                    bubbleDrawable.setShadowDrawable(null);
                break;
            case 16:
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_hotrate_unselected));
                    bubbleDrawable.setShadowDrawable(null);
                break;
            case 17:
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_hotrate_selected));
                    bubbleDrawable.setShadowDrawable(null);
                break;
            case 15:
                    bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_retail_unselected));
                    bubbleDrawable.setShadowDrawable(null);
                break;
            case 28:
                bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_hotrate_unselected_anchored));
                bubbleDrawable.setShadowDrawable(null);
                break;
            case 29:
                bubbleDrawable.setMaskDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.pin_hotrate_selected_anchored));
                bubbleDrawable.setShadowDrawable(null);
                break;
            default:
                bubbleDrawable.setBubbleColor(mContext.getResources().getColor(getStyleColorId(style)));
                bubbleDrawable.setShadowDrawable(MapUtils.getDrawableCompat(mContext, R.drawable.amu_bubble_shadow));
        }

        return bubbleDrawable;
    }

    private void setPinBackgroundByStyle(int style) {

        Drawable drawable = getBackgroundDrawableByStyle(style);
        this.setBackground(drawable);
    }

    private void setPinCarPaddingByStyle(int style) {
        if(mTextView == null){
            return ;
        }

        // Left, top and right are always 7, 5 and 7, scaled; only the bottom differs: 10 for 15
        // and 18, 6 for 16 and 17, 12 for 28 and 29, and 14 otherwise.
        switch (style) {
            case 18:
                case 15:
                    mTextView.setPadding(scalePxToDp(7), scalePxToDp(5), scalePxToDp(7), scalePxToDp(10));
                    break;
            case 16:
                case 17:
                    mTextView.setPadding(scalePxToDp(7), scalePxToDp(5), scalePxToDp(7), scalePxToDp(6));
                    break;
            case 28:
            case 29:
                mTextView.setPadding(scalePxToDp(7), scalePxToDp(5), scalePxToDp(7), scalePxToDp(12));
                break;
            default:
                mTextView.setPadding(scalePxToDp(7), scalePxToDp(5), scalePxToDp(7), scalePxToDp(14));
                break;
        }
    }

    /**
     * Multiplies by density and truncates: 7 at density 2.625 gives 18.375, which becomes 18.
     */
    int scalePxToDp(float pa) {
        return (int) (pa * scale);
    }

    public void setBackgroundByStyle(int backgroundStyle)
    {
         // Set the padding and background according to the style.
        setPinCarPaddingByStyle(backgroundStyle);
        setPinBackgroundByStyle(backgroundStyle);
    }


    @Override
    protected void init(Context context)
    {
        mContext = context;
        // Only the text_marker view is kept from the inflated layout, and makeIcon draws only that
        // view.
        View content = LayoutInflater.from(context).inflate(R.layout.car_pin, null);
        mTextView = (TextView) content.findViewById(R.id.text_marker);
        this.scale = this.mContext.getResources().getDisplayMetrics().density;
    }

    @Override
    protected int getTextStyle(int style) {

        // Styles 19 to 26 map to this class's text appearances, with 19/20, 21/22 and 23/24 each
        // sharing one; any other value falls back to the parent mapping.
        switch (style) {
            case 19:
                case 20:
                return R.style.heading_200__neutral__800;
            case 21:
                case 22:
                return R.style.heading_200__brand__1;
            case 23:
                case 24:
                return R.style.heading_200__neutral__white;
            case 25:
                return R.style.type__100__regular__brand__2;
            case 26:
                return R.style.type__300__bold__brand__2;
            default:
                return super.getTextStyle(style);
        }
    }

    public Bitmap makeIcon(String text, int textStyle) {
        // Null or empty text leaves the view's previous text in place and renders it again.
        if(mTextView == null || text == null || text.isEmpty()){
            return makeIcon();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(text);
        // A textStyle of 0 means plain text with no spans. Otherwise both spans cover the whole
        // label: for example, "$99" with style 21 gets the family from getTypefaceFamily(21) and
        // heading_200__brand__1 over characters 0 to 3.
        if(textStyle!=0){
            sb.setSpan(new TypefaceSpan(HwIconGenerator.getTypefaceFamily(textStyle)), 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(mContext, getTextStyle(textStyle)),0,sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTextView.setText(sb);
        return makeIcon();
    }

    @Override
    protected void setBackground(Drawable drawable)
    {
        // The background sits on the TextView itself, so its size follows the text plus its
        // padding.
        mTextView.setBackground(drawable);
    }

    @Override
    public Bitmap makeIcon()
    {
        // Passing UNSPECIFIED as the whole spec lets the view take its natural size; layout then
        // sets the view's bounds to that size so draw covers it.
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int mMeasuredWidth = mTextView.getMeasuredWidth();
        int mMeasuredHeight = mTextView.getMeasuredHeight();
        mTextView.layout(0, 0,  mMeasuredWidth, mMeasuredHeight);
        // A transparent fill keeps pixels outside the drawn background clear; a measured width or
        // height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(mMeasuredWidth, mMeasuredHeight,
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        mTextView.draw(canvas);
        return bitmap;
    }
}
