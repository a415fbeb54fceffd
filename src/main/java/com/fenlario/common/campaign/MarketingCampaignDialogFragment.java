/*
 * Shows a referral dialog in one of two variants chosen by the isThankYou argument: a campaign
 * offer or a thank-you screen. Its texts come from static LeanPlumVariables fields, which onCreate
 * fills with string resource defaults when the heading is empty, and onCreateView binds and styles
 * them. Button clicks and cancels record an eVar 12 label through the injected TrackingHelper, and
 * each start tracks a page view. The delegate, taken in onAttach from the target fragment or else
 * the activity, hears of share and close.
 */
package com.fenlario.common.campaign;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.di.modules.fragment.FenlarioDialogFragmentModule;
import com.fenlario.di.modules.fragment.FenlarioFragmentModule;
import com.fenlario.hotels.R;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

public class MarketingCampaignDialogFragment extends InjectingDialogFragment
{
    private MarketingCampaignDialogDelegate delegate;
    /**
     * Must stay equal to the literal "isThankYou" that onCreate reads, since newInstance writes
     * the flag under this field's value.
     */
    public static String thankYouKey = "isThankYou";
    private boolean isThankYou = false;
    
    private Typeface mediumTypeface;
    private Typeface lightTypeface;
    private Typeface boldTypeface;
    
    @Inject TrackingHelper trackingHelper;
    
    /**
     * FenlarioFragmentModule receives getActivity(), so this needs the fragment attached to an
     * activity when called.
     */
    @Override
    protected List<Object> getModules()
    {
        List<Object> modules = super.getModules();
        modules.add(new FenlarioFragmentModule(getActivity()));
        modules.add(new FenlarioDialogFragmentModule());
        return modules;
    }
    
    /**
     * onCreate reads the arguments without a null check, so the fragment needs arguments set, as
     * here, before it is created.
     */
    public static MarketingCampaignDialogFragment newInstance(boolean isThankYou)
    {
        MarketingCampaignDialogFragment f = new MarketingCampaignDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(thankYouKey, isThankYou);
        f.setArguments(args);
        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        isThankYou = getArguments().getBoolean("isThankYou");
        
        setStyle(InjectingDialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme);
        
        // Defaults are filled only when that variant's heading is still empty, so values already
        // placed in LeanPlumVariables win; only the heading is tested, so an empty body beside a
        // set heading stays empty. The fields are static, so the defaults persist for later
        // dialogs.
        if (LeanPlumVariables.MARKETING_CAMPAIGN_HEADING.isEmpty() && !isThankYou)
        {
            LeanPlumVariables.MARKETING_CAMPAIGN_HEADING = getString(R.string.marketing_campaign_heading_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_BODY = getString(R.string.marketing_campaign_body_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_ADDITIONAL_NOTES = getString(R.string.marketing_campaign_additional_notes_text);
            LeanPlumVariables.MARKETING_CAMPAIGN_ACTION_BUTTON = getString(R.string.marketing_campaign_action_button_text);
        }
        else if (LeanPlumVariables.MARKETING_THANKYOU_HEADING.isEmpty() && isThankYou)
        {
            LeanPlumVariables.MARKETING_THANKYOU_HEADING = getString(R.string.marketing_thankyou_heading_text);
            LeanPlumVariables.MARKETING_THANKYOU_BODY = getString(R.string.marketing_thankyou_body_text);
            LeanPlumVariables.MARKETING_THANKYOU_ADDITIONAL_NOTES = getString(R.string.marketing_thankyou_additional_notes_text);
            LeanPlumVariables.MARKETING_THANKYOU_ACTION_BUTTON = getString(R.string.marketing_thankyou_action_button_text);
        }
        
        // Loaded here because onCreateView, which runs after onCreate, applies them;
        // createFromAsset throws if an asset path is missing.
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                                                 "fonts/Roboto-Light.ttf");
        boldTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                                                "fonts/Roboto-Bold.ttf");
        mediumTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                                                  "fonts/Roboto-Medium.ttf");
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // onStart runs each time the dialog becomes visible again, so the page view is tracked
        // once per start, not once per creation.
        trackScreen();
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        try
        {
            // The target fragment takes priority; the activity becomes the delegate only when no
            // target is set. A ClassCastException from either cast is rethrown with a message
            // naming the activity.
            delegate = (MarketingCampaignDialogDelegate) getTargetFragment();
            if (delegate == null)
            {
                delegate = (MarketingCampaignDialogDelegate) activity;
            }
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement MarketingCampaignDialogFragment.MarketingCampaignDialogDelegate");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View thisView = inflater.inflate(R.layout.marketing_campaign_fragment,
                                         container);
        
        TextView heading = (TextView) thisView.findViewById(R.id.marketing_campaign_heading);
        TextView body = (TextView) thisView.findViewById(R.id.marketing_campaign_body);
        TextView notes = (TextView) thisView.findViewById(R.id.marketing_campaign_additional_notes);
        TextView action = (TextView) thisView.findViewById(R.id.marketing_campaign_action_button);
        ImageView graphic = (ImageView) thisView.findViewById(R.id.marketing_campaign_graphic);
        
        notes.setTypeface(lightTypeface);
        action.setTypeface(boldTypeface);
        
        // The thank-you variant also sets heading and body sizes (integer resources read as sp),
        // colors, the graphic and the window animation; the campaign variant keeps the layout's
        // values apart from the light typeface.
        if (isThankYou)
        {
            heading.setText(LeanPlumVariables.MARKETING_THANKYOU_HEADING);
            body.setText(LeanPlumVariables.MARKETING_THANKYOU_BODY);
            notes.setText(LeanPlumVariables.MARKETING_THANKYOU_ADDITIONAL_NOTES);
            action.setText(LeanPlumVariables.MARKETING_THANKYOU_ACTION_BUTTON);
            
            heading.setTypeface(mediumTypeface);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                getResources().getInteger(R.integer.marketing_thankyou_heading_text_size));
            heading.setTextColor(getResources().getColor(R.color.marketing_thankyou_heading_text_color));
            
            body.setTypeface(mediumTypeface);
            body.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                             getResources().getInteger(R.integer.marketing_thankyou_body_text_size));
            body.setTextColor(getResources().getColor(R.color.marketing_thankyou_body_text_color));
            
            graphic.setImageResource(R.drawable.icon_dollar);
            
            getDialog().getWindow()
                    .setWindowAnimations(R.style.MarketingCampaignDialogAnimation);
        }
        else
        {
            heading.setText(LeanPlumVariables.MARKETING_CAMPAIGN_HEADING);
            body.setText(LeanPlumVariables.MARKETING_CAMPAIGN_BODY);
            notes.setText(LeanPlumVariables.MARKETING_CAMPAIGN_ADDITIONAL_NOTES);
            action.setText(LeanPlumVariables.MARKETING_CAMPAIGN_ACTION_BUTTON);
            
            heading.setTypeface(lightTypeface);
            body.setTypeface(lightTypeface);
        }
        
        // Taps outside the dialog don't cancel it, so onCancel is reached through back or an
        // explicit cancel, not a stray tap.
        getDialog().setCanceledOnTouchOutside(false);
        
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        // The width resource is an integer count of dp converted to pixels: 300 at density 2.0
        // gives 600 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                       getResources().getInteger(R.integer.marketing_campaign_dialog_width),
                                                       getResources().getDisplayMetrics());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        
        getDialog().getWindow().setAttributes(params);
        
        setupButtons(thisView);
        
        return thisView;
    }
    
    /**
     * Skips the superclass call, so nothing is written to outState; after recreation isThankYou
     * comes back from the arguments and the texts from the static fields.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // no state is saved
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }
    
    private void setupButtons(View thisView)
    {
        Button actionButton = (Button) thisView.findViewById(R.id.marketing_campaign_action_button);
        // Both variants first set eVar 12 to a variant label, send it as a link event and clear
        // the variables. The thank-you variant then copies the thank-you body to the clipboard and
        // shows a toast without notifying the delegate; the campaign variant calls
        // delegate.onShare.
        actionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isThankYou)
                {
                    trackingHelper.setEvar(getActivity(),
                                           12,
                                           "share.refer-friend.confirm:layer:copy-coupon");
                    trackingHelper.trackOtherLink(getActivity());
                    trackingHelper.clearVars(getActivity());
                    
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Clip",
                                                          LeanPlumVariables.MARKETING_THANKYOU_BODY);
                    clipboard.setPrimaryClip(clip);
                    
                    Toast.makeText(getActivity(),
                                   "Copied to Clipboard",
                                   Toast.LENGTH_SHORT)
                            .show();
                }
                else
                {
                    trackingHelper.setEvar(getActivity(),
                                           12,
                                           "share.refer-friend:layer:share");
                    trackingHelper.trackOtherLink(getActivity());
                    trackingHelper.clearVars(getActivity());
                    
                    b();
                    delegate.onShare();
                }
            }
        });
        
        ImageView closeButton = (ImageView) thisView.findViewById(R.id.marketing_campaign_close_button);
        // Records the variant's cancel label in eVar 12 and sends it before calling
        // delegate.onClose.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isThankYou)
                {
                    trackingHelper.setEvar(getActivity(),
                                           12,
                                           "share.refer-friend.confirm:layer:cancel");
                }
                else
                {
                    trackingHelper.setEvar(getActivity(),
                                           12,
                                           "share.refer-friend:layer:cancel");
                }
                
                trackingHelper.trackOtherLink(getActivity());
                trackingHelper.clearVars(getActivity());
                
                b();
                delegate.onClose();
            }
        });
    }
    
    /**
     * Tracks a back-navigation label for the variant before the superclass handles the cancel; the
     * delegate is not notified here.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (isThankYou)
        {
            trackingHelper.setEvar(getActivity(),
                                   12,
                                   "share.refer-friend.confirm:androidnav:back");
        }
        else
        {
            trackingHelper.setEvar(getActivity(),
                                   12,
                                   "share.refer-friend:androidnav:back");
        }
        
        trackingHelper.trackOtherLink(getActivity());
        trackingHelper.clearVars(getActivity());
        
        super.onCancel(dialog);
        
        b();
    }
    
    /**
     * Sets the app state to the variant's page name, sends a page view, then clears the tracking
     * variables.
     */
    private void trackScreen()
    {
        if (isThankYou)
        {
            trackingHelper.setAppState(getActivity(),
                                       "share.refer-friend.confirm");
        }
        else
        {
            trackingHelper.setAppState(getActivity(),
                                       "share.refer-friend");
        }
        
        trackingHelper.trackPage(getActivity());
        trackingHelper.clearVars(getActivity());
    }
    
    /**
     * Implemented by the target fragment or the hosting activity; onShare follows the campaign
     * action button and onClose the close button.
     */
    public interface MarketingCampaignDialogDelegate
    {
        void onShare();
        
        void onClose();
    }
    
}
