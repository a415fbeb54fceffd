package com.fenlario.hotels.feedback.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.webfragment.HwWebFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import javax.inject.Inject;

/**
 * Activity that displays the feedback web page.
 *
 */
public class HwFeedbackActivity extends HwFragmentActivity
{
    //Fragment displyed in the activity.
    private HwWebFragment webFragment;
    /**
     * Created at the end of onCreate, so getWebViewClient returns null before that.
     */
    private FeedbackWebViewClient webViewClient;

    //// Constructor ////

    @Inject
    public HwFeedbackActivity()
    {
    }

    //// Lifecycle Methods ////

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // content view
        setContentView(R.layout.hotel_feedback_activity);

        // get feedback URL from intent
        String feedbackUrl = getIntent().getExtras().getString("URL");

        // instantiate a web fragment, add to view, and pass the feedback URL
        webFragment = new HwWebFragment();
        // The intent must carry a "URL" extra. With no extras at all, the read above throws.
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.feedback));
        args.putString("URL", feedbackUrl);
        webFragment.setArguments(args);

        // Add the fragment to the 'activity' layout
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().a();
        // Tagged "HwFeedbackActivity". The web fragment reads the title and URL from the arguments
        // set above.
        ft.b(R.id.feedback_fragment_container, webFragment, "HwFeedbackActivity").a();

        // Instantiate a new instance of the inner class and assign as client
        webViewClient = new FeedbackWebViewClient();
    }

    @Override
    public boolean onTopNavBackPressed()
    {
        String topNavVar = "topnav:back";
        // eVar 12 gets "<omnitureValue>:topnav:back". Returns false after recording.
        int evarNum = 12;
        String navVarValues = getOmnitureValue()+":"+topNavVar;
        trackingHelper.setEvar(this, evarNum, navVarValues);
        return false;
    }

    @Override
    public void onBackPressed()
    {
        String evarBack = "androidnav:back";
        // Same eVar 12 as the top-nav back, with "androidnav:back" so the two can be told apart.
        // It is recorded before the default back handling runs.
        int evarNum = 12;
        String navBack = getOmnitureValue()+":"+evarBack;
        trackingHelper.setEvar(this, evarNum, navBack);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.handleOptionsItemSelected(item, getOmnitureValue());
    }

    @Override
    public WebViewClient getWebViewClient()
    {
        return webViewClient;
    }

    //// Base Class Overrides ////

    @Override
    protected boolean usesWebViewClient()
    {
        // Paired with getWebViewClient, which supplies the client used here.
        return true;
    }

    ///////////////////////////////////////////////////////////
    //////  Overridden WebViewClient Implementation ////////
    /////////////////////////////////////////////////////////

    public class FeedbackWebViewClient extends WebViewClient
    {
        public FeedbackWebViewClient(){
        }

        // closes the activity when the close URL is loaded
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            boolean bReturn = false;
            // Case-insensitive match. On a match the activity finishes and true stops the WebView
            // from loading that URL. Any other URL returns false and loads normally.
            if (url.equalsIgnoreCase("http://www.travelsite.example/close_url"))
            {
                finish();
                bReturn = true;
            }
            return bReturn;
        }
    }
    }
