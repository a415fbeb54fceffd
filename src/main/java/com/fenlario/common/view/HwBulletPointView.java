/*
 * Builds a vertical list of bullet rows beneath an optional title. Construction reads the font,
 * title text, title size and a disable flag from XML attributes, fills in defaults, and inserts
 * the title at index 0 unless it is disabled. Each add call builds a RelativeLayout row with a
 * bullet ImageView on the left and an HwTextView to its right. It appends that row to this layout
 * and records it in mBulletPoints, so the count and cell list reflect only rows actually added.
 * The delimited-string helpers split input with StringTokenizer and add one row per token. The
 * link variants make the first case-insensitive match of a phrase clickable, using colors set
 * earlier through setColor.
 */
package com.fenlario.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Utility class for creating a bullet point list with an optional title.  Use the different add
 * methods to add various bullet point items.
 */
public class HwBulletPointView extends LinearLayout {

    /**
     * Spacings in dp; each is converted to pixels through convertDpToPx at the moment a view is
     * built.
     */
    private static final float DEFAULT_PARAGRAPH_MARGIN_LEFT_DP = 7;
    private static final float DEFAULT_BULLET_MARGIN_TOP_DP = 5;
    private static final float DEFAULT_CELL_MARGIN_BOT_DP = 16;

    /**
     * A color resource id, not a color value; it is resolved with ContextCompat.getColor when a
     * row is built, and it also tints the default bullet image.
     */
    private static final int DEFAULT_TEXT_COLOR = R.color.fenlario_lato_dark_gray_color;

    private static final float DEFAULT_TITLE_SIZE_SP = 17;
    private static final float DEFAULT_TITLE_MARGIN_BOT_DP = 20;
    /**
     * Shown as the title text when XML supplies no titleText, including every construction from
     * code.
     */
    private static final String DEFAULT_TITLE_NO_RS_ID = "Bullet Point View";
    private static final String DEFAULT_TITLE_FONT = "lato_bold";

    /**
     * Created lazily by the first successful addBulletPoint, so it stays null until then.
     */
    private List<RelativeLayout> mBulletPoints;
    private String mTitleText;
    /**
     * Held in pixels and applied with COMPLEX_UNIT_PX.
     */
    private float mTitleTextSize;
    private String mTitleTypeFace;
    private Context mContext;

    /**
     * ARGB values set through setColor, with zero meaning unset; both are read only when a link
     * row is built, so they must be set before the add call.
     */
    private int mLinkColor;
    private int mPressedColor;

    private HwTextView mTitle;
    private boolean mDisableTitle;

    public HwBulletPointView(Context context) {
        super(context);
        init(context, null);
    }

    public HwBulletPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HwBulletPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The null guard makes repeated calls no-ops, and inserting at index 0 keeps the title above
     * any rows already present.
     */
    private void addTitle() {
        if (mTitle == null) {
            mTitle = new HwTextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // For example, 20 dp at density 2.0 gives a 40 px gap below the title.
            layoutParams.setMargins(0, 0, 0, convertDpToPx(DEFAULT_TITLE_MARGIN_BOT_DP));
            mTitle.setLayoutParams(layoutParams);

            mTitle.setText(mTitleText);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color__neutral__black));
            mTitle.setTypeface(FontUtils.getTypeface(mContext, mTitleTypeFace));
            addView(mTitle, 0);
        }
    }

    /**
     * Vertical orientation is what stacks the title and rows. Each TypedArray is recycled right
     * after its values are copied into fields.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);

        if (attrs != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            mTitleTypeFace = typeArray.getString(R.styleable.TextAppearance_android_fontFamily);
            typeArray.recycle();

            typeArray = context.obtainStyledAttributes(attrs, R.styleable.HwBulletPointView);
            mTitleText = typeArray.getString(R.styleable.HwBulletPointView_titleText);
            // An XML size comes back already in pixels, and the fallback is converted from the
            // constant using display density, so both branches store pixels; at density 3.0 the
            // fallback is (int)(17 * 3 + 0.5) = 51.
            mTitleTextSize = typeArray.getDimensionPixelSize(R.styleable.HwBulletPointView_titleSize,
                    convertDpToPx(DEFAULT_TITLE_SIZE_SP));
            mDisableTitle = typeArray.getBoolean(R.styleable.HwBulletPointView_disableTitle, false);
            typeArray.recycle();
        } else {
            mTitleTextSize = convertDpToPx(DEFAULT_TITLE_SIZE_SP);
        }

        // This runs after both branches, so a view built in code starts with the placeholder
        // title.
        if (mTitleText == null) {
            mTitleText = DEFAULT_TITLE_NO_RS_ID;
        }

        if (mTitleTypeFace == null) {
            mTitleTypeFace = DEFAULT_TITLE_FONT;
        }

        // Without attributes, mDisableTitle stays false, so code-built views always get a title.
        if (!mDisableTitle) {
            addTitle();
        }
    }

    /**
     * Stores the title even when it is null, so getTitleText can then return null; the visible
     * title changes only when the title is non-null and a title view exists. A null list adds no
     * rows, and null or empty entries inside it are skipped by addBulletPoint.
     */
    public void addBulletList(String title, List<String> bullets) {
        mTitleText = title;

        if (mTitleText != null && mTitle != null) {
            mDisableTitle = false;
            if (mTitle == null) {
                addTitle();
            }
            mTitle.setText(mTitleText);
        }

        if (bullets != null) {
            for (String bulletPoint: bullets) {
                addBulletPoint(bulletPoint);
            }
        }
    }

    public HwTextView addBulletPoint(final CharSequence bulletPointText) {
        return addBulletPoint(bulletPointText, DEFAULT_TEXT_COLOR);
    }

    public HwTextView addBulletPoint(final CharSequence bulletPointText, int textColor) {
        // -1 means no custom icon, so the tinted default bullet is used.
        return addBulletPoint(bulletPointText, textColor, -1);
    }

    /**
     * Returns the new text view so callers can style it further, or null with nothing added when
     * the text is null or empty or the context is missing.
     */
    public HwTextView addBulletPoint(final CharSequence bulletPointText, int textColor, int icon) {
        if ((bulletPointText == null) || (bulletPointText.length() == 0)) {
            return null;
        }

        if (mContext == null) {
            return null;
        }

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This bottom margin is the gap between consecutive rows.
        layoutParams.setMargins(0, 0, 0, convertDpToPx(DEFAULT_CELL_MARGIN_BOT_DP));

        RelativeLayout entryRL = new RelativeLayout(mContext);
        entryRL.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bulletParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bulletParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bulletParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Pushes the bullet down 5 dp from the top of its row.
        bulletParams.setMargins(0, convertDpToPx(DEFAULT_BULLET_MARGIN_TOP_DP), 0, 0);

        // The text is positioned with RIGHT_OF against this id, so the bullet needs an id before
        // the rule can refer to it; without it the text would sit on top of the bullet.
        int bulletId = View.generateViewId();
        ImageView bulletIV = new ImageView(mContext);
        bulletIV.setLayoutParams(bulletParams);
        bulletIV.setId(bulletId);
        // Only a positive resource id counts as a custom icon, and it is left untinted; the
        // default bullet is tinted with textColor so it matches the text.
        if (icon > 0) {
            bulletIV.setImageResource(icon);
        } else {
            bulletIV.setImageResource(R.drawable.bullet_point);
            bulletIV.setColorFilter(ContextCompat.getColor(getContext(), textColor));
        }
        entryRL.addView(bulletIV);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        textParams.setMargins(convertDpToPx(DEFAULT_PARAGRAPH_MARGIN_LEFT_DP), 0, 0, 0);
        textParams.addRule(RelativeLayout.RIGHT_OF, bulletId);

        HwTextView bulletTV = new HwTextView(mContext);
        bulletTV.setLayoutParams(textParams);
        // Text size comes from a dimension resource in pixels and is independent of the title
        // size.
        bulletTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.type__scale__200__size));
        bulletTV.setText(bulletPointText);
        bulletTV.setTextColor(ContextCompat.getColor(getContext(), textColor));
        entryRL.addView(bulletTV);

        if (mBulletPoints == null) {
            mBulletPoints = new ArrayList<RelativeLayout>();
        }
        addView(entryRL);
        mBulletPoints.add(entryRL);

        return bulletTV;
    }

    /**
     * Each token becomes its own row, and tokens that do not contain linkText become plain rows.
     * StringTokenizer treats every character of delimiter as a separator and skips empty tokens,
     * so "a;;b" with ";" yields two rows.
     */
    public void addBulletWithLink(String entries, String delimiter, String linkText, OnClickListener clickListener) {
        StringTokenizer st = new StringTokenizer(entries, delimiter);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            setSpannableText(token, linkText, clickListener, -1);
        }
    }

    /**
     * The image replaces the default bullet only when it is a positive resource id.
     */
    public void addBulletWithLink(String singleEntry, String linkText, OnClickListener clickListener, int image) {
        setSpannableText(singleEntry, linkText, clickListener, image);
    }

    /**
     * Plain-text counterpart of the tokenizing link method: "x|y" with "|" yields rows "x" and
     * "y".
     */
    public void addBulletString(String entries, String delimiter) {
        StringTokenizer st = new StringTokenizer(entries, delimiter);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            addBulletPoint(token);
        }
    }

    /**
     * Both arguments are color values, not resource ids; they are used directly by
     * ForegroundColorSpan and setLinkTextColor.
     */
    public void setColor(int linkColor, int pressedColor) {
        mLinkColor = linkColor;
        mPressedColor = pressedColor;
    }

    /**
     * Lowercases both strings with the default locale to find the first match ignoring case, then
     * spans it. For example, entry "Read the Terms now" with link "terms" gives index 9 and end
     * 14, so "Terms" becomes clickable.
     */
    private void setSpannableText(String singleEntry, String linkText, final OnClickListener clickListener, int image) {

        int indexOfLinkText = singleEntry.toLowerCase(Locale.getDefault()).indexOf(linkText.toLowerCase(Locale.getDefault()));
        if (indexOfLinkText >= 0) {
            Spannable spannableString = new SpannableString(singleEntry);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // A null listener leaves the span clickable but makes taps do nothing.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Keeps the paint's link styling from the base class and only removes the
                    // underline.
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(false);
                }
            };
            int end = indexOfLinkText + linkText.length();
            // When set, the pressed color colors the link phrase through a foreground span over
            // the same range.
            if (mPressedColor != 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mPressedColor);
                spannableString.setSpan(foregroundColorSpan, indexOfLinkText, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(clickableSpan, indexOfLinkText, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            HwTextView bulletTV;
            // A custom image replaces the default bullet, and the clickable span is still
            // attached.
            if (image > 0) {
                bulletTV = addBulletPoint(spannableString, DEFAULT_TEXT_COLOR, image);
            } else {
                bulletTV = addBulletPoint(spannableString);
            }

            // A null result means the entry was empty and no row exists to configure.
            if (bulletTV != null) {
                bulletTV.setAutoLinkMask(Linkify.WEB_URLS);
                bulletTV.setLinksClickable(true);
                // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the
                // span would not respond.
                bulletTV.setMovementMethod(LinkMovementMethod.getInstance());

                if (mLinkColor != 0) {
                    bulletTV.setLinkTextColor(mLinkColor);
                }
            }
        } else {
            // When the phrase is absent, the entry is added as plain text and the listener is not
            // used.
            addBulletPoint(singleEntry);
        }
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel: 7 dp at density 2.625
     * gives 18.375 + 0.5 = 18.875, which becomes 18.
     */
    private int convertDpToPx(float paddingInDp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (paddingInDp * scale + 0.5f);
    }

    public int getBulletPointCellCount() {
        // Returns 0 before any row exists, rather than failing on the null list.
        return mBulletPoints != null ? mBulletPoints.size() : 0;
    }

    public List<RelativeLayout> getBulletPointCellViews() {
        // Returns the internal list itself, or null before the first row is added.
        return mBulletPoints;
    }

    public String getTitleText() {
        return mTitleText;
    }
}
