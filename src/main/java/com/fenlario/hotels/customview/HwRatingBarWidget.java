/*
 * Combines a RatingBar and a label TextView, inflated from custom_rating_bar, inside a
 * RelativeLayout. The constructor reads styled attributes into fields, then setupRatingBarWidget
 * applies them in a fixed order: label visibility, label position, label text and finally the bar
 * drawable. tileify rebuilds the bar's drawable so that bitmap layers repeat as rounded shapes,
 * and it records the first bitmap as mSampleTile, whose width sets the bar's width. onLayout can
 * shift the whole widget with a left margin so that a chosen x offset lines up with the label's
 * right edge or the bar's right edge.
 */
package com.fenlario.hotels.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.hotels.common.util.HwViewUtils;

public class HwRatingBarWidget extends RelativeLayout {

    private RatingBar mRatingBar;
    private TextView mRatingLabelView;
    private boolean mShowRatingLabel = false;
    private int mRatingLabelPosition = TEXT_VIEW_POS_LEFT;
    /**
     * Resource id of the progress drawable; defaults to square_rating_bar_teal.
     */
    private int mRatingBarCustomDrawable;
    private int mRatingBarHeightInPx;
    private int mRatingBarTextviewMarginInPx;
    private String mRatingLabelText = "";
    /**
     * First bitmap met by tileify; its width times the star count gives the bar's layout width.
     */
    private Bitmap mSampleTile;
    private Context mContext;
    /**
     * Zero turns horizontal centering off, a positive value is used as the x offset directly, and
     * a negative value means half the parent's measured width.
     */
    private int mCenterOffset;

    public static final int TEXT_VIEW_POS_LEFT = 0;
    public static final int TEXT_VIEW_POS_RIGHT = 1;
    public HwRatingBarWidget(Context context) {
        this(context, null);
    }

    public HwRatingBarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwRatingBarWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initializeViewAttributes(attrs);
    }

    /**
     * With null attrs the defaults from the field initializers stay, and the widget is still
     * built.
     */
    private void initializeViewAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs,
                    R.styleable.HwRatingBarWidget);
            if (a != null) {
                mShowRatingLabel = a.getBoolean(R.styleable.HwRatingBarWidget_showRatingLabel,
                        false);
                mRatingLabelPosition = a
                        .getInt(R.styleable.HwRatingBarWidget_ratinglabelPosition,
                                TEXT_VIEW_POS_LEFT);
                // Returns null when the attribute is absent, which replaces the "" default.
                mRatingLabelText = a.getString(R.styleable.HwRatingBarWidget_ratingLabelText);
                mRatingBarCustomDrawable = a.getResourceId(R.styleable.HwRatingBarWidget_ratingBarCustomDrawable,R.drawable.square_rating_bar_teal);
                // The fallback 24 is taken as raw pixels, not dp.
                mRatingBarHeightInPx = a.getDimensionPixelSize(R.styleable.HwRatingBarWidget_ratingBarHeight, 24);
                // The value read here in pixels is later passed to applyDimension as dip, so at
                // density 2 the default of 10 becomes a 20 px margin.
                mRatingBarTextviewMarginInPx = a.getDimensionPixelSize(R.styleable.HwRatingBarWidget_ratingBarTextViewMargin, 10);
                mCenterOffset = a.getInteger(R.styleable.HwRatingBarWidget_centerOffset, 0);

                a.recycle();
            }
        }

        setupRatingBarWidget();
    }

    private void setupRatingBarWidget() {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(mContext).inflate(R.layout.custom_rating_bar,this);
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);
        mRatingLabelView = (TextView) findViewById(R.id.rating_label);
        setRatingLabelVisibility(mShowRatingLabel);
        setRatingLabelPosition(mRatingLabelPosition);
        setRatingLabelText(mRatingLabelText);
        // Must run last: it reads the label's visibility and position set above, and it needs
        // mSampleTile, which only tileify fills in.
        setRatingBarCustomDrawable(mRatingBarCustomDrawable);
    }

    private void setRatingBarCustomDrawable(int ratingBarCustomDrawable) {
        if (mRatingBar != null) {
            // The tileify call on this line is what sets mSampleTile, which the next statement
            // reads.
            mRatingBar.setProgressDrawable(tileify(HwViewUtils.getDrawableCompat(getContext(),ratingBarCustomDrawable), false));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    mSampleTile.getWidth() * mRatingBar.getNumStars(), mRatingBarHeightInPx);

                if (mRatingLabelView != null && mRatingLabelView.getVisibility() == View.VISIBLE) {
                    // A visible label on the left pushes the bar to its right; for the right
                    // position, the label is instead placed relative to the bar in
                    // setRatingLabelPosition.
                    if (getRatingLabelPosition() == TEXT_VIEW_POS_LEFT) {
                        lp.addRule(RelativeLayout.RIGHT_OF, mRatingLabelView.getId());
                    }
                }
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            mRatingBar.setLayoutParams(lp);
        }
    }

    // Turns bitmap layers into repeating rounded shapes; every layer after the first is clipped horizontally.
    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int n = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];
            for (int i = 0; i < n; i++) {
                outDrawables[i] = tileify(background.getDrawable(i), i > 0);
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Layer ids are copied so that lookups by id on the new LayerDrawable find the same
            // layers as in the original.
            for (int i = 0; i < n; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            Bitmap tileBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (mSampleTile == null) {
                mSampleTile = tileBitmap;
            }
            final ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            // Repeats the tile horizontally across the bar's width and clamps it vertically, so
            // the edge pixels stretch if the bar is taller than the tile.
            BitmapShader mForegroundShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(mForegroundShader);
            // A ClipDrawable anchored left shows only a fraction of the width set by its level.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }

    Shape getDrawableShape() {
        // Eight values give x and y radii for the four corners, 5 px each; the null inset and
        // inner radii leave the shape solid.
        final float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    /**
     * Expects RelativeLayout params on the bar, which setRatingBarCustomDrawable installs.
     */
    private void setRatingBarHeight(int ratingBarHeight) {
        if (mRatingBar != null) {
            mRatingBar.setMinimumHeight(ratingBarHeight);
            RelativeLayout.LayoutParams ratingBarLayoutParam = (LayoutParams) mRatingBar.getLayoutParams();
            ratingBarLayoutParam.height = ratingBarHeight;
            mRatingBar.setLayoutParams(ratingBarLayoutParam);
        }
    }

    public boolean getRatingLabelVisibility() {
        return mShowRatingLabel;
    }

    public void setRatingLabelVisibility(boolean showRatingLabel) {
        this.mShowRatingLabel = showRatingLabel;
        // Passing false only stores the flag; the view's current visibility is left as it is.
        if (mRatingLabelView != null && showRatingLabel) {
            mRatingLabelView.setVisibility(View.VISIBLE);
        }
    }

    public int getRatingLabelPosition() {
        return mRatingLabelPosition;
    }

    public void setRatingLabelPosition(int ratingLabelPosition) {
        this.mRatingLabelPosition = ratingLabelPosition;
        // Only the right position changes layout params; the left case is handled when the bar's
        // params are built.
        if (mRatingLabelView != null && ratingLabelPosition == TEXT_VIEW_POS_RIGHT) {
            RelativeLayout.LayoutParams layoutParam = getRelativeLayoutParams(
                    RelativeLayout.RIGHT_OF,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , mRatingBarTextviewMarginInPx, getResources().getDisplayMetrics()), 0, 0, 0);

            mRatingLabelView.setLayoutParams(layoutParam);
        }
    }

    private RelativeLayout.LayoutParams getRelativeLayoutParams(int alignedToPosition, int left,
                                                                int top, int right, int bottom) {
        // Wraps the label's content, aligns it by the given rule relative to the rating bar,
        // centers it vertically and applies the four margins.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(alignedToPosition, mRatingBar.getId());
        layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParam.setMargins(left, top, right, bottom);
        return layoutParam;
    }

    public void setRatingLabelText(String ratingLabelText) {
        this.mRatingLabelText = ratingLabelText;
        if (mRatingLabelView != null) {
            mRatingLabelView.setText(ratingLabelText);
        }
    }

    public void setRatingLabelTypeface(Typeface customTypeface) {
        if (mRatingLabelView != null) {
            mRatingLabelView.setTypeface(customTypeface);
        }
    }

    public void setRating(float rating) {
        if (mRatingBar != null) {
            mRatingBar.setRating(rating);
        }
    }

    public RatingBar getRatingBar() {
        return mRatingBar;
    }


    public TextView getRatingLabelView() {
        return mRatingLabelView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: with an offset of 120 and a left label measured at 80 px, the left margin
        // becomes 40, so the label ends at x 120 where the bar begins.
        boolean shouldCenterHorizontally = (mCenterOffset != 0);

        int myWidth = 0;
        if (mRatingBar == null) {
            shouldCenterHorizontally = false;
        }
        else {
            // Uses the label's width when it sits on the left, otherwise the bar's width, as the
            // distance to subtract from the offset.
            if(getRatingLabelPosition() == TEXT_VIEW_POS_LEFT) {
                myWidth = mRatingLabelView.getMeasuredWidth();
            }
            else {
                myWidth = mRatingBar.getMeasuredWidth();
            }
        }

        if(shouldCenterHorizontally) {
            ViewGroup vp = (ViewGroup) this.getParent();
            // If set > 0 then use that, otherwise calculate it.
            int centerOffset = (mCenterOffset >= 0) ? mCenterOffset : vp.getMeasuredWidth() / 2;
            int leftMargin = centerOffset - myWidth;

            if (leftMargin != 0) {
                // Get current params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.getLayoutParams();
                params.leftMargin = leftMargin;
                this.setLayoutParams(params);

                // Set these as well to force move it right now.
                this.setLeft(leftMargin);

                super.onLayout(true, l, t, r, b);
                this.invalidate();
                this.requestLayout();
                return;
            }
        }
        super.onLayout(true, l, t, r, b);
    }

    public int getCenterOffset() {
        return mCenterOffset;
    }

    public void setCenterOffset(int centerOffset) {
        this.mCenterOffset = centerOffset;
    }
}
