/*
 * A text view that truncates its own text to the max line count and ends it with "..." at a word
 * boundary, instead of using TextView's ellipsize. Each outside text change is kept in fullText.
 * On the next draw, applyEllipsis measures that text with a StaticLayout at the view's inner
 * width, sets the shortened text, and tells each EllipsizeListener when the ellipsized state
 * flips. The settingText flag keeps that internal setText from overwriting fullText.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<EllipsizeListener>();

    private boolean ellipsized;

    private boolean needsUpdate;

    private boolean settingText;

    private int maxLines;

    private boolean maxLinesSet;

    private String fullText;

    private float spacingMultiplier = 1;

    private float spacingAdd = 0;

    public EllipsizingTextView(final Context context) {
        super(context);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        maxLinesSet = true;
        // Marks the text for measuring again at the next draw.
        needsUpdate = true;
    }

    @Override
    public int getMaxLines() {
        // Returns -1 when setMaxLines was never called, which applyEllipsis treats as no limit.
        return maxLinesSet ? maxLines : -1;
    }

    @Override
    public void setLineSpacing(final float add, final float multi) {
        // Kept so createLayout measures with the same spacing that the view draws with.
        this.spacingAdd = add;
        this.spacingMultiplier = multi;
        super.setLineSpacing(add, multi);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Skips the changes that applyEllipsis makes, so fullText keeps the untruncated text.
        if (!settingText) {
            fullText = text.toString();
            needsUpdate = true;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (needsUpdate) {
            // This class's own setEllipsize does nothing, so the superclass is called directly to
            // turn off its ellipsizing.
            super.setEllipsize(null);
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    private void applyEllipsis() {
        final int availableLines = getMaxLines();
        final String originalText = fullText;
        String displayText = originalText;
        boolean ellipsized = false;
        if (availableLines != -1) {
            final Layout layout = createLayout(displayText);
            final int linesCount = layout.getLineCount();
            if (linesCount > availableLines) {
                // getLineEnd of the last allowed line, at index availableLines - 1, is the
                // character offset where the visible part ends.
                final int endIndex = layout.getLineEnd(availableLines - 1);
                displayText = originalText.substring(0, endIndex).trim();
                ellipsized = true;

                StringBuilder sb = new StringBuilder();

                while (true) {
                    final String workingString = displayText + "...";
                    final Layout fittedLayout = createLayout(workingString);
                    if (fittedLayout.getLineCount() > availableLines) {
                        int lastSpaceIndex = displayText.lastIndexOf(' ');
                        if (lastSpaceIndex == -1) {
                            break;
                        }
                        displayText = displayText.substring(0, lastSpaceIndex);
                    } else {
                        break;
                    }
                }

                sb.append(displayText).append("...");
                displayText = sb.toString();
            }
        }
        // setText is skipped when the text already matches. The flag is cleared in finally, so a
        // throwing setText cannot leave onTextChanged ignoring later changes.
        if (!displayText.equals(getText())) {
            settingText = true;
            try {
                setText(displayText);
            } finally {
                settingText = false;
            }
        }
        needsUpdate = false;
        // Listeners are told only when the ellipsized state changes, not on every redraw.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (final EllipsizeListener listener : ellipsizeListeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    private Layout createLayout(final String text) {
        // The width is the view's width minus horizontal padding, so the measurement depends on
        // the view having been laid out.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, false);
    }
}
