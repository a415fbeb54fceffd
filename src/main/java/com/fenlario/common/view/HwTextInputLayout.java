package com.fenlario.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.internal.CollapsingTextHelper;

import com.fenlario.common.api.IValidatingEventCallback;
import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
/**
 * A layout which wraps around a {@link EditText} to enable us to render the hint as a floating
 * label instead of as a placeholder. The floating label is displayed once the EditText is
 * focused and when the entered text is not empty.
 */
public class HwTextInputLayout extends LinearLayout implements IValidatingEventCallback
{
    private static final String DEFAULT_FONT = "lato_regular";
    private static final String ERROR_VIEW_TAG = "ERROR_VIEW_TAG";
    private static final String HELPER_VIEW_TAG = "HELPER_VIEW_TAG";
    /**
     * Used for the error and helper fade chains in setError. The floating label uses the shorter
     * FLOATING_LABEL_ANIMATION_DURATION.
     */
    private static final int ANIMATION_DURATION = 200;

    // This CollapsingTextHelper will handle the heavy work of arranging the text
    private final CollapsingTextHelper mCollapsingTextHelper = new CollapsingTextHelper(this);

    private String mValidationErrorText;

    private String mEmptyErrorText;

    private ColorStateList mDefaultTextColor;
    private ColorStateList mFocusedTextColor;
    private ColorStateList mDefaultBackgroundTintColors;
    private RelativeLayout mErrorAndHelperParent;

    private ValidatingEditText mEditText;
    private HwTextView mErrorView;
    private HwTextView mHelperView;
    private int mHelperTextAppearance;
    private int mErrorTextAppearance;
    private CharSequence mHint;
    private int mMaximumLength;
    private boolean mErrorEnabled;
    private boolean mHelperEnabled;
    private Paint mTmpPaint;
    private static final int FLOATING_LABEL_ANIMATION_DURATION = 100;
    private ValueAnimator mAnimator;

    public HwTextInputLayout(final Context context)
    {
        this(context, null);
    }

    public HwTextInputLayout(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HwTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Without this the layout would be treated as having nothing to draw of its own, so the
        // override of draw() that paints the floating label might never run.
        setWillNotDraw(false);
        // Merges the EditText's focus into this layout's drawable state, which is how
        // updateLabelVisibility sees state_focused and refreshDrawableState fires on focus
        // changes.
        setAddStatesFromChildren(true);

        // Created first so that the error and helper views enabled from attributes below have a
        // parent to join.
        mErrorAndHelperParent = createRelativeLayout(context);

        // Set up the animation interpolators here
        mCollapsingTextHelper.setTextSizeInterpolator(new FastOutSlowInInterpolator());
        mCollapsingTextHelper.setPositionInterpolator(new AccelerateInterpolator());
        mCollapsingTextHelper.setCollapsedTextGravity(Gravity.TOP | Gravity.START);

        String fontName = null;

        if (attrs != null)
        {
            // Get the font family from the Layout
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);

            // Only fontFamily is read from TextAppearance. A missing or empty value falls back to
            // DEFAULT_FONT below.
            fontName = attributeArray.getString(R.styleable.TextAppearance_android_fontFamily);

            attributeArray.recycle();

            attributeArray = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, defStyleAttr, R.style.Widget_Design_TextInputLayout);

            setHint(attributeArray.getText(R.styleable.TextInputLayout_android_hint));
            // -1 means the attribute is absent, in which case the collapsing helper keeps its own
            // collapsed appearance.
            if (attributeArray.getResourceId(R.styleable.TextInputLayout_hintTextAppearance, -1) != -1)
            {
                setHintTextAppearance(attributeArray.getResourceId(R.styleable.TextInputLayout_hintTextAppearance, 0));
            }

            mErrorTextAppearance = attributeArray.getResourceId(R.styleable.TextInputLayout_errorTextAppearance, 0);
            final boolean isErrorEnabled = attributeArray.getBoolean(R.styleable.TextInputLayout_errorEnabled, false);

            attributeArray.recycle();

            // Then get the data from our custom attrs
            attributeArray = context.obtainStyledAttributes(attrs, R.styleable.HwTextInputLayout);

            final int paddingTop = attributeArray.getDimensionPixelSize(R.styleable.HwTextInputLayout_inputTextPaddingTop, (int) context.getResources().getDimension(R.dimen.spacing_1_default));
            final int paddingBottom = attributeArray.getDimensionPixelSize(R.styleable.HwTextInputLayout_inputTextPaddingBottom, (int) context.getResources().getDimension(R.dimen.spacing_2_default));

            final boolean isHelperEnabled = attributeArray.getBoolean(R.styleable.HwTextInputLayout_helperTextEnabled, false);

            final String regex = attributeArray.getString(R.styleable.HwTextInputLayout_regexValidation);
            final String helperTextString = attributeArray.getString(R.styleable.HwTextInputLayout_helperText);
            final int inputTextAppearance = attributeArray.getResourceId(R.styleable.HwTextInputLayout_inputTextAppearance, -1);
            mValidationErrorText = attributeArray.getString(R.styleable.HwTextInputLayout_validationErrorText);
            mEmptyErrorText = attributeArray.getString(R.styleable.HwTextInputLayout_emptyErrorText);
            mHelperTextAppearance = attributeArray.getResourceId(R.styleable.HwTextInputLayout_helperTextAppearance, 0);

            // With no inputType attribute, the EditText gets TYPE_CLASS_TEXT.
            final int inputType = attributeArray.getInt(R.styleable.HwTextInputLayout_android_inputType, EditorInfo.TYPE_CLASS_TEXT);
            final boolean removeErrorStringOnFocus = attributeArray.getBoolean(R.styleable.HwTextInputLayout_removeErrorOnFocus, true);
            // -1 means no length filter. A value of 0 would install a filter that rejects every
            // character.
            mMaximumLength = attributeArray.getInt(R.styleable.HwTextInputLayout_maxLength, -1);
            attributeArray.recycle();

            // Initialise and add the EditText to the layout
            final ValidatingEditText editText = new ValidatingEditText(context, regex);
            editText.setBackgroundResource(R.drawable.hw_input_underline);
            editText.setPadding((int) context.getResources().getDimension(R.dimen.spacing_1_default), paddingTop, (int) context.getResources().getDimension(R.dimen.spacing_1_default), paddingBottom);
            editText.setInputType(inputType);
            if (mMaximumLength >= 0)
            {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaximumLength)});
            }
            if (inputTextAppearance != -1)
            {
                TextViewCompat.setTextAppearance(editText, inputTextAppearance);
            }
            // This goes through the overridden addView, which calls setEditText. It must come
            // before setRemoveErrorOnFocus below, which dereferences mEditText.
            addView(editText);
            // Set the accessibility delegate here so that we handle the content description below
            if (ViewCompat.getImportantForAccessibility(this) == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
            {
                ViewCompat.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            // The delegate reports the hint and error text for this layout.
            ViewCompat.setAccessibilityDelegate(this, new HwTextInputLayoutAccessibilityDelegate());
            setHelperEnabled(isHelperEnabled, helperTextString);
            setErrorEnabled(isErrorEnabled);
            setRemoveErrorOnFocus(removeErrorStringOnFocus);
        }

        // Added after the EditText, which always sits at index 0, so the error and helper row is
        // drawn below the field.
        addView(mErrorAndHelperParent);
        if (fontName == null || fontName.isEmpty())
        {
            fontName = DEFAULT_FONT;
        }
        // A font that fails to load is logged and otherwise ignored, leaving the default typeface
        // in use.
        try
        {
            setTypeface(FontUtils.getTypeface(context, fontName));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void addChildViewToErrorHelperParent(final TextView childView)
    {
        if (mErrorAndHelperParent != null && childView != null)
        {
            final int childCount = mErrorAndHelperParent.getChildCount();
            // Children are counted, not identified: with none the view is added, with one it is
            // added only if its tag differs, and with two nothing is added. Both kinds of view are
            // aligned to the parent's left, so the error and helper text share one spot and only
            // their visibility tells them apart. getTag() must be non-null, which holds because
            // both views get a tag when they are created.
            RelativeLayout.LayoutParams layoutParams;
            switch (childCount)
            {
                case 1:
                    // Only add the view if it is not the one already shown
                    if (!mErrorAndHelperParent.getChildAt(childCount - 1).getTag().equals(childView.getTag()))
                    {
                        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        mErrorAndHelperParent.addView(childView, layoutParams);
                    }
                    break;
                case 2:
                    break;
                default:
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mErrorAndHelperParent.addView(childView, layoutParams);
                    break;
            }
        }
    }

    private void animateToExpansionFraction(final float target)
    {
        // The exact float comparison avoids restarting the animator when the label is already at
        // its target.
        if (mCollapsingTextHelper.getExpansionFraction() == target)
        {
            return;
        }
        if (mAnimator == null)
        {
            // One animator is created lazily and reused for every change: linear, 100 ms.
            mAnimator = new ValueAnimator();
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(FLOATING_LABEL_ANIMATION_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(final ValueAnimator animator)
                {
                    mCollapsingTextHelper.setExpansionFraction((float) animator.getAnimatedValue());
                }
            });
        }
        // Starting from the current fraction means a reversed change, such as focus lost midway,
        // continues from where the label is rather than jumping.
        mAnimator.setFloatValues(mCollapsingTextHelper.getExpansionFraction(), target);
        mAnimator.start();
    }

    public void addTextChangedListener(final TextWatcher textWatcher)
    {
        if (mEditText != null && textWatcher != null)
        {
            mEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params)
    {
        // Only a ValidatingEditText gets this path. It always goes to index 0, whatever index is
        // passed, and skips the child count check. Any other child, including a plain EditText,
        // counts toward the limit of two.
        if (child instanceof ValidatingEditText)
        {
            setEditText((ValidatingEditText) child);

            // Always add the EditText first, with a top margin that leaves room for the label
            super.addView(child, 0, updateEditTextMargin(params));
        }
        else if (getChildCount() < 2)
        {
            // Validate the current child count to try and minimise bad views being added
            super.addView(child, index, params);
        }
        else
        {
            // After the EditText and the error/helper row are added there are already two
            // children, so any further non-EditText child lands here.
            throw new IllegalArgumentException("There are already two Views, we cannot add anymore");
        }
    }

    @Override
    public void draw(final Canvas canvas)
    {
        // The label is drawn after the children, so it appears on top of the EditText.
        super.draw(canvas);
        mCollapsingTextHelper.draw(canvas);
    }

    public String getCurrentRegex()
    {
        return mEditText != null ? mEditText.getRegex() : null;
    }

    /**
     * @return the content of the error TextView if error is enabled, null otherwise.
     */
    public CharSequence getError()
    {
        return mErrorEnabled && mErrorView != null && mErrorView.getVisibility() == View.VISIBLE
                ? mErrorView.getText()
                : null;
    }

    /**
     * @return the content of the helper TextView if helper is enabled, null otherwise.
     */
    public CharSequence getHelperText()
    {
        return mHelperEnabled && mHelperView != null && mHelperView.getVisibility() == View.VISIBLE
                ? mHelperView.getText()
                : null;
    }

    public Editable getText()
    {
        return mEditText != null ? mEditText.getText() : null;
    }

    public View.OnFocusChangeListener getValidatingEditTextOnFocusChangeListener()
    {
        return mEditText != null ? mEditText.getOnFocusChangeListener() : null;
    }

    @Override
    public void refreshDrawableState()
    {
        super.refreshDrawableState();
        // Runs on every drawable state change, including the EditText's focus merged in by
        // setAddStatesFromChildren.
        updateLabelVisibility(ViewCompat.isLaidOut(this));
    }

    public void removeTextChangedListener(final TextWatcher textWatcher)
    {
        if (mEditText != null && textWatcher != null)
        {
            mEditText.removeTextChangedListener(textWatcher);
        }
    }

    public boolean isValid()
    {
        return mEditText != null && mEditText.isValid();
    }

    @Override
    public void onInvalid(boolean isEmptyField)
    {
        // Empty input shows mEmptyErrorText and anything else shows mValidationErrorText. If the
        // chosen text is null or empty, setError clears the error instead.
        if (isEmptyField)
        {
            setError(mEmptyErrorText);
        }
        else
        {
            setError(mValidationErrorText);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        final ValidatingEditText editText = mEditText;
        if (editText != null)
        {
            // Calculate the position of the collapsed text.
            final int subLeft = editText.getLeft() + editText.getCompoundPaddingLeft();
            final int subRight = editText.getRight() - editText.getCompoundPaddingRight();
            mCollapsingTextHelper.setExpandedBounds(subLeft, editText.getTop() + editText.getCompoundPaddingTop(), subRight, editText.getBottom() - editText.getCompoundPaddingBottom());
            mCollapsingTextHelper.setCollapsedBounds(subLeft, getPaddingTop(), subRight,
                    bottom - top - getPaddingBottom());

            // Update the collapsed text position
            mCollapsingTextHelper.recalculate();
        }
    }

    @Override
    public void setEnabled(final boolean enabled)
    {
        // Only the EditText changes state. The layout's own enabled flag is left as it was.
        mEditText.setEnabled(enabled);
    }

    public void setEnabled(final boolean enabled, final int textColor)
    {
        mEditText.setEnabled(enabled);
        mEditText.setTextColor(textColor);
    }

    /**
     * Display an error message to the user
     *
     * @param error the error message to display
     */
    public void setError(final CharSequence error)
    {
        // Once error display is enabled, mErrorView is non-null, so everything below may use it.
        // An empty error while disabled changes nothing.
        if (!mErrorEnabled)
        {
            if (TextUtils.isEmpty(error))
            {
                // If error isn't enabled, and the error is empty, just return
                return;
            }
            // Else, we'll assume that they want to enable the error functionality
            setErrorEnabled(true);
        }

        if (!TextUtils.isEmpty(error))
        {
            //hide helper view with animation
            ViewPropertyAnimatorCompat helperViewAnimator = null;
            // The helper and error views occupy the same place, so the helper is faded out before
            // the error is faded in, chained through helperViewAnimator.
            if (null != mHelperView && mHelperView.getVisibility() == VISIBLE)
            {
                helperViewAnimator = ViewCompat.animate(mHelperView)
                        .alpha(0f)
                        .withLayer()
                        .setDuration(ANIMATION_DURATION)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new ViewPropertyAnimatorListenerAdapter()
                        {
                            @Override
                            public void onAnimationEnd(View view)
                            {
                                view.setVisibility(INVISIBLE);
                            }
                        });
            }

            //show error view with animation
            ViewCompat.setAlpha(mErrorView, 0f);
            mErrorView.setText(error);
            ViewPropertyAnimatorCompat errorViewAnimator = ViewCompat.animate(mErrorView)
                    .alpha(1f)
                    .withLayer()
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(new ViewPropertyAnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationStart(View view)
                        {
                            view.setVisibility(VISIBLE);
                        }
                    });
            if (null != helperViewAnimator) {
                helperViewAnimator.withEndAction(() -> errorViewAnimator.start());
                helperViewAnimator.start();
            }
            else
            {
                errorViewAnimator.start();
            }

            // The underline takes the error view's current text color, so the error text
            // appearance also decides the underline color.
            ViewCompat.setBackgroundTintList(mEditText, ColorStateList.valueOf(mErrorView.getCurrentTextColor()));
        }
        else if (mErrorView.getVisibility() == VISIBLE)
        {
            // Hide the error view with animation
            ViewPropertyAnimatorCompat errorViewAnimator = ViewCompat.animate(mErrorView)
                    .alpha(0f)
                    .withLayer()
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(new ViewPropertyAnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationEnd(View view)
                        {
                            view.setVisibility(INVISIBLE);
                        }
                    });

            // The tint goes back to the EditText's original background tint.
            ViewCompat.setBackgroundTintList(mEditText, mDefaultBackgroundTintColors);

            //show helper view if it is enabled with animation
            if (null != mHelperView)
            {

                ViewCompat.setAlpha(mHelperView, 0f);
                errorViewAnimator.withEndAction(ViewCompat.animate(mHelperView)
                        .alpha(1f)
                        .withLayer()
                        .setDuration(ANIMATION_DURATION)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new ViewPropertyAnimatorListenerAdapter()
                        {
                            @Override
                            public void onAnimationStart(View view)
                            {
                                view.setVisibility(VISIBLE);
                            }
                        })::start);
            }

            errorViewAnimator.start();
        }

        // Lets accessibility services re-read the node, whose error text comes from the error
        // view.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Whether the error functionality is enabled or not in this layout. Enabling this
     * functionality before setting an error message via {@link #setError(CharSequence)}, will mean
     * that this layout will not change size when an error is displayed.
     *
     * @param enabled true to enable error functionality.
     */
    public void setErrorEnabled(boolean enabled)
    {
        if (mErrorEnabled != enabled)
        {
            if (mErrorView != null)
            {
                ViewCompat.animate(mErrorView).cancel();
            }
            // Each enable creates a fresh error view, styled from mErrorTextAppearance, which
            // stays 0 when there were no attributes. INVISIBLE rather than GONE keeps its height
            // reserved, so showing an error does not resize the layout.
            if (enabled)
            {
                mErrorView = new HwTextView(getContext());
                mErrorView.setTag(ERROR_VIEW_TAG);
                TextViewCompat.setTextAppearance(mErrorView, mErrorTextAppearance);
                mErrorView.setVisibility(INVISIBLE);
                addChildViewToErrorHelperParent(mErrorView);
            }
            else
            {
                // Disabling removes the view and drops it, so mErrorView is null exactly when
                // error display is off.
                removeChildViewToErrorHelperParent(mErrorView);
                mErrorView = null;
                if (mEditText != null)
                {
                    ViewCompat.setBackgroundTintList(mEditText, mDefaultBackgroundTintColors);
                }
                if (mHelperView != null)
                {
                    ViewCompat.animate(mHelperView).cancel();
                    ViewCompat.setAlpha(mHelperView, 1f);
                    mHelperView.setVisibility(VISIBLE);
                }
            }
            mErrorEnabled = enabled;
        }
    }

    /**
     * Whether the helper functionality is enabled or not in this layout.
     *
     * @param enabled true to enable helper functionality.
     * @param helper  helper content to display.
     */
    public void setHelperEnabled(final boolean enabled, final String helper)
    {
        if (mHelperEnabled != enabled)
        {
            if (mHelperView != null)
            {
                ViewCompat.animate(mHelperView).cancel();
            }
            // Unlike the error view, a new helper view is left visible, so its text shows as soon
            // as it is enabled.
            if (enabled)
            {
                mHelperView = new HwTextView(getContext());
                mHelperView.setTag(HELPER_VIEW_TAG);
                TextViewCompat.setTextAppearance(mHelperView, mHelperTextAppearance);
                if (null != helper)
                {
                    mHelperView.setText(helper);
                }
                addChildViewToErrorHelperParent(mHelperView);
            }
            else
            {
                removeChildViewToErrorHelperParent(mHelperView);
                mHelperView = null;
            }
            mHelperEnabled = enabled;
        }
    }

    /**
     * Sets the helper text to display below the EditText.
     *
     * @param helperText helper text to display. If empty, nothing is changed.
     */
    public void setHelperText(final String helperText)
    {
        // If helper text isn't enabled, and the text is empty, just return
        if (!mHelperEnabled)
        {
            if (TextUtils.isEmpty(helperText))
            {
                return;
            }
            // Else, we'll assume that they want to enable the helper functionality
            setHelperEnabled(true, helperText);
        }

        // With helper display already on, an empty string leaves the previous helper text in
        // place.
        if (!TextUtils.isEmpty(helperText))
        {
            mHelperView.setText(helperText);
        }
    }

    public void setHelperTextAppearance(final int helperTextAppearance)
    {
        // -1 is ignored, and the appearance is stored only when a helper view exists. A later
        // enable reuses the stored value.
        if (mHelperView != null && helperTextAppearance != -1)
        {
            TextViewCompat.setTextAppearance(mHelperView, helperTextAppearance);
            mHelperTextAppearance = helperTextAppearance;
        }
    }

    /**
     * Sets the text to be displayed above the entered text
     *
     * @param hint hint text to be displayed
     */
    public void setHint(final CharSequence hint)
    {
        mHint = hint;
        mCollapsingTextHelper.setText(hint);

        // Invalidate so that the a11y text is re-generated
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Sets the appearance of the text which is displayed above the entered text, otherwise known
     * as the "hint".
     *
     * @param resourceId The resource ID of the text appearance.
     */
    public void setHintTextAppearance(final int resourceId)
    {
        // Changing the collapsed appearance changes the label's size, so the EditText's top margin
        // is recomputed below to keep room for it.
        mCollapsingTextHelper.setCollapsedTextAppearance(resourceId);
        // This is the only place mFocusedTextColor is set. Until a hint appearance is applied,
        // updateLabelVisibility leaves the label colors untouched.
        mFocusedTextColor = mCollapsingTextHelper.getCollapsedTextColor();
        if (mEditText != null)
        {
            updateLabelVisibility(false);
            // Update the EditText's margin
            ViewGroup.LayoutParams layoutParams = mEditText.getLayoutParams();
            layoutParams = updateEditTextMargin(layoutParams);
            mEditText.setLayoutParams(layoutParams);
            mEditText.requestLayout();
        }
    }

    public void setInputTextStyle(final int textStyle)
    {
        if (mEditText != null && textStyle != -1)
        {
            TextViewCompat.setTextAppearance(mEditText, textStyle);
        }
    }

    public void setInputType(final int inputType)
    {
        if (mEditText != null)
        {
            mEditText.setInputType(inputType);
        }
    }

    public void setRegex(final String regex)
    {
        if (mEditText != null)
        {
            mEditText.setRegex(regex);
        }
    }

    public void setText(final CharSequence text)
    {
        if (mEditText != null)
        {
            mEditText.setText(text);
        }
    }

    /**
     * Only the views that exist now receive the typeface. An error or helper view created later
     * keeps the font from its text appearance.
     */
    public void setTypeface(final Typeface typeface)
    {
        mCollapsingTextHelper.setTypefaces(typeface);
        if (null != mEditText)
        {
            mEditText.setTypeface(typeface);
        }
        if (null != mHelperView)
        {
            mHelperView.setTypeface(typeface);
        }
        if (null != mErrorView)
        {
            mErrorView.setTypeface(typeface);
        }
    }

    /**
     * Returns false, and installs nothing, when no EditText has been added yet.
     */
    public boolean setValidatingEditTextOnFocusChangeListener(android.view.View.OnFocusChangeListener listener)
    {
        if (mEditText != null)
        {
            mEditText.setOnFocusChangeListener(listener);
            return true;
        }
        else
        {
            return false;
        }
    }

    private RelativeLayout createRelativeLayout(final Context context)
    {
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        return relativeLayout;
    }

    private void expandHint(final boolean animate)
    {
        // A running animation is cancelled first so it cannot overwrite the fraction set here. A
        // fraction of 0 is the expanded hint drawn inside the field.
        if (mAnimator != null && mAnimator.isRunning())
        {
            mAnimator.cancel();
        }
        if (animate)
        {
            animateToExpansionFraction(0f);
        }
        else
        {
            mCollapsingTextHelper.setExpansionFraction(0f);
        }
    }

    private static boolean arrayContains(int[] array, int value)
    {
        for (int v : array)
        {
            if (v == value)
            {
                return true;
            }
        }
        return false;
    }

    private void removeChildViewToErrorHelperParent(final TextView childView)
    {
        if (mErrorAndHelperParent != null && childView != null)
        {
            mErrorAndHelperParent.removeView(childView);
        }
    }

    private void collapseHint(final boolean animate)
    {
        // Same cancel as in expandHint. A fraction of 1 is the label collapsed above the text.
        if (mAnimator != null && mAnimator.isRunning())
        {
            mAnimator.cancel();
        }
        if (animate)
        {
            animateToExpansionFraction(1f);
        }
        else
        {
            mCollapsingTextHelper.setExpansionFraction(1f);
        }
    }

    private int getThemeAttrColor(final int attr)
    {
        final TypedValue value = new TypedValue();
        // resolveRefs is true, so value.data holds the final value after following references.
        if (getContext().getTheme().resolveAttribute(attr, value, true))
        {
            return value.data;
        }
        // Falls back to magenta when the theme does not define the attribute
        return Color.MAGENTA;
    }

    private void setEditText(final ValidatingEditText editText)
    {
        // If we already have an EditText, throw an exception
        if (mEditText != null)
        {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        mEditText = editText;

        // Routes the EditText's validation results to onValid and onInvalid here.
        mEditText.setEventCallback(this);

        mCollapsingTextHelper.setTypefaces(mEditText.getTypeface());
        // The expanded label copies the EditText's typeface, size and gravity so that it sits
        // exactly where the typed text will appear.
        mCollapsingTextHelper.setExpandedTextSize(mEditText.getTextSize());
        mCollapsingTextHelper.setExpandedTextGravity(mEditText.getGravity());
        // Use a TextWatcher so that we can animate the label when the text length changes
        mEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {
            }

            @Override
            public void afterTextChanged(final Editable s)
            {
                // Each edit re-evaluates the label with animation, so it collapses on the first
                // character typed and expands when the text is cleared.
                updateLabelVisibility(true);
            }
        });

        // Keep a record of the EditText's color state lists
        if (mDefaultTextColor == null)
        {
            // The hint colors are captured before the EditText's hint is cleared below. After
            // that, they are used only as the label's colors.
            mDefaultTextColor = mEditText.getHintTextColors();
        }

        if (mDefaultBackgroundTintColors == null)
        {
            mDefaultBackgroundTintColors = ViewCompat.getBackgroundTintList(mEditText);
        }

        // If we do not have a valid hint, try and retrieve it from the EditText
        if (TextUtils.isEmpty(mHint))
        {
            // The hint is moved into the floating label and removed from the EditText so that it
            // is not drawn twice. A hint set through attributes takes priority.
            setHint(mEditText.getHint());
            mEditText.setHint(null);
        }

        // Align the error and helper views with the EditText's text
        if (null != mErrorAndHelperParent)
        {
            ViewCompat.setPaddingRelative(mErrorAndHelperParent, ViewCompat.getPaddingStart(mEditText), 0, ViewCompat.getPaddingEnd(mEditText), mEditText.getPaddingBottom());
        }

        // If the error view already exists, it is attached to the row. A repeat add is skipped by
        // the tag check in addChildViewToErrorHelperParent.
        if (null != mErrorView && null != mErrorAndHelperParent)
        {
            addChildViewToErrorHelperParent(mErrorView);
        }

        // Update the label visibility with no animation
        updateLabelVisibility(false);
    }

    private LinearLayout.LayoutParams updateEditTextMargin(final ViewGroup.LayoutParams layoutParams)
    {
        // Parameters that are not LinearLayout params are rebuilt from their width and height
        // only, so any other margins they carried are dropped.
        final LinearLayout.LayoutParams newLp = layoutParams instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) layoutParams
                : new LinearLayout.LayoutParams(layoutParams);

        if (mTmpPaint == null)
        {
            mTmpPaint = new Paint();
        }
        // Leave room above the EditText for the collapsed label
        mTmpPaint.setTypeface(mCollapsingTextHelper.getCollapsedTypeface());
        mTmpPaint.setTextSize(mCollapsingTextHelper.getCollapsedTextSize());
        // ascent() is negative, so negating it gives the height of the collapsed label above its
        // baseline. For example, an ascent of -11.2 gives a top margin of 11, since the cast
        // truncates.
        newLp.topMargin = (int) -mTmpPaint.ascent();

        return newLp;
    }

    private void updateLabelVisibility(boolean animate)
    {
        final boolean hasText = mEditText != null && !TextUtils.isEmpty(mEditText.getText());
        // Focus is read from this layout's drawable state, which includes the child's state,
        // rather than from the EditText directly.
        final boolean isFocused = arrayContains(getDrawableState(), android.R.attr.state_focused);
        // getDefaultColor() is used, so any state-specific colors in these lists are ignored.
        if (mDefaultTextColor != null && mFocusedTextColor != null)
        {
            mCollapsingTextHelper.setExpandedTextColor(ColorStateList.valueOf(mDefaultTextColor.getDefaultColor()));
            mCollapsingTextHelper.setCollapsedTextColor(ColorStateList.valueOf(isFocused ? mFocusedTextColor.getDefaultColor() : mDefaultTextColor.getDefaultColor()));
        }

        // The label stays collapsed while there is text, even after focus is lost. It expands back
        // only when the field is empty and unfocused.
        if (hasText || isFocused)
        {
            // We should be showing the label so do so if it isn't already
            collapseHint(animate);
        }
        else
        {
            // We should not be showing the label so hide it
            expandHint(animate);
        }
    }

    static CollapsingTextHelper getCollapsingTextHelper(final HwTextInputLayout instance)
    {
        return instance.mCollapsingTextHelper;
    }

    static ValidatingEditText getValidatingEditText(final HwTextInputLayout instance)
    {
        return instance.mEditText;
    }

    static HwTextView getErrorTextView(final HwTextInputLayout instance)
    {
        return instance.mErrorView;
    }

    static void refreshLabelVisibility(final HwTextInputLayout instance, final boolean animate)
    {
        instance.updateLabelVisibility(animate);
    }

    @Override
    public void clearErrorState()
    {
        // Clearing hides a visible error and brings the helper text back.
        setError(null);
    }

    /**
     * Returns the {@link EditText} displayed in this layout.
     */
    public EditText getEditText()
    {
        return mEditText;
    }

    /**
     * @return The resource ID of the text appearance used for the helper text
     */
    public int getHelperTextAppearance()
    {
        return mHelperTextAppearance;
    }

    /**
     * Returns the hint which is displayed in the floating label.
     *
     * @return the hint, or null if there isn't one set.
     */
    public CharSequence getHint()
    {
        return mHint;
    }

    /**
     * @return The display text used for invalid input
     */
    public String getValidationErrorText()
    {
        return mValidationErrorText;
    }

    /**
     * @return True if the error functionality is enabled, false otherwise
     */
    public boolean isErrorEnabled()
    {
        return mErrorEnabled;
    }

    /**
     * @return True if the helper functionality is enabled, false otherwise.
     */
    public boolean isHelperEnabled()
    {
        return mHelperEnabled;
    }

    @Override
    public void onValid()
    {
        // Clear the error on valid
        setError(null);
    }

    /**
     * String to use to display empty field validation errors
     *
     * @param errorText text to display
     */
    public void setEmptyErrorText(final String errorText)
    {
        mEmptyErrorText = errorText;
    }

    /**
     * Determines whether the error should be removed when the field gets focus
     *
     * @param removeErrorOnFocus indicates if the error should be removed when the field gets focus
     */
    public void setRemoveErrorOnFocus(final boolean removeErrorOnFocus)
    {
        mEditText.setRemoveErrorOnFocus(removeErrorOnFocus);
    }

    /**
     * Set the error display text
     *
     * @param errorText error text to display
     */
    public void setValidationErrorText(final String errorText)
    {
        mValidationErrorText = errorText;
    }

    private class HwTextInputLayoutAccessibilityDelegate extends AccessibilityDelegateCompat
    {
        @Override
        public void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event)
        {
            super.onInitializeAccessibilityEvent(host, event);
            event.setClassName(HwTextInputLayout.class.getSimpleName());
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfoCompat info)
        {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(HwTextInputLayout.class.getSimpleName());

            // The label text comes from the collapsing helper, because the EditText's own hint has
            // been moved there and cleared.
            final CharSequence text = getCollapsingTextHelper(HwTextInputLayout.this).getText();
            if (!TextUtils.isEmpty(text))
            {
                info.setText(text);
            }
            if (getValidatingEditText(HwTextInputLayout.this) != null)
            {
                info.setLabelFor(getValidatingEditText(HwTextInputLayout.this));
            }

            CharSequence error = null;
            if (getErrorTextView(HwTextInputLayout.this) != null)
            {
                error = getErrorTextView(HwTextInputLayout.this).getText();
            }
            if (!TextUtils.isEmpty(error))
            {
                info.setContentInvalid(true);
                info.setError(error);
            }
        }

        @Override
        public void onPopulateAccessibilityEvent(final View host,
                      final AccessibilityEvent event)
        {
            super.onPopulateAccessibilityEvent(host, event);

            final CharSequence text = getCollapsingTextHelper(HwTextInputLayout.this).getText();
            if (!TextUtils.isEmpty(text))
            {
                event.getText().add(text);
            }
        }
    }
}
