package com.fenlario.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.fenlario.common.api.IValidatingEventCallback;
import com.fenlario.common.customview.HwEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * EditText that checks its text against a regex and reports the result through
 * IValidatingEventCallback.
 */
public class ValidatingEditText extends HwEditText {

    public static final String TAG = "ValidatingEditText";

    // Regex to match everything giving the result valid.  By default everything is valid and should probably
    // be overridden when using this feature
    private static final String MATCH_ALL_REGEX = ".*";

    private View.OnFocusChangeListener mOnFocusChangeListener;
    private Pattern mCompiledPattern;
    private String mRegex;
    private boolean mRemoveErrorOnFocus;
    private IValidatingEventCallback mCallback;
    private boolean mIsValidCurrently;

    /**
     * This constructor and the AttributeSet one compile no pattern. setRegex must be called before
     * isValid or before focus-loss validation runs.
     */
    public ValidatingEditText(Context context) {
        super(context);
    }

    public ValidatingEditText(Context context, String regex) {
        super(context);
        init(regex);
    }

    public ValidatingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tests the text against the currently set regex
     * @return true if the content is currently valid, false otherwise
     */
    private boolean checkValidity() {
        boolean valid = true;

        // Empty text is always invalid, even with the match-all regex, and is reported with
        // isEmpty true.
        Matcher matcher = mCompiledPattern.matcher(getText().toString());
        if (TextUtils.isEmpty(getText())) {
            onInvalid(true);
            valid = false;
        } else if (matcher.matches()) {
            onValid();
        } else {
            onInvalid(false);
            valid = false;
        }

        mIsValidCurrently = valid;
        return valid;
    }

    private void clearErrorState() {
        if (mCallback != null) {
            mCallback.clearErrorState();
        }
    }

    /**
     * A null or empty regex falls back to matching everything.
     */
    private void init(String regex) {
        if (regex == null || regex.isEmpty()) {
            mRegex = MATCH_ALL_REGEX;
        } else {
            mRegex = regex;
        }

        updateCompiledPattern();

        setSingleLine(true);
        setIncludeFontPadding(false);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void onInvalid(boolean isEmpty) {
        mIsValidCurrently = false;
        if (mCallback != null) {
            mCallback.onInvalid(isEmpty);
        }
    }

    private void onValid() {
        mIsValidCurrently = true;
        if (mCallback != null) {
            mCallback.onValid();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The listener is kept here instead of in View, so it is called from this override before
        // validation on every focus change.
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(this, focused);
        }

        // With this flag unset, focus changes neither clear errors nor validate.
        if (mRemoveErrorOnFocus) {
            if (focused) {
                clearErrorState();
            } else {
                trim();
                checkValidity();
            }
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * Removes leading and trailing spaces from the EditText on defocus.
     */
    private void trim() {
        // setText runs only when there is surrounding whitespace, so the text is not reset
        // needlessly.
        if (getText().length() != TextUtils.getTrimmedLength(getText())) {
            setText(getText().toString().trim());
        }
    }

    /**
     * Invalid syntax surfaces as a RuntimeException. setRegex has no fallback, so null goes to
     * Pattern.compile as is.
     */
    private void updateCompiledPattern() {
        try {
            mCompiledPattern = Pattern.compile(mRegex);
        } catch (PatternSyntaxException e) {
            // Improper regex.  throw a developer exception to let them know
            throw new RuntimeException("Provided regex is not proper syntax", e);
        }
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return mOnFocusChangeListener;
    }

    /**
     * @return the current regex
     */
    public String getRegex() {
        return mRegex;
    }

    /**
     * Test the current text with the given regex to get validity.  Triggers the associated
     * callback events
     * @return true if the text is valid currently, false otherwise
     */
    public boolean isValid() {
        // Every call fires onValid or onInvalid on the callback again.
        return checkValidity();
    }

    /**
     * Sets a callback to receive validation events
     */
    public void setEventCallback(IValidatingEventCallback callback) {
        mCallback = callback;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mOnFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Default false
     */
    public void setRemoveErrorOnFocus(boolean removeErrorOnFocus) {
        mRemoveErrorOnFocus = removeErrorOnFocus;
    }

    /**
     * Sets the regex used for validation
     */
    public void setRegex(String regex) {
        mRegex = regex;
        updateCompiledPattern();
    }
}
