/*
 * A LinearLayout that inflates a sign-in header, a sign-in button and a create-account line, then
 * fills them from XML attributes or string resources. The create-account line is one spannable
 * made of a greeting and a call-to-action; only the call-to-action part is colored, bold and
 * clickable. Clicks on the button and on the link read the listener fields when the click happens.
 * This means the listeners can be set at any time after construction, and clicks that happen while
 * a field is null are ignored. showMODSignInButton replaces the button text with the stored
 * attribute text or an account string.
 */
package com.fenlario.common.customview;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

public class SignInModuleView extends LinearLayout
{
    private TextView mSignInButtonTextView;
    private TextView mSignInHeaderTextView;
    private TextView mCreateAccountTextView;
    /**
     * Set through setSignInClickListener and read by the button's click lambda.
     */
    private OnClickListener mSignInButtonClickListener;
    /**
     * Set through setCreateAccountClickListener and read by the link span's onClick.
     */
    private OnClickListener mCreateAccountClickListener;
    /**
     * Fallback button text for showMODSignInButton when no buttonText attribute was given.
     */
    private String mAccountSignInText;
    /**
     * Value of the buttonText attribute, or null; it is read only by showMODSignInButton.
     */
    private String mSignInButtonText;

    public SignInModuleView(Context context)
    {
        super(context);
        init(context, null);
    }

    public SignInModuleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public SignInModuleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // These params sit on the view itself; when a parent adds the view with its own params,
        // those replace these.
        setLayoutParams(params);

        // Because a root is passed, the layout is attached to this view, and the returned view is
        // this LinearLayout, which makes the cast hold.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.sign_in_create_account, this);
        mSignInButtonTextView = (TextView) layout.findViewById(R.id.signin_text_view);
        mSignInHeaderTextView = (TextView) layout.findViewById(R.id.sign_in_header);
        mCreateAccountTextView = (TextView) layout.findViewById(R.id.create_account);

        // The default button text is applied only when there are no attributes. When attributes
        // are present, the button keeps its inflated text until showMODSignInButton runs.
        String defaultSignInButtonText = getResources().getString(R.string.sign_in_module_default_button_text);
        String defaultGreetingText = getResources().getString(R.string.sign_in_module_default_create_account_greeting);
        String defaultCreateAccountCallToAction = getResources().getString(R.string.sign_in_module_default_create_account_cta);

        mAccountSignInText = getResources().getString(R.string.account_module_sign_in_button);

        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignInModuleView);
            String headerText = typedArray.getString(R.styleable.SignInModuleView_signInHeaderText);

            // Without the attribute, the header keeps the text and visibility it was inflated
            // with.
            if (headerText != null)
            {
                setHeaderText(headerText);
            }

            mSignInButtonText = typedArray.getString(R.styleable.SignInModuleView_buttonText);

            String createAccountGreetText = typedArray.getString(R.styleable.SignInModuleView_greetingCreateAccountText);
            String createAccountCtaText = typedArray.getString(R.styleable.SignInModuleView_createAccountText);

            // Both custom texts must be present. If either one is missing, both defaults are used
            // together.
            if (createAccountGreetText != null && createAccountCtaText != null)
            {
                setGreetingAndCtaText(createAccountGreetText, createAccountCtaText);
            }
            else
            {
                setGreetingAndCtaText(defaultGreetingText, defaultCreateAccountCallToAction);
            }

            // Recycled only after every attribute has been read.
            typedArray.recycle();
        }
        else
        {
            setButtonText(defaultSignInButtonText);
            setGreetingAndCtaText(defaultGreetingText, defaultCreateAccountCallToAction);
        }

        mCreateAccountTextView.setLinksClickable(true);
        // LinkMovementMethod is what sends taps on the text to the ClickableSpan; without it, the
        // link would not respond.
        mCreateAccountTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mCreateAccountTextView.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));

        // The lambda reads the field at click time, so the listener can be set after init.
        mSignInButtonTextView.setOnClickListener(v -> {
            if (mSignInButtonClickListener != null)
            {
                mSignInButtonClickListener.onClick(v);
            }
        });
    }

    private Spannable buildCreateAccountSpannable(final Context context, String greetMessage, String ctaMessage)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(greetMessage)
                .append(" ")
                .append(ctaMessage);

        // Example: greeting "New here?" (9 chars) plus a space plus "Join" (4 chars) gives length
        // 14, so the link runs from 10 to 14 and covers only the call-to-action.
        final int linkStart = builder.length() - ctaMessage.length();
        final int linkEnd = builder.length();

        final ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // The click is forwarded only when HwViewUtils.shouldAllowClickEvent returns true
                // and a listener has been set.
                if (HwViewUtils.shouldAllowClickEvent())
                {
                    if(mCreateAccountClickListener != null)
                    {
                        mCreateAccountClickListener.onClick(widget);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                // The default link drawing is kept except for the underline, which is turned off.
                ds.setUnderlineText(false);
            }
        };

        // Color, click handling and bold typeface all cover the same call-to-action range.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_pressed_color)), linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getContext(), "lato_bold")), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    public void setCreateAccountClickListener(OnClickListener createAccountClickListener)
    {
        mCreateAccountClickListener = createAccountClickListener;
    }

    public void setSignInClickListener(OnClickListener signInButtonClickListener)
    {
        mSignInButtonClickListener = signInButtonClickListener;
    }

    public void setButtonText(String text)
    {
        // These setters skip the update when the child view was not found in the inflated layout.
        if (mSignInButtonTextView != null)
        {
            mSignInButtonTextView.setText(text);
        }
    }

    public void setGreetingAndCtaText(String greetingText, String ctaText)
    {
        if (mCreateAccountTextView != null)
        {
            // A new spannable is built on each call, replacing the previous text and its link
            // span.
            Spannable createAccountText = buildCreateAccountSpannable(getContext(), greetingText, ctaText);
            mCreateAccountTextView.setText(createAccountText);
        }
    }

    public void setHeaderText(String headerText)
    {
        if (mSignInHeaderTextView != null)
        {
            mSignInHeaderTextView.setText(headerText);

            // Null or empty text hides the header, so it takes no space.
            if (TextUtils.isEmpty(headerText))
            {
                mSignInHeaderTextView.setVisibility(View.GONE);
            }
            else
            {
                mSignInHeaderTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showMODSignInButton()
    {
        // The attribute text takes priority; otherwise the account sign-in string is used.
        if (mSignInButtonText != null)
        {
            mSignInButtonTextView.setText(mSignInButtonText);
        }
        else
        {
            mSignInButtonTextView.setText(mAccountSignInText);
        }
    }
}
