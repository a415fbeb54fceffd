/*
 * Builds a selectable filter tab as a RelativeLayout whose children are created in code: a title,
 * then one of three add-ons chosen from attributes (an image placed around the title, a full-size
 * image for button mode, or a down arrow with a ListPopupWindow for spinner mode), plus an
 * optional sort-direction label. init reads the XML attributes once, then builds the layout,
 * title, image or spinner, and sort label in that order. Later children are anchored to the
 * title's generated id, and building the title clears all children. The enabled, preselected and
 * on flags pick one of three visual states, and switchColor applies that state's background,
 * colors, typeface, image and sort-label visibility in one pass. onTouch consumes touches,
 * highlights buttons, fires click listeners and reports the id, on flag and sort order to an
 * OnFilterViewItemTouchListener.
 */
package com.fenlario.common.customview;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextView;

/*
 * This class can present 3 types of views. View with Title, view with image and title, and view
 * with only image. Only one image is needed in image mode, regardless
 * if you want the button to be toggle button, you need to set two image for
 * two state. All the setting you can apply is listed below:
 * Common setting:
 *      1. On/Off background
 *      2. On/Off image
 *      3. On/Off text color
 *      4. On/Off typeface
 * Also, if you want to ONLY use it as a bunch of buttons, set
 * R.styleable.FilterViewItem_actAsButton to true.
 * Image Mode Setting:
 *      1. Relative position of image to the text Title
 * Title Mode Setting:
 *      1. Enable/Disable default sort order
 *      2. Title gravity
 *      3. Text size
 */
public class FilterViewItem extends RelativeLayout implements
        View.OnTouchListener {
    /**
     * Value of the sortOrder attribute that turns sorting on with descending as the starting
     * order; 0 means no sorting.
     */
    private static final int DESCENDING = 2;

    // Public identifier for the listener for event on FilterView on Item
    public static interface OnFilterViewItemTouchListener{
        /**
         * Receives the view id, the on flag, whether sorting is enabled and the current sort
         * direction; callTouchListener calls it only while the item is enabled.
         */
        void onFilterViewItemToggle(int filterViewItemId, boolean isOn,
                                    boolean needSorting, boolean isAscending);
    }

    /**
     * Value of the sortOrder attribute that turns sorting on with ascending as the starting order.
     */
    private static final int ASCENDING = 1;

    public static interface PopupWindowItemClickListener{
        /**
         * Receives the adapter position of the row picked in the spinner popup, after the popup
         * has been dismissed and only while the item is enabled.
         */
        void OnItemClickListener(int position);
    }

    private OnFilterViewItemTouchListener mTouchListener;
    private PopupWindowItemClickListener mPopupWindowItemClickListener;
    /**
     * When either the on or the off image is set, initializeAttributes copies it into the missing
     * slots, so all three are non-null in image mode.
     */
    private Drawable mImageOn;
    private Drawable mImageOff;
    private Drawable mImageDisabled;
    private TextView mTitleTextView;
    private TextView mSortTextView;
    private HwTextView mSpinnerArrow;
    private String mTitle;
    private ImageView mImageView;
    private boolean mIsToggleable;
    /**
     * Set only through toggle; a preselected item also renders as on but is tracked separately in
     * mIsPreselected.
     */
    private boolean mIsOn;
    /**
     * A preselected item renders in the on state and reports once to the touch listener when one
     * is attached; the flag is then cleared.
     */
    private boolean mIsPreselected;
    private boolean mIsEnabled;
    /**
     * True only when an on or off image was given and the item is not in button mode.
     */
    private boolean mNeedImage;
    private boolean mNeedSorting;
    private boolean mIsAscendingOrder;
    private boolean mIsButton;
    private boolean mIsSpinner;
    /**
     * Popup width in pixels from the popup_width attribute; 0 means the 220dp default is used.
     */
    private int mPopupWidth;
    /**
     * Floating mode switches the default backgrounds to bottom-border drawables and centers the
     * title only vertically instead of in the whole parent.
     */
    private boolean mPopupFloating;

    private ListPopupWindow mListPopupWindow;
    private FilterViewItemSpinnerAdapter mSpinnerAdapter;

    /**
     * Bitmask of RULE_* flags; one horizontal and one vertical flag are picked out of it to place
     * the image relative to the title or the parent.
     */
    private int mImageViewRelativePosition;
    private int mTitleTextGravity;

    /**
     * Backgrounds are kept as drawable resource ids and resolved through ContextCompat each time a
     * state is applied.
     */
    private int mBackgroundDrawableOn;
    private int mBackgroundDrawableOff;
    private int mBackgroundDrawableDisabled;

    private Typeface mTypefaceOn;
    private Typeface mTypefaceOff;

    // On/Off text color for text
    private int mTextColorOn;
    private int mTextColorOff;
    // On/Off text color for the line 2 of the text
    private int mText2ColorOff;
    // Disabled text color
    private int mTextColorDisabled;

    /**
     * Title text size in pixels; 0 leaves the TextView's default size.
     */
    private int mTextSize;

    /**
     * The three looks switchColor can apply; setFilterViewItemColor picks one from the enabled,
     * preselected and on flags.
     */
    private enum FilterItemState {
        ITEM_IS_ON, ITEM_IS_OFF, ITEM_IS_DISABLED
    }

    /**
     * Horizontal flags use the low byte and vertical flags the bits above it, so one of each can
     * be ORed together, e.g. RULE_LEFT_OF | RULE_BELOW = 0x0201.
     */
    public static final int RULE_ALIGN_PARENT_LEFT = 0x0010;
    public static final int RULE_ALIGN_PARENT_RIGHT = 0x0020;
    public static final int RULE_CENTER_HORIZONTAL = 0x0040;
    public static final int RULE_LEFT_OF = 0x0001;
    public static final int RULE_RIGHT_OF = 0x0002;
    public static final int RULE_ALIGN_LEFT = 0x0008;
    public static final int RULE_ALIGN_RIGHT = 0x0004;
    public static final int RULE_ALIGN_PARENT_TOP = 0x1000;
    public static final int RULE_ALIGN_PARENT_BOTTOM = 0x2000;
    public static final int RULE_ALIGN_TOP = 0x0400;
    public static final int RULE_ALIGN_BOTTOM = 0x0800;
    public static final int RULE_BELOW = 0x0200;
    public static final int RULE_ABOVE = 0x0100;
    public static final int RULE_CENTER_VERTICAL = 0x4000;


    /**
     * Code-built item with no XML attributes, so every attribute takes its default.
     */
    public FilterViewItem(Context context) {
        super(context);
        this.init(context, null);
    }

    public FilterViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init(context, attrs);
    }

    public FilterViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context, attrs);
    }

    /**
     * Creates a default item and assigns the given view id, which is the id later passed to the
     * touch listener.
     */
    public FilterViewItem(Context context, int id) {
        this(context);
        this.setId(id);
    }

    /**
     * Shows the ascending or descending label from string resources; does nothing when no sort
     * view exists, e.g. when sorting was turned on later through setIsSorting.
     */
    private void drawArrow(TextView mSortText, boolean sortOrder) {
        if (mSortText == null) {
            return;
        }
        if (sortOrder) {
            mSortText.setText(R.string.ascending_sorting_order);
        } else {
            mSortText.setText(R.string.descending_sorting_order);
        }
    }

    // Check the given per unit relative imageview position and return the
    // correct RELATIVE_LAYOUT and margins
    private int getRelativeLayoutXRuleAndPopulateMargins(
            final int relativePosition, final int[] viewMargin) {

        // Flags are tested in a fixed order and the first match wins: 0x0003 (LEFT_OF and
        // RIGHT_OF) yields LEFT_OF. -1 means no horizontal flag was set.
        int layoutRule = -1;

        // Margins are written into the caller's array in left, top, right, bottom order, which is
        // how initializeImage passes them to setMargins; a null or short array is replaced by a
        // local one whose values do not reach the caller.
        int[] layoutMargins = viewMargin;

        if ((layoutMargins == null) || (layoutMargins.length < 4)) {
            layoutMargins = new int[] { 0, 0, 0, 0 };
        }

        // How to add the relative position
        int viewXIndex = 0;

        if ((relativePosition & FilterViewItem.RULE_LEFT_OF) == FilterViewItem.RULE_LEFT_OF) {

            // An image left of the title gets a 10 px right margin (index 2) as a gap from the
            // title.
            viewXIndex = 2;

            layoutMargins[viewXIndex] = 10;

            layoutRule = RelativeLayout.LEFT_OF;

        } else if ((relativePosition & FilterViewItem.RULE_RIGHT_OF) == FilterViewItem.RULE_RIGHT_OF) {

            // An image right of the title gets a 10 px left margin (index 0).
            viewXIndex = 0;

            layoutMargins[viewXIndex] = 10;

            layoutRule = RelativeLayout.RIGHT_OF;

        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_LEFT) == FilterViewItem.RULE_ALIGN_LEFT) {

            // Edge alignments pick an index but write no margin, so the image sits flush with the
            // title's edge.
            viewXIndex = 0;

            layoutRule = RelativeLayout.ALIGN_LEFT;

        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_RIGHT) == FilterViewItem.RULE_ALIGN_RIGHT) {

            viewXIndex = 2;

            layoutRule = RelativeLayout.ALIGN_RIGHT;

        }

        else if ((relativePosition & FilterViewItem.RULE_ALIGN_PARENT_LEFT) == FilterViewItem.RULE_ALIGN_PARENT_LEFT) {
            // Parent-edge alignments put the 10 px margin on the side away from that edge, here
            // the right side.
            viewXIndex = 2;

            layoutMargins[viewXIndex] = 10;

            layoutRule = RelativeLayout.ALIGN_PARENT_LEFT;

        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_PARENT_RIGHT) == FilterViewItem.RULE_ALIGN_PARENT_RIGHT) {

            // Aligned to the parent's right edge, the 10 px margin goes on the left side.
            viewXIndex = 0;

            layoutMargins[viewXIndex] = 10;

            layoutRule = RelativeLayout.ALIGN_PARENT_RIGHT;

        } else if ((relativePosition & FilterViewItem.RULE_CENTER_HORIZONTAL) == FilterViewItem.RULE_CENTER_HORIZONTAL) {

            // A centered image gets no horizontal margin.
            layoutRule = RelativeLayout.CENTER_HORIZONTAL;
        }

        return layoutRule;

    }

    /**
     * Vertical counterpart of the X method: tests ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM,
     * ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM and CENTER_VERTICAL in that order and returns -1 if
     * none is set. It writes only the top (index 1) or bottom (index 3) margin, always 5 px, so
     * running it after the X method on the same array keeps the horizontal margin.
     */
    private int getRelativeLayoutYRuleAndPopulateMargins(
            final int relativePosition, final int[] viewMargin) {

        int layoutYRule = -1;

        int[] layoutMargins = viewMargin;

        if ((layoutMargins == null) || (layoutMargins.length < 4)) {
            layoutMargins = new int[] { 0, 0, 0, 0 };
        }

        // How to add the relative position
        int viewYIndex = 3;

        if ((relativePosition & FilterViewItem.RULE_ABOVE) == FilterViewItem.RULE_ABOVE) {
            viewYIndex = 3;

            // An image above the title gets a 5 px bottom margin.
            layoutMargins[viewYIndex] = 5;

            layoutYRule = RelativeLayout.ABOVE;
        } else if ((relativePosition & FilterViewItem.RULE_BELOW) == FilterViewItem.RULE_BELOW) {
            viewYIndex = 1;

            // Worked case 0x0201: the X method sets index 2 to 10 and this sets index 1 to 5,
            // giving margins {0, 5, 10, 0}, left of and below the title.
            layoutMargins[viewYIndex] = 5;

            layoutYRule = RelativeLayout.BELOW;
        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_TOP) == FilterViewItem.RULE_ALIGN_TOP) {

            layoutYRule = RelativeLayout.ALIGN_TOP;
        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_BOTTOM) == FilterViewItem.RULE_ALIGN_BOTTOM) {
            layoutYRule = RelativeLayout.ALIGN_BOTTOM;
        }

        else if ((relativePosition & FilterViewItem.RULE_ALIGN_PARENT_TOP) == FilterViewItem.RULE_ALIGN_PARENT_TOP) {
            // Parent-edge alignments put the 5 px margin on the side away from that edge.
            viewYIndex = 3;

            layoutMargins[viewYIndex] = 5;

            layoutYRule = RelativeLayout.ALIGN_PARENT_TOP;
        } else if ((relativePosition & FilterViewItem.RULE_ALIGN_PARENT_BOTTOM) == FilterViewItem.RULE_ALIGN_PARENT_BOTTOM) {
            viewYIndex = 1;

            layoutMargins[viewYIndex] = 5;

            layoutYRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
        } else if ((relativePosition & FilterViewItem.RULE_CENTER_VERTICAL) == FilterViewItem.RULE_CENTER_VERTICAL) {
            layoutYRule = RelativeLayout.CENTER_VERTICAL;

        }

        return layoutYRule;

    }

    /**
     * Reads the FilterViewItem attributes into fields and recycles the TypedArray in finally, even
     * if a lookup throws. Order matters here: popup_floating is read before the background
     * defaults that depend on it, and the button-mode overrides come last so they replace those
     * defaults.
     */
    @SuppressLint("RestrictedApi")
    private void initializeAttributes(final AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                R.styleable.FilterViewItem, 0, 0);

        try {
            this.mIsEnabled = a.getBoolean(
                    R.styleable.FilterViewItem_enabled, true);
            this.mIsPreselected = a.getBoolean(
                    R.styleable.FilterViewItem_preselected, false);

            this.mIsToggleable = a.getBoolean(
                    R.styleable.FilterViewItem_toggleable, false);

            this.mIsButton = a.getBoolean(
                    R.styleable.FilterViewItem_actAsButton, false);
            this.mIsSpinner = a.getBoolean(
                    R.styleable.FilterViewItem_actAsSpinner, false);
            this.mPopupWidth = a.getDimensionPixelSize(R.styleable.FilterViewItem_popup_width, 0);
            this.mPopupFloating = a.getBoolean(R.styleable.FilterViewItem_popup_floating, false);
            // Maximum number of popup rows measured for the popup height; 0 means all rows.
            this.mMaxItemsInPopupWindow = a.getInteger(R.styleable.FilterViewItem_items_in_popup, 0);

            // 0 turns sorting off, and 1 and 2 turn it on ascending or descending; any other value
            // leaves mNeedSorting and mIsAscendingOrder at their current values, false on first
            // init.
            Integer sortOrder = a.getInteger(
                    R.styleable.FilterViewItem_sortOrder, 0);

            if (sortOrder == 0) { // No sorting order

                this.mNeedSorting = false;

            } else if (sortOrder == ASCENDING) { // Default ascending order

                this.mNeedSorting = true;
                this.mIsAscendingOrder = true;

            } else if (sortOrder == DESCENDING) { // Default descending order

                this.mNeedSorting = true;
                this.mIsAscendingOrder = false;

            }

            // Image shown in the ON state
            int imageResourceOn = a.getResourceId(
                    R.styleable.FilterViewItem_imageOn, 0);
            // A resource id of 0 means the attribute was absent, and the drawable is then left
            // null.
            androidx.appcompat.widget.AppCompatDrawableManager drawManager = androidx.appcompat.widget.AppCompatDrawableManager
                    .get();
            if (imageResourceOn != 0) {
                this.mImageOn = drawManager.getDrawable(this.getContext(),
                        imageResourceOn);

            }

            // Image shown in the OFF state
            int imageResourceOff = a.getResourceId(
                    R.styleable.FilterViewItem_imageOff, 0);

            if (imageResourceOff != 0) {
                this.mImageOff = drawManager.getDrawable(this.getContext(),
                        imageResourceOff);
            }

            int imageResourceDisabled = a.getResourceId(
                    R.styleable.FilterViewItem_imageDisabled, 0);
            if (imageResourceDisabled != 0) {
                this.mImageDisabled = drawManager.getDrawable(this.getContext(),
                        imageResourceDisabled);
            }

            // Either image turns image mode on and the missing one copies the other; e.g. with
            // only imageOff set, the same drawable serves the on, off and disabled states.
            if ((this.mImageOn == null) && (this.mImageOff == null)) {
                this.mNeedImage = false;
            } else {
                this.mNeedImage = true;

                if (this.mImageOn == null) {
                    this.mImageOn = this.mImageOff;
                } else if (this.mImageOff == null) {
                    this.mImageOff = this.mImageOn;
                }

                if (this.mImageDisabled == null) {
                    this.mImageDisabled = this.mImageOn == null ? this.mImageOff
                            : this.mImageOn;
                }
            }

            // Defaults to 0, which matches no flag, so initializeImage centers the image
            // horizontally below the title.
            this.mImageViewRelativePosition = a.getInt(
                    R.styleable.FilterViewItem_imageRelativePosition, 0);

            this.mTitleTextGravity = a.getInt(
                    R.styleable.FilterViewItem_textGravity, Gravity.CENTER);

            // These defaults depend on mPopupFloating, which is read above.
            this.mBackgroundDrawableOn = a.getResourceId(
                    R.styleable.FilterViewItem_backgroundDrawableOn,
                    mPopupFloating ? R.drawable.filterview_bottom_border_selected : R.drawable.filterview_item_selected_solid);

            this.mBackgroundDrawableOff = a.getResourceId(
                    R.styleable.FilterViewItem_backgroundDrawableOff,
                    mPopupFloating ? R.drawable.filterview_bottom_border_unselected : R.drawable.filterview_item_unselected);

            this.mBackgroundDrawableDisabled = a.getResourceId(
                    R.styleable.FilterViewItem_backgroundDrawableDisabled,
                    mPopupFloating ? R.drawable.filterview_bottom_border_unselected : R.drawable.filterview_item_unselected);

            String type = a.getString(R.styleable.FilterViewItem_typefaceOn);
            if (type != null) {
                this.mTypefaceOn = FontUtils.getTypeface(this.getContext(),
                        type);
            }

            type = a.getString(R.styleable.FilterViewItem_typefaceOff);
            if (type != null) {
                this.mTypefaceOff = FontUtils.getTypeface(this.getContext(),
                        type);
            }

            // Colors are kept as resource ids and resolved with ContextCompat.getColor in
            // switchColor on every state change.
            this.mTextColorOn = a.getResourceId(
                    R.styleable.FilterViewItem_textColorOn,
                    R.color.filterview_selected_text_color);

            this.mTextColorOff = a.getResourceId(
                    R.styleable.FilterViewItem_textColorOff,
                    R.color.filterview_unselected_text_color);

            this.mText2ColorOff = a.getResourceId(
                    R.styleable.FilterViewItem_textLine2ColorOff,
                    R.color.filterview_unselected_text_color);

            this.mTextColorDisabled = a.getResourceId(
                    R.styleable.FilterViewItem_textColorDisabled,
                    R.color.filterview_disabled_text_color);

            this.mTitle = a
                    .getString(R.styleable.FilterViewItem_filter_title);

            // 0 means no size was given.
            this.mTextSize = a.getDimensionPixelSize(
                    R.styleable.FilterViewItem_textSize, 0);

            // Button mode replaces the background defaults with solid drawables, ignoring
            // popup_floating, and turns image mode off so initializeImage takes the full-size
            // button branch.
            if (this.mIsButton) {
                this.mBackgroundDrawableOn = a.getResourceId(
                        R.styleable.FilterViewItem_backgroundDrawableOn,
                        R.drawable.filterview_item_selected_solid);

                this.mBackgroundDrawableOff = a.getResourceId(
                        R.styleable.FilterViewItem_backgroundDrawableOff,
                        R.drawable.filterview_item_unselected_solid);

                this.mNeedImage = false;
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * Adds the child for the item's mode, taking the first that applies: image mode, then button
     * mode, then spinner mode; a title-only item adds nothing here. It must run after
     * initializeTitle, because the image and the spinner arrow are anchored to the title's id.
     */
    private void initializeImage(Context context) {
        if (mNeedImage) {
            this.mImageView = new ImageView(this.getContext());

            RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int xRule;
            int yRule;

            // Both rule methods fill this one array, X first and Y second, and they write
            // different indices, so neither overwrites the other.
            int[] vertexMargins = new int[] { 0, 0, 0, 0 };

            xRule = this.getRelativeLayoutXRuleAndPopulateMargins(
                    this.mImageViewRelativePosition, vertexMargins);

            yRule = this.getRelativeLayoutYRuleAndPopulateMargins(
                    this.mImageViewRelativePosition, vertexMargins);

            imageLayout.setMargins(vertexMargins[0], vertexMargins[1],
                    vertexMargins[2], vertexMargins[3]);

            // Parent-relative and centering rules take no anchor; with no horizontal flag the
            // image is centered, and any other rule is relative to the title.
            if ((xRule == RelativeLayout.CENTER_HORIZONTAL)
                    || (xRule == RelativeLayout.ALIGN_PARENT_LEFT)
                    || (xRule == RelativeLayout.ALIGN_PARENT_RIGHT)) {

                imageLayout.addRule(xRule);
            } else if (xRule == -1) {

                imageLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);

            } else {

                imageLayout.addRule(xRule, this.mTitleTextView.getId());
            }

            // With no vertical flag the image goes below the title.
            if ((yRule == RelativeLayout.CENTER_VERTICAL)
                    || (yRule == RelativeLayout.ALIGN_PARENT_BOTTOM)
                    || (yRule == RelativeLayout.ALIGN_PARENT_TOP)) {

                imageLayout.addRule(yRule);
            } else if (yRule == -1) {

                imageLayout.addRule(RelativeLayout.BELOW,
                        this.mTitleTextView.getId());

            } else {

                imageLayout.addRule(yRule, this.mTitleTextView.getId());
            }

            this.mImageView.setLayoutParams(imageLayout);

            // Starts with the off image; the color pass at the end of init swaps in the image for
            // the actual state.
            this.mImageView.setImageDrawable(this.mImageOff);

            this.addView(this.mImageView);
        } else if (mIsButton) {
            // Button mode: the image fills the item with 12dp padding on each side and is scaled
            // down to fit inside.
            this.mImageView = new ImageView(this.getContext());

            RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            imageLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageLayout.addRule(RelativeLayout.CENTER_VERTICAL);

            this.mImageView.setLayoutParams(imageLayout);

            this.mImageView.setImageDrawable(this.mImageOff);

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

            this.mImageView.setPadding(padding, padding, padding, padding);

            this.mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Clearing children removes the title, so a button shows only its image.
            this.removeAllViews();
            this.addView(this.mImageView);
        } else if (mIsSpinner) { // For spinner

            // Spinner mode: a down-arrow glyph right of the title in a FontUtils typeface, and a
            // modal ListPopupWindow anchored to this item.
            RelativeLayout.LayoutParams spinnerArrowLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            spinnerArrowLayout.addRule(RelativeLayout.CENTER_VERTICAL);
            spinnerArrowLayout.addRule(RelativeLayout.RIGHT_OF, mTitleTextView.getId());
            // The left margin comes from a dimension resource; the top margin is a fixed 11 px.
            spinnerArrowLayout.setMargins((int) getContext().getResources().getDimension(R.dimen.filterview_spinner_arrow_left_margin), 11, 0, 0);

            mSpinnerArrow = new HwTextView(getContext());
            mSpinnerArrow.setLayoutParams(spinnerArrowLayout);
            mSpinnerArrow.setGravity(Gravity.CENTER);

            Typeface typeface = FontUtils.getTypeface(getContext(), "fenlario");
            mSpinnerArrow.setTypeface(typeface);
            mSpinnerArrow.setTextViewContent(context, getResources().getString(R.string.arrow_down_icon));

            this.addView(mSpinnerArrow);

            mListPopupWindow = new ListPopupWindow(getContext());
            // popup_width is used when positive; otherwise the width is 220dp converted to pixels.
            if (mPopupWidth > 0) {
                mListPopupWindow.setWidth(mPopupWidth);
            } else {
                mListPopupWindow.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics()));
            }
            mListPopupWindow.setAnchorView(this);
            mListPopupWindow.setModal(true);
            // Picking a row dismisses the popup before the position is forwarded, and the position
            // is dropped while the item is disabled.
            mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                mListPopupWindow.dismiss();
                if(mPopupWindowItemClickListener!=null && mIsEnabled) {
                    mPopupWindowItemClickListener.OnItemClickListener(position);
                }
            });
            // Opens the popup only while enabled and flips the arrow to the up glyph; onTouch
            // reaches this listener through callOnClick.
            setOnClickListener(view -> {
                if(mIsEnabled) {
                    mSpinnerArrow.setTextViewContent(context, getResources().getString(R.string.arrow_up_icon));
                    mListPopupWindow.show();
                }
            });
            // Any dismissal, by row pick or outside touch, resets the arrow to the down glyph.
            mListPopupWindow.setOnDismissListener(() -> mSpinnerArrow.setTextViewContent(context, getResources().getString(R.string.arrow_down_icon)));
        }
    }

    @SuppressLint("NewApi")
    private void initializeItemLayout() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if(mPopupFloating) {
            this.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            this.setGravity(Gravity.CENTER);
        }

        // The off background is only a starting point; setFilterViewItemColor at the end of init
        // applies the background for the actual state.
        this.setBackground(ContextCompat.getDrawable(this.getContext(),
                this.mBackgroundDrawableOff));
    }

    /**
     * Adds the sort-direction label centered below the title, hidden until the item is shown as
     * on; it is built only if the sortOrder attribute enabled sorting at init.
     */
    private void initializeSorting() {
        if (this.mNeedSorting) {
            this.mTitleTextView.getText().toString();

            this.mSortTextView = new HwTextView(this.getContext());
            RelativeLayout.LayoutParams sortLayout = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sortLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sortLayout.addRule(RelativeLayout.BELOW,
                    this.mTitleTextView.getId());
            this.mSortTextView.setLayoutParams(sortLayout);
            // The size comes from a dimension resource and is applied in pixels.
            this.mSortTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    this.getResources().getDimension(
                            R.dimen.type__scale__100__size));

            this.mSortTextView.setVisibility(View.GONE);

            this.drawArrow(this.mSortTextView, this.mIsAscendingOrder);

            this.addView(this.mSortTextView);
        }
    }

    /**
     * Creates the title TextView with a freshly generated id and makes it the only child, removing
     * any earlier children. The image, arrow and sort label anchor to that id, so they must be
     * added after this runs.
     */
    private void initializeTitle() {

        RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if(mPopupFloating) {
            titleLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            titleLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        this.mTitleTextView = new HwTextView(this.getContext());

        this.mTitleTextView.setText(this.mTitle);

        this.mTitleTextView.setLayoutParams(titleLayout);
        this.mTitleTextView.setGravity(this.mTitleTextGravity);
        this.mTitleTextView.setId(View.generateViewId());

        if (this.mTextSize != 0) {
            this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    this.mTextSize);
        }

        this.removeAllViews();
        this.addView(this.mTitleTextView);
    }

    private int mMaxItemsInPopupWindow;

    /**
     * Sums the measured row heights for the popup, starting from mPopupPadding. Each row is
     * measured with unspecified specs in a throwaway FrameLayout, multiplied by the adapter's
     * scale factor and truncated to int at each step. Example: padding 16 with rows of 48 and 40
     * and factors 1 and 0.5 gives 16 + 48 = 64, then 64 + 20 = 84.
     */
    private int measureContentHeight(
            FilterViewItemSpinnerAdapter listAdapter) {
        FrameLayout mMeasureParent = new FrameLayout(getContext());

        int maxHeight = mPopupPadding;

        int widthWidthSpec;
        int heightSpec;

        widthWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int countToMeasure = listAdapter.getCount();
        // Only the first mMaxItemsInPopupWindow rows are measured when that limit is positive and
        // below the row count; e.g. a limit of 3 with 10 rows measures 3.
        if(mMaxItemsInPopupWindow > 0 && mMaxItemsInPopupWindow < listAdapter.getCount()) {
            countToMeasure = mMaxItemsInPopupWindow;
        }
        for (int i = 0; i < countToMeasure; i++) {
            View childView = listAdapter.getView(i, null, mMeasureParent);
            childView.measure(widthWidthSpec, heightSpec);
            maxHeight = (int) (maxHeight + childView.getMeasuredHeight() * listAdapter.getListItemHeightScaleFactorForPosition(i));
        }

        return maxHeight;
    }

    /**
     * Disabled takes priority; preselected counts as on even when mIsOn is false.
     */
    private void setFilterViewItemColor() {
        if (!this.mIsEnabled) {

            this.switchColor(FilterItemState.ITEM_IS_DISABLED);

        } else if (!this.mIsPreselected && !this.mIsOn) {

            this.switchColor(FilterItemState.ITEM_IS_OFF);

        } else {
            this.switchColor(FilterItemState.ITEM_IS_ON);
        }
    }

    /**
     * Applies one state's background, title color, typeface, sort-label visibility, spinner arrow
     * color and image. A title with a line break after its first character is handled specially:
     * the off state colors its two parts with spans, while on and disabled reset the plain text so
     * that old spans cannot override the single color.
     */
    @SuppressLint("NewApi")
    private void switchColor(final FilterItemState state) {
        // If the text contains a line break
        int position = this.mTitle != null ? this.mTitle.indexOf('\n') : -1;

        Drawable itemBackgroundDrawable = null;

        int selectedTextColor = -1;

        Typeface typeface = null;

        // Selection is cleared first and set again only in the on state, so the view's selected
        // flag follows the state applied here.
        this.setSelected(false);

        switch (state) {

            case ITEM_IS_ON :

                itemBackgroundDrawable = ContextCompat.getDrawable(
                        this.getContext(), this.mBackgroundDrawableOn);

                selectedTextColor = ContextCompat.getColor(this.getContext(),
                        this.mTextColorOn);

                // Resetting to the plain string drops spans left by the off state, which would
                // otherwise override setTextColor.
                if (position > 0) {
                    this.mTitleTextView.setText(this.mTitle);
                }

                if (this.mTypefaceOn != null) {
                    this.mTitleTextView.setTypeface(this.mTypefaceOn);
                }

                this.mTitleTextView.setTextColor(selectedTextColor);

                this.setSelected(true);

                break;
            case ITEM_IS_DISABLED :
                // Setup the background and color

                itemBackgroundDrawable = ContextCompat.getDrawable(
                        this.getContext(), this.mBackgroundDrawableDisabled);

                selectedTextColor = ContextCompat.getColor(this.getContext(),
                        this.mTextColorDisabled);

                if (position > 0) {
                    this.mTitleTextView.setText(this.mTitle);
                }

                // The disabled state reuses the off typeface.
                typeface = this.mTypefaceOff;
                if (typeface != null) {
                    this.mTitleTextView.setTypeface(typeface);
                }

                this.mTitleTextView.setTextColor(selectedTextColor);

                break;
            case ITEM_IS_OFF :

            default :
                // Setup the background and color

                itemBackgroundDrawable = ContextCompat.getDrawable(
                        this.getContext(), this.mBackgroundDrawableOff);

                selectedTextColor = ContextCompat.getColor(this.getContext(),
                        this.mTextColorOff);

                int multiLineTextColor = ContextCompat.getColor(
                        this.getContext(), this.mText2ColorOff);

                // Example: the title "Sort\nA-Z" has its break at 4, so [0,4) gets the off color
                // and [4,8), including the break, gets the line-2 color. A break at index 0 gives
                // position 0, and the plain single color is used instead.
                if (position > 0) {
                    SpannableString spannableText = new SpannableString(
                            this.mTitle);

                    spannableText.setSpan(new ForegroundColorSpan(
                            selectedTextColor), 0, position,

                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableText.setSpan(new ForegroundColorSpan(
                            multiLineTextColor), position, this.mTitle
                            .length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    this.mTitleTextView.setText(spannableText);
                } else {
                    this.mTitleTextView.setTextColor(selectedTextColor);
                }

                typeface = this.mTypefaceOff;
                if (typeface != null) {
                    this.mTitleTextView.setTypeface(typeface);
                }

                break;
        }

        this.setBackground(itemBackgroundDrawable);

        // The sort label shows only in the on state, colored like the title; spinner items without
        // a sort label color their arrow instead.
        if (this.mSortTextView != null) {
            if (state == FilterItemState.ITEM_IS_ON) {
                this.mSortTextView.setTextColor(selectedTextColor);
                this.mSortTextView.setVisibility(VISIBLE);
            } else {
                this.mSortTextView.setVisibility(GONE);
            }
        }
        else if(mIsSpinner && mSpinnerArrow != null){
            mSpinnerArrow.setTextColor(selectedTextColor);
        }

        this.switchImage(state);
    }

    /**
     * Shows the state's image; does nothing when no ImageView was created, as in title-only and
     * spinner items.
     */
    private void switchImage(final FilterItemState state) {
        if (this.mImageView != null) {
            Drawable imageToBeSwitched = null;

            switch (state) {

                case ITEM_IS_ON :
                    imageToBeSwitched = this.mImageOn;
                    break;
                case ITEM_IS_DISABLED :
                    imageToBeSwitched = this.mImageDisabled;
                    break;
                case ITEM_IS_OFF :
                default :
                    imageToBeSwitched = this.mImageOff;
                    break;

            }// END switch

            this.mImageView.setImageDrawable(imageToBeSwitched);
        }
    }

    /**
     * Runs once per constructor. Attributes come first because every later step reads them. The
     * title precedes the image and sort label because it clears children and provides the anchor
     * id. The color pass runs last so the initial state's look replaces the off defaults.
     */
    @SuppressLint("NewApi")
    void init(final Context context, final AttributeSet attrs) {
        this.mIsOn = false;
        this.initializeAttributes(attrs);
        this.initializeItemLayout();
        this.initializeTitle();
        this.initializeImage(context);
        this.initializeSorting();
        this.setOnTouchListener(this);
        this.setFilterViewItemColor();
    }

    /**
     * Consumes every event by returning true, so clicks are driven from here. Button mode
     * highlights on down, restores on up or cancel, and clicks on up if enabled. Spinner mode
     * clicks, which opens the popup, then reports to the touch listener. Plain items only report.
     * mIsOn is not changed here; toggle has to be called for the look to change.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Highlight
            case MotionEvent.ACTION_DOWN :
                if (this.mIsButton) {
                    // switchColor(boolean) does nothing while disabled, so a disabled button shows
                    // no highlight.
                    this.switchColor(true);
                }
                break;

            case MotionEvent.ACTION_UP :
                if (this.mIsButton) {
                    this.switchColor(false);

                    if(hasOnClickListeners() && mIsEnabled) {
                        callOnClick();
                    }
                }
                else if(mIsSpinner){
                    if(hasOnClickListeners()) {
                        callOnClick();
                    }
                    this.callTouchListener(this.getId(), this.mIsOn, this.mNeedSorting, this.mIsAscendingOrder);
                }
                else {
                    this.callTouchListener(this.getId(), this.mIsOn, this.mNeedSorting, this.mIsAscendingOrder);
                }
                break;

            case MotionEvent.ACTION_CANCEL :
                if (this.mIsButton) {
                    this.switchColor(false);
                }
                break;
        }
        return true;
    }

    /**
     * Sets the popup height from measureContentHeight; does nothing until a spinner adapter has
     * been set. Call it again after the rows or the padding given to setAnchorView change.
     */
    public void recalculateListHeight() {
        if (mSpinnerAdapter != null)
            mListPopupWindow.setHeight(measureContentHeight(mSpinnerAdapter));
    }

    /**
     * Extra pixels added to the measured popup height, set by setAnchorView; 0 until then.
     */
    private int mPopupPadding;
    /**
     * Re-anchors the popup to another view with a vertical offset and stores the padding used by
     * measureContentHeight; the popup is created only in spinner mode, so this needs an item built
     * as a spinner.
     */
    public void setAnchorView(View root, int pradding, int offset) {
        mPopupPadding = pradding;
        mListPopupWindow.setAnchorView(root);
        mListPopupWindow.setVerticalOffset(offset);
    }

    /**
     * True means ascending.
     */
    public boolean getSortType() {
        return this.mIsAscendingOrder;
    }

    public boolean isEnbaled() {
        return this.mIsEnabled;
    }

    public boolean isON() {
        return this.mIsOn;
    }

    public boolean isSorting() {
        return this.mNeedSorting;
    }

    public boolean isToggleable() {
        return this.mIsToggleable;
    }

    /**
     * Forwards to the listener only when one is set and the item is enabled; the parameters shadow
     * the fields with the same names.
     */
    private void callTouchListener(int id, boolean mIsOn, boolean mNeedSorting,
                                   boolean ascending) {
        if (this.mTouchListener != null && mIsEnabled) {
            this.mTouchListener.onFilterViewItemToggle(id, mIsOn, mNeedSorting,
                    ascending);
        }
    }

    /**
     * Stores the flag and at once reapplies the matching look; the base View enabled state is not
     * touched.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.mIsEnabled = enabled;

        this.setFilterViewItemColor();
    }

    /**
     * Changes only the flag; if sorting was off at init no sort label exists, and drawArrow then
     * skips it.
     */
    public void setIsSorting(boolean sorting) {
        this.mNeedSorting = sorting;
    }

    /**
     * Rebuilds the title, which removes all current children, then reruns the mode branch of
     * initializeImage; spinner setup happens only if the item is in neither image nor button mode.
     */
    public void setIsSpinner(boolean spinner) {

        mIsSpinner = spinner;

        this.initializeTitle();
        this.initializeImage(this.getContext());
    }

    /**
     * Ignored unless the item is a spinner with a popup; storing the adapter is what lets
     * recalculateListHeight work.
     */
    public void setListPopupWindowAdapter(FilterViewItemSpinnerAdapter listPopupWindowAdapter) {
        if(mIsSpinner && mListPopupWindow!=null) {
            mListPopupWindow.setAdapter(listPopupWindowAdapter);
            mSpinnerAdapter = listPopupWindowAdapter;
        }
    }

    /**
     * Ignored unless the item is a spinner with a popup, so spinner mode has to be set before this
     * call.
     */
    public void setListPopupWindowOnItemClickListener(PopupWindowItemClickListener listPopupWindowOnItemClickListener) {
        if(mIsSpinner && mListPopupWindow!=null) {

            mPopupWindowItemClickListener = listPopupWindowOnItemClickListener;
        }
    }

    /**
     * Call this method to listen on an FilterView event
     *
     * @param onFilterTouchListener the callback interface
     */
    public void setOnFilterViewItemTouchListener(
            final OnFilterViewItemTouchListener onFilterTouchListener) {
        this.mTouchListener = onFilterTouchListener;

        // A preselected item reports once as soon as a listener is attached, then clears the flag
        // so later attaches do not report again; the look is not refreshed here.
        if (this.mIsPreselected) {
            this.mIsPreselected = false;
            this.callTouchListener(this.getId(), this.mIsOn, this.mNeedSorting,
                    this.mIsAscendingOrder);
        }
    }

    /**
     * Ignored when sorting is off; otherwise stores the direction and relabels the sort view.
     */
    public void setSortType(boolean isAscending) {
        if (this.mNeedSorting) {
            this.mIsAscendingOrder = isAscending;
            this.drawArrow(this.mSortTextView, isAscending);
        }
    }

    /**
     * Resolves a string resource id and delegates to the String overload.
     */
    public void setTitle(final int mTitle) {
        this.setTitle(this.getContext().getResources().getString(mTitle));
    }

    /**
     * Stores the title for switchColor's line-break handling and shows it if the title view
     * exists.
     */
    public void setTitle(final String mTitle) {
        this.mTitle = mTitle;

        if (this.mTitleTextView != null) {
            this.mTitleTextView.setText(mTitle);
        }
    }

    /**
     * Look-only switch used by onTouch; ignored while disabled, and it leaves mIsOn unchanged.
     */
    public void switchColor(final boolean isOn) {
        if (this.mIsEnabled) {
            if (isOn) {
                this.switchColor(FilterItemState.ITEM_IS_ON);
            } else {
                this.switchColor(FilterItemState.ITEM_IS_OFF);
            }
        }
    }

    /**
     * Stores the on flag even while disabled, but the look changes only when enabled; a later
     * setEnabled(true) applies it through setFilterViewItemColor.
     */
    public void toggle(final boolean isToggleOn) {
        this.mIsOn = isToggleOn;

        this.switchColor(isToggleOn);
    }

    /**
     * Flips the direction and relabels the sort view; ignored when sorting is off.
     */
    public void toggleSorting() {
        if (this.mNeedSorting) {
            this.mIsAscendingOrder = !this.mIsAscendingOrder;
            this.drawArrow(this.mSortTextView, this.mIsAscendingOrder);
        }
    }

    /**
     * Adapter for the spinner popup. A row can return a scale factor so measureContentHeight
     * counts more or less than its measured height; the default is 1.
     */
    public static abstract class FilterViewItemSpinnerAdapter extends BaseAdapter{
        public float getListItemHeightScaleFactorForPosition(int position) {
            return 1;
        }
    }
}
