/*
 * Shows a hotel's photos full screen in a swipeable pager with an "n of total" counter, and
 * restyles the host activity's toolbar once the view is laid out. In onViewCreated the presenter
 * is initialised from saved state or arguments. setHotelImageGallery stores the URL list and start
 * index that initViews then feeds into the adapter and pager; this order matters because onCreate
 * clears the list. As pages scroll, onPageScrolled rewrites the counter. Screen tracking runs
 * every time the view is created.
 */
package com.fenlario.hotels.gallery.fragment;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.hotels.gallery.adapter.HotelImageGalleryMixedModeAdapter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModePresenter;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;

import java.util.List;

import javax.inject.Inject;

/**
 * Hotel Image Gallery Fragment <p>
 *
 */
public class HotelImageGalleryMixedModeFragment extends HwFragment implements IHotelImageGalleryMixedModeView, ViewPager.OnPageChangeListener {

    @Inject
    IHotelImageGalleryMixedModePresenter mPresenter;

    @Inject
    IHwImageLoader mImageLoader;

    private List<String> mHotelImageURLs;
    /**
     * Zero-based index of the first page shown; the counter displays the current page index plus
     * one.
     */
    private int mCurrentIndex = 0;
    private HotelImageGalleryMixedModeAdapter mPhotoAdapter;
    private TextView mTextView = null;
    /**
     * Read from the arguments in onCreate; when true, the pager container gets top padding equal
     * to the toolbar height.
     */
    private boolean mAddTopPadding;


    /**
     * Needs getView to be non-null and mHotelImageURLs to be set, because the adapter's getCount
     * calls size on the list. That is why it runs only from onViewCreated, after presenter init.
     */
    private void initViews() {
        View view = getView();

        ViewPager pager = view.findViewById(R.id.view_pager);
        mPhotoAdapter = new HotelImageGalleryMixedModeAdapter(getActivity(), (HwImageLoader)mImageLoader, mHotelImageURLs, mTrackingHelper, getOmnitureAppState());
        pager.setAdapter(mPhotoAdapter);

        // The start index is applied before this fragment is added as a listener. The counter
        // below reads getCurrentItem rather than mCurrentIndex.
        pager.setCurrentItem(mCurrentIndex);

        int leftRightMargin = getResources().getDimensionPixelSize(R.dimen.gallery_photo_padding);
        pager.setPageMargin(leftRightMargin);
        pager.addOnPageChangeListener(this);
        pager.setOffscreenPageLimit(getResources().getInteger(R.integer.gallery_max_offscreen_pagelimit));

        mTextView = view.findViewById(R.id.photoCounter);
        String format = getString(R.string.hotel_gallery_photo_counter_text);
        if (mPhotoAdapter.getCount() != 0) {
            // Example: for 10 photos with start index 2, the format string is filled with 3 and
            // 10.
            String formattedText = String.format(format, pager.getCurrentItem() + 1, mPhotoAdapter.getCount());
            mTextView.setText(formattedText);
            mTextView.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE rather than GONE keeps the counter's space in the layout when there are no
            // photos.
            mTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks can arrive before initViews has run or after the fragment has left its
        // activity, where getString would throw.
        if (mPhotoAdapter == null || mTextView == null || getActivity() == null) {
            return;
        }
        String format = getString(R.string.hotel_gallery_photo_counter_text);
        if (mPhotoAdapter.getCount() != 0) {
            // Rounds to the nearer page. Position 2 with offset 0.4 gives 2+1+0 = 3, and with
            // offset 0.6 gives 2+1+1 = 4, so the number changes halfway through a swipe.
            int currentItem = position + 1 + (int)(positionOffset + .5f);
            String formattedText = String.format(format, currentItem, mPhotoAdapter.getCount());
            mTextView.setText(formattedText);
            mTextView.setVisibility(View.VISIBLE);
        }
        else {
            mTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops every item already in the menu before super runs, so only what super adds remains.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Does nothing when the fragment is detached. Otherwise the activity must contain a
     * MixedModeToolbar with id toolbar, since it is used without a null check; the fixed toolbar
     * is looked up by this class's simple name.
     */
    private void setupActionBar() {
        final FragmentActivity hostingActivity = getActivity();
        if (hostingActivity != null) {
            MixedModeToolbar toolbar = hostingActivity.findViewById(R.id.toolbar);
            IFixedToolbar fixedToolbar = toolbar.getFixedToolbar(getClass().getSimpleName());
            fixedToolbar.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.color__neutral__black__00));
            fixedToolbar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.color__neutral__white), true);
            fixedToolbar.setToolbarElevation(0.0f);
            fixedToolbar.setButtonColor(ContextCompat.getColor(getActivity(), R.color.color__neutral__white));
            fixedToolbar.setOnClickListener(null);
            fixedToolbar.setToolbarTitle(getString(R.string.hotel_gallery_action_bar_title_photos), "");
            // The home button is shown with a close icon instead of an arrow.
            fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
            fixedToolbar.resetFixedToolbar();
        }
    }

    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
        // App state is applied again after clearVars, so it stays set once the variables have been
        // cleared.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mAddTopPadding = args.getBoolean(HOTEL_GALLERY_TOP_PADDING_KEY, false);
        }
        // The list must come from setHotelImageGallery for each new instance, including one that
        // is recreated.
        mHotelImageURLs = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotel_details_mixed_mode_image_gallery_fragment,
                container, false);

        if (mAddTopPadding) {
            RelativeLayout pagerContainer = rootView.findViewById(R.id.pager_container);
            // Padding equals the toolbar height, so the pager content starts below that offset.
            int topPadding = (int)getResources().getDimension(R.dimen.app_toolbar_height);
            pagerContainer.setPadding(0, topPadding, 0, 0);
        }
        // Tracking fires on every view creation, including when the fragment's view is rebuilt
        // after returning from the back stack.
        omnitureOnScreenRender();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes any color filter on the overflow icon before the view is torn down, so it does
        // not stay on the activity's toolbar once this view is gone.
        if (getActivity() != null) {
            MixedModeToolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                IToolbar fixedToolbar = toolbar.getFixedToolbar(getClass().getSimpleName());
                // Clear the tint applied to the overflow icon
                if (fixedToolbar != null && fixedToolbar.getOverflowIconView() != null) {
                    fixedToolbar.getOverflowIconView().setColorFilter(null);
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes precedence over arguments, so a recreated fragment restores from what
        // was saved rather than from its original arguments.
        if (savedInstanceState != null) {
            mPresenter.init(savedInstanceState);
        }
        else {
            mPresenter.init(getArguments());
        }
        initViews();

        // The enter transition is held until the first global layout, when the pager has been
        // measured.
        postponeEnterTransition();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() != null) {
                    // The listener removes itself only while attached; when detached it stays
                    // registered and tries again on the next layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    startPostponedEnterTransition();
                    // Toolbar styling runs 100 ms after the transition starts; setupActionBar
                    // checks for the activity again when it finally runs.
                    view.postDelayed(() -> runActionBarSetup(), 100);
                }
            }

            private void runActionBarSetup() {
                setupActionBar();
            }
        });
    }

 @Override
    public void setHotelImageGallery(List<String> imageUrls, int currentIndex) {
        // Only stores the values; initViews reads them, so this must be called before it.
        mHotelImageURLs = imageUrls;
        mCurrentIndex = currentIndex;
    }
}
