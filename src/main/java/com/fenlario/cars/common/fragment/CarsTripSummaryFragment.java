package com.fenlario.cars.common.fragment;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarTripSummaryDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.view.ScrollViewEventListener;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Lists trip summary entries as title/value rows. When a summary panel is set, the panel also
 * follows the driver name row as the page scrolls.
 */
public class CarsTripSummaryFragment extends HwCarsFragment implements ScrollViewEventListener {
    public static final String FRAGMENT_TAG = CarsTripSummaryFragment.class.getCanonicalName();

    @Inject
    ViewUtils viewUtils;

    private View summaryPanel;
    private CarsInformationDataObject informationData;
    private View driverNameView;
    private Point screenSize;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean isPinned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.car_trip_summary_fragment, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The entry loop below needs these arguments to carry the data object.
            informationData = (CarsInformationDataObject) Parcels.unwrap(bundle.getParcelable("car_information_data_object_key"));
        }

        for (CarTripSummaryDataObject.TripSummaryEntry entry : informationData.getTripSummary().getEntries()) {
            View inflatedView = inflater.inflate(R.layout.car_trip_summary_item_layout, null);

            TextView headerText = (TextView) inflatedView.findViewById(R.id.trip_summary_item_header);
            TextView valueText = (TextView) inflatedView.findViewById(R.id.trip_summary_item_value);

            headerText.setText(entry.getTitle());
            valueText.setText(entry.getValue());

            // Matching is by title, ignoring case. If several rows match, the last one is kept.
            if (entry.getTitle().equalsIgnoreCase(getString(R.string.car_confirmation_trip_summary_driver_name_title))) {
                // Keep the driver name row; the summary panel is positioned relative to it
                driverNameView = inflatedView;
            }

            rootView.addView(inflatedView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setSummaryPanel must be called before the view is created, or no positioning happens.
        if (summaryPanel != null && driverNameView != null) {
            final View content = getActivity().findViewById(android.R.id.content);

            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Measure the screen size
                    screenSize = new Point(content.getMeasuredWidth(), content.getMeasuredHeight());

                    // Measure the bottom of the driver name
                    int[] coordinates = new int[2];
                    driverNameView.getLocationOnScreen(coordinates);

                    int driverNameY = coordinates[1] - (viewUtils.getActionBarHeight(getActivity()) + viewUtils.getStatusBarHeight(getActivity()));

                    // The panel starts just off the bottom of the content area.
                    summaryPanel.setY(screenSize.y);

                    // If the driver name Y coordinate is above the height of the screen,
                    // the summary needs to be pinned at the bottom of the screen
                    if (driverNameY < screenSize.y) {
                        summaryPanel.setY(screenSize.y - summaryPanel.getMeasuredHeight());
                        isPinned = true;
                    }

                    // Remove the transient listener
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    } else {
                        content.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                    }
                }
            };

            content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldLeft, int oldTop) {
        if (!isPinned) {
            if (summaryPanel != null && driverNameView != null) {
                int[] coordinates = new int[2];
                driverNameView.getLocationOnScreen(coordinates);

                int driverNameY = coordinates[1];
                // Converts the row's screen Y to content coordinates by subtracting the action bar
                // and status bar heights.
                coordinates[1] = driverNameY - (viewUtils.getActionBarHeight(getActivity()) + viewUtils.getStatusBarHeight(getActivity()));

                // Positive when t grows. The panel is then proposed to move up by the same amount.
                float deltaY = t - oldTop;
                int proposedY = (int) (summaryPanel.getY() - deltaY);

                // If change is scrolling down AND DriverName drops below summary then move summary down
                // But make sure we don't scroll down too far...
                if (deltaY >= 0 && coordinates[1] <= summaryPanel.getY()) {
                    // The clamp keeps the panel from rising above its bottom-pinned position,
                    // which is content height minus panel height.
                    summaryPanel.setY(Math.max(proposedY, ((int) screenSize.y - summaryPanel.getMeasuredHeight())));
                }
                // Else if change is scrolling up AND DriveName rises above summary then move summary up
                // But make sure we don't scroll up too far...
                else if (deltaY < 0 && coordinates[1] >= summaryPanel.getY()) {
                    // The clamp keeps the panel from sitting lower than the bottom edge of the
                    // driver name row.
                    summaryPanel.setY(Math.min(proposedY, ((int) coordinates[1] + driverNameView.getMeasuredHeight())));
                }

            }
        }
    }

    /**
     * Sets the panel that is moved along with the driver name row while scrolling.
     */
    public void setSummaryPanel(View summaryPanel) {
        this.summaryPanel = summaryPanel;
    }

}
