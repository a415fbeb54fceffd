/*
 * Alert dialog fragment whose title, message, button labels, positive-button Intent and optional
 * tracking value all travel in its arguments Bundle, so onCreateDialog can rebuild the same
 * dialog. The positive button dismisses the dialog. If an Intent was given, it may record a
 * tracking link event and then starts that Intent through launchClickIntent, which subclasses can
 * override. Separately, getOmnitureValue lazily builds a page name from the activity class, this
 * class and an optional suffix, using the injected TrackingHelper.
 */
package com.fenlario.hotels.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.di.modules.fragment.FenlarioDialogFragmentModule;
import com.fenlario.di.modules.fragment.FenlarioFragmentModule;
import com.fenlario.hotels.common.omniture.OmnitureAttributes;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

import javax.inject.Inject;

public class HwDialogFragment extends InjectingDialogFragment implements OmnitureAttributes
{
    @Inject
    TrackingHelper trackingHelper;

    /**
     * Optional tail for the page name built in initOmnitureValue; a null value leaves it off.
     * Subclasses can set this field or override getSuffix.
     */
    protected String suffix = null;
    /**
     * Cached page name from initOmnitureValue. It is separate from the "omnitureValue" argument,
     * which is the eVar 12 value sent on a positive click.
     */
    private String omnitureValue = null;

    //// Constructors ////

    public HwDialogFragment()
    {
        // Do nothing
    }

    /**
     * Without a tracking value, "omnitureValue" is absent and reads as null, so a positive click
     * skips tracking.
     */
    public HwDialogFragment(int titleStringId, String messageString,
            int positiveButtonLabel, int negativeButtonLabel,
            Intent positiveButtonOnClickIntent)
    {
        Bundle args = new Bundle();
        args.putInt("title", titleStringId);
        args.putString("message", messageString);
        args.putInt("positive", positiveButtonLabel);
        args.putInt("negative", negativeButtonLabel);
        // Stored as a Parcelable in the arguments; launchClickIntent later reads it back from
        // here.
        args.putParcelable("onClickIntent", positiveButtonOnClickIntent);

        setArguments(args);
    }

    public HwDialogFragment(int titleStringId, String messageString,
                            int positiveButtonLabel, int negativeButtonLabel,
                            Intent positiveButtonOnClickIntent, String omnitureValue)
    {
        Bundle args = new Bundle();
        args.putInt("title", titleStringId);
        args.putString("message", messageString);
        args.putInt("positive", positiveButtonLabel);
        args.putInt("negative", negativeButtonLabel);
        args.putParcelable("onClickIntent", positiveButtonOnClickIntent);
        args.putString("omnitureValue", omnitureValue);

        setArguments(args);
    }

    ///////////////////////////
    /// STATIC CONSTRUCTORS ///
    ///////////////////////////


    public static HwDialogFragment newInstanceWithOmnitureValue(int titleStringId, String messageString,
                                      int positiveButtonLabel, int negativeButtonLabel,
                                      Intent positiveButtonOnClickIntent, String omnitureValue)
    {
        // With a tracking value, a positive click that has an Intent also sends the eVar 12 link
        // event.
        return new HwDialogFragment(titleStringId, messageString,
                positiveButtonLabel, negativeButtonLabel, positiveButtonOnClickIntent, omnitureValue);
    }

    public static HwDialogFragment newInstance(int titleStringId, String messageString,
            int positiveButtonLabel, int negativeButtonLabel,
            Intent positiveButtonOnClickIntent)
    {
        return new HwDialogFragment(titleStringId, messageString,
                positiveButtonLabel, negativeButtonLabel, positiveButtonOnClickIntent);
    }

    //// Injection Methods ////

    @Override
    protected List<Object> e()
    {
        // Appends to the list from super.e() a FenlarioFragmentModule built on the host activity
        // and a FenlarioDialogFragmentModule, then returns that same list object.
        List<Object> modules = super.e();
        modules.add(new FenlarioFragmentModule(getActivity()));
        modules.add(new FenlarioDialogFragmentModule());
        return modules;
    }

    //// Lifecycle Methods ////

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Needs arguments from one of the argument constructors; with none set, getArguments() is
        // null and these reads throw.
        int titleStringId = getArguments().getInt("title");
        String messageString = getArguments().getString("message");
        int positiveButtonLabel = getArguments().getInt("positive");
        int negativeButtonLabel = getArguments().getInt("negative");
        // Declared final so the click listener below can capture them.
        final Intent onClickIntent = (Intent) getArguments().getParcelable("onClickIntent");
        final String omnitureValue = getArguments().getString("omnitureValue");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleStringId).setMessage(messageString);

        // Positive Button
        builder.setPositiveButton(positiveButtonLabel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                // Dismissed first, so the dialog closes whether or not an Intent is launched.
                dialog.dismiss();

                // With a null Intent the positive button only closes the dialog and sends no
                // tracking.
                if (onClickIntent != null)
                {
                    if(omnitureValue!=null){
                        // The cast requires the host activity to be an HwFragmentActivity. Its
                        // page name becomes the app state, the dialog's own value goes in eVar 12,
                        // then the link hit is sent and the variables are cleared.
                        trackingHelper.setAppState(HwDialogFragment.this.getActivity(),
                                ((HwFragmentActivity)HwDialogFragment.this.getActivity()).getOmnitureValue());
                        trackingHelper.setEvar(HwDialogFragment.this.getActivity(), 12, omnitureValue);
                        trackingHelper.trackOtherLink(HwDialogFragment.this.getActivity());
                        trackingHelper.clearVars(HwDialogFragment.this.getActivity());
                    }
                    // Runs after the tracking calls, so the event is recorded before the new
                    // activity starts.
                    launchClickIntent();
                }
            }
        });

        // Negative Button
        if (negativeButtonLabel != -1)
        {
            // A label of -1 leaves out the negative button. For example, newInstance(title,
            // message, ok, -1, intent) shows a one-button dialog.
            builder.setNegativeButton(negativeButtonLabel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    // cancel, unlike the positive button's dismiss, also reports a cancel to the
                    // dialog's cancel listener.
                    dialog.cancel();
                }
            });
        }

        return builder.create();
    }

    protected void launchClickIntent()
    {
        // subclasses may override this method with a custom intent

        // launch default
        Intent defaultIntent = (Intent) getArguments().getParcelable("onClickIntent");
        // Reads the Intent again from the arguments rather than taking a parameter, so overrides
        // get no argument. The positive handler calls this only when the Intent is non-null.
        startActivity(defaultIntent);
    }

    public void onDialogAction()
    {
        // Do nothing. To be overridden if necessary
    }

    ///////////////////////////
    /// OMNITURE METHODS   ///
    //////////////////////////

    @Override
    public final String getOmnitureValue() {
        // Built on the first call. If getAppStateName returns null, the next call builds it
        // again.
        if(omnitureValue==null){
            initOmnitureValue();
        }
        return omnitureValue;
    }
    /**
     * Returns the suffix field by default; an override changes the page name built in
     * initOmnitureValue.
     */
    protected String getSuffix() {
        return suffix;
    };

    /**
     * Requires an attached fragment, since getActivity() is dereferenced, and an injected
     * trackingHelper. The built string goes to getAppStateName, and its result is stored in
     * omnitureValue.
     */
    public final void initOmnitureValue() {
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        // Example: activity com.a.B, this class com.c.D and suffix "x" give "com.a.B_com.c.D_x"
        // before getAppStateName.
        stringBuilder.append(getActivity().getClass().getCanonicalName()).append("_")
                .append(getClass().getCanonicalName());
        // A null suffix leaves the last part out, giving "com.a.B_com.c.D" in the example above.
        if(getSuffix()!=null){
            stringBuilder.append("_").append(getSuffix());
        }
        omnitureValue = trackingHelper.getAppStateName(stringBuilder.toString(), getActivity());
    }


}
