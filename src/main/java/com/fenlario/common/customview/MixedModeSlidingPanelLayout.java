package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.ui.R;
import com.fenlario.hotels.common.util.HwViewUtils;

public class MixedModeSlidingPanelLayout extends ViewGroup {

    /**
     * Min velocity to trigger an open/close on fling.
     */
    private int mMinFlingVelocity = DEFAULT_MIN_FLING_VELOCITY;
    /**
     * Percentage of the slide range used as the anchor point
     */
    private int mAnchorPointPercentage = DEFAULT_PARALAX_OFFSET;
    /**
     * Color used to dim the content of the main panel
     */
    private int mCoveredFadeColor = DEFAULT_FADE_COLOR;
    private final Paint mCoveredFadePaint = new Paint();
    /**
     * Used to determine that user is scrolling a page and to swipe it
     */
    private final int mScrollTouchSlop;
    /**
     * Height of the collapsed panel
     */
    private int mPanelHeight = -1;
    /**
     * Max parallax offset for main panel
     */
    private int mParalaxOffset = -1;

    private float mInitialMotionY;
    private float mPrevMotionY;
    private boolean mInjectDownEvent;
    private boolean mEventSentToSlideableView;
    private boolean mIsSlidableViewPressed;
    private boolean mIsDragableHeaderPressed;
    /**
     * The child view that can slide, if any.
     */
    private View mSlideableView;
    /**
     * True if this panel is moved up (on top) or down(below) the screen.
     */
    private boolean mIsSlidingUp;
    private boolean mOverlayContent = DEFAULT_OVERLAY_FLAG;
    private PanelSlideListener mPanelSlideListener;
    private int mDragHeaderViewResId = -1;
    private boolean mShouldIcludeToolbarHeightToCalculateTopMargin;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private boolean mIsSupportAnchoring;
    private float mAnchorPoint = 0;
    private float mHardAnchorPoint;
    private boolean mIsVerticalSlidingBlockededByTagView;
    private boolean mIsVerticalSlidingBlockededByExposedFilters;
    private boolean mIsVerticalSlidingBlockededBySwipeToUnlock;

    /**
     * Whether the list is scrolled to its top. Tracked by this layout
     * when the listener does not track the list itself.
     */
    private boolean isListViewScrolled = true;
    private boolean isDragEventDispatched;
    /**
     * Set when the state is saved while the panel is being dragged or settling.
     */
    private boolean mWasInDragging;

    /**
     * Time of the last down event.
     */
    private long mDownClickTime;

    /**
     * View that renders the header when panel is in the collapsed mode
     */
    private View mDragHeaderView;
    private View mNeighborhoodTagView;
    /**
     * View below the panel whose height extends the anchor point
     */
    private View mExternalBottomView;
    private View mBannerTopView;
    private View mExposedFiltersView;

    private View mMainView;
    private boolean mFirstLayout = true;
    private final Rect mTmpRect = new Rect();

    /**
     * Maximum elapsed time for a touch on the header to count as a tap
     */
    private static final long BOUNCE_TIME_MAX_CONSTANT = 150;

    /**
     * Constant value for static swipeable panel height.
     */
    private static final int DEFAULT_PANEL_HEIGHT = 68; // dp;

    private static final int DEFAULT_MIN_FLING_VELOCITY = 400;

    private static final int DEFAULT_PARALAX_OFFSET = 0;

    private static final int DEFAULT_FADE_COLOR = 0x99000000;

    private static final float SLIDING_THRESHOLD = 0.05f;

    private static final float FLOAT_EQUALITY_THRESHOLD = 0.001f;

    private static final boolean DEFAULT_OVERLAY_FLAG = false;

    private static final int[] DEFAULT_ATTRS = new int[]{
            android.R.attr.gravity
    };

    public enum SlideState {
        EXPANDED,
        COLLAPSED,
        ANCHORED
    }

    /**
     * Current state of the slideable view.
     */
    private SlideState mSlideState = SlideState.COLLAPSED;

    private int mSlideRange;
    private float mSlideOffset;
    private boolean mIsSlidingEnabled = true;
    private boolean mCanSlide = true;
    private int mToolbarHeight;
    private final ViewDragHelper mDragHelper;

    /**
     * Listener for monitoring events about sliding panes.
     */
    public interface PanelSlideListener {
        /**
         * Called when a sliding pane's position chages.
         *
         * @param panel       The child view that was moved
         * @param slideOffset The new offset of this sliding pane within its range, from 0-1
         */
        public void onPanelSlide(View panel, float slideOffset);

        /**
         * Called when a sliding panel becomes slid completely collapsed.
         *
         * @param panel         The child view that was slid to an collapsed position
         * @param previousState The state, before the call is made
         */
        public void onPanelCollapsed(View panel, SlideState previousState);

        /**
         * Called when a sliding panel becomes slid completely expanded.
         *
         * @param panel         The child view that was slid to an expanded position
         * @param previousState The state, before the call is made
         */
        public void onPanelExpanded(View panel, SlideState previousState);

        /**
         * Called when a sliding panel becomes anchored.
         *
         * @param panel         The child view that was slid to an anchored position
         * @param previousState The state, before the call is made
         */
        public void onPanelAnchored(View panel, SlideState previousState);

        /**
         * Callback executed, when the panel header is clicked
         *
         * @param panel the child view being clicked
         */
        public void onPanelHeaderClick(View panel);

        /**
         * @return 'true' if there is already an OnScrollListener is set,
         * or 'false' if there is no OnScrollListener set and the library should do it.
         */
        public boolean hasOnScrollListener();

        /**
         * @return If the ListView has been scrolled up, then return true.
         * Otherwise, return false, it means the ListView has been scrolled down.
         * {@link #hasOnScrollListener()} must return true!
         */
        public boolean isListViewScrolledUp();

        /**
         * @return If the ListView is scrolling now, then return true.
         * Otherwise, return false, it means the ListView is idle.
         * {@link #hasOnScrollListener()} must return true!
         */
        public boolean isListViewScrolling();

        /**
         * @return the current list view to consolidate
         * with listener for more accurate tracking (scrolled up or down).
         * Or {@code null} can be pass to skip this task
         * (because you want to track the ListView on your own)
         */
        public ViewGroup getCurrentListView();
    }

    public MixedModeSlidingPanelLayout(Context context) {
        this(context, null);
    }

    public MixedModeSlidingPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MixedModeSlidingPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initializeViewAttributes(context, attrs);

        final float density = context.getResources().getDisplayMetrics().density;

        if (mPanelHeight == -1) {
            // Converts the default height from dp to pixels, rounding to nearest. For example, at
            // density 2.625: 68 * 2.625 + 0.5 = 179.
            mPanelHeight = (int) (DEFAULT_PANEL_HEIGHT * density + 0.5f);
        }

        if (mParalaxOffset == -1) {
            // With the default of 0 the offset stays 0, and onPanelDragged then never moves the
            // main view.
            mParalaxOffset = (int) (DEFAULT_PARALAX_OFFSET * density);
        }

        setWillNotDraw(false);

        // A sensitivity above 1 shrinks the helper's touch slop (slop divided by sensitivity), so
        // a panel drag starts after less movement.
        mDragHelper = ViewDragHelper.create(this, 5.0f, new DragHelperCallback());
        // The configured velocity is in dp per second; the helper expects pixels per second.
        mDragHelper.setMinVelocity(mMinFlingVelocity * density);

        // The attribute is a whole percentage, so 40 becomes 0.4. A value of 0 or 100 is ignored
        // by setAnchorPoint, which accepts only the open range (0, 1).
        setAnchorPoint(mAnchorPointPercentage / 100.0f);

        mCanSlide = true;
        mIsSlidingEnabled = true;
        isDragEventDispatched = false;
        mEventSentToSlideableView = false;
        final ViewConfiguration vc = ViewConfiguration.get(context);
        // Used to tell a header tap from a header drag when the finger is released.
        mScrollTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Reads the gravity and the custom attributes. Nothing is read when the layout is created in
     * code (attrs is null), so gravity stays unset and the panel slides down from the top.
     */
    private void initializeViewAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray defAttrs = context.obtainStyledAttributes(attrs, DEFAULT_ATTRS);
            if (defAttrs != null) {
                final int gravity = defAttrs.getInt(0, Gravity.NO_GRAVITY);

                // Only TOP or BOTTOM are accepted, and a combined value such as
                // TOP|CENTER_HORIZONTAL is rejected too. BOTTOM means the panel sits at the bottom
                // and slides up.
                if (gravity != Gravity.TOP && gravity != Gravity.BOTTOM) {
                    throw new IllegalArgumentException("gravity must be set to either top or bottom");
                }
                this.mIsSlidingUp = gravity == Gravity.BOTTOM;
                defAttrs.recycle();
            }

            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MixedModeSlidingPanelLayout);
            if (ta != null) {
                mPanelHeight = ta.getDimensionPixelSize(R.styleable.MixedModeSlidingPanelLayout_mixedmode_panelHeight, -1);
                mParalaxOffset = ta.getDimensionPixelSize(R.styleable.MixedModeSlidingPanelLayout_mixedmode_paralaxOffset, -1);
                mMinFlingVelocity = ta.getInt(R.styleable.MixedModeSlidingPanelLayout_mixedmode_flingVelocity, DEFAULT_MIN_FLING_VELOCITY);
                mAnchorPointPercentage = ta.getInt(R.styleable.MixedModeSlidingPanelLayout_mixedmode_anchorPointPercentage, DEFAULT_PARALAX_OFFSET);
                mCoveredFadeColor = ta.getColor(R.styleable.MixedModeSlidingPanelLayout_mixedmode_fadeColor, DEFAULT_FADE_COLOR);
                mDragHeaderViewResId = ta.getResourceId(R.styleable.MixedModeSlidingPanelLayout_mixedmode_dragHeaderView, -1);
                mOverlayContent = ta.getBoolean(R.styleable.MixedModeSlidingPanelLayout_mixedmode_overlay, DEFAULT_OVERLAY_FLAG);
                // Anchoring is on unless disabled explicitly; when off, onPanelDragged makes every
                // resting position the anchor.
                mIsSupportAnchoring = ta.getBoolean(R.styleable.MixedModeSlidingPanelLayout_mixedmode_supportAnchoring, true);
                ta.recycle();
            }
        }
    }

    /**
     * Maps a child's width to a spec within the given size: WRAP_CONTENT becomes AT_MOST,
     * MATCH_PARENT becomes EXACTLY the available size, and a fixed size becomes EXACTLY that size.
     */
    private int calculateChildWidthSpec(LayoutParams params, int width) {
        int widthSpec;

        if (params.width == LayoutParams.WRAP_CONTENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        } else if (params.width == LayoutParams.MATCH_PARENT) {
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
        }

        return widthSpec;
    }

    /**
     * Same mapping as calculateChildWidthSpec, for the height.
     */
    private int calculateChildHeightSpec(LayoutParams params, int height) {
        int heightSpec;

        if (params.height == LayoutParams.WRAP_CONTENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } else if (params.height == LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }

        return heightSpec;
    }

    /**
     * @return panel top margin: 0, the toolbar height or the top banner height
     */
    public int getSlideTopMargin() {
        // Space kept free above the expanded panel. It applies only when a drag header exists. The
        // toolbar height takes precedence over the banner, and a GONE banner reserves nothing.
        int topMargin = 0;
        if (mDragHeaderView != null) {
            if (mShouldIcludeToolbarHeightToCalculateTopMargin) {
                topMargin = mToolbarHeight;
            } else if (mBannerTopView != null && mBannerTopView.getVisibility() != View.GONE) {
                topMargin = mBannerTopView.getMeasuredHeight();
            }
        }
        return topMargin;
    }

    /**
     * Top of the panel when it is fully expanded (offset 0). When sliding up this is the layout
     * height minus the bottom padding minus the panel height. Example: layout 2000, no padding,
     * panel 1800 gives 200.
     */
    public int getSlidingTop() {
        if (mSlideableView != null) {
            return mIsSlidingUp
                    ? getMeasuredHeight() - getPaddingBottom() - mSlideableView.getMeasuredHeight()
                    : getPaddingTop();
        }
        return getMeasuredHeight() - getPaddingBottom();
    }

    /**
     * Smoothly animate the slideable view to the given slide offset.
     *
     * @param slideOffset position to animate to
     * @return true if a scroll has been started
     */
    public boolean smoothSlideTo(float slideOffset) {
        // Before the first measure, or after the last child becomes GONE, there is no panel to
        // move, so no request is made.
        if (!mCanSlide) {
            return false;
        }

        int topBound = getSlidingTop();
        int y;
        if (mIsSlidingUp) {
            // Offset 0 is expanded and 1 is collapsed. Example: top 200, range 1600, offset 0.5
            // gives y = 1000 when sliding up, or -600 when sliding down.
            y = (int) (topBound + slideOffset * mSlideRange);
        } else {
            y = (int) (topBound - slideOffset * mSlideRange);
        }

        if (mDragHelper.smoothSlideViewTo(mSlideableView, mSlideableView.getLeft(), y)) {
            // Children hidden by updateObscuredViewVisibility must be shown again, because the
            // panel is about to uncover them.
            setAllChildrenVisible();
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The header must be a descendant of this layout; it is looked up once, after inflation.
        if (mDragHeaderViewResId != -1) {
            mDragHeaderView = findViewById(mDragHeaderViewResId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new attach can follow a change of state, so the next layout places the panel from
        // mSlideState instead of from its last offset.
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The slide range and positions are derived from this layout's own size, so both
        // dimensions must be exact.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Width must have an exact value or MATCH_PARENT");
        } else if (heightMode != MeasureSpec.EXACTLY) {
            throw new IllegalStateException("Height must have an exact value or MATCH_PARENT");
        }

        final int layoutHeight = heightSize - getPaddingTop() - getPaddingBottom();
        int collapsedPanelHeight = mPanelHeight;

        int childCount = getChildCount();

        // if last view is hidden (visibility gone), do not lay it out
        if (childCount > 1 && (getChildAt(childCount - 1).getVisibility() == View.GONE)) {
            collapsedPanelHeight = 0;
        }

        // Measure based on child LayoutParams width/height.
        // Measurement at this point is based solely on LayoutParams and the spec from our parent.
        mSlideableView = null;
        mCanSlide = false;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            if (child.getVisibility() == View.GONE) {
                // GONE children are skipped, so a GONE last child leaves mCanSlide false and
                // disables sliding and dimming.
                lp.dimWhenOffset = false;
                continue;
            }

            int measureHeight = layoutHeight;
            if (i == childCount - 1) {  // this measures the nested panel
                lp.slideable = true;
                lp.dimWhenOffset = true;

                // The panel is made shorter by the top margin so that, when expanded, it stops
                // below the toolbar or banner.
                measureHeight -= getSlideTopMargin();

                mSlideableView = child;
                mCanSlide = true;
                // The list listener is re-attached on each measure, because the listener's current
                // list may have changed.
                findScrollableView();
            } else { // this measures the main scrollable content
                if (!mOverlayContent) {
                    // Without overlay the main content ends where the collapsed panel begins. With
                    // overlay the panel is drawn on top of full-height content.
                    measureHeight -= collapsedPanelHeight;
                }
                mMainView = child;
            }

            int widthSpec = calculateChildWidthSpec(lp, widthSize);
            int heightSpec = calculateChildHeightSpec(lp, measureHeight);
            child.measure(widthSpec, heightSpec);
        }

        if (mDragHeaderView != null) {
            // Read after the children are measured, so from here on the header's measured height
            // is the collapsed height used by layout and the slide range. The main child's height
            // above used the value from before this pass.
            mPanelHeight = mDragHeaderView.getMeasuredHeight();
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A height change alters the slide range, so the panel is placed again from its state
        // rather than from a stale pixel position.
        if (h != oldh) {
            mFirstLayout = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getContext() == null) {
            return;
        }

        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        int slidingTop = getSlidingTop();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int childHeight = child.getMeasuredHeight();

            if (lp.slideable) {
                // The range is only updated when the panel is taller than its collapsed height;
                // otherwise the previous range is kept.
                if (childHeight > mPanelHeight) {
                    mSlideRange = childHeight - mPanelHeight;
                    if (mExternalBottomView != null && mExternalBottomView.getVisibility() != View.GONE && mExternalBottomView.getMeasuredHeight() > 0) {
                        int expandedHIdeWindow = mExternalBottomView.getMeasuredHeight();
                        // A visible bottom view moves the anchor down in proportion to its height.
                        // Example: range 1000, bottom view 200, anchor 0.4 gives (1000 + 200) *
                        // 0.4 / 1000 = 0.48.
                        mHardAnchorPoint = (mSlideRange + expandedHIdeWindow) * mAnchorPoint / mSlideRange;
                    } else {
                        mHardAnchorPoint = 0;
                    }
                    calculateOffset();
                }
            }
            int childTop;
            if (mIsSlidingUp) {
                if (lp.slideable) {
                    // Example sliding up: slidingTop 200, range 1600, offset 1 gives top 1800,
                    // which leaves 200 px (the panel height) visible.
                    childTop = slidingTop + (int) (mSlideRange * mSlideOffset);
                } else {
                    childTop = paddingTop;
                }
            } else {
                if (lp.slideable) {
                    childTop = slidingTop - (int) (mSlideRange * mSlideOffset);
                } else {
                    childTop = paddingTop;
                }
                if (!lp.slideable && !mOverlayContent) {
                    // When sliding down without overlay, the main content starts below the
                    // collapsed panel.
                    childTop += mPanelHeight;
                }
            }

            final int childBottom = childTop + childHeight;
            final int childLeft = paddingLeft;
            final int childRight = childLeft + child.getMeasuredWidth();

            try {
                child.layout(childLeft, childTop, childRight, childBottom);
            } catch (IndexOutOfBoundsException e) {
                Logger.e(this.getClass().getCanonicalName(), e.getMessage());
            }
        }

        // Child visibility is updated only on the first layout after attach or a size change.
        // After that it is changed by drag state callbacks.
        if (mFirstLayout) {
            updateObscuredViewVisibility();
        }
        mFirstLayout = false;
    }

    /**
     * Sets up the correct slide offset depending on whether or not a panel is visible.
     */
    private void calculateOffset() {
        if (mFirstLayout) {
            switch (mSlideState) {
                case EXPANDED: {
                    mSlideOffset = mCanSlide ? 0.f : 1.f;
                    break;
                }
                case ANCHORED: {
                    mSlideOffset = mCanSlide ? getAnchorPoint() : 1.f;
                    break;
                }
                case COLLAPSED:
                default: {
                    mSlideOffset = 1.f;
                }
            }
        }
    }

    /**
     * Updates the slide offset, the anchor point and the parallax of the main view
     * after the panel has moved to the given top.
     */
    private void onPanelDragged(int newTop) {
        final int topBound = getSlidingTop();
        if (mIsSlidingUp) {
            mSlideOffset = (float) (newTop - topBound) / mSlideRange;
        } else {
            mSlideOffset = (float) (topBound - newTop) / mSlideRange;
        }
        if (!mIsSupportAnchoring) {
            // Without anchoring support, wherever the panel rests counts as the anchor.
            mAnchorPoint = mSlideOffset;
        }
        dispatchOnPanelSlide(mSlideableView);
        if (mParalaxOffset > 0) {
            int currentParalaxOffset = getCurrentParalaxOffset();
            mMainView.setTranslationY(currentParalaxOffset);
        }
    }

    /**
     * Reverses updateObscuredViewVisibility: INVISIBLE children become VISIBLE, and GONE children
     * stay GONE.
     */
    void setAllChildrenVisible() {
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == INVISIBLE) {
                child.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();

        boolean result;
        final int save = canvas.save();

        // Only the main content is covered, and only while a panel exists and can slide.
        final boolean isCoveredChild = mCanSlide && !lp.slideable && mSlideableView != null;
        if (isCoveredChild) {
            if (!mOverlayContent) {
                canvas.getClipBounds(mTmpRect);
                if (mIsSlidingUp) {
                    // Clipping the main content to the area outside the panel avoids drawing the
                    // part the panel hides.
                    mTmpRect.bottom = Math.min(mTmpRect.bottom, mSlideableView.getTop());
                } else {
                    mTmpRect.top = Math.max(mTmpRect.top, mSlideableView.getBottom());
                }
                canvas.clipRect(mTmpRect);
            }
        }
        // Dimming is skipped when the panel is fully collapsed (offset 1).
        final boolean shouldDim = isCoveredChild && mSlideOffset < 1;

        result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);

        if (shouldDim) {
            // Only the alpha of the fade color is scaled, by how far the panel is open. Example:
            // an alpha of 200 at offset 0.25 gives 150, with the color's RGB kept.
            final int color = mCoveredFadeColor & 0xFF000000;
            final int baseAlpha = (color & 0xff000000) >>> 24;
            final int imag = (int) (baseAlpha * (1.f - mSlideOffset));

            final int color1 = imag << 24;
            final int color2 = mCoveredFadeColor & 0xffffff;
            final int c = color1 | color2;

            mCoveredFadePaint.setColor(c);
            // Draws over the clip rectangle computed above, after the canvas is restored.
            canvas.drawRect(mTmpRect, mCoveredFadePaint);
        }

        return result;
    }

    /**
     * Set individual values of anchor point position.  Values outside
     * the range 0.f - 1.f are ignored.   0.f corresponds to a fully open pane.  1.f corresponds
     * to a fully closed pane.
     *
     * @param anchorPoint - Position (as a percentage from 0.f to 1.f) of this pane's anchor
     */
    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint < 1) {
            mAnchorPoint = anchorPoint;
        }
    }

    /**
     * Return gets the position of this pane's anchor point
     *
     * @return position (as a percentage from 0.f to 1.f) of this pane's anchor
     */
    public float getAnchorPoint() {
        // An anchor derived from the external bottom view, when present, overrides the configured
        // one.
        if (mHardAnchorPoint > 0) {
            return mHardAnchorPoint;
        } else {
            return mAnchorPoint;
        }
    }

    /**
     * Update the visiblity of the view that is potentially obscured by the sliding panel.
     */
    void updateObscuredViewVisibility() {
        if (getChildCount() == 0) {
            return;
        }

        final int leftBound = getPaddingLeft();
        final int rightBound = getWidth() - getPaddingRight();
        final int topBound = getPaddingTop();
        final int bottomBound = getHeight() - getPaddingBottom();
        final int left;
        final int right;
        final int top;
        final int bottom;
        if (mSlideableView != null && hasOpaqueBackground(mSlideableView)) {
            left = mSlideableView.getLeft();
            right = mSlideableView.getRight();
            top = mSlideableView.getTop();
            bottom = mSlideableView.getBottom();
        } else {
            left = right = top = bottom = 0;
        }
        View child = getChildAt(0);
        final int clampedChildLeft = Math.max(leftBound, child.getLeft());
        final int clampedChildTop = Math.max(topBound, child.getTop());
        final int clampedChildRight = Math.min(rightBound, child.getRight());
        final int clampedChildBottom = Math.min(bottomBound, child.getBottom());
        final int vis;
        if (clampedChildLeft >= left && clampedChildTop >= top &&
                clampedChildRight <= right && clampedChildBottom <= bottom) {
            vis = INVISIBLE;
        } else {
            vis = VISIBLE;
        }
        child.setVisibility(vis);
    }

    private static boolean hasOpaqueBackground(View v) {
        final Drawable bg = v.getBackground();
        // Only a background reporting OPAQUE counts; any translucent or missing background keeps
        // the content visible.
        return bg != null && bg.getOpacity() == PixelFormat.OPAQUE;
    }

    private boolean collapsePane() {
        // Before the first layout only true is returned. calculateOffset then positions the panel
        // from mSlideState, so the caller must set the state to match.
        return mFirstLayout || smoothSlideTo(1.0f);
    }

    private boolean expandPaneInternal(float anchorPoint) {
        // Same first-layout rule as collapsePane, for any target offset.
        return mFirstLayout || smoothSlideTo(anchorPoint);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams are accepted, because layout and drawing cast to them.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps margins when the source has them.
        return p instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) p)
                : new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    public void setNeighborHoodTagsView(View view) {
        mNeighborhoodTagView = view;
    }

    public void setExternalBottomView(View externalBottomView) {
        mExternalBottomView = externalBottomView;
    }

    public void setExposedFiltersView(View exposedFiltersView) {
        mExposedFiltersView = exposedFiltersView;
    }

    /**
     * Called on each down event. It clears the block flags and sets one when the touch starts over
     * the tag view or the filters view. The flags then hold for the whole gesture, until up or
     * cancel.
     */
    private boolean isSlidingEnabled(MotionEvent e) {
        mIsVerticalSlidingBlockededByTagView = false;
        mIsVerticalSlidingBlockededByExposedFilters = false;
        mIsVerticalSlidingBlockededBySwipeToUnlock = false;

        if (mIsSlidingEnabled) {
            //get x and y coordinates of the down event
            final float x = e.getX();
            final float y = e.getY();

            //check if the event is over the tag view, if so, then block vertical sliding
            if (isDragViewUnder(mNeighborhoodTagView, (int) x, (int) y)) {
                mIsVerticalSlidingBlockededByTagView = true;
                return false;
            }

            //check if the event is over the exposed filters view, if so, then block vertical sliding
            if (isDragViewUnder(mExposedFiltersView, (int) x, (int) y)) {
                mIsVerticalSlidingBlockededByExposedFilters = true;
                return false;
            }
        }

        return mIsSlidingEnabled;
    }

    /**
     * Hit test done in screen coordinates, so the view may be nested at any depth rather than
     * being a direct child. Right and bottom edges are exclusive.
     */
    private boolean isDragViewUnder(View view, int x, int y) {
        if (view == null) {
            return false;
        }

        final int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        final int[] parentLocation = new int[2];
        this.getLocationOnScreen(parentLocation);

        final int screenX = parentLocation[0] + x;
        final int screenY = parentLocation[1] + y;

        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth() &&
                screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // From the first touch on, the listener receives state callbacks (see
        // dispatchOnPanelCollapsed).
        isDragEventDispatched = true;
        if (mCanSlide && isSlidingEnabled()) {
            try {
                // The return value does not claim the event; the drag helper is fed directly from
                // dispatchTouchEvent.
                mDragHelper.processTouchEvent(ev);
                return false;
            } catch (Exception e) {
                return true;
            }
        }

        if (mIsSlidableViewPressed) {
            // When sliding is blocked partway through a gesture, the helper is aborted once so it
            // does not keep a captured panel.
            mIsSlidableViewPressed = false;
            mDragHelper.abort();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //the slideable view is not known before the first measure, so use the default parent handling
        if (mSlideableView == null) {
            return super.dispatchTouchEvent(ev);
        }

        int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();

        //Check if the slidable view is under our finger (prior to doing anything)
        final boolean isSlidableViewPressed = isDragViewUnder(mSlideableView, (int) x, (int) y);

        //If our slidable view is not under our finger and the slidable view was not pressed before then send event to parent and exit
        if (!isSlidableViewPressed && !mIsSlidableViewPressed) {
            return super.dispatchTouchEvent(ev);
        }

        //If current action is down, then update state of slidable view press
        if (action == MotionEvent.ACTION_DOWN) {
            return processActionDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // A gesture that started on the tag view or the filters view scrolls those views and
            // never drags the panel.
            if (mIsVerticalSlidingBlockededByTagView || mIsVerticalSlidingBlockededByExposedFilters || mIsVerticalSlidingBlockededBySwipeToUnlock) {
                return super.dispatchTouchEvent(ev);
            } else {
                return processMoveAction(ev);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //Restore tag view state
            mIsVerticalSlidingBlockededByTagView = false;
            mIsVerticalSlidingBlockededByExposedFilters = false;
            mIsVerticalSlidingBlockededBySwipeToUnlock = false;

            return processUpCancelAction(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts a gesture on the panel: it records whether the header was hit, and where and when the
     * touch began. The helper sees the down so it can capture the panel later, and the children
     * also receive the down.
     */
    private boolean processActionDown(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();

        if (isSlidingEnabled(ev)) {
            if (isDragViewUnder(mSlideableView, (int) x, (int) y)) {
                mIsSlidableViewPressed = true;
                mIsDragableHeaderPressed = isDragViewUnder(mDragHeaderView, (int) x, (int) y);
            } else {
                mIsSlidableViewPressed = false;
                mIsDragableHeaderPressed = false;
            }
            mDragHelper.shouldInterceptTouchEvent(ev);
        } else {
            mIsSlidableViewPressed = false;
            mIsDragableHeaderPressed = false;
        }
        //record the position of the down event
        mInitialMotionY = y;
        mPrevMotionY = y;
        //record the time of the down event
        mDownClickTime = System.currentTimeMillis();
        mInjectDownEvent = false;
        mEventSentToSlideableView = false;

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Decides for each move whether the panel or its content gets the event. A downward move goes
     * to the content while the list is not at its top, unless the header is held. An upward move
     * drags the panel until it is fully expanded, then goes to the content.
     */
    private boolean processMoveAction(MotionEvent ev) {
        final float y = ev.getY();
        //get the difference of the current position of mouse move and the last position during move events
        final float deltaPreviousTouchMotionY = y - mPrevMotionY;
        //get the difference of the current position of mouse move and the position of the down event
        final float deltaInitialTouchMotionY = y - mInitialMotionY;
        //set the current mouse position as the last position
        mPrevMotionY = y;
        //if delta position y is greater than 0 then user is moving down
        if (deltaPreviousTouchMotionY > 0) {
            //if the list is not scrolled to its top and the panel header is not pressed,
            //then let the content handle the event
            if (!isListViewScrolledUp() && !mIsDragableHeaderPressed) {
                // Marks that the content owned the gesture, so the next move taken by the panel is
                // sent as a fresh down.
                mInjectDownEvent = true;
                return super.dispatchTouchEvent(ev);
            }
            if (mInjectDownEvent) {
                // Turned into a down so the drag helper starts its gesture at this point instead
                // of jumping.
                ev.setAction(MotionEvent.ACTION_DOWN);
            }

            if (isMoveThresholdMet(deltaInitialTouchMotionY)) {
                // Once the finger has clearly moved, the children get a single cancel so pressed
                // states and clicks do not fire.
                sendEventToSlideableView(ev, MotionEvent.ACTION_CANCEL);
            }

            mInjectDownEvent = false;

            return onTouchEvent(ev);
        }//if delta position y is less than 0 then user is moving up
        else if (deltaPreviousTouchMotionY < 0) {
            //If the sliding panel is not fully expanded or the panel dragable header is pressed,
            //then send event to this view onTouchEvent handler
            if (mSlideOffset != 0 || mIsDragableHeaderPressed) {
                if (isMoveThresholdMet(deltaInitialTouchMotionY)) {
                    sendEventToSlideableView(ev, MotionEvent.ACTION_CANCEL);
                }
                mInjectDownEvent = true;

                return onTouchEvent(ev);
            } else {
                //otherwise the panel is fully expanded and the content handles the event
                if (mInjectDownEvent) {
                    // Handing the gesture back to the content starts with a down so the list
                    // begins a new scroll here.
                    ev.setAction(MotionEvent.ACTION_DOWN);
                }
                mInjectDownEvent = false;

                if (!mIsDragableHeaderPressed) {
                    return super.dispatchTouchEvent(ev);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ends a gesture. A header release either toggles the panel (tap) or settles it by drag
     * direction. Other short moves reach the children as clicks. Otherwise the children get one up
     * and the helper handles the release.
     */
    private boolean processUpCancelAction(MotionEvent ev) {
        final float y = ev.getY();
        //get the difference between between the down position and up event
        final float deltaInitialTouchMotionY = y - mInitialMotionY;
        //calculate time when user has pressed and released the mouse button
        final long mouseClickTime = System.currentTimeMillis() - mDownClickTime;
        if (mIsDragableHeaderPressed) {
            mIsDragableHeaderPressed = false;
            dispatchOnPanelHeaderClick(mSlideableView);
            //if last user action is click rather than move within short time, then toggle panel state
            if (Math.abs(deltaInitialTouchMotionY) < mScrollTouchSlop && mouseClickTime < BOUNCE_TIME_MAX_CONSTANT) {
                if (mSlideState == SlideState.COLLAPSED || mSlideState == SlideState.EXPANDED) {
                    expandPane(getAnchorPoint());
                } else {
                    collapsePane();
                }
            } else //otherwise user either needs to expand, collapse or leave default position
            {
                // A negative delta is an upward drag. From collapsed it stops at the anchor; from
                // above the anchor it expands fully.
                if (deltaInitialTouchMotionY < 0) {
                    if (mSlideState == SlideState.COLLAPSED) {
                        expandPane(getAnchorPoint());
                    } else if (mSlideOffset < getAnchorPoint()) {
                        expandPane(0);
                    }
                } else if (deltaInitialTouchMotionY > 0) {
                    // A downward drag from above the anchor stops at the anchor, and from below it
                    // collapses. Exactly at the anchor nothing moves.
                    if (mSlideOffset < getAnchorPoint()) {
                        expandPane(getAnchorPoint());
                    } else if (mSlideOffset > getAnchorPoint()) {
                        collapsePane();
                    }
                }
            }
            // Lets the drag helper finish the gesture after the target is chosen.
            return onTouchEvent(ev);
        }
        // A move shorter than the touch slop is a click on the content.
        if (Math.abs(deltaInitialTouchMotionY) < mScrollTouchSlop) {
            return super.dispatchTouchEvent(ev);
        }
        if (isListViewScrolling()) {
            HwViewUtils.shouldAllowClickEvent();
            return super.dispatchTouchEvent(ev);
        }

        // Cleared first so the up is always delivered, even if a cancel was already sent for this
        // gesture.
        mEventSentToSlideableView = false;
        sendEventToSlideableView(ev, MotionEvent.ACTION_UP);

        return onTouchEvent(ev);
    }

    /**
     * Sends a copy with the given action to the children, at most once per gesture (the flag is
     * cleared on each down). Copying leaves the original event unchanged for the drag helper.
     */
    private void sendEventToSlideableView(MotionEvent ev, int action) {
        if (!mEventSentToSlideableView) {
            mEventSentToSlideableView = true;
            MotionEvent e = MotionEvent.obtain(ev);
            e.setAction(action);
            super.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Override
    public void computeScroll() {
        // Passing true defers the helper's idle callback to the next frame, so state callbacks are
        // not run inside drawing.
        if (mDragHelper.continueSettling(true)) {
            // The panel may have become GONE during the animation; settling then stops.
            if (!mCanSlide) {
                mDragHelper.abort();
                return;
            }

            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    void dispatchOnPanelSlide(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelSlide(panel, mSlideOffset);
        }
    }

    void dispatchOnPanelHeaderClick(View panel) {
        if (mPanelSlideListener != null) {
            mPanelSlideListener.onPanelHeaderClick(panel);
        }
    }

    void dispatchOnPanelCollapsed(View panel, SlideState previousState) {
        // The listener is not told of state changes before the first touch reaches this layout,
        // but the accessibility event is always sent.
        if (mPanelSlideListener != null && isDragEventDispatched) {
            mPanelSlideListener.onPanelCollapsed(panel, previousState);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    void dispatchOnPanelExpanded(View panel, SlideState previousState) {
        if (mPanelSlideListener != null && isDragEventDispatched) {
            mPanelSlideListener.onPanelExpanded(panel, previousState);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    void dispatchOnPanelAnchored(View panel, SlideState previousState) {
        if (mPanelSlideListener != null && isDragEventDispatched) {
            mPanelSlideListener.onPanelAnchored(panel, previousState);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    public boolean isPaneVisible() {
        final int childCount = getChildCount();
        // With fewer than two children there is no panel, only main content.
        if (childCount < 2) {
            return false;
        }

        View v = getChildAt(childCount - 1);
        return v.getVisibility() == VISIBLE;
    }

    public void shouldIcludeToolbarHeightToCalculateTopMargin(boolean shouldIncludeToolbar){
        mShouldIcludeToolbarHeightToCalculateTopMargin = shouldIncludeToolbar;
    }

    public void setToolbarHeight(int height) {
        if (mToolbarHeight != height) {
            mToolbarHeight = height;
            // Only redraws; the margin is applied on the next measure.
            invalidate();
        }
    }

    public int getToolbarHeight() {
        return mToolbarHeight;
    }

    /**
     * Set a listener to be notified of panel slide events.
     *
     * @param listener Listener to notify when panel slides
     */
    public void setPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListener = listener;
    }

    /**
     * Calculates the parallax offset of the main view for the current slide offset
     *
     * @return parallax offset of the main view in pixels
     */
    public int getCurrentParalaxOffset() {
        //Calculate the parallax offset depending on the current sliding proportion
        int offset = (int) (mParalaxOffset * (1 - mSlideOffset));

        //taking into account that we may have a sliding up panel and used offset should be negative
        return mIsSlidingUp ? -offset : offset;
    }

    public boolean isExpanded() {
        return mSlideState == SlideState.EXPANDED;
    }

    public boolean isAnchored() {
        return mSlideState == SlideState.ANCHORED;
    }

    public boolean isCollapsed() {
        return mSlideState == SlideState.COLLAPSED;
    }

    /**
     * Whether the list in the panel is scrolled to its top.
     */
    private boolean isListViewScrolledUp() {
        // A listener that tracks its own list is asked directly; otherwise the value from
        // mListScrollListener is used, which is true until the list first scrolls.
        if (mPanelSlideListener != null && mPanelSlideListener.hasOnScrollListener()) {
            return mPanelSlideListener.isListViewScrolledUp();
        } else {
            return isListViewScrolled;
        }
    }

    private boolean isListViewScrolling() {
        if (mPanelSlideListener != null && mPanelSlideListener.hasOnScrollListener()) {
            return mPanelSlideListener.isListViewScrolling();
        } else {
            return mScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        }
    }

    private AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(final AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            isListViewScrolled = isScrolledUp(firstVisibleItem);
        }

        @Override
        public void onScrollStateChanged(final AbsListView absListView, int scrollState) {
            // Any state other than IDLE, including a fling, counts as scrolling.
            mScrollState = scrollState;
        }
    };

    private RecyclerView.OnScrollListener mRecycleScrollListener = new RecyclerView.OnScrollListener() {
    };

    /**
     * Sets this pane's state without moving it.
     *
     * @param state The state of the pane
     */
    public void setState(SlideState state) {
        mSlideState = state;
    }

    /**
     * Enables or disables sliding of the panel
     *
     * @param slidingEnabled flag indicating whether sliding is enabled
     */
    public void setSlidingEnabled(boolean slidingEnabled) {
        this.mIsSlidingEnabled = slidingEnabled;
    }

    /**
     * Check if sliding is enabled and not blocked by the current touch
     *
     * @return true if sliding is enabled
     */
    private boolean isSlidingEnabled() {
        // Also false while the current gesture started on the tag view or the filters view.
        return mIsSlidingEnabled && !mIsVerticalSlidingBlockededByTagView && !mIsVerticalSlidingBlockededByExposedFilters && !mIsVerticalSlidingBlockededBySwipeToUnlock;
    }

    /**
     * @return panel's slide state
     */
    public SlideState getState() {
        return mSlideState;
    }

    /**
     * Attaches this layout's scroll listener to the listener's current list view
     */
    private void findScrollableView() {
        //set up onscrolllistener if it is not set yet
        if (mPanelSlideListener != null && !mPanelSlideListener.hasOnScrollListener()) {
            final ViewGroup viewGroup = mPanelSlideListener.getCurrentListView();

            if (viewGroup instanceof ListView) {
                ((ListView) viewGroup).setOnScrollListener(mListScrollListener);
            } else if (viewGroup instanceof RecyclerView) {
                ((RecyclerView) viewGroup).addOnScrollListener(mRecycleScrollListener);
            }
        }
    }

    /**
     * The list counts as scrolled up when it is empty, or when its first item is visible with its
     * top at 0.
     */
    private boolean isScrolledUp(int firstVisibleItem) {
        if (mPanelSlideListener != null) {
            final ViewGroup viewGroup = mPanelSlideListener.getCurrentListView();

            if (viewGroup instanceof ListView) {
                final ListView listView = (ListView) viewGroup;
                return (firstVisibleItem == 0 &&
                        listView.getChildCount() > 0 &&
                        listView.getChildAt(firstVisibleItem).getTop() == 0) ||
                        listView.getChildCount() == 0;
            } else if (viewGroup instanceof RecyclerView) {
                final RecyclerView recyclerView = (RecyclerView) viewGroup;
                return (firstVisibleItem == 0 &&
                        recyclerView.getChildCount() > 0 &&
                        recyclerView.getChildAt(firstVisibleItem).getTop() == 0) ||
                        recyclerView.getChildCount() == 0;
            }
        }

        return false;
    }

    /**
     * Smoothly moves the sliding panel to the position of its current state:
     * anchored, expanded or collapsed.
     *
     * @return true if the panel is moved, false otherwise
     */
    public boolean expandPaneToDefaultState() {
        // Showing the panel requests a layout, so the slideable view can be found by the next
        // measure.
        if (!isPaneVisible()) {
            showPane();
        }
        if (mSlideableView != null) {
            // Moves to the position that matches mSlideState; any state other than anchored or
            // expanded collapses.
            if (mSlideState == SlideState.ANCHORED) {
                return expandPaneInternal(getAnchorPoint());
            } else if (mSlideState == SlideState.EXPANDED) {
                return expandPaneInternal(0);
            } else {
                return collapsePane();
            }
        }
        return false;
    }

    /**
     * Smoothly expand the sliding panel to the given slide offset
     *
     * @return true if expanded successfully, false otherwise
     */
    public boolean expandPane(float anchorPoint) {
        if (!isPaneVisible()) {
            showPane();
        }
        return expandPaneInternal(anchorPoint);
    }

    /**
     * Calculates top offset of the sliding panel when it is in the collapsed state
     *
     * @return top offset of the panel
     */
    public int getTopOffsetWhenCollapsed() {
        // Collapsed is offset 1, so the top offset equals the full range.
        return mSlideRange;
    }

    /**
     * Calculates top offset of the sliding panel when it is in the anchored state
     *
     * @return top offset of the panel
     */
    public int getTopOffsetWhenAnchored() {
        // Example: range 1600, anchor 0.4 gives 640.
        return (int) (mSlideRange * getAnchorPoint());
    }

    /**
     * Calculates the top offset of the panel depending on the sliding reange and slide offset
     *
     * @return top offset of the panel
     */
    public int getTopOffset() {
        return (int) (mSlideRange * mSlideOffset);
    }

    /**
     * @return the distance in pixels the panel can slide
     */
    public int getSlideRange() {
        return mSlideRange;
    }

    public float getSlideOffset() {
        return mSlideOffset;
    }

    public void showPane() {
        if (getChildCount() < 2) {
            return;
        }

        // Only the last child, the panel, is made visible; the layout pass restores mSlideableView
        // and sliding.
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
        requestLayout();
    }

    private boolean isMoveThresholdMet(float deltaInitialMotionY) {
        // fixed move threshold in pixels
        return Math.abs(deltaInitialMotionY) > 14.0f;
    }

    public boolean isTagsScrolling() {
        // True while the current gesture started on the tag view.
        return mIsVerticalSlidingBlockededByTagView;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        private static final int[] ATTRS = new int[]{
                android.R.attr.layout_weight
        };

        /**
         * True if this pane is the slideable pane in the layout.
         */
        boolean slideable;

        /**
         * True if this view should be drawn dimmed
         * when it's been offset from its default position.
         */
        boolean dimWhenOffset;

        public LayoutParams() {
            // By default a child fills this layout.
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            final TypedArray typedArray = c.obtainStyledAttributes(attrs, ATTRS);
            typedArray.recycle();
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel (the last visible child) can be captured by the drag helper.
            return ((LayoutParams) child.getLayoutParams()).slideable;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            //state of the panel before this change, passed to the callbacks
            SlideState lastStateForPanelCalbacks = mSlideState;

            //anchor position in pixels within the slide range
            final int topAnchor = (int) (getAnchorPoint() * mSlideRange);
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                //if panel is expanded up to the top then update state and notify calbacks
                if (mSlideOffset == 0) {
                    updateObscuredViewVisibility();
                    mSlideState = SlideState.EXPANDED;
                    dispatchOnPanelExpanded(mSlideableView, lastStateForPanelCalbacks);
                } //if panel is equal to anchor offset then it means it has been anchored
                else if (Math.abs(mSlideOffset - (float) topAnchor / mSlideRange) < FLOAT_EQUALITY_THRESHOLD
                        && !(Math.abs(mSlideOffset - 1.0) < FLOAT_EQUALITY_THRESHOLD)) {
                    // The anchored callback is not repeated while already anchored, except without
                    // anchoring support, where every resting place is a new anchor.
                    if (lastStateForPanelCalbacks != SlideState.ANCHORED || !mIsSupportAnchoring) {
                        updateObscuredViewVisibility();
                        mSlideState = SlideState.ANCHORED;
                        dispatchOnPanelAnchored(mSlideableView, lastStateForPanelCalbacks);
                    }
                } //if current panel state is not collapsed and current offset if 1 and more then update
                // callback to collapse
                else if (mSlideOffset >= 1) {
                    if (lastStateForPanelCalbacks != SlideState.COLLAPSED) {
                        mSlideState = SlideState.COLLAPSED;
                        dispatchOnPanelCollapsed(mSlideableView, lastStateForPanelCalbacks);
                    }
                }
            }
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The panel is about to move, so content hidden behind it must be visible again.
            setAllChildrenVisible();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onPanelDragged(top);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The default target is fully expanded. Without an anchor (0) the panel always settles
            // expanded.
            int target = 0;
            //calculate target position depending on panel down or up position
            if (mIsSlidingUp) {
                target = getSlidingTop();
            } else {
                target = getSlidingTop() - mSlideRange;
            }
            //calculate target position for anchored state
            float topAnchor = 0;
            if (getAnchorPoint() != 0.f) {
                if (mIsSlidingUp) {
                    topAnchor = (int) (getAnchorPoint() * mSlideRange);
                } else {
                    final int topOffset = (mPanelHeight - (int) (getAnchorPoint() * mSlideRange));
                    topAnchor = mPanelHeight - topOffset;
                }
                topAnchor /= mSlideRange;
                if (mSlideState == SlideState.EXPANDED) {
                    //dragged well past the anchor: collapse
                    if (mSlideOffset > topAnchor + SLIDING_THRESHOLD) {
                        target += mSlideRange;
                    } //dragged a little: settle at the anchor
                    else if (mSlideOffset > SLIDING_THRESHOLD) {
                        target = (int) (target + mSlideRange * getAnchorPoint());
                    }
                } else if (mSlideState == SlideState.ANCHORED) {
                    //dragged above the anchor: expand
                    if (mSlideOffset < topAnchor - SLIDING_THRESHOLD) {
                        target = getSlidingTop();
                    } //dragged below the anchor: collapse
                    else if (mSlideOffset > topAnchor + SLIDING_THRESHOLD) {
                        target += mSlideRange;
                    }//otherwise stay anchored
                    else {
                        target = (int) (target + mSlideRange * getAnchorPoint());
                    }
                } else if (mSlideState == SlideState.COLLAPSED) {
                    //dragged above the anchor: expand
                    if (mSlideOffset < topAnchor - SLIDING_THRESHOLD) {
                        target = getSlidingTop();
                    } //dragged past the threshold: settle at the anchor
                    else if (mSlideOffset < 1 - SLIDING_THRESHOLD) {
                        target = (int) (target + mSlideRange * getAnchorPoint());
                    } else {
                        target += mSlideRange;
                    }
                }
            }

            // Settling is driven by computeScroll and ends in onViewDragStateChanged.
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A non-zero range lets the helper start a vertical drag.
            return mSlideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int topBound = 0;
            int bottomBound = 0;
            if (mIsSlidingUp) {
                topBound = getSlidingTop();
                bottomBound = topBound + mSlideRange;
            } else {
                bottomBound = getPaddingTop();
                topBound = bottomBound - mSlideRange;
            }

            // Keeps the panel between fully expanded and fully collapsed.
            return Math.min(Math.max(top, topBound), bottomBound);
        }
    }

    static class SavedState extends BaseSavedState {
        SlideState slideState;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written by enum name; a name that no longer exists is read back as COLLAPSED.
            out.writeString(slideState.toString());
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        private SavedState(Parcel in) {
            super(in);
            try {
                slideState = Enum.valueOf(SlideState.class, in.readString());
            } catch (IllegalArgumentException e) {
                slideState = SlideState.COLLAPSED;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss;
        SlideState newState;
        try {
            // Any unexpected state object falls back to COLLAPSED.
            ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            newState = ss.slideState;
        } catch (Exception e) {
            newState = SlideState.COLLAPSED;
        }
        // The state is replaced only when it differs and a listener is set. The listener gets a
        // null panel because the views may not be laid out yet.
        if (mSlideState != newState && mPanelSlideListener != null) {
            SlideState lastSlideState = mSlideState;
            mSlideState = newState;
            switch (newState) {
                case COLLAPSED:
                    mPanelSlideListener.onPanelCollapsed(null, lastSlideState);
                    break;
                case EXPANDED:
                    mPanelSlideListener.onPanelExpanded(null, lastSlideState);
                    break;
                case ANCHORED:
                    mPanelSlideListener.onPanelAnchored(null, lastSlideState);
            }
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.slideState = mSlideState;
        // A drag or settle in progress is recorded; it is not written to the saved state.
        if (mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            mWasInDragging = true;
        }
        return ss;
    }

}
