/*
 * Single-line text input that checks its content against a regular expression when it loses focus
 * and reports the result through an IValidatingEventCallback. On focus loss it trims surrounding
 * whitespace, then marks empty text as invalid and flags it as empty. A full regex match counts as
 * valid, and anything else as invalid. On focus gain it asks the callback to clear the error
 * state. Error messages appear only through an attached HwTextInputLayout.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ValidatingEditText extends AppCompatEditText {
    public static final String TAG = "ValidatingEditText";
    /**
     * Default pattern. Empty text is rejected separately, so this accepts any non-empty text
     * without line breaks.
     */
    protected static final String MATCH_ALL_REGEX = ".*";
    protected IValidatingEventCallback mCallback;
    /**
     * Kept here rather than passed to the superclass; onFocusChanged calls it directly.
     */
    protected View.OnFocusChangeListener mOnFocusChangeListener;
    protected boolean mIsValidCurrently = false;
    private String mRegex;
    protected Pattern mCompiledPattern;
    protected HwTextInputLayout mHwTextInputLayout;

    public ValidatingEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(MATCH_ALL_REGEX);
    }

    public ValidatingEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(MATCH_ALL_REGEX);
    }

    /**
     * A null or empty regex falls back to MATCH_ALL_REGEX. The pattern is compiled before the
     * input settings, so a bad pattern throws before they are applied.
     */
    protected void init(final String pRegex) {
        if (pRegex == null || pRegex.isEmpty()) {
            mRegex = MATCH_ALL_REGEX;
        } else {
            mRegex = pRegex;
        }
        updateCompiledPattern();

        this.setSingleLine(true);
        this.setIncludeFontPadding(false);
        setInputType(android.text.InputType.TYPE_CLASS_TEXT);
    }

    private void updateCompiledPattern() {
        try {
            mCompiledPattern = Pattern.compile(mRegex);
        } catch (PatternSyntaxException pse) {
            // Bad syntax surfaces as an unchecked exception, so constructing the view with such a
            // regex fails.
            throw new RuntimeException("Provided regex is not proper syntax", pse);
        }
    }

    public ValidatingEditText(final Context context, final String pRegex) {
        super(context);
        init(pRegex);
    }

    public String getRegex() {
        return this.mRegex;
    }

    public void setRegex(final String pRegex) {
        this.mRegex = pRegex;
        // The current text is not rechecked here; the new pattern applies on the next focus loss
        // or isValid call.
        updateCompiledPattern();
    }

    @Override
    public void setOnFocusChangeListener(final View.OnFocusChangeListener l) {
        this.mOnFocusChangeListener = l;
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.mOnFocusChangeListener;
    }

    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect) {
        // The listener is notified before validation runs and before the superclass handles the
        // focus change.
        if (this.mOnFocusChangeListener != null) {
            this.mOnFocusChangeListener.onFocusChange(this, gainFocus);
        }
        if (gainFocus) {
            clearErrorState();
        } else {
            // Trimming runs first, so leading or trailing spaces neither fail the match nor remain
            // in the field.
            trim();
            checkValidity();
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    private void trim() {
        // Calls setText only when there was whitespace to remove, avoiding a needless text change.
        if (getText().length() != TextUtils.getTrimmedLength(getText())) {
            final String trimedText = getText().toString().trim();
            setText(trimedText);
        }
    }

    private boolean checkValidity() {
        // matches requires the whole text to fit the pattern, not just a part of it.
        final Matcher matcher = this.mCompiledPattern.matcher(this.getText().toString());
        boolean isValid = true;
        if (TextUtils.isEmpty(getText())) {
            onInvalid(true);
            isValid = false;
        } else if (matcher.matches()) {
            onValid();
        } else {
            onInvalid(false);
            isValid = false;
        }
        mIsValidCurrently = isValid;
        return isValid;
    }

    public boolean isValid() {
        // Runs validation again, so the callbacks fire on each call just as on focus loss.
        return checkValidity();
    }

    public void setErrorState(final int resId) {
        String errorMsg = null;
        // -1 is treated as no resource; a null message then makes setErrorState(String) do
        // nothing.
        if (getContext() != null && resId != -1) {
            errorMsg = getContext().getString(resId);
        }
        setErrorState(errorMsg);
    }

    public void setErrorState(final String errorMsg) {
        // A null or empty message is ignored rather than clearing the error; clearErrors does
        // that.
        if (errorMsg == null || errorMsg.isEmpty()) return;
        if (mHwTextInputLayout != null) {
            mHwTextInputLayout.setError(errorMsg);
        }
    }

    public void clearErrors() {
        if (mHwTextInputLayout != null) {
            mHwTextInputLayout.setError(null);
        }
    }

    private void clearErrorState() {
        if (mCallback != null) {
            mCallback.clearErrorState();
        }
    }

    private void onInvalid(boolean empty) {
        mIsValidCurrently = false;
        if (mCallback != null) {
            mCallback.onInvalid(empty);
        }
    }

    private void onValid() {
        mIsValidCurrently = true;
        if (mCallback != null) {
            mCallback.onValid();
        }
    }

    public void setEventCallback(final IValidatingEventCallback callback) {
        mCallback = callback;
    }

    public void setHwTextInputLayout(HwTextInputLayout hwTextInputLayout) {
        mHwTextInputLayout = hwTextInputLayout;
    }
}
