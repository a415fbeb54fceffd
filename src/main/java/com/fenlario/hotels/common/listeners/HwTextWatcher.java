/*
 * Watches an EditText, clears its error once the field holds text, and forwards each edit, and
 * optionally each focus change, to a delegate. Only afterTextChanged does any work, and it posts
 * that work to the view's message queue.
 */
package com.fenlario.hotels.common.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class HwTextWatcher implements TextWatcher  {

    /**
     * Stays null with the one-argument constructor, so in that case only error clearing happens.
     */
    private HwTextWatchDelegate mDelegate = null;
    private EditText mEditTextView;

    public interface HwTextWatchDelegate {
        public void editTextChangedEvent(EditText editTextView, Editable editable);
        public void editTextChangedFocus(EditText editTextView, boolean hasFocus);
    }

    public HwTextWatcher(EditText editTextView) {
        mEditTextView = editTextView;
    }

    public HwTextWatcher(HwTextWatchDelegate delegate, final EditText editTextView) {
        mDelegate = delegate;
        mEditTextView = editTextView;

        // A view holds a single focus listener, so this replaces any listener it already had.
        editTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if(mDelegate != null) {
                mDelegate.editTextChangedFocus(editTextView, hasFocus);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Handle the change once the current text change event has been processed.
        mEditTextView.post(() -> {
            // An empty field keeps its error, so deleting all the text leaves an existing error
            // visible.
            if (s != null && s.length() > 0) {
                if (mEditTextView.getError() != null) {
                    mEditTextView.setError(null);
                }
            }

            // The delegate is called for empty text too. It receives the same Editable, which may
            // have changed again before this posted task runs.
            if (mDelegate != null) {
                mDelegate.editTextChangedEvent(mEditTextView, s);
            }
        });
    }
}
