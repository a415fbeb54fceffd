/*
 * Builds the home-page destinations card: one titled block per enabled group, each holding image
 * rows for a shuffled and capped set of that group's enabled destinations. The rows are not built
 * in a single pass. createModuleUI starts a chain in which each group or destination step posts
 * the next step to InflateHandler with a 1 ms delay, which spreads the work across separate
 * messages on the thread that created the card. The fields mGroup, mDestinations and
 * mDestinationsContainer carry the current group from step to step, while the messages carry only
 * the indices. Tapping a hotel next-weekend destination works out the weekend dates and asks the
 * navigator to open hotel results.
 */
package com.fenlario.home.cards;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.dataObjects.HomePageConfiguration;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DestinationCard extends HwCardView<Object> {

    public static final CardType TYPE = CardType.DESTINATIONS_CARD;
    public static final String HOTEL = "H";
    public static final String NEXT_WEEKEND = "NEXT_WEEKEND";

    HwImageLoader mImageLoader;
    IHwOmnitureHelper mTrackingHelper;

    IHomePageNavigator mHomePageNavigator;

    private LinearLayout mDestinationsContainer;

    /**
     * outerLoop sets the container and current-group fields below, and innerLoop and advanceInner
     * read them, so they describe the group whose index the pending message carries.
     */
    private LinearLayout mGroupContainer;
    private List<HomePageConfiguration.Group> mGroups;
    private List<HomePageConfiguration.Destination> mDestinations;
    private HomePageConfiguration.Group mGroup;


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View destinationLayout;
    /**
     * Replaces the group's own display count whenever the navigator reports a low heap.
     */
    public static final int MAX_IMAGES_FOR_SMALL_HEAPS = 3;

    public DestinationCard(Context context) {
        this(context, null);
    }

    public DestinationCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DestinationCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        mContext = context;

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        destinationLayout = mLayoutInflater.inflate(R.layout.destination_card_view, this, true);

    }

    public void init(HwImageLoader imageLoader, IHwOmnitureHelper trackingHelper, IHomePageNavigator homePageNavigator) {
        mImageLoader = imageLoader;
        mTrackingHelper = trackingHelper;
        mHomePageNavigator = homePageNavigator;
    }

    @Override
    public void createModuleUI() {
        super.createModuleUI();

        int numberOfGroups = 0;
        int numberOfDestinations = 0;

        // Only the configuration itself is null-checked here; modules, destination and groups must
        // all be present once it is set.
        if (mHomePageConfig != null) {

            //====================
            //Destinations Groups
            //
            //cycles every group of destinations
            mGroupContainer = (LinearLayout) destinationLayout.findViewById(R.id.groups);
            mGroups = mHomePageConfig.modules.destination.groups;

            //step-wise loop driven by the handler
            if (!mGroups.isEmpty()) {
                outerLoop(numberOfGroups, numberOfDestinations);
            }
        }
    }

    //iterates over the groups set
    private void outerLoop(int i, int y) {
        // Builds the block for group i only if the group is enabled and has destinations, then
        // hands off to innerLoop at index 0 and returns; a disabled or empty group adds nothing
        // and moves straight on to the next group.
        mGroup = mGroups.get(i);
        if (mGroup.enable) {
            View groupLayout = mLayoutInflater.inflate(R.layout.destination_card_group, mGroupContainer, false);
            ((TextView) groupLayout.findViewById(R.id.title)).setText(mGroup.title);
            mGroupContainer.addView(groupLayout);
            mDestinationsContainer = (LinearLayout) groupLayout.findViewById(R.id.destinations);
            mDestinations = mGroup.destinations;
            if (mDestinations.size() > 0) {
                // Shuffles the group's own list in place, so the row order, and which destinations
                // fall under the cap, change each time the card is built.
                Collections.shuffle(mDestinations);
                innerLoop(i, 0);
                return;
            }
        }

        advanceOuter(i);
    }

    //iterates over the destinations per group
    private void innerLoop(int i, int y) {
        HomePageConfiguration.Destination destination = mDestinations.get(y);
        // A disabled destination adds no row and falls through to advanceInner, so it never counts
        // toward the cap.
        if (destination.enable) {
            View destinationLayout = mLayoutInflater.inflate(R.layout.destination_card_destination, mDestinationsContainer, false);

            // Only the destination at list index 0 has its divider hidden.
            if (y == 0) {
                destinationLayout.findViewById(R.id.divider).setVisibility(View.GONE);
            }

            View destinationImageContainer = destinationLayout.findViewById(R.id.destinationModuleImageContainer);
            // Converts the configured height from dp to pixels for this screen, so 150 at density
            // 2.0 becomes 300, and writes it into the container's existing layout params.
            int heightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, destination.height, getResources().getDisplayMetrics());
            ViewGroup.LayoutParams destinationImageLayoutParams = destinationImageContainer.getLayoutParams();
            destinationImageLayoutParams.height = heightDp;



            HomePageNetworkImageView image = (HomePageNetworkImageView) destinationLayout.findViewById(R.id.image);
            //  dv image set background view
            View backgroundView = destinationLayout.findViewById(R.id.fallback_image_view);
            image.setBackgroundView(backgroundView);
            image.setLoadingImageResId(R.drawable.loading_dots);
            image.setErrorImageResId(R.drawable.transparent_home_module_default);
            image.setTransparentLayer(destinationLayout.findViewById(R.id.transparent_layer));
            // Only the first photo is used, so photos needs at least one entry; on a low heap
            // every ".jpg" in that URL becomes "-s.jpg", turning "beach.jpg" into "beach-s.jpg".
            String url = destination.photos[0];
            image.setImageUrl(mHomePageNavigator.checkForLowHeap() ? destination.photos[0].replace(".jpg", "-s.jpg") : url, mImageLoader);
            ((TextView) destinationLayout.findViewById(R.id.display_name)).setText(destination.displayName);

            destinationLayout.setOnClickListener(view -> {
                // Clicks act only when vertical is "H" and type is "NEXT_WEEKEND", ignoring case;
                // any other destination gets a listener that does nothing.
                if (destination.vertical.equalsIgnoreCase(DestinationCard.HOTEL) && destination.type.equalsIgnoreCase(DestinationCard.NEXT_WEEKEND)) {
                    // Makes the tracking slug from the first comma-separated part of the location:
                    // "St. Louis, MO" becomes "st-louis" after lowercasing, removing dots and
                    // turning spaces into hyphens.
                    String destLocation = destination.location.split(",")[0].toLowerCase(Locale.getDefault()).replace(".", "").replace(" ", "-");
                    // The card's context must implement IHomePageNavigator, since it is cast here
                    // to read the app state.
                    mTrackingHelper.setEvar(mContext, 12, ((IHomePageNavigator) mContext).getActiveFragmentOmnitureAppState() +
                            ":top-dest:" + destLocation);
                    Date start;
                    Date end;
                    Calendar calendar = Calendar.getInstance();
                    //if today is saturday, stay from today until the next day
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        start = calendar.getTime();
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        end = calendar.getTime();

                    } else { //otherwise start on the coming friday and stay two nights
                        // Calendar counts Sunday as 1 and Friday as 6, so Wednesday (4) moves 2
                        // days to Friday, Friday itself moves 0 and Sunday moves 5; the stay then
                        // ends two days later, on Sunday.
                        int amountOfDaysToIncrement = Calendar.FRIDAY - calendar.get(Calendar.DAY_OF_WEEK);
                        calendar.add(Calendar.DAY_OF_MONTH, amountOfDaysToIncrement);
                        start = calendar.getTime();
                        calendar.add(Calendar.DAY_OF_MONTH, 2);
                        end = calendar.getTime();
                    }

                    // Both dates go through clearTimeFields, and guest and room counts come from
                    // hotelSearchCriteria, which must be present for a tappable destination.
                    mHomePageNavigator.launchHotelResultsActivity(null,
                            destination.location,
                            DateTimeFormatUtils.clearTimeFields(start),
                            DateTimeFormatUtils.clearTimeFields(end),
                            destination.hotelSearchCriteria.adults,
                            destination.hotelSearchCriteria.children,
                            destination.hotelSearchCriteria.rooms);
                }

            });

            mDestinationsContainer.addView(destinationLayout);

            //======================================================
            // Size Check for Small Heaps: only provide 3 destinations
            //==========================
            int maxDisplayedDestinations = mGroup.numberOfDisplay;
            maxDisplayedDestinations = mHomePageNavigator.checkForLowHeap() ? MAX_IMAGES_FOR_SMALL_HEAPS : maxDisplayedDestinations;


            // Counts the rows already in this group's container and checks only after a row has
            // been added; with numberOfDisplay 4 on a low heap, the third row ends the group and
            // the chain moves to the next group.
            if (mDestinationsContainer.getChildCount() == maxDisplayedDestinations) {
                advanceOuter(i);
                return;
            }

        }
        advanceInner(i, y);
    }

    //moves to the next destination of the group, or to the next group when done
    private void advanceInner(int i, int y) {
        y++;
        if (y < mDestinations.size()) {
            // A what of 1 routes to innerLoop, arg1 holds the group index, arg2 holds the next
            // destination index, and obj is this card, which the handler casts back.
            Message msg = inflateHandler.obtainMessage(1, i, y, this);
            inflateHandler.sendMessageDelayed(msg, 1);
        } else {
            advanceOuter(i);
        }
    }

    //moves to the next destination group
    private void advanceOuter(int i) {
        i++;
        // Once the last group has been handled, nothing more is scheduled and the chain ends.
        if (i < mGroups.size()) {
            Message msg = inflateHandler.obtainMessage(0, i, 0, this);
            inflateHandler.sendMessageDelayed(msg, 1);
        }
    }

    //posts each inflation step as a separate message
    private InflateHandler inflateHandler = new InflateHandler();

    /**
     * Being static, it keeps no hidden reference to a card, which travels in msg.obj instead. A
     * what of 0 runs outerLoop, 1 runs innerLoop, and any other code is ignored. The field is
     * created with Handler's no-argument constructor, so steps run on the looper of the thread
     * that built the card.
     */
    static class InflateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ((DestinationCard) msg.obj).outerLoop(msg.arg1, msg.arg2);
                    break;
                case 1:
                    ((DestinationCard) msg.obj).innerLoop(msg.arg1, msg.arg2);
                    break;
            }
        }
    }

    @Override
    public CardType getType() {
        return TYPE;
    }

    @Override
    public void omnitureCardViewRender() {
        // Sends variable 60 as "top-dest" and depends on init having set mTrackingHelper.
        mTrackingHelper.setEvar(mContext, 60, "top-dest");
        mTrackingHelper.track(mContext);
        mTrackingHelper.clearVars(mContext);
    }


}
