package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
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

import com.fenlario.hotels.R;

/**
 * A custom rating bar widget that renders a {@link RatingBar} with a custom shaped drawable. This
 * widget/class also allows us to possibly add/render a text label before or after the rating bar widget.
 */
public class HwRatingBarWidget extends RelativeLayout {

    // Context
    private Context context;

    private boolean ratingLabelVisible = false;

    // Default value 0 is to render rating label before the rating bar. A value of 1 will render the label
    // after the rating bar
    private int ratingLabelPosition = 0;

    private String ratingLabelText = "";

    private float rating;

    // Rating bar
    private RatingBar ratingBar;

    // Rating bar height. 24px is the default value for the rating bar height.
    private int ratingBarHeight = 24;

    // Rating bar drawable res
    private int ratingBarDrawableRes = R.drawable.square_rating_bar_teal;

    // Star bitmap used to set the bounds for render rating stars, instantiated while rendering the rating bar
    private Bitmap starBitmap;

    // { ratingLabel } TextView, to render a label before or after the rating widget
    private TextView ratingLabel;

    // Spacing between the rating widget and rating label
    private int labelMargin;

    // Horizontal position used to center the widget; 0 disables it, a negative value centers on the parent's middle.
    private int centerOffset;

    /**
     * Constructor.
     * @param context Current context.
     * @param attrs Current Attribute Set.
     */
    public HwRatingBarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     */
    public HwRatingBarWidget(final Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     * @param context Current context.
     * @param attrs Attribute set.
     * @param defStyle Default style.
     */
    public HwRatingBarWidget(final Context context, final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);

    }

    /**
     * Reads the styled attributes.
     * @param attrs Attribute set of the rating label.
     */
    private void readAttributes(final AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.HwRatingBarWidget);
            if (typedAttributes != null) {
                // attribute indices within R.styleable.HwRatingBarWidget
                ratingLabelVisible = typedAttributes.getBoolean(1, false);
                ratingLabelPosition = typedAttributes.getInt(3, 0);
                // getString returns null when the attribute is absent, so ratingLabelText can be
                // null from here on.
                ratingLabelText = typedAttributes.getString(7);
                ratingBarDrawableRes = typedAttributes.getResourceId(6,
                        R.drawable.square_rating_bar_teal);
                ratingBarHeight = typedAttributes.getDimensionPixelSize(0,
                        24);
                labelMargin = typedAttributes.getDimensionPixelSize(9, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
                centerOffset = typedAttributes.getInteger(5, 0);
                typedAttributes.recycle(); // save the memory, we don't need attributes any more
            }
        }

        // initView runs whether or not attributes were given. Without attrs, every field keeps its
        // declared default.
        initView();
    }

    /**
     * Initialize the rating bar and rating label view.
     */
    private void initView() {
        // Inflating with this as the root attaches the layout's children straight to this
        // RelativeLayout, which findViewById below relies on. The label's visibility and position
        // are applied before the drawable so that setRatingBarCustomDrawable sees them when it
        // places the bar.
        LayoutInflater.from(context).inflate(R.layout.custom_rating_bar, this);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingLabel = (TextView) findViewById(R.id.rating_label);
        // Set the rating label visibility
        setRatingLabelVisibility(ratingLabelVisible);
        // Set rating label's position
        setRatingLabelPosition(ratingLabelPosition);
        // Set the rating label text
        setRatingLabelText(ratingLabelText);
        // Set the rating bar route to point at the squared shaped drawable resource
        setRatingBarCustomDrawable(ratingBarDrawableRes);
    }

    /**
     * sets the rating bar's custom drawable resource and possibly the star bitmap used for rendering the stars.
     * @param ratingBarCustomDrawable integer resource id, pointing at the square shaped drawable
     */
    private void setRatingBarCustomDrawable(final int ratingBarCustomDrawable) {
        if (ratingBar != null) {
            ratingBar.setProgressDrawable(toShapedDrawable(getResources().getDrawable(ratingBarCustomDrawable), false));
            int barWidth = starBitmap != null ? starBitmap.getWidth() * ratingBar.getNumStars() : LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(barWidth, ratingBarHeight);
            // The bar is placed right of the label only when the label is visible and comes before
            // it (position 0). Otherwise the bar stays at the left edge.
            if (ratingLabel != null && ratingLabel.getVisibility() == View.VISIBLE && getRatingLabelPosition() == 0) {
                layoutParams.addRule(RelativeLayout.RIGHT_OF, ratingLabel.getId());
            }
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ratingBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a new shape drawable, out of the incoming drawables (can be a bitmap drawable or a shape drawable).
     * @param drawable input drawable
     * @param clip a boolean switch, to clip the drawable (if building a new shape drawable)
     * @return the new shaped drawable
     */
    private Drawable toShapedDrawable(final Drawable drawable, final boolean clip) {
        Drawable shapedDrawable = null;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable drawableLayers = (LayerDrawable) drawable;
            // support layers within layers, recursively call this method with all inner drawables.
            int i = 0, size = drawableLayers.getNumberOfLayers();
            Drawable[] layerDrawables = new Drawable[size];
            for (; i < size; i++) {
                Drawable layer = drawableLayers.getDrawable(i);
                // Layer 0 stays unclipped, and every later layer is wrapped in a horizontal
                // ClipDrawable so the RatingBar can show it only partly, by level.
                layerDrawables[i] = toShapedDrawable(layer, i > 0);
            }
            LayerDrawable newLayerDrawables = new LayerDrawable(layerDrawables);
            shapedDrawable = newLayerDrawables;
            // re-set ids for new layer drawables.
            for (i = 0; i < size; i++) {
                // RatingBar finds its background and progress layers by id, so each source layer's
                // id is copied onto the rebuilt LayerDrawable at the same index.
                newLayerDrawables.setId(i, drawableLayers.getId(i));
            }
        }
        else if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // remember the first bitmap as the star bitmap, then build a shape drawable from the bitmap.
            if (starBitmap == null) {
                starBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            // REPEAT tiles the star bitmap across the width, one copy per star. CLAMP repeats the
            // edge pixels vertically instead of tiling the bitmap again.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            Paint paint = shapeDrawable.getPaint();
            paint.setShader(shader);
            // A ClipDrawable with LEFT gravity shows its content from the left edge up to the
            // current level, so a fractional rating fills the bar only partway.
            shapedDrawable = clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) :
                    shapeDrawable;
        }
        else {
            // Any other drawable type is returned unchanged and never sets starBitmap.
            shapedDrawable = drawable;
        }
        return shapedDrawable;
    }

    /**
     * Creates a rounded rectangular shape drawable and returns the same to build a shaped drawable.
     */
    Shape getDrawableShape() {
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in pixels. The null inset and inner radii give a solid rounded
        // rectangle with no hole.
        float[] roundedCornerRadii = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCornerRadii, null, null);
    }

    /**
     * Setter to set the height of the rating bar.
     */
    private void setRatingBarHeight(final int ratingBarHeight) {
        if (this.ratingBar != null) {
            // The getLayoutParams cast expects the RelativeLayout.LayoutParams that
            // setRatingBarCustomDrawable installs.
            this.ratingBar.setMinimumHeight(ratingBarHeight);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) this.ratingBar.getLayoutParams();
            layoutParams.height = ratingBarHeight;
            this.ratingBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Getter for the boolean field, pointing to whether the rating label is visible or not.
     */
    public boolean getRatingLabelVisibility() {
        return ratingLabelVisible;
    }

    /**
     * Setter to set the rating bar label's visibility
     */
    public void setRatingLabelVisibility(final boolean ratingLabelVisibility) {
        this.ratingLabelVisible = ratingLabelVisibility;
        // Passing false hides the label.
        if (this.ratingLabel != null) {
            this.ratingLabel.setVisibility(ratingLabelVisibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Getter to get the rating label position (before or after the rating bar widget).
     * @return integer/int, pointing to rating label position
     */
    public int getRatingLabelPosition() {
        return ratingLabelPosition;
    }

    /**
     * Sets the rating label position.
     */
    public void setRatingLabelPosition(final int ratingLabelPosition) {
        int previousPosition = this.ratingLabelPosition;
        this.ratingLabelPosition = ratingLabelPosition;
        if (this.ratingLabel != null) {
            // Position 1 replaces the label's layout params. For 0, the label keeps the params
            // from the inflated layout unless it was placed after the bar before.
            switch (ratingLabelPosition) {
            case 0:
                if (previousPosition == 1) {
                    LayoutParams beforeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    beforeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    beforeParams.setMargins(0, 0, labelMargin, 0);
                    this.ratingLabel.setLayoutParams(beforeParams);
                }
                break;
            case 1:
                // margin is already in pixels
                int margin = labelMargin;
                // The label goes right of the bar with a left margin of labelMargin pixels.
                this.ratingLabel.setLayoutParams(createLabelLayoutParams(RelativeLayout.RIGHT_OF, margin, 0, 0, 0));
                break;
            }
            if (this.ratingBar != null && this.ratingBar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) this.ratingBar.getLayoutParams();
                barParams.addRule(RelativeLayout.RIGHT_OF, ratingLabelPosition == 0
                        && this.ratingLabel.getVisibility() == View.VISIBLE ? this.ratingLabel.getId() : 0);
                this.ratingBar.setLayoutParams(barParams);
            }
        }
    }

    /**
     * Creates layout params for rating label TextView before or after the rating widget.
     */
    private LayoutParams createLabelLayoutParams(int relativePosition, int left, int top, int right, int bottom) {
        LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This uses the bar's id, so ratingBar must already be inflated.
        layoutParams.addRule(relativePosition, this.ratingBar.getId());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(left, top, right, bottom);
        return layoutParams;
    }

    /**
     * Setter for the rating label text.
     */
    public void setRatingLabelText(final String ratingLabelText) {
        this.ratingLabelText = ratingLabelText;
        if (this.ratingLabel != null) {
            this.ratingLabel.setText(ratingLabelText);
        }
    }

    /**
     * Set the rating bar filled value (rating already filled, based on the value's precision).
     */
    public void setRating(final float rating) {
        this.rating = rating;
        if (this.ratingBar != null) {
            ratingBar.setRating(rating);
        }
    }

    /**
     * Getter for rating bar widget.
     */
    public RatingBar getRatingBar() {
        return ratingBar;
    }

    /**
     * Getter for rating bar label.
     */
    public TextView getRatingLabelView() {
        return ratingLabel;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean updateLayout = centerOffset != 0;
        int viewWidths = 0;
        if (ratingBar != null) {
            // With the label first, the label's width is subtracted so the bar starts at the
            // center point. With the label after, the bar's width is subtracted so the bar ends
            // there. E.g. parent 400px, centerOffset -1, bar 100px: center 200, left margin 100.
            viewWidths = getRatingLabelPosition() == 0 ? ratingLabel.getMeasuredWidth() : ratingBar.getMeasuredWidth();
        } else {
            updateLayout = false;
        }
        if (updateLayout) {
            // A negative centerOffset centers on half the parent's measured width, and a positive
            // one is used directly as the x position in pixels.
            int centeredXPosition = centerOffset < 0 ? ((ViewGroup) getParent()).getMeasuredWidth() / 2 : centerOffset;
            int margin = centeredXPosition - viewWidths;
            if (margin != 0 && ((LinearLayout.LayoutParams) getLayoutParams()).leftMargin != margin) {
                // The cast requires this widget's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                layoutParams.leftMargin = margin;
                setLayoutParams(layoutParams);
                setLeft(margin);
                // Children are laid out right away with the moved left edge, and a new pass is
                // requested so the new left margin takes effect.
                super.onLayout(true, l, t, r, b);
                invalidate();
                requestLayout();
                return;
            }
        }
        super.onLayout(true, l, t, r, b);
    }

    public int getCenterOffset() {
        return centerOffset;
    }

    public void setCenterOffset(int centerOffset) {
        this.centerOffset = centerOffset;
    }

}
