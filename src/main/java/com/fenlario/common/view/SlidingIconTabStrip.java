/*
 * A FrameLayout that draws a row of text or icon tabs and lays a second, pill-shaped container
 * over it. That container shows the selected tab's content and slides along the row. setView links
 * the strip to a TabControlledView: its scroll and selection callbacks move the overlay, and a tap
 * on a tab asks it to change position. notifyDataSetChanged rebuilds the tabs and then, after the
 * next layout pass, makes their widths equal and builds the backgrounds that depend on measured
 * heights. When touch is enabled, a horizontal drag that starts on the current tab becomes a
 * fractional drag of the controlled view, and the selected position is kept across state save and
 * restore.
 */
package com.fenlario.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenlario.common.ui.R;
import com.fenlario.hotels.common.util.HwViewUtils;

/**
 * Supporting Tab Icons or text with sliding animation..
 *
 */
@SuppressWarnings({"unused"})
public class SlidingIconTabStrip extends FrameLayout {

    /**
     * Required XML attributes
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize, android.R.attr.textColor
    };

    // Target tab of the drag in progress; it equals the current position while no neighbour has
    // been chosen.
    private int nextPosition = 0;
    // Fraction of the way from the drag's start x to mEndMotionX; 0.5 or more on release commits
    // the neighbour, and 1.0 or more commits during the move.
    private float offsetPercent = 0;
    // Displacement last sent to the controlled view, so each dragBy call passes only the change
    // since the previous one.
    private float offsetDistance = 0;
    // Tab whose content the overlay shows now; -1 forces the next updateCurrentView to refresh.
    private int currentIndicatorPosition = -1;
    private float mEndMotionX;
    // Start x of the gesture; onTouchEvent treats 0 as "not yet recorded".
    private float mInitialMotionX;
    private int mTouchSlop;
    private boolean mTapDragging;
    private boolean mShouldAllowTouchEvent;

    // Callbacks the strip installs on the controlled view so that paging there moves the indicator
    // here.
    public interface ScrollListener {
        void onScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onSelected(int position);

        int getSelected();

        void onScrollStateChanged(int state);
    }

    // Icon lookups by tab position: whether a position shows an icon, and the resource ids for its
    // normal and selected images.
    public interface IconTabProvider {
        int getTabIconResId(int position);

        int getTabSelectedIconResId(int position);

        boolean isIconTabProvider(int position);
    }

    /**
     * Connect the TabStrip view to the view that is meant to be controlled
     */
    public interface TabControlledView {

        /**
         * Called with the strip's listener on attach and with null when setView replaces or
         * detaches this view.
         */
        void setViewChangeListener(ScrollListener scrollListener);

        /**
         * The source of truth for the selected tab; the indicator, the save state and the drag
         * logic all read it here.
         */
        int getCurrentPosition();

        /**
         * Taps pass true; a drag that reaches a full tab width passes false.
         */
        void setCurrentPosition(int position, boolean smoothScroll);

        /**
         * Scales drag fractions into pixels: a fraction of 0.5 on a 1000 px view gives a 500 px
         * displacement.
         */
        int getViewWidth();

        String getTabTitle(int position);

        int getTabCount();

        // Tab drag
        boolean isDragging();

        /**
         * percent is the current fraction, and diff is the pixel change since the previous call,
         * not the running total.
         */
        void dragBy(float percent, float diff);

        /**
         * Called on ACTION_DOWN when the touch lands inside the current tab's bounds.
         */
        void beginDrag();

        /**
         * Receives either the neighbour or the current position, chosen on release in
         * onTouchEvent.
         */
        void endDrag(int nextPosition);

        boolean isIconTabProvider(int position);

        int getTabIconResId(int position);

        int getTabSelectedIconResId(int position);
    }

    private TabControlledView controlledView;
    // Row of tabs; the child index equals the tab position, which the indicator and drag code rely
    // on.
    private LinearLayout mTabsContainer;
    // Overlay that marks the selected tab, moved by translationX and holding mCurrentImage or
    // mCurrentText.
    private LinearLayout mCurrentContainer;
    private ImageView mCurrentImage;
    private TextView mCurrentText;
    private int tabCount;

    private int tabBackgroundColor = 0xffecf2f5;
    private int tabTextColor = 0xff999999;
    private int tabTextFocusedColor = 0xffb90005;
    private int indicatorColor = 0xffffffff;
    private int borderColor = 0xffdde8ed;
    // Given in dp and sp here and converted to pixels in the constructor before any style
    // attributes override them.
    private int tabPadding = 10;
    private int strokeWidth = 1;
    private int tabTextSize = 14;
    private Typeface tabTypeface = null;
    private int tabTypefaceStyle = Typeface.BOLD;
    // One instance used as layout params for the containers, the tabs and the overlay content.
    private LinearLayout.LayoutParams wrapContentTabLayoutParams;

    public SlidingIconTabStrip(Context context) {
        this(context, null);
    }

    public SlidingIconTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingIconTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clears the ViewGroup no-draw flag so that this view's own drawing pass runs.
        setWillNotDraw(false);

        // Converts the dp and sp defaults to pixels; at a density of 2, for example, the 10 dp
        // padding becomes 20 px.
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        tabPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);
        strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidth, dm);
        tabTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, tabTextSize, dm);

        final int defaultTabHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f, dm);
        setMinimumHeight(defaultTabHeight);

        // getDimensionPixelSize(0) and getColor(1) read these values by their index in ATTRS, so
        // the array order matters.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);

        tabTextSize = a.getDimensionPixelSize(0, tabTextSize);
        tabTextColor = a.getColor(1, tabTextColor);
        a.recycle();

        // Values from the custom styleable override the defaults; the padding read here is already
        // in pixels.
        a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabStrip);
        indicatorColor = a.getColor(R.styleable.SlidingTabStrip_IndicatorColor, indicatorColor);
        borderColor = a.getColor(R.styleable.SlidingTabStrip_BorderColor, borderColor);
        tabPadding = a.getDimensionPixelSize(R.styleable.SlidingTabStrip_TabPaddingLeftRight, tabPadding);
        tabBackgroundColor = a.getColor(R.styleable.SlidingTabStrip_TabBackgroundColor, tabBackgroundColor);
        a.recycle();
        wrapContentTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The tabs container is added before the overlay, so the FrameLayout draws the overlay on
        // top of the tabs.
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(wrapContentTabLayoutParams);
        addView(mTabsContainer);
        mCurrentContainer = new LinearLayout(context);
        mCurrentContainer.setOrientation(LinearLayout.HORIZONTAL);
        mCurrentContainer.setLayoutParams(wrapContentTabLayoutParams);
        // Clickable so that a touch on the overlay is consumed there rather than passing to the
        // tab beneath it.
        mCurrentContainer.setClickable(true);
        addView(mCurrentContainer);
        // Created once and swapped into the overlay by updateCurrentView, depending on whether the
        // selected tab shows an icon or text.
        mCurrentImage = new AppCompatImageView(context);
        mCurrentImage.setLayoutParams(wrapContentTabLayoutParams);
        mCurrentImage.setPadding(tabPadding, 0, tabPadding, 0);
        mCurrentText = new HwTextView(context);
        mCurrentText.setLayoutParams(wrapContentTabLayoutParams);
        mCurrentText.setPadding(tabPadding, 0, tabPadding, 0);
        mCurrentText.setGravity(Gravity.CENTER);
        mCurrentText.setSingleLine();
    }

    /**
     * Set the view to control
     *
     * @param view the view to control, or null to detach the current one
     */
    public void setView(final TabControlledView view) {
        // The old view's listener is cleared first so that it stops driving this strip.
        if (controlledView != null) {
            controlledView.setViewChangeListener(null);
        }

        controlledView = view;
        if (controlledView != null) {
            controlledView.setViewChangeListener(new ScrollListener() {

                @Override
                public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    updateIndicator(position, positionOffset);
                }

                @Override
                public void onSelected(int position) {
                    setSelectedTab(position);
                }

                // Delegates to the controlled view, so the listener keeps no position of its own.
                @Override
                public int getSelected() {
                    return controlledView.getCurrentPosition();
                }

                @Override
                public void onScrollStateChanged(int state) {
                }
            });

            // Rebuilds only when a view is attached, because notifyDataSetChanged reads the tab
            // count from controlledView.
            notifyDataSetChanged();
        }
    }

    // The superclass call also detaches both containers, so they are re-added here, with the tab
    // row cleared and the overlay last so it stays on top.
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        mTabsContainer.removeAllViews();
        addView(mTabsContainer);
        addView(mCurrentContainer);
    }

    /**
     * Initialize the TabStrip with the new views
     */
    public void notifyDataSetChanged() {
        // Requires a non-null controlledView. Old tabs are dropped and every tab is rebuilt from
        // the controlled view's current data.
        mTabsContainer.removeAllViews();
        // Forces the overlay to reload its content even if the selected position has not changed.
        currentIndicatorPosition = -1;
        tabCount = controlledView.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            if(controlledView.isIconTabProvider(i)) {
                addIconTab(i, controlledView.getTabSelectedIconResId(i),controlledView.getTabIconResId(i), controlledView.getTabTitle(i));
            } else {
                addTextTab(i, controlledView.getTabTitle(i));
            }
        }
        updateTabStyles();
        // Sizes and heights are 0 until the tabs have been laid out, so equalizing widths and
        // building backgrounds waits for the next global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so that this work runs once for each
                        // notifyDataSetChanged call.
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int maxWidth = 0;
                        View v;
                        for (int i = 0; i < tabCount; i++) {
                            v = mTabsContainer.getChildAt(i);
                            // If fewer children than tabCount are present, it returns before any
                            // widths or backgrounds are set.
                            if (v == null) {
                                return;
                            }
                            if (v.getWidth() > maxWidth) {
                                maxWidth = v.getWidth();
                            }
                        }
                        LinearLayout.LayoutParams layoutParams = null;
                        // Widens each narrower tab to the widest one; measured widths of 80, 120
                        // and 100 px all become 120 px.
                        for (int i = 0; i < tabCount; i++) {
                            v = mTabsContainer.getChildAt(i);
                            if (v.getWidth() < maxWidth) {
                                layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                                if (layoutParams == null) {
                                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                                layoutParams.width = maxWidth;
                                v.setLayoutParams(layoutParams);
                            }
                        }
                        // The overlay's content takes the same params so it matches the tab width;
                        // if no tab was narrower, layoutParams stays null and the overlay keeps
                        // wrap-content.
                        if (layoutParams != null) {
                            mCurrentImage.setLayoutParams(layoutParams);
                            mCurrentText.setLayoutParams(layoutParams);
                        }
                        // The strip background uses the tab background color and border; the
                        // overlay's image and text get color 0 with no stroke.
                        setRoundedCorner(SlidingIconTabStrip.this, tabBackgroundColor, strokeWidth, borderColor);
                        setRoundedCorner(mCurrentImage, 0, 0, 0);
                        setRoundedCorner(mCurrentText, 0, 0, 0);
                        setTabSelector(mCurrentContainer, tabBackgroundColor, indicatorColor, strokeWidth, borderColor);
                        // Places the indicator only now, when tab positions are final.
                        setSelectedTab(controlledView.getCurrentPosition());
                    }
                });
    }

    /**
     * @param v           view whose background gets rounded corners of half its height
     * @param background  sets background color
     * @param strokeWidth sets border width
     * @param color       set border color
     */
    private void setRoundedCorner(View v, int background, int strokeWidth, int color) {
        // Half the height gives pill ends, so an 80 px tall view gets a 40 px radius; before
        // layout the height is 0 and the corners come out square.
        int radius = v.getHeight() / 2;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(background);
        // A border is drawn only for a positive width, which is why the overlay children, passed
        // 0, get none.
        if (strokeWidth > 0)
            gradientDrawable.setStroke(strokeWidth, color);
        setBackground(v, gradientDrawable);
    }

    /**
     * Set Drawable Selector
     */
    private void setTabSelector(View v, int normalColor, int selectedColor, int strokeWidth, int color) {
        // Pill radius taken from the current height, as in setRoundedCorner, so it must run after
        // layout.
        int radius = v.getHeight() / 2;
        StateListDrawable states = new StateListDrawable();
        GradientDrawable unSelected = new GradientDrawable();
        unSelected.setCornerRadius(radius);
        unSelected.setColor(normalColor);
        if (strokeWidth > 0)
            unSelected.setStroke(strokeWidth, color);
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(selectedColor);
        if (strokeWidth > 0)
            selected.setStroke(strokeWidth, color);
        // A StateListDrawable uses the first state set that matches, so the empty set has to be
        // added last as the fallback for all other states.
        states.addState(new int[]{android.R.attr.state_selected}, unSelected);
        states.addState(new int[]{}, selected);

        // Pressed state uses the ripple color resource, and every other state uses the indicator
        // color.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed}, new int[]{}}, new int[]{
                HwViewUtils.getColorCompat(getContext(), R.color.view_press_ripple_color), selectedColor});
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, states, null);
        setBackground(v, rippleDrawable);
    }

    private void addTextTab(final int position, String title) {
        // TextTab is what updateCurrentView checks for when copying the label into the overlay.
        TextView textTab = new TextTab(getContext(), title);
        textTab.setGravity(Gravity.CENTER);
        textTab.setSingleLine();
        addTab(position, textTab);
    }

    private void addIconTab(final int position, int selectedImageResId, int imageResourceResId, final String desc) {
        AppCompatImageView tab = new IconTab(getContext(), selectedImageResId, imageResourceResId);
        // The tab shows its normal icon; the selected icon id is kept in IconTab for the overlay.
        tab.setImageResource(imageResourceResId);
        // The title becomes the content description, as icon tabs show no text.
        tab.setContentDescription(desc);
        addTab(position, tab);
    }

    private void addTab(final int position, View tab) {
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // The listener captures the position it was built with, so tabs must be rebuilt through
        // notifyDataSetChanged whenever the positions change.
        tab.setOnClickListener(v -> {
            // The shared helper decides whether this click counts; when it does, the controlled
            // view scrolls smoothly to the tab.
            if (HwViewUtils.shouldAllowClickEvent()) {
                controlledView.setCurrentPosition(position, true);
            }
        });
        // Inserted at index position so the child index matches the tab position.
        mTabsContainer.addView(tab, position, wrapContentTabLayoutParams);
    }

    // Icon tabs are skipped by the instanceof check; only text tabs and the overlay text are
    // styled.
    private void updateTabStyles() {
        View v;
        for (int i = 0; i < tabCount; i++) {
            v = mTabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // Sizes are in pixels because tabTextSize already holds a pixel value.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                if (tabTypeface != null) {
                    tab.setTypeface(tabTypeface, tabTypefaceStyle);
                } else {
                    // With no typeface set, the helper applies a fixed named font.
                    HwViewUtils.setTextViewTypeFace(getContext(), "Lato-Regular", tab);
                }
                tab.setTextColor(tabTextColor);
            }
        }

        mCurrentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        if (tabTypeface != null) {
            mCurrentText.setTypeface(tabTypeface, tabTypefaceStyle);
        } else {
            HwViewUtils.setTextViewTypeFace(getContext(), "Lato-Regular", mCurrentText);
        }
        // The overlay text alone uses the focused color, which sets it apart from the tab beneath
        // it.
        mCurrentText.setTextColor(tabTextFocusedColor);
    }

    // Takes a pixel size, as updateTabStyles applies it with COMPLEX_UNIT_PX, and restyles at
    // once.
    public void setTextSize(int textSize) {
        this.tabTextSize = textSize;
        updateTabStyles();
    }

    public int getTextSize() {
        return tabTextSize;
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setTextFocusedColor(int textFocusedColor) {
        this.tabTextFocusedColor = textFocusedColor;
        updateTabStyles();
    }

    public int getTextColor() {
        return tabTextColor;
    }

    // style is passed with the typeface to TextView.setTypeface and is used only while the
    // typeface is not null.
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast expects the state that onSaveInstanceState produced.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setSelectedTab(savedState.selectedPosition);
        requestLayout();
    }

    private void setSelectedTab(int position) {
        // Resets the drag tracking so that the next gesture starts from scratch, then redraws the
        // indicator at the controlled view's current position, or 0 when none is attached.
        mInitialMotionX = 0;
        offsetDistance = 0;
        offsetPercent = 0;
        updateIndicator(controlledView != null ? controlledView.getCurrentPosition() : 0, 0);
    }

    // Moves the overlay between tab position and the next tab by the fraction positionOffset.
    private void updateIndicator(int position, float positionOffset) {
        View tab = mTabsContainer.getChildAt(position);
        // Returns without change before the tabs exist or for an out-of-range position.
        if (tab == null) {
            return;
        }

        float newLeft = tab.getLeft();
        if (position + 1 < tabCount) {
            View nextTab = mTabsContainer.getChildAt(position + 1);
            // Linear interpolation of the left edges: lefts of 0 and 120 px with an offset of 0.25
            // give 30 px.
            newLeft = newLeft * (1 - positionOffset) + nextTab.getLeft() * positionOffset;
            // The overlay's content switches to the next tab once more than half the move is done.
            if (positionOffset > 0.5) {
                updateCurrentView(position + 1);
            } else {
                updateCurrentView(position);
            }
        } else {
            updateCurrentView(position);
        }
        mCurrentContainer.setTranslationX((int)newLeft);
    }

    private void updateCurrentView(int position) {
        // Skips the rebuild when the overlay already shows this tab, since scroll callbacks arrive
        // on each frame.
        if (currentIndicatorPosition == position) {
            return;
        }
        currentIndicatorPosition = position;
        View tab = mTabsContainer.getChildAt(currentIndicatorPosition);
        // Exactly one child, image or text, is kept in the overlay at a time.
        mCurrentContainer.removeAllViews();
        if (tab instanceof IconTab) {
            mCurrentImage.setImageResource(((IconTab) tab).getSelectedIconResId());
            mCurrentContainer.addView(mCurrentImage);
        } else if (tab instanceof TextTab) {
            mCurrentText.setText(((TextTab) tab).getText());
            mCurrentContainer.addView(mCurrentText);
        }
        mCurrentContainer.invalidate();
    }

    @SuppressLint("NewApi")
    private void setBackground(View v, Drawable d) {
        v.setBackground(d);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Saves 0 when no view is attached.
        if(controlledView != null) {
            savedState.selectedPosition = controlledView.getCurrentPosition();
        } else {
            savedState.selectedPosition = 0;
        }
        return savedState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch starts disabled; until it is enabled, every gesture is intercepted and consumed,
        // so the tabs beneath receive no taps either.
        if(!mShouldAllowTouchEvent) {
            //Swallow the event
            return true;
        }
        final int position = (controlledView != null) ? controlledView.getCurrentPosition() : 0;
        final int action = ev.getAction();
        final float xPos = ev.getX();
        final float yPos = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                    mInitialMotionX = xPos;
                    mEndMotionX = xPos;
                    mTapDragging = false;
                    // A drag begins only when the press lands inside the bounds of the current
                    // tab.
                    if(controlledView != null && isUnderView(xPos, yPos, mTabsContainer.getChildAt(position))) {
                        controlledView.beginDrag();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                    final float dx = Math.abs(xPos - mInitialMotionX);
                    // Once the move passes the touch slop and the controlled view reports that it
                    // is dragging, returning true routes the rest of the gesture to onTouchEvent.
                    if (dx > mTouchSlop && controlledView != null && controlledView.isDragging()) {
                        mTapDragging = true;
                        nextPosition = position;
                    }
                }
                break;
        }
       return mTapDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!mShouldAllowTouchEvent) {
            //Swallow the event
            return true;
        }
        final int action = ev.getAction();
        float xPos = ev.getX();
        float yPos = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                    if (mTapDragging && controlledView != null && controlledView.isDragging()) {
                        // A start x of 0 means it was reset by setSelectedTab or by a completed
                        // step, so this move becomes the new start point.
                        if (mInitialMotionX == 0) {
                            mInitialMotionX = xPos;
                        } else {
                            dragBy(xPos, mInitialMotionX);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (controlledView != null && controlledView.isDragging()) {
                    // On release, the neighbour is committed only after more than half the
                    // distance; otherwise the drag settles back on the current tab.
                    if (offsetPercent > 0.5) {
                        if (controlledView.getCurrentPosition() != nextPosition) {
                            controlledView.endDrag(nextPosition);
                        } else {
                            controlledView.endDrag(controlledView.getCurrentPosition());
                        }
                    } else {
                        controlledView.endDrag(controlledView.getCurrentPosition());
                    }
                }
                break;
        }
        // mTapDragging is reset only on the next ACTION_DOWN in onInterceptTouchEvent.
        return mTapDragging;
    }

    // Bounds are inclusive on all four edges, in the child's layout coordinates.
    private boolean isUnderView(float x, float y, View view) {
        if (x < view.getLeft()) {
            return false;
        }
        if (x > view.getRight()) {
            return false;
        }
        if (y < view.getTop()) {
            return false;
        }
        if (y > view.getBottom()) {
            return false;
        }
        return true;
    }

    // Moving right of the start point targets the next tab and moving left targets the previous
    // one; at either end there is no neighbour and nothing is dragged.
    private void dragBy(float xPos, float limit) {
        final int position = (controlledView != null) ? controlledView.getCurrentPosition() : 0;
        if (xPos > limit) {
            if (position < tabCount - 1) {
                nextPosition = position + 1;
                View v = mTabsContainer.getChildAt(position);
                // mEndMotionX is the x at the same relative spot inside the neighbour tab, so
                // passing through one tab width reaches a fraction of 1.0.
                mEndMotionX = getEndPosition(v.getLeft(), v.getRight(), limit);
                offsetPercent = getOffset(xPos);
            } else {
                nextPosition = position;
                offsetPercent = 0;
            }

        } else if (xPos < limit) {
            if (position > 0) {
                nextPosition = position - 1;
                View v = mTabsContainer.getChildAt(position);
                mEndMotionX = getEndPosition(v.getLeft(), v.getRight(), limit);
                offsetPercent = getOffset(xPos);
            } else {
                nextPosition = position;
                offsetPercent = 0;
            }
        } else {
            return;
        }

        // Reaching the full distance jumps to the neighbour with no animation and resets the
        // tracking, so a further drag continues from the new tab.
        if (offsetPercent >= 1.0) {
            controlledView.setCurrentPosition(nextPosition, false);
            mInitialMotionX = 0;
            offsetDistance = 0;
            offsetPercent = 0;
        } else {
            final int viewWidth = controlledView.getViewWidth();
            float displacement = 0;
            // Moving toward the next tab shifts the content left (a negative displacement), and
            // moving toward the previous tab shifts it right.
            if (nextPosition > position) {
                displacement = -viewWidth * offsetPercent; // Swipe left
            } else if (nextPosition < position) {
                displacement = viewWidth * offsetPercent; // Swipe right
            } else {
                return;
            }
            // For a 1000 px view at a fraction of 0.5, the displacement is -500; if -300 was sent
            // last time, a delta of -200 goes out now.
            float delta = displacement - offsetDistance;
            controlledView.dragBy(offsetPercent, delta);
            offsetDistance = displacement;
        }
    }

    // Maps curPos to the same fraction of the nextPosition tab: in a tab spanning 0 to 100, x 40
    // is 0.4 of the way, so a neighbour at left 100 and 100 px wide gives 140.
    private float getEndPosition(int left, int right, float curPos) {
        View v = mTabsContainer.getChildAt(nextPosition);
        return v.getWidth() * ((curPos - left) / (right - left)) + v.getLeft();
    }

    // With a start of 40 and an end of 140, x 90 gives 0.5; when the start and end are equal it
    // returns 0 instead of dividing by zero.
    private float getOffset(float curPos) {
        return (mEndMotionX != mInitialMotionX) ? ((curPos - mInitialMotionX) / (mEndMotionX - mInitialMotionX)) : 0;
    }

    // Adds the selected position to the superclass state so the indicator can be placed again
    // after restore.
    static class SavedState extends BaseSavedState
    {
        int selectedPosition;

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        private SavedState(Parcel in)
        {
            super(in);
            // Must read the fields in the same order that writeToParcel writes them: the
            // superclass state first, then the position.
            selectedPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeInt(selectedPosition);
        }

        /**
         * Parcelable requires this static CREATOR so the framework can rebuild the state from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };
    }

    // Returns the row of tab views, each child index matching its tab position.
    public View getTabsContainer() {
        return mTabsContainer;
    }

    /***
     * To enable or disable the dragging behavior
     * @param isEnabled true = dragging enabled
     */
    public void enableDisableTouchListener(boolean isEnabled) {
        // Also governs tab taps, since onInterceptTouchEvent consumes every gesture while this
        // flag is false.
        mShouldAllowTouchEvent = isEnabled;
    }

    /***
     * Returns true if the dragging behavior is enabled
     * @return true the dragging behavior is enabled
     */
    public boolean isInteractive() {
        return mShouldAllowTouchEvent;
    }

    // Text tab; updateCurrentView reads its label into the overlay text.
    class TextTab extends AppCompatTextView {
        public TextTab(Context context, String label) {
            super(context);
            this.setText(label);
        }
    }

    // Icon tab that keeps its selected icon id for the overlay image.
    class IconTab extends AppCompatImageView {
        private int selectedIconResId;
        @SuppressWarnings("unused")
        private int iconResId;

        public IconTab(Context context, int selectedIconResId, int iconResId) {
            super(context);
            this.selectedIconResId = selectedIconResId;
            this.iconResId = iconResId;
        }

        public int getSelectedIconResId() {
            return selectedIconResId;
        }
    }
}
