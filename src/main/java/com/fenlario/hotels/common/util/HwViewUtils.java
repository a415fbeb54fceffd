/*
 * Static Android view helpers with two pieces of process-wide shared state: the time of the last
 * allowed click, which the click throttle reads and writes, and the last text and label copied to
 * the clipboard, which isCopied compares against. The text helpers put a FontUtils typeface and
 * optional spans on top of TextView.setText. The overloads that take an id look up the TextView in
 * a parent and then delegate. The size helpers read the display metrics or the theme of the given
 * context. The expand and collapse helpers change a layout height frame by frame through
 * ValueAnimator.
 */
package com.fenlario.hotels.common.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.IItemView;
import com.fenlario.hotels.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static view helpers shared by every screen: click throttling, text with fonts, sizes and
 * screen metrics, clipboard, small animations and bitmaps.
 */
public final class HwViewUtils {

    /** Two clicks closer together than this count as one. */
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    /**
     * Length of both the expand and the collapse height animations, in milliseconds.
     */
    private static final long EXPAND_COLLAPSE_DURATION_MS = 300;

    /**
     * Shared by every caller of shouldAllowClickEvent. A click on one button therefore also blocks
     * a click on any other button within the interval.
     */
    private static long sLastClickTime;
    /**
     * Stays false until the first allowed click, so that click passes even when elapsedRealtime is
     * still below the interval just after boot.
     */
    private static boolean sClicked;

    private HwViewUtils() {
    }

    /**
     * Returns true for the first click and for any click at least MIN_CLICK_INTERVAL_MS after the
     * last allowed one, so a double tap does not start the same action twice.
     */
    public static synchronized boolean shouldAllowClickEvent() {
        // elapsedRealtime keeps counting through deep sleep and does not jump when the wall clock
        // is changed, so intervals measured with it stay correct.
        long now = SystemClock.elapsedRealtime();
        // Example: a click allowed at 1000 ms and a tap at 1300 ms give 300, which is under 500,
        // so the tap is dropped without moving sLastClickTime. A tap at 1500 ms gives exactly 500
        // and passes.
        if (sClicked && now - sLastClickTime < MIN_CLICK_INTERVAL_MS) {
            return false;
        }
        sClicked = true;
        sLastClickTime = now;
        return true;
    }

    public static int getColorCompat(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getDrawableCompat(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static Spanned fromHtmlCompat(String html) {
        // A null html becomes an empty string, so callers get an empty Spanned instead of a
        // failure. Legacy mode separates block elements with blank lines, as older platforms did.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void setTextViewContent(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Sets the text, the named font (none when fontName is null) and, with strikethrough, a
     * strike across the whole text.
     */
    public static void setTextViewContent(Context context, TextView textView, CharSequence text,
                                          String fontName, boolean strikethrough) {
        if (textView == null) {
            return;
        }
        // The font is applied before the text. A null or unknown font name leaves the current
        // typeface untouched.
        setTextViewTypeFace(context, fontName, textView);
        if (strikethrough && text != null) {
            // The strike span runs from 0 to the length, so for "$120" it crosses all four
            // characters. A null text skips this branch and is set as it is.
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(text);
        }
    }

    /** Sets the text and font of the text view with the given id inside parent. */
    public static void setTextViewContent(Context context, View parent, int textViewId, String text,
                                          String fontName, boolean strikethrough) {
        if (parent != null) {
            View view = parent.findViewById(textViewId);
            // A missing id, or a view of another type, is ignored rather than cast.
            if (view instanceof TextView) {
                setTextViewContent(context, (TextView) view, text, fontName, strikethrough);
            }
        }
    }

    public static void setTextViewSpannableContent(Context context, TextView textView, SpannableString text,
                                                   String fontName, boolean strikethrough) {
        // Only delegates. The SpannableString copy made for strikethrough keeps the spans already
        // in the text and adds the strike on top.
        setTextViewContent(context, textView, text, fontName, strikethrough);
    }

    public static void setTextViewTypeFace(Context context, String fontName, TextView textView) {
        if (textView == null || fontName == null) {
            return;
        }
        // A null result from FontUtils leaves the view's typeface as it was.
        Typeface typeface = FontUtils.getTypeface(context, fontName);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /** Sets the font of the text view with the given id inside parent. */
    public static void setTextViewTypeFace(Context context, View parent, String fontName, int textViewId) {
        if (parent != null) {
            View view = parent.findViewById(textViewId);
            if (view instanceof TextView) {
                setTextViewTypeFace(context, fontName, (TextView) view);
            }
        }
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // The true argument makes resolveAttribute follow theme references down to the actual
        // dimension. A theme without actionBarSize gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the complex dimension to pixels. For example, 56 dp at density 3.0 becomes
            // 168 px.
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when the resource does not exist, and that yields a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3.0 is 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    /** True when the screen is at most 320 dp wide. */
    public static boolean isScreen320DP(Context context) {
        // A screen of exactly 320 dp counts here and not in isScreen360DP, whose lower bound is
        // exclusive.
        return getScreenWidthDp(context) <= 320;
    }

    /** True when the screen is more than 320 and at most 360 dp wide. */
    public static boolean isScreen360DP(Context context) {
        float width = getScreenWidthDp(context);
        return width > 320 && width <= 360;
    }

    public static float convertDpToPx(Context context, float dp) {
        // Example: 16 dp at density 2.0 gives 32.0 px. The result stays a float, so callers round
        // it as they need.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertPxToDp(Context context, float px) {
        // The inverse of convertDpToPx: 48 px at density 3.0 is 16 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Parses the date with the given pattern; null when it is missing or does not match. */
    public static Date getDateFromString(String date, String format) {
        if (date == null || format == null) {
            return null;
        }
        try {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps month and day names parsing the same whatever the device language.
            // The default leniency stays on, so an out-of-range field such as month 13 rolls over
            // instead of failing.
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getNumberOfRoomsString(Context context, int count) {
        return formatCount(context, count, R.string.room, R.string.rooms);
    }

    public static String getNumberOfNightsString(Context context, int count) {
        return formatCount(context, count, R.string.night, R.string.nights);
    }

    public static String getNumberOfAdultsString(Context context, int count) {
        return formatCount(context, count, R.string.adult, R.string.adults);
    }

    public static String getNumberOfChildrenString(Context context, int count) {
        return formatCount(context, count, R.string.child, R.string.children);
    }

    private static String formatCount(Context context, int count, int singularResId, int pluralResId) {
        // Only a count of exactly 1 uses singularResId; 0, 2 or a negative count uses pluralResId.
        // The number is joined by string concatenation, so its digits are not localised.
        return count + " " + context.getString(count == 1 ? singularResId : pluralResId);
    }

    /** Enables or disables the group and every view below it. */
    public static void enableDisableViews(ViewGroup group, boolean enabled) {
        // The group itself is enabled or disabled too, not only its children. The recursion goes
        // as deep as the view tree.
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                // A nested group is handled by the recursive call, which also sets that group's
                // own enabled state.
                enableDisableViews((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    /** Grows the touch area of the view by extraPx on every side, through its parent. */
    public static void expandTouchHitArea(final View view, final int extraPx) {
        // The cast assumes the parent is a View. A view that is not attached has no parent, and
        // then nothing is done.
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after the parent has laid the view out. Read at once, it
        // could still be empty.
        parent.post(() -> {
            Rect rect = new Rect();
            // getHitRect gives the view's bounds in its parent's coordinates, which is what
            // TouchDelegate expects. Example: a 40x40 view at (100,100) with extraPx 10 becomes
            // the rect from 90,90 to 150,150.
            view.getHitRect(rect);
            rect.top -= extraPx;
            rect.left -= extraPx;
            rect.bottom += extraPx;
            rect.right += extraPx;
            // A parent holds a single TouchDelegate, so expanding a second child of the same
            // parent replaces the first child's expansion.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }

    /**
     * Adds up the offsets of child and its parents up to mainParent, so accumulatedOffset ends
     * as the child's position inside the scroll view.
     */
    public static void getDeepChildOffset(ViewGroup mainParent, View child, Point accumulatedOffset) {
        ViewParent parent = child.getParent();
        // The offsets are added before the stop check, so the view directly below mainParent still
        // counts. Example: a view at top 20 inside a row at top 300 that sits directly in the
        // scroll view ends with y = 320.
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // Stops at mainParent, whose own left and top are never added, or at the top of the tree
        // if mainParent is never reached.
        if (parent == null || parent == mainParent || !(parent instanceof View)) {
            return;
        }
        getDeepChildOffset(mainParent, (View) parent, accumulatedOffset);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Hiding the keyboard needs the focused view's window token. With nothing focused, the
        // keyboard is left as it is.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Copies text to the clipboard under label; false when there is no clipboard. */
    public static boolean copyTextToClipboard(Context context, String text, String label) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text returns false without touching the clipboard or the remembered copy.
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // Remembered so that isCopied can answer without reading the clipboard back.
        sCopiedText = text;
        sCopiedLabel = label;
        return true;
    }

    private static String sCopiedText;
    private static String sCopiedLabel;

    /** True when text was the last one copied, under the same label. */
    public static boolean isCopied(String text, String label) {
        // Labels match when both are null or when they are equal. A null text never matches,
        // including after clearClipboard.
        return text != null && text.equals(sCopiedText) && (label == null ? sCopiedLabel == null : label.equals(sCopiedLabel));
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the clip with an empty plain-text clip rather than removing it. The
            // remembered copy below is forgotten even when there is no clipboard service.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
        sCopiedText = null;
        sCopiedLabel = null;
    }

    /** Opens the calendar app with a new all-day-free event filled in. */
    public static void launch(Activity activity, String title, String location, String description,
                              Date startDate, Date endDate) {
        // ACTION_INSERT on the events URI opens the calendar's new-event screen with these fields
        // filled in. The event is only saved if the user saves it there.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.DESCRIPTION, description);
        // Times are sent as epoch milliseconds. A null date leaves that time to the calendar app's
        // default.
        if (startDate != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime());
        }
        if (endDate != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime());
        }
        // Throws ActivityNotFoundException when no installed app handles the intent.
        activity.startActivity(intent);
    }

    public static void swapViews(TextView first, TextView second) {
        // The first view's text is kept before it is overwritten. Only the texts are swapped;
        // fonts and other view state stay where they were.
        CharSequence text = first.getText();
        first.setText(second.getText());
        second.setText(text);
    }

    public static void showViewWithLayoutAnimation(View view, int animationResId, int durationMs) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationResId);
        // The duration given here overrides any duration set in the animation resource.
        animation.setDuration(durationMs);
        // Made visible before the animation starts, so the animation runs on a view that is shown.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Grows the view from 0 to its natural height, then scrolls the scroll view to it. */
    public static void startExpandAnimation(final View view, final ScrollView scrollView) {
        // Measures at the parent's exact width with unbounded height, which gives the height the
        // view wants when fully shown. The parent must already be laid out, or its width reads as
        // 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The height is set to 0 before the view becomes visible, so it does not flash at full
        // size for one frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(EXPAND_COLLAPSE_DURATION_MS);
        // Each frame writes the animated height and asks for a new layout. With targetHeight 300,
        // the height is 150 at half the duration.
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
            if (a.getAnimatedFraction() >= 1f) {
                // At the end, the fixed height is swapped for WRAP_CONTENT so later content
                // changes can resize the view. The scroll target is the view's top within its own
                // parent.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, view.getTop());
                }
            }
        });
        animator.start();
    }

    /** Shrinks the view to 0 and hides it; focus moves to focusTarget first. */
    public static void startCollapseAnimation(final View view, View focusTarget) {
        // Focus is moved away first so the collapsing view, or a field inside it, does not hold
        // focus while it shrinks.
        if (focusTarget != null) {
            focusTarget.requestFocus();
        }
        // Starts from the last measured height, so a view that was never measured collapses from 0
        // at once.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
        animator.setDuration(EXPAND_COLLAPSE_DURATION_MS);
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (int) a.getAnimatedValue();
            view.requestLayout();
            if (a.getAnimatedFraction() >= 1f) {
                // At the end, the view is hidden and given WRAP_CONTENT back, so it is not left
                // with a fixed zero height the next time it is shown.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }

    public static Paint getDefaultPaint(Context context, Typeface typeface, float textSize, int color) {
        // An anti-aliased fill, centred horizontally on the x passed to drawText.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    /** Draws the icon glyph textResId of the "fenlario" icon font, centred, in colorResId. */
    public static BitmapDrawable createBitmapDrawableFromFontIcon(Context context, int textResId, int colorResId,
                                                                  int width, int height, int textSize) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = getDefaultPaint(context, FontUtils.getTypeface(context, "fenlario"), textSize,
                ContextCompat.getColor(context, colorResId));
        // ascent is negative and descent positive, so subtracting their mean from height / 2 puts
        // the glyph's visual centre in the middle. Example: height 100, ascent -40 and descent 10
        // give a baseline of 50 + 15 = 65.
        float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        // x is width / 2 because the paint aligns text around its centre.
        canvas.drawText(context.getString(textResId), width / 2f, baseline, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The currency symbol at currencySize, followed by the rate at priceSize and, when given, the
     * pretty currency code at statusSize.
     */
    public static CharSequence getCurrencyAndRateFormattedText(TextView textView, Context context, String currency,
                                                               String rate, String prettyCurrency, float priceSize,
                                                               float currencySize, float statusSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The parts go in the order currency, rate, then pretty code. Null or empty parts are
        // skipped, so a missing symbol leaves the rate first.
        appendSized(builder, currency, currencySize);
        appendSized(builder, rate, priceSize);
        if (prettyCurrency != null && !prettyCurrency.isEmpty()) {
            appendSized(builder, " " + prettyCurrency, statusSize);
        }
        return builder;
    }

    private static void appendSized(SpannableStringBuilder builder, String text, float sizePx) {
        // Skipping empty text avoids creating a zero-length span.
        if (text == null || text.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        // Sizes are absolute pixels truncated to int, so 12.7 becomes 12. Each span covers only
        // the piece just appended.
        builder.setSpan(new AbsoluteSizeSpan((int) sizePx), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Orders the views by their order, highest first, then packs them into rows no wider than
     * width (each into the first row with room) and returns them row after row.
     */
    public static List<IItemView> getPackedViewsForUnlimitedBounds(List<IItemView> views, int width) {
        // The list is copied so the caller's list keeps its order.
        List<IItemView> sorted = new ArrayList<>(views);
        // Sorts descending by getViewOrder, since b is compared to a. Collections.sort is stable,
        // so views with equal orders keep their input order.
        Collections.sort(sorted, (a, b) -> Float.compare(b.getViewOrder(), a.getViewOrder()));
        List<List<IItemView>> rows = new ArrayList<>();
        List<Integer> used = new ArrayList<>();
        for (IItemView view : sorted) {
            int row = 0;
            // First fit: rows are skipped while their used width plus this view's width would
            // exceed width. A view wider than width on its own never fits an existing row and gets
            // a new row to itself.
            while (row < rows.size() && used.get(row) + view.getViewWidth() > width) {
                row++;
            }
            if (row == rows.size()) {
                rows.add(new ArrayList<>());
                used.add(0);
            }
            rows.get(row).add(view);
            // Example with width 100 and sorted widths 60, 50, 40: 60 opens row 0; 50 opens row 1
            // because 110 > 100; 40 joins row 0 because 100 is not over. The result is 60, 40, 50.
            used.set(row, used.get(row) + view.getViewWidth());
        }
        List<IItemView> result = new ArrayList<>();
        for (List<IItemView> row : rows) {
            // Rows are flattened in the order they were created. The caller gets no row breaks,
            // only the reordering.
            result.addAll(row);
        }
        return result;
    }

    public static void showSnackBar(Activity activity, View view, String message, String actionText,
                                    View.OnClickListener action) {
        // Falls back to the activity's content view when no anchor view is given; activity must
        // then be non-null.
        View anchor = view != null ? view : activity.findViewById(android.R.id.content);
        if (anchor == null) {
            return;
        }
        // Shown for LENGTH_LONG. Tapping the action also dismisses the snackbar.
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).setAction(actionText, action).show();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        // Returns the same bitmap object, not a copy, when there is nothing to rotate.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // filter true smooths the rotated pixels. For 90 or 270 degrees, the result has its width
        // and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest power of two that keeps both sides at least the requested size. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // An image already within both requested sides keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while halving once more would still leave both sides at or above the
            // request. Example: width 4000 and height 3000 with a 1000x1000 request give halves of
            // 2000 and 1500. At 1 both pass, so it becomes 2; at 2, 1500 / 2 = 750 is below 1000.
            // So 2 is returned and the image decodes at 2000x1500.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
