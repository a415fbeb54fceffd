/*
 * Runs a Facebook share on behalf of a host fragment or activity and reports its start, post and
 * cancel through FacebookShareDialogDelegate. share() first makes sure a Facebook Session is open,
 * opening one with login if needed. It then shows the native share dialog when the installed app
 * supports it, and otherwise a web feed dialog built from the fragment arguments. A
 * UiLifecycleHelper created in onCreate receives each lifecycle event and tracks the pending
 * native dialog call, so native results arrive through onActivityResult and become delegate
 * callbacks. The activity and delegate are captured in onAttach, which the framework runs before
 * onCreate and before share can be used.
 */
package com.fenlario.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragment;

/**
 * This fragment is used to facilitate sharing with their native Facebook application.
 **/
public class FacebookShareFragment extends HwFragment {
    private Activity activity;
    /**
     * Created in onCreate and given every lifecycle event; it also holds the pending native dialog
     * call that onActivityResult resolves.
     */
    private UiLifecycleHelper uiLifecycleHelper;
    /**
     * Receives share progress; set in onAttach from the target fragment, or from the host activity
     * when there is none.
     */
    private FacebookShareDialogDelegate shareDelegate;

    /**
     * onShareStarted is called from share(); the other two callbacks come from native or web
     * dialog results.
     */
    public interface FacebookShareDialogDelegate {
        void onShareStarted();

        void onSharePosted();

        void onShareCancelled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity stored in onAttach; the null callback means session state changes are
        // not reported through the helper.
        uiLifecycleHelper = new UiLifecycleHelper(activity, null);
        uiLifecycleHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        //verification that the target fragment / parent activity has implemented FacebookShareDialogDelegate
        try {
            // A target fragment takes priority over the host activity, and this cast throws if the
            // target does not implement the interface.
            shareDelegate = (FacebookShareFragment.FacebookShareDialogDelegate) getTargetFragment();
            if (shareDelegate == null) {
                shareDelegate = (FacebookShareFragment.FacebookShareDialogDelegate) activity;
            }
        } catch (ClassCastException e) {
            // Rethrows with a message naming the interface the host must implement.
            throw new ClassCastException(activity.toString()
                    + " must implement FacebookShareFragment.FacebookShareDialogDelegate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands the bundle to the helper so it can save its own state.
        uiLifecycleHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The active session gets the result first, which completes a login started by
        // openActiveSession in share(); the helper then resolves the tracked native share call.
        Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
        uiLifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {

            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                // Any native dialog error is reported to the delegate as a cancel.
                shareDelegate.onShareCancelled();
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                // The gesture is "post" when the user published and "cancel" when they backed out;
                // any other gesture produces no callback.
                if (FacebookDialog.getNativeDialogCompletionGesture(data)
                        .equalsIgnoreCase("post")) {
                    shareDelegate.onSharePosted();
                } else if (FacebookDialog.getNativeDialogCompletionGesture(data)
                        .equalsIgnoreCase("cancel")) {
                    shareDelegate.onShareCancelled();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        uiLifecycleHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        uiLifecycleHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiLifecycleHelper.onDestroy();
    }

    /**
     * Call this method to start the share dialog
     **/
    public void share() {
        // The delegate hears onShareStarted before the session check, even if login later fails.
        shareDelegate.onShareStarted();
        Session session = Session.getActiveSession();

        if (session != null && session.isOpened()) {
        	showShareOrFeedDialog();
        } else {
            // Login UI is allowed and this fragment is passed so the login result returns through
            // onActivityResult; the dialog opens only once the callback sees an opened session, so
            // a failed or refused login shows no dialog and sends no further callback.
            Session.openActiveSession(activity, this, true, new Session.StatusCallback() {
                @Override
                public void call(Session session, SessionState state, Exception exception) {
                    if (session.isOpened()) {
                    	showShareOrFeedDialog();
                    }
                }
            });
        }
    }

    private void showShareOrFeedDialog() {
        // Checks whether the installed Facebook app can present the native share dialog.
        if (FacebookDialog.canPresentShareDialog(activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            showShareDialog();
        }
        else {
            //If dialog cannot be presented then fall back to using WebDialog
            showFeedDialog();
        }
    }


    /**
     * Used if the native share dialog cannot be presented
     **/
    private void showFeedDialog() {
        // Without arguments no feed dialog appears, and the delegate gets nothing after
        // onShareStarted.
        if (getArguments() != null) {
            Bundle params = getArguments();
            // The fragment arguments are handed directly to the feed builder as its parameters.
            WebDialog feedDialog = new WebDialog.FeedDialogBuilder(activity, Session.getActiveSession(),
                    params).setOnCompleteListener(new WebDialog.OnCompleteListener() {

                @Override
                public void onComplete(Bundle values, FacebookException error) {
                    if (error == null) {
                        // A post_id in the result means the story was published; its absence means
                        // the user closed the dialog.
                        final String postId = values.getString("post_id");
                        if (postId != null) {
                            shareDelegate.onSharePosted();
                        }
                        else {
                            shareDelegate.onShareCancelled();
                        }
                    }
                    else {
                        // Any error from the web dialog is also reported as a cancel.
                        shareDelegate.onShareCancelled();
                    }
                }
            }).build();
            feedDialog.show();
        }
    }

    /**
     * Used if the native share dialog can be presented
     **/
    private void showShareDialog() {
        String description;
        String picture;
        String link;
        String name;
        String caption;

        if (getArguments() != null) {
            // Each missing key falls back to a string resource or fixed text; for example, with no
            // "name" key the name becomes "Sample Travel".
            link = getArguments().getString("link", getString(R.string.social_sharing_link));
            name = getArguments().getString("name", "Sample Travel");
            caption = getArguments().getString("caption", getString(R.string.social_sharing_subject));
            description = getArguments().getString("description",
                    getString(R.string.social_sharing_text) + " " + getString(R.string.social_sharing_link));
            picture = getArguments().getString("picture",
                    getString(R.string.social_fenlario_icon));
        }
        else {
            // With no arguments at all, every field is an empty string.
            link = "";
            name = "";
            caption = "";
            description = "";
            picture = "";
        }
            
        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity)
                .setLink(link)
                .setPicture(picture)
                .setName(name)
                .setCaption(caption)
                .setDescription(description)
                .setFragment(FacebookShareFragment.this).build();
        // present() launches the native dialog and returns its pending call, which the helper
        // keeps so onActivityResult can match the result to it.
        uiLifecycleHelper.trackPendingDialogCall(shareDialog.present());
    }
}
