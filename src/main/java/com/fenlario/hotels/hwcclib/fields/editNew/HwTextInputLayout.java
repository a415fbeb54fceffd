/*
 * Wraps one ValidatingEditText in a vertical layout, paints a floating hint label over the
 * children with CollapsingTextHelper, and shows either an error or a helper message in a
 * RelativeLayout container below the field. The constructor reads XML attributes. Settings that
 * act on the edit text (input type, text style, regex) are held in fields until addView receives
 * the ValidatingEditText, and setEditText then applies them. Validation outcomes arrive through
 * onInvalid and onValid, which route to setError. setError cross-fades the error and helper views
 * and tints the field's background with the error colour. Text changes and drawable-state
 * refreshes call updateLabelVisibility, which animates the label's expansion fraction between 0
 * and 1.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.fenlario.hotels.hwcclib.R;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Holds the container plus at most one ValidatingEditText, which is always inserted first. The
 * IValidatingEventCallback methods translate validation results into error display.
 */
public class HwTextInputLayout extends LinearLayout implements IValidatingEventCallback {
    /**
     * Fade duration in milliseconds for error and helper views; the hint label uses the shorter
     * FLOATING_LABEL_ANIMATION_DURATION.
     */
    private static final int ANIMATION_DURATION = 200;
    /**
     * Long error messages are cut to two lines with a trailing ellipsis.
     */
    private static final int MAX_ERROR_LINES = 2;
    /**
     * Tags let addChildViewToErrorHelperParent tell the error view from the helper view when
     * deciding whether one is already in the container.
     */
    private static final String ERROR_VIEW_TAG = "ERROR_VIEW_TAG";
    private static final String HELPER_VIEW_TAG = "HELPER_VIEW_TAG";
    private static final int FLOATING_LABEL_ANIMATION_DURATION = 100;

    /**
     * Owns the hint label; onLayout sets its bounds and draw paints it after the children.
     */
    private final CollapsingTextHelper mCollapsingTextHelper = new CollapsingTextHelper(this);

    /**
     * Reused only to measure font ascent in updateEditTextMargin, so no Paint is allocated per
     * layout-param update.
     */
    private Paint mTmpPaint;
    /**
     * Captured once from the edit text's hint colours; used for the collapsed label colour and for
     * the expanded colour when unfocused.
     */
    private ColorStateList mDefaultTextColor;
    /**
     * Set only by setHintTextAppearance; until both colour fields are non-null,
     * updateLabelVisibility leaves the label colours untouched.
     */
    private ColorStateList mFocusedTextColor;

    private CharSequence mHint;

    /**
     * Created lazily on the first animated label change and reused afterwards.
     */
    private ValueAnimator mAnimator;
    /**
     * Holds the error and helper TextViews; both sit at the same top-left spot, so visibility and
     * alpha decide which one shows.
     */
    private RelativeLayout mErrorAndHelperParent;

    private ValidatingEditText mEditText;
    private TextView mErrorView;
    private TextView mHelperView;
    private boolean mErrorEnabled;
    private boolean mHelperEnabled;
    private int mErrorTextAppearance;
    private int mHelperTextAppearance;

    private String mValidationErrorText;
    private String mEmptyErrorText;
    /**
     * Background tint the edit text had before any error, restored when an error is cleared.
     */
    private ColorStateList mDefaultBackgroundTintColors;
    private String mRegex;
    private int mInputTextStyleId;
    /**
     * InputType.TYPE_NULL here means no inputType was given in XML, so setEditText leaves the edit
     * text's own type alone.
     */
    private int mInputType;

    public HwTextInputLayout(Context context) {
        this(context, null);
    }

    public HwTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * super receives only attrs; defStyleAttr is used only when resolving the TextInputLayout
     * attributes below.
     */
    public HwTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // A ViewGroup with willNotDraw set skips its own draw(), which would stop the overridden
        // draw from painting the label.
        setWillNotDraw(false);
        // Merges the edit text's focused state into this view's drawable state, which is where
        // updateLabelVisibility looks for state_focused.
        setAddStatesFromChildren(true);
        // The container must exist before setHelperEnabled and setErrorEnabled below, since both
        // add their views to it.
        mErrorAndHelperParent = createRelativeLayout(context);

        mCollapsingTextHelper.setPositionInterpolator(new FastOutSlowInInterpolator());
        mCollapsingTextHelper.setTextSizeInterpolator(new AccelerateInterpolator());
        mCollapsingTextHelper.setExpandedGravity(Gravity.TOP | Gravity.START);

        final TypedArray tivAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.TextInputLayout, defStyleAttr, R.style.Widget_Design_TextInputLayout);

        setHint(tivAttrs.getText(R.styleable.TextInputLayout_android_hint));
        // The -1 default acts as a marker, so a hint appearance is applied only when the attribute
        // is actually present.
        if (tivAttrs.getResourceId(R.styleable.TextInputLayout_hintTextAppearance, -1) != -1) {
            setHintTextAppearance(tivAttrs
                    .getResourceId(R.styleable.TextInputLayout_hintTextAppearance, 0));
        }
        mErrorTextAppearance =
                tivAttrs.getResourceId(R.styleable.TextInputLayout_errorTextAppearance, 0);

        final boolean errorEnabled =
                tivAttrs.getBoolean(R.styleable.TextInputLayout_errorEnabled, false);

        // Recycled before the second attribute array is obtained; the values needed later have
        // already been copied into locals and fields.
        tivAttrs.recycle();

        final TypedArray hwTivAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.HwTextInputLayout);
        final boolean helperEnabled =
                hwTivAttrs.getBoolean(R.styleable.HwTextInputLayout_helperTextEnabled, false);
        mRegex = hwTivAttrs.getString(R.styleable.HwTextInputLayout_regexValidation);
        final String helperText =
                hwTivAttrs.getString(R.styleable.HwTextInputLayout_helperText);
        mInputTextStyleId =
                hwTivAttrs.getResourceId(R.styleable.HwTextInputLayout_inputTextAppearance, -1);

        mValidationErrorText = hwTivAttrs.getString(R.styleable.HwTextInputLayout_validationErrorText);
        mEmptyErrorText = hwTivAttrs.getString(R.styleable.HwTextInputLayout_emptyErrorText);
        mHelperTextAppearance = hwTivAttrs.getResourceId(R.styleable.HwTextInputLayout_helperTextAppearance, 0);

        // Defaults to TYPE_NULL so an absent attribute is distinguishable from a real input type.
        mInputType = hwTivAttrs.getInt(R.styleable.HwTextInputLayout_android_inputType, InputType.TYPE_NULL);

        hwTivAttrs.recycle();

        // Only the AUTO setting is upgraded, so an explicit choice from XML or code is kept.
        if (ViewCompat.getImportantForAccessibility(this) == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegate());

        // Helper goes first, so when both are enabled the helper is child 0 and the error is child
        // 1 of the container.
        setHelperEnabled(helperEnabled, helperText);
        setErrorEnabled(errorEnabled);

        // At this point the container is the only child; a ValidatingEditText added later is
        // forced to index 0, placing the container below it.
        this.addView(mErrorAndHelperParent);
    }

    /**
     * Skips adding when the view is already present. With no children it always adds. With one
     * child it adds only if the tags differ, so a second add of the same view is ignored. With two
     * children it never adds. Example: helper then error in the constructor gives count 2, so
     * setEditText's later call with mErrorView adds nothing.
     */
    private void addChildViewToErrorHelperParent(TextView view) {
        if (mErrorAndHelperParent == null || view == null) {
            return;
        }
        int count = mErrorAndHelperParent.getChildCount();
        boolean addChild = true;
        switch (count) {
            case 1: {
                View childAt = mErrorAndHelperParent.getChildAt(count - 1);
                addChild = !(childAt.getTag().equals(view.getTag()));
                break;
            }
            case 2: {
                addChild = false;
                break;
            }
            default: {
                addChild = true;
                break;
            }
        }
        if (!addChild) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Both message views get only this rule, so they overlap rather than stack.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mErrorAndHelperParent.addView(view, params);
    }

    /**
     * Static accessor used by the anonymous listener and the AccessibilityDelegate to reach the
     * helper.
     */
    static CollapsingTextHelper getCollapsingTextHelper(HwTextInputLayout instance) {
        return instance.mCollapsingTextHelper;
    }

    /**
     * Does nothing if the label is already at target. Otherwise it animates linearly from the
     * current fraction, so an interrupted move resumes from where it stopped. For example, 0.4 to
     * 1 runs over 100 ms.
     */
    private void animateToExpansionFraction(final float target) {
        if (mCollapsingTextHelper.getExpansionFraction() == target) {
            return;
        }
        if (mAnimator == null) {
            mAnimator = new ValueAnimator();
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(FLOATING_LABEL_ANIMATION_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    getCollapsingTextHelper(HwTextInputLayout.this)
                            .setExpansionFraction((float) animator.getAnimatedValue());
                }
            });
        }
        // Start values are reset on every call because the single animator is shared by expand and
        // collapse.
        mAnimator.setFloatValues(mCollapsingTextHelper.getExpansionFraction(), target);
        mAnimator.start();
    }

    /**
     * Same as onValid: hides any visible error and brings the helper back.
     */
    @Override
    public void clearErrorState() {
        setError(null);
    }

    /**
     * A running expand is cancelled first so the two animations never fight over the fraction; 1
     * is the collapsed end.
     */
    private void collapseHint(boolean animate) {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (animate) {
            animateToExpansionFraction(1f);
        } else {
            mCollapsingTextHelper.setExpansionFraction(1f);
        }
    }

    private RelativeLayout createRelativeLayout(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        return relativeLayout;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (mEditText != null && watcher != null) {
            mEditText.addTextChangedListener(watcher);
        }
    }

    /**
     * A ValidatingEditText is always inserted at index 0 whatever index was asked for, with its
     * top margin recomputed. setEditText throws if one is already held. Other children are refused
     * once two children exist, and the container already counts as one.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ValidatingEditText) {
            setEditText((ValidatingEditText) child);
            super.addView(child, 0, updateEditTextMargin(params));
        } else if (getChildCount() >= 2) {
            throw new IllegalArgumentException("There are already two Views, we cannot add anymore");
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Linear scan, used to look for state_focused in the drawable-state array.
     */
    private static boolean arrayContains(int[] array, int value) {
        for (int v : array) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels any running collapse first; 0 is the expanded end.
     */
    private void expandHint(boolean animate) {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        if (animate) {
            animateToExpansionFraction(0f);
        } else {
            mCollapsingTextHelper.setExpansionFraction(0f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The label is painted after the children, so it appears on top of the edit text.
        mCollapsingTextHelper.draw(canvas);
    }

    public String getCurrentRegex() {
        if (mEditText != null) {
            return mEditText.getRegex();
        }
        return null;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getEmptyErrorText() {
        return mEmptyErrorText;
    }

    /**
     * Returns the text only while errors are enabled and the error view is VISIBLE, which its
     * fade-in sets on start and its fade-out undoes at the end.
     */
    public CharSequence getError() {
        if (mErrorEnabled && mErrorView != null && mErrorView.getVisibility() == VISIBLE) {
            return mErrorView.getText();
        }
        return null;
    }

    /**
     * Same visibility rule as getError, applied to the helper view.
     */
    public CharSequence getHelperText() {
        if (mHelperEnabled && mHelperView != null && mHelperView.getVisibility() == VISIBLE) {
            return mHelperView.getText();
        }
        return null;
    }

    public int getHelperTextAppearance() {
        return mHelperTextAppearance;
    }

    public CharSequence getHint() {
        return mHint;
    }

    public Editable getText() {
        if (mEditText != null) {
            return mEditText.getText();
        }
        return null;
    }

    public View.OnFocusChangeListener getValidatingEditTextOnFocusChangeListener() {
        if (mEditText != null) {
            return mEditText.getOnFocusChangeListener();
        }
        return null;
    }

    public String getValidationErrorText() {
        return mValidationErrorText;
    }

    /**
     * Falls back to magenta when the theme does not resolve the attribute.
     */
    private int getThemeAttrColor(int attr) {
        final TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(attr, tv, true)) {
            return tv.data;
        }
        return Color.MAGENTA;
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public boolean isHelperEnabled() {
        return mHelperEnabled;
    }

    /**
     * With no edit text attached the field counts as invalid.
     */
    public boolean isValid() {
        if (mEditText != null) {
            return mEditText.isValid();
        }
        return false;
    }

    @Override
    public void onInvalid(boolean isEmpty) {
        if (isEmpty) {
            setError(mEmptyErrorText);
        } else {
            setError(mValidationErrorText);
        }
    }

    /**
     * Collapsed bounds are the edit text's content box inside its compound padding. Expanded
     * bounds span this layout's whole padded height, using the same horizontal edges. Example:
     * edit text left 0, right 300, compound padding 16 each side gives l 16 and r 284; with layout
     * height 120 and bottom padding 8, the expanded bottom is 112.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mEditText != null) {
            final int l = mEditText.getLeft() + mEditText.getCompoundPaddingLeft();
            final int r = mEditText.getRight() - mEditText.getCompoundPaddingRight();

            mCollapsingTextHelper.setCollapsedBounds(
                    l,
                    mEditText.getTop() + mEditText.getCompoundPaddingTop(),
                    r,
                    mEditText.getBottom() - mEditText.getCompoundPaddingBottom());

            mCollapsingTextHelper.setExpandedBounds(
                    l,
                    getPaddingTop(),
                    r,
                    bottom - top - getPaddingBottom());
            // Bounds changes take effect only after recalculate.
            mCollapsingTextHelper.recalculate();
        }
    }

    @Override
    public void onValid() {
        setError(null);
    }

    /**
     * Focus changes in the edit text reach here via addStatesFromChildren. Animation is used only
     * once the view has been laid out, so the initial state is applied instantly.
     */
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        updateLabelVisibility(ViewCompat.isLaidOut(this));
    }

    /**
     * Lets the TextWatcher added in setEditText refresh the label with animation.
     */
    static void refreshLabelVisibility(HwTextInputLayout instance, boolean animate) {
        instance.updateLabelVisibility(animate);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        if (mEditText != null && watcher != null) {
            mEditText.removeTextChangedListener(watcher);
        }
    }

    private void removeChildViewToErrorHelperParent(TextView view) {
        if (mErrorAndHelperParent == null || view == null) {
            return;
        }
        mErrorAndHelperParent.removeView(view);
    }

    public void setEmptyErrorText(String emptyErrorText) {
        mEmptyErrorText = emptyErrorText;
    }

    /**
     * With errors disabled, an empty message does nothing and a non-empty one first creates the
     * error view. Showing an error fades the helper out, then fades the error in, and tints the
     * edit text. Clearing acts only if the error view is VISIBLE: it fades the error out, then the
     * helper in, and restores the default tint.
     */
    public void setError(CharSequence error) {
        if (!mErrorEnabled) {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            // If the error isn't enabled, and we're now showing an error,
            // we enable show the error
            setErrorEnabled(true);
        }

        if (!TextUtils.isEmpty(error)) {
            ViewPropertyAnimatorCompat helperViewAnim = null;
            // Hide the helper text
            if (mHelperView != null && mHelperView.getVisibility() == View.VISIBLE) {
                helperViewAnim = ViewCompat.animate(mHelperView)
                        .alpha(0f)
                        .withLayer()
                        .setDuration(ANIMATION_DURATION)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                view.setVisibility(INVISIBLE);
                            }
                        });
            }

            // Make sure that the error view is at 0% alpha
            ViewCompat.setAlpha(mErrorView, 0f);
            mErrorView.setText(error);

            // Animate the alpha to 100%
            final ViewPropertyAnimatorCompat errorViewAnim =
                    ViewCompat.animate(mErrorView)
                            .alpha(1f)
                            .withLayer()
                            .setDuration(ANIMATION_DURATION)
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(View view) {
                                    view.setVisibility(VISIBLE);
                                }
                            });

            // Chaining the error fade to the helper's end action keeps the two messages from
            // showing at once in the shared spot.
            if (helperViewAnim != null) {
                // Currently visible helper view needs to be hidden
                // then the error animator will be started to show the error
                helperViewAnim.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        errorViewAnim.start();
                    }
                });
                helperViewAnim.start();
            } else {
                // Currently not visible helper view,
                // so we simply animate the error view in
                errorViewAnim.start();
            }

            //we should get errorview textColor and apply to edittext color also
            ColorStateList errorEditTextColor = ColorStateList.valueOf(mErrorView.getCurrentTextColor());
            ViewCompat.setBackgroundTintList(mEditText, errorEditTextColor);

        } else if (mErrorView.getVisibility() == VISIBLE) {
            ViewPropertyAnimatorCompat errorViewAnim =
                    ViewCompat.animate(mErrorView)
                            .alpha(0f)
                            .withLayer()
                            .setDuration(ANIMATION_DURATION)
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    view.setVisibility(INVISIBLE);
                                }
                            });

            //update the editText back to original color
            ViewCompat.setBackgroundTintList(mEditText, mDefaultBackgroundTintColors);

            ViewPropertyAnimatorCompat helperViewAnim = null;
            //check if helper is present
            if (mHelperView != null) {
                //reset the initial alpha
                ViewCompat.setAlpha(mHelperView, 0f);

                helperViewAnim =
                        ViewCompat.animate(mHelperView)
                                .alpha(1f)
                                .withLayer()
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new FastOutSlowInInterpolator())
                                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(View view) {
                                        view.setVisibility(VISIBLE);
                                    }
                                });
            }

            // Without a helper view, only the error fade-out runs.
            if (helperViewAnim != null) {
                final ViewPropertyAnimatorCompat finalHelperViewAnim = helperViewAnim;
                // The error view needs to be hidden first
                // then the helper text will be animated
                errorViewAnim.withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finalHelperViewAnim.start();
                    }
                });
            }
            errorViewAnim.start();
        }

        // Update the accessibility manager's state
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Acts only on a real change. Enabling builds a fresh, INVISIBLE TextView so setError can fade
     * it in. Disabling removes and drops the view, so a later setError with text rebuilds it.
     */
    public void setErrorEnabled(boolean enabled) {
        if (mErrorEnabled != enabled) {
            if (mErrorView != null) {
                ViewCompat.animate(mErrorView).cancel();
            }

            if (enabled) {
                mErrorView = new TextView(getContext());
                mErrorView.setTag(ERROR_VIEW_TAG);
                // If applying mErrorTextAppearance throws, the caption style and the design error
                // colour are used instead.
                try {
                    TextViewCompat.setTextAppearance(mErrorView, mErrorTextAppearance);
                } catch (Exception e) {
                    TextViewCompat.setTextAppearance(mErrorView, R.style.TextAppearance_AppCompat_Caption);
                    mErrorView.setTextColor(ContextCompat.getColor(getContext(), R.color.design_textinput_error_color_light));
                }
                mErrorView.setVisibility(INVISIBLE);
                mErrorView.setMaxLines(MAX_ERROR_LINES);
                mErrorView.setEllipsize(TextUtils.TruncateAt.END);
                addChildViewToErrorHelperParent(mErrorView);
            } else {
                // Remove the views
                removeChildViewToErrorHelperParent(mErrorView);
                mErrorView = null;
            }
            mErrorEnabled = enabled;
        }
    }

    /**
     * The id is stored even without a view, so the next setErrorEnabled(true) uses it.
     */
    public void setErrorTextAppearance(int resId) {
        if (mErrorView != null) {
            TextViewCompat.setTextAppearance(mErrorView, resId);
        }
        mErrorTextAppearance = resId;
    }

    /**
     * Acts only on a change. helperText is applied only when enabling. The new helper view keeps
     * default visibility, so it shows at once, unlike the error view.
     */
    public void setHelperEnabled(boolean enabled, String helperText) {
        if (mHelperEnabled != enabled) {
            if (mHelperView != null) {
                ViewCompat.animate(mHelperView).cancel();
            }

            if (enabled) {
                mHelperView = new TextView(getContext());
                mHelperView.setTag(HELPER_VIEW_TAG);
                TextViewCompat.setTextAppearance(mHelperView, mHelperTextAppearance);
                if (helperText != null) {
                    mHelperView.setText(helperText);
                }
                addChildViewToErrorHelperParent(mHelperView);
            } else {
                //remove the view
                removeChildViewToErrorHelperParent(mHelperView);
                mHelperView = null;
            }
            mHelperEnabled = enabled;
        }

    }

    /**
     * Turns the helper on when needed. An empty string never clears existing helper text.
     */
    public void setHelperText(String helperText) {
        if (!mHelperEnabled) {
            if (TextUtils.isEmpty(helperText)) {
                return;
            }
            setHelperEnabled(true, helperText);
        }
        if (!TextUtils.isEmpty(helperText)) {
            // mHelperView is non-null here, because mHelperEnabled being true means
            // setHelperEnabled created it.
            mHelperView.setText(helperText);
        }
    }

    /**
     * The id is applied and remembered only when a helper view exists and resId is not -1;
     * otherwise it is ignored.
     */
    public void setHelperTextAppearance(int resId) {
        if (mHelperView != null && resId != -1) {
            TextViewCompat.setTextAppearance(mHelperView, resId);
            mHelperTextAppearance = resId;
        }
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        mCollapsingTextHelper.setText(hint);
        // Update the view hierarchy's accessibility state
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * The focused label colour follows the new appearance's collapsed colour. The edit text's top
     * margin is recomputed because the label's measurements may have changed.
     */
    public void setHintTextAppearance(int resId) {
        mCollapsingTextHelper.setTextAppearance(resId);
        mFocusedTextColor =
                ColorStateList.valueOf(mCollapsingTextHelper.getCollapsedTextColor());

        if (mEditText != null) {
            updateLabelVisibility(false);
            // This might result in a layout pass being triggered
            ViewGroup.LayoutParams existingParams = mEditText.getLayoutParams();
            LinearLayout.LayoutParams updatedParams = updateEditTextMargin(existingParams);
            mEditText.setLayoutParams(updatedParams);
            // So we'll also schedule another layout pass
            mEditText.requestLayout();
        }
    }

    public void setInputType(int type) {
        if (mEditText != null) {
            mEditText.setInputType(type);
        }
    }

    /**
     * -1 is the constructor's marker for no inputTextAppearance attribute.
     */
    public void setInputTextStyle(int resId) {
        if (mEditText != null && resId != -1) {
            TextViewCompat.setTextAppearance(mEditText, resId);
        }
    }

    /**
     * Called once from addView. It applies pending XML settings, copies typeface, size and gravity
     * to the label, hooks text changes to label refresh, captures default colours, moves the edit
     * text's hint into the label when none was set, aligns the container padding, and finally sets
     * the label state without animation.
     */
    private void setEditText(ValidatingEditText editText) {
        if (mEditText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        mEditText = editText;

        if (mInputType != InputType.TYPE_NULL) {
            setInputType(mInputType);
        }
        setInputTextStyle(mInputTextStyleId);
        if (mRegex != null) {
            setRegex(mRegex);
        }

        // The label's collapsed look matches the edit text's own typeface and text size.
        mCollapsingTextHelper.setTypeface(mEditText.getTypeface());
        mCollapsingTextHelper.setCollapsedTextSize(mEditText.getTextSize());

        final int editTextGravity = mEditText.getGravity();
        mCollapsingTextHelper.setCollapsedGravity(editTextGravity);

        // Add a TextWatcher so that we know when the text input has changed
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshLabelVisibility(HwTextInputLayout.this, true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // First, let's get the text color
        if (mDefaultTextColor == null) {
            // Captured only when still null, so the colours recorded first are the ones kept.
            mDefaultTextColor = mEditText.getHintTextColors();
        }

        if (mDefaultBackgroundTintColors == null) {
            mDefaultBackgroundTintColors = ViewCompat.getBackgroundTintList(mEditText);
        }

        // If we do not have a valid hint, try and retrieve it from the EditText
        if (TextUtils.isEmpty(mHint)) {
            setHint(mEditText.getHint());
            // Clear the EditText's hint as we will display it ourselves
            mEditText.setHint(null);
        }

        // Align the error/helper container with the EditText's horizontal padding
        if (mErrorAndHelperParent != null) {
            // Start, end and bottom padding match the edit text so messages line up with the typed
            // text.
            ViewCompat.setPaddingRelative(mErrorAndHelperParent,
                    ViewCompat.getPaddingStart(mEditText),
                    0,
                    ViewCompat.getPaddingEnd(mEditText),
                    mEditText.getPaddingBottom());
        }

        // If there's already an error view, make sure it is in the container
        if (mErrorView != null && mErrorAndHelperParent != null) {
            // The duplicate check in addChildViewToErrorHelperParent stops this from adding the
            // view twice.
            addChildViewToErrorHelperParent(mErrorView);
        }

        // Update the label visibility with no animation
        updateLabelVisibility(false);
    }

    public void setRegex(String regex) {
        if (mEditText != null) {
            mEditText.setRegex(regex);
        }
    }

    public void setText(CharSequence text) {
        if (mEditText != null) {
            mEditText.setText(text);
        }
    }

    public void setTypeface(Typeface typeface) {
        mCollapsingTextHelper.setTypeface(typeface);
        if (mEditText != null) {
            mEditText.setTypeface(typeface);
        }
        if (mHelperView != null) {
            mHelperView.setTypeface(typeface);
        }
        if (mErrorView != null) {
            mErrorView.setTypeface(typeface);
        }
    }

    public boolean setValidatingEditTextOnFocusChangeListener(View.OnFocusChangeListener listener) {
        if (mEditText != null) {
            mEditText.setOnFocusChangeListener(listener);
            return true;
        }
        return false;
    }

    public void setValidationErrorText(String validationErrorText) {
        mValidationErrorText = validationErrorText;
    }

    /**
     * Reuses existing LinearLayout params, mutating them in place; otherwise copies the width and
     * height into new ones. The top margin equals the label's ascent at expanded size, leaving
     * room above the edit text. Example: an ascent of -28.5 gives a topMargin of 28 after int
     * truncation.
     */
    private LinearLayout.LayoutParams updateEditTextMargin(ViewGroup.LayoutParams lp) {
        // Create/use the LayoutParams so that we can keep the gravity
        LinearLayout.LayoutParams llp =
                lp instanceof LinearLayout.LayoutParams
                        ? (LinearLayout.LayoutParams) lp
                        : new LinearLayout.LayoutParams(lp);

        if (mTmpPaint == null) {
            mTmpPaint = new Paint();
        }
        mTmpPaint.setTypeface(mCollapsingTextHelper.getTypeface());
        mTmpPaint.setTextSize(mCollapsingTextHelper.getExpandedTextSize());

        // Use the ascent (which will be negative) so that we pull the EditText up just enough
        llp.topMargin = (int) -mTmpPaint.ascent();

        return llp;
    }

    /**
     * Expands or collapses the hint label depending on the text and focus state
     *
     * @param animate whether to animate
     */
    private void updateLabelVisibility(boolean animate) {
        // A missing edit text counts as empty.
        final boolean isEmpty = mEditText == null
                || TextUtils.isEmpty(mEditText.getText());
        final boolean focused = arrayContains(getDrawableState(), android.R.attr.state_focused);

        // Only the expanded colour depends on focus; the collapsed colour is always the default
        // hint colour.
        if (mDefaultTextColor != null && mFocusedTextColor != null) {
            mCollapsingTextHelper.setCollapsedTextColor(mDefaultTextColor.getDefaultColor());
            mCollapsingTextHelper
                    .setExpandedTextColor(
                            focused
                                    ? mFocusedTextColor.getDefaultColor()
                                    : mDefaultTextColor.getDefaultColor());
        }

        // Only an empty, unfocused field expands the label. Focus alone or any text collapses it,
        // so focusing an empty field collapses it.
        if (isEmpty && !focused) {
            expandHint(animate);
        } else {
            collapseHint(animate);
        }
    }

    /**
     * Reports this layout by simple class name, exposes the hint label as node text, marks the
     * label as belonging to the edit text, and flags the node invalid when the error view holds
     * text.
     */
    private class AccessibilityDelegate extends AccessibilityDelegateCompat {

        AccessibilityDelegate() {}

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(HwTextInputLayout.class.getSimpleName());
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(HwTextInputLayout.class.getSimpleName());

            final CharSequence text =
                    getCollapsingTextHelper(HwTextInputLayout.this).getText();
            if (!TextUtils.isEmpty(text)) {
                info.setText(text);
            }

            if (getEditTextOf(HwTextInputLayout.this) != null) {
                info.setLabelFor(getEditTextOf(HwTextInputLayout.this));
            }

            // The error text is read from the view whenever it exists, whatever its visibility.
            final CharSequence error =
                    getErrorViewOf(HwTextInputLayout.this) != null ? getErrorViewOf(HwTextInputLayout.this).getText() : null;
            if (!TextUtils.isEmpty(error)) {
                info.setContentInvalid(true);
                info.setError(error);
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);

            CharSequence text = getCollapsingTextHelper(HwTextInputLayout.this).getText();
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
        }
    }

    /**
     * Static accessors used by the inner AccessibilityDelegate.
     */
    static ValidatingEditText getEditTextOf(HwTextInputLayout hwTextInputLayout) {
        return hwTextInputLayout.mEditText;
    }

    static TextView getErrorViewOf(HwTextInputLayout hwTextInputLayout) {
        return hwTextInputLayout.mErrorView;
    }
}
