package com.fenlario.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.ui.R;

/**
 * SectionDividerView UI Component
 *
 */
public class SectionDividerView extends LinearLayout
{
    private View mDividerLine;
    private TextView mSectionHeaderTextView;
    private TextView mSignInLinkTextView;

    public SectionDividerView(Context context)
    {
        super(context);

        init(context, null);
    }

    public SectionDividerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context, attrs);
    }

    public SectionDividerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Called from every constructor. attrs is null from the one-argument one, and then the header
     * stays empty while link and divider are hidden.
     */
    void init(Context context, AttributeSet attrs)
    {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.section_divider_view_layout, this);

        mDividerLine = this.findViewById(R.id.divider_line);
        mSectionHeaderTextView = (TextView) this.findViewById(R.id.header);
        mSignInLinkTextView = (TextView) this.findViewById(R.id.sign_in_link);

        //get the attributes specified in attrs.xml using the name we included
        TypedArray typedArray  = getContext().obtainStyledAttributes( attrs, R.styleable.SectionDividerView, 0, 0);

        try
        {
            //get the text and colors specified using the names in attrs.xml
            String headerText = typedArray.getString( R.styleable.SectionDividerView_headerText);
            mSectionHeaderTextView.setText(headerText);

            // Defaults to false, so the link shows only when the attribute is true.
            boolean signInLinkEnabled = typedArray.getBoolean(R.styleable.SectionDividerView_signInLinkEnabled,false);
            // only display the signInLink if signInLink was set to true in attrs file for the view's use
            if (signInLinkEnabled)
            {
                mSignInLinkTextView.setVisibility(VISIBLE);
            }
            else
            {
                mSignInLinkTextView.setVisibility(GONE);
            }

            // if dividerLine was turned on within the attrs file for the view's use
            // then display it
            boolean dividerLineEnabled = typedArray.getBoolean(R.styleable.SectionDividerView_dividerLineEnabled,false);
            enableDividerLine(dividerLineEnabled);
        }
        finally
        {
            // Inside finally, so the array is released even if a setter above throws.
            typedArray.recycle(); //sets can be reused by other views.
        }
    }

    public void setTitle(String title)
    {
        mSectionHeaderTextView.setText(title);
    }

    public void setTitle(int resId)
    {
        setTitle(getResources().getString(resId));
    }

    public void setSectionBackground(int colorResId, int padding)
    {
        // The resource is resolved to a color before setBackgroundColor. The same padding is used on all four
        // sides.
        setBackgroundColor(getResources().getColor(colorResId));
        setPadding(padding,padding,padding,padding);
    }

    /*
     *
     * setLinkVisibility(View.GONE) can be used to set the visibility of the signInLink
     */
    public void setLinkVisibility(int visibility)
    {
        // Takes VISIBLE, INVISIBLE or GONE.
        mSignInLinkTextView.setVisibility(visibility);
    }

    /**
     * Toggles between VISIBLE and GONE, so a hidden line takes no space.
     */
    public void enableDividerLine(boolean enabled)
    {
        if (enabled)
        {
            mDividerLine.setVisibility(VISIBLE);
        }
        else
        {
            mDividerLine.setVisibility(GONE);
        }
    }

    public void setOnLinkClickListener(OnClickListener listener)
    {
        mSignInLinkTextView.setOnClickListener(listener);
    }
}
