/*
 * Builds an informational page from a JSON object whose "sections" array holds image, title and
 * body entries. The first section becomes the page title and subtitle, and each later section
 * becomes an inflated row. onCreateView takes the text from LeanPlumVariables.LEARN_MORE_PAGE_TEXT
 * when it is non-empty, otherwise from the learn_more.json asset, and retries once with the asset
 * if that first text fails. A boolean argument set by newInstance decides whether onViewCreated
 * shows the sign-in and create-account module. Taps go to the injected presenter and are recorded
 * through mTrackingHelper.
 */
package com.fenlario.learnmore.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.view.HwTextView;
import com.fenlario.common.view.HwUDSButton;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.learnmore.api.ILearnMoreView;
import com.fenlario.learnmore.presenter.ILearnMorePresenter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on onCreateView running before onViewCreated: the first stores mShowSignInCreateAccount,
 * and the second reads it.
 */
public class LearnMoreFragment extends HwFragment implements ILearnMoreView {

    public static final String TAG = LearnMoreFragment.class.getName();

    /**
     * False unless the arguments bundle carries the flag as true; only onViewCreated reads it.
     */
    private boolean mShowSignInCreateAccount;

    /**
     * Set in onViewCreated, and only when the module is shown; it must be set before
     * setupSignInLink uses it.
     */
    private HwTextView mSignInLink;

    /**
     * Package-private so that LearnMoreFragment_MembersInjector can assign it directly. Click
     * handlers and onDestroy use it, so injection has to come first.
     */
    @Inject
    ILearnMorePresenter mPresenter;

    /**
     * Holds one entry of the "sections" array. imageName is empty when the entry has no "image"
     * key, while title and body are required by the parser.
     */
    private static class LearnMoreSection{
        String imageName;
        String title;
        String body;

        LearnMoreSection(String imageName, String title, String body) {
            this.imageName = imageName;
            this.title = title;
            this.body = body;
        }
    }

    @SuppressLint("InflateParams")
    private void constructContentUI(View rootView, LayoutInflater inflater, List<LearnMoreSection> modules){
        // With no sections, the layout keeps its own title texts and no rows are added; this check
        // also stops modules.get(0) below from failing.
        if (modules.size()==0) return;

        LinearLayout linearLayout = rootView.findViewById(R.id.learn_more_container);

        // set the title on top of page
        TextView learnMoreTitleText = linearLayout.findViewById(R.id.learnMoreTitle);
        // Section 0 supplies only the page title and subtitle, and its image is never shown.
        learnMoreTitleText.setText(modules.get(0).title);
        TextView learnMoreSubTitleText = linearLayout.findViewById(R.id.learnMoreSubTitle);
        learnMoreSubTitleText.setText(modules.get(0).body);

        // Every '~' title in the loop shares this one drawable instance, so all of them get the
        // same bounds.
        Drawable hotRateFlameDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hotrate_flame);
        int grayColor = ContextCompat.getColor(getContext(), R.color.learn_more_light_grey_background_color);

        // data starts from 1
        for (int i=1; i<modules.size(); i++){
            // With a null parent the root's XML layout params are ignored, and addView later gives
            // the row the container's default params.
            LinearLayout subViewContainer = (LinearLayout) inflater.inflate(
                    R.layout.learn_more_subview, null);

            String imageName = modules.get(i).imageName;


            // set module image View
            ImageView moduleImage = subViewContainer.findViewById(R.id.subview_image);
            // set text views
            TextView moduleTitle = subViewContainer.findViewById(R.id.subview_title);
            TextView moduleBody = subViewContainer.findViewById(R.id.subview_body);

            // getIdentifier returns 0 when no drawable has that name, including the empty name of
            // a section without "image", and the row then shows no image.
            int id = getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
            moduleImage.setImageDrawable(id != 0 ? ContextCompat.getDrawable(getContext(), id) : null);

            // a '~' in the title is replaced by the hot rate flame icon
            String title = modules.get(i).title;

            // Only the first '~' is replaced and later ones stay as text; for "Save ~ now" the
            // span covers index 5 alone.
            int symbolIndex = title.indexOf("~");
            if (symbolIndex>=0){
                Spannable spannableString = new SpannableString(title);
                // With the transformation cleared, the view shows the spannable itself, so a
                // transformation cannot replace the text and drop the icon.
                moduleTitle.setTransformationMethod(null);
                // ImageSpan sizes and draws the drawable from its bounds, so without setBounds the
                // icon would take up no space.
                hotRateFlameDrawable.setBounds(0,0,hotRateFlameDrawable.getIntrinsicWidth(),
                            hotRateFlameDrawable.getIntrinsicHeight());
                spannableString.setSpan(new ImageSpan(hotRateFlameDrawable,ImageSpan.ALIGN_BASELINE),
                        symbolIndex, symbolIndex+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                moduleTitle.setText(spannableString);
            } else {
                moduleTitle.setText(title);
            }

            moduleBody.setText(modules.get(i).body);

            // add alternate background color
            int x = i % 2;
            if (x==0){
                subViewContainer.setBackgroundColor(grayColor);
            }

            // Inserting at index i places section i at child position i, so the rows follow the
            // container's first child in order. The container needs at least one child of its own,
            // or the first insert is out of range.
            linearLayout.addView(subViewContainer,i);
        }
    }

    /**
     * Reads the whole learn_more.json asset into a string, or returns null when opening or reading
     * throws, in which case the caller's parse fails.
     */
    private String getDefaultLearnMoreText(){

        String defaultString = null;
        AssetManager assetManager = getActivity().getAssets();
        try {
            InputStream is = assetManager.open("learn_more.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded with the platform default charset, which on Android is UTF-8.
            defaultString = new String(buffer);
        } catch (Exception e){
            e.printStackTrace();
        }


        return defaultString;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * isFromSearchCriteria is stored as the show-module flag, so passing true shows the sign-in
     * and create-account module.
     */
    public static LearnMoreFragment newInstance(boolean isFromSearchCriteria) {
        LearnMoreFragment mView = new LearnMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_sign_in_create_account_module",
                isFromSearchCriteria);
        mView.setArguments(bundle);
        return mView;
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.learn_more_fragment, container, false);

        Bundle arguments = getArguments();
        // Missing arguments or a missing key leave the flag false.
        if (arguments != null && arguments.containsKey(
                "show_sign_in_create_account_module")) {
            mShowSignInCreateAccount = arguments.getBoolean(
                    "show_sign_in_create_account_module");
        }


        // default config string
        String configString;
        // Starts true so that the loop body runs at least once.
        boolean failed = true;


        // LeanPlum's Learn More module text
        String leanPlumText = LeanPlumVariables.LEARN_MORE_PAGE_TEXT;
        // True only while the remote text is in use, so at most one retry, using the asset, can
        // follow.
        boolean fallBack;


        // A null or empty variable goes straight to the asset and rules out any retry.
        if (leanPlumText!=null && leanPlumText.length()!=0){
            configString = LeanPlumVariables.LEARN_MORE_PAGE_TEXT;
            fallBack = true;
        } else {
            configString = getDefaultLearnMoreText();
            fallBack = false;
        }

        // The sections container's own children, which stay when a failed text's sections go.
        LinearLayout sectionsContainer = rootView.findViewById(R.id.learn_more_container);
        // Counted before any rows are added, so the catch below can tell how many views a failed
        // attempt added.
        int ownChildCount = sectionsContainer.getChildCount();

        // enable retry
        while(failed){
            // Cleared at the start of each pass, so either a successful parse or a failure of the
            // asset text ends the loop.
            failed = false;
            try{
                JSONObject obj = new JSONObject(configString);
                // A missing or non-array "sections", or any section without "title" or "body",
                // throws here, so control lands in the catch before any row is built.
                JSONArray sections = obj.getJSONArray("sections");

                List<LearnMoreSection> modules = new ArrayList<>();
                for (int i=0; i< sections.length(); i++){
                    JSONObject module = sections.getJSONObject(i);
                    modules.add(new LearnMoreSection(
                            module.optString("image"),
                            module.getString("title"),
                            module.getString("body")));
                }

                // Rows are added only after every section has parsed, so leftover views can come
                // only from a failure inside constructContentUI.
                constructContentUI(rootView, inflater, modules);

            } catch (Exception e){
                e.printStackTrace();
                // default config string
                if (fallBack){
                    // drop the sections added before the failure, so the bundled text shows alone
                    sectionsContainer.removeViews(ownChildCount, sectionsContainer.getChildCount() - ownChildCount);
                    // The removal above takes away as many children as the attempt added.
                    // Switching to the asset and clearing fallBack makes this the only retry, and
                    // a second failure leaves failed false so the loop exits.
                    configString = getDefaultLearnMoreText();
                    fallBack = false;
                    failed = true;
                }

            }
        }


        return rootView;
    }

    private void setupSignInLink() {
        // The string must contain the create_account_key text, because otherwise indexOf gives -1
        // and setSpan throws on the negative start.
        final String linkText = getString(R.string.learn_more_page_already_have_an_account);
        String accountKey = getString(R.string.create_account_key);

        int startIndex = linkText.indexOf(accountKey);
        // endIndex is exclusive: a key of length 7 found at 20 spans indices 20 to 26.
        int endIndex = startIndex + accountKey.length();

        Spannable mSpanText = new SpannableString(linkText);


        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                // A tap is acted on only when HwViewUtils.shouldAllowClickEvent() returns true;
                // otherwise neither the presenter nor tracking is called.
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mPresenter.onSignInClicked();
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":bottomnav:sign-in");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the link colour and an underline, and the next line
                // removes only the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };


        // The colour span and the click span share one range, so only the key text is coloured and
        // tappable.
        mSpanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_pressed_color)),
                startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSpanText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mSignInLink.setText(mSpanText);
        mSignInLink.setLinksClickable(true);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // would not respond to taps.
        mSignInLink.setMovementMethod(LinkMovementMethod.getInstance());
        mSignInLink.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When this is false, the module stays as the layout declares it and mSignInLink stays
        // null.
        if(mShowSignInCreateAccount){
            LinearLayout learnMoreSignInLayout = getView().findViewById(
                    R.id.createAccountModuleContainer);
            learnMoreSignInLayout.setVisibility(View.VISIBLE);
            // Assigned before setupSignInLink, which writes the spanned text into it.
            mSignInLink = getView().findViewById(R.id.signIn);
            setupSignInLink();
            HwUDSButton createAccountButton = getView().findViewById(R.id.createAccount);
            // Hands the tap to the presenter, then records the create-account value with setEvar
            // without calling track.
            createAccountButton.setOnClickListener(v -> {
                    mPresenter.onCreateAccountClicked();
                    mTrackingHelper.setEvar(getActivity(), 12,
                            getOmnitureAppState() + ":bottomnav:create-account");
            });
        }

        ImageView closeIconImageView = getView().findViewById(R.id.closeIcon);
        // The close handler sets its value, sends it with track and clears the variables, in that
        // order.
        closeIconImageView.setOnClickListener(v -> {
            mPresenter.closeIconClicked();
            mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":topnav:close");
            mTrackingHelper.track(getActivity());
            mTrackingHelper.clearVars(getActivity());
        });
        // Runs after the listeners are attached and records a render each time a view is created.
        omnitureOnScreenRender();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed here and not in onDestroyView, so it outlives a recreated
        // view.
        mPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
