/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenlario.cars.results.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.dataobjects.CarFilterViewModel;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.search.api.ICarFilterItemClickedListener;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.customview.HwCheckedTextView;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class HwFilterExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Group title loaded from resources; only a group whose title matches it (ignoring case) gets
     * icons and real prices in getChildView.
     */
    private final String RENTAL_AGENCY_TEXT;
    /**
     * Placeholder price text; a row whose price text equals it counts as having no price and is
     * dimmed.
     */
    private final String FILTER_DEFAULT_PRICE;
    /**
     * Vendor tags are lowercased into this pattern to find a drawable by name, e.g. tag "ABC"
     * becomes "car_vendor_banner_abc".
     */
    private final static String CAR_VENDOR_BANNER_RESOURCE_FORMAT = "car_vendor_banner_%s";

    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private List<String> mCarFiltersHeaderTitleList;
    private ICarFilterModel mFilterModel;
    private CarSearchResultModel mResultModel;
    private boolean mIsAirPortSearch;

    /**
     * Keyed by header title; the order of each list fixes child positions, and child 0 is treated
     * as the "all-agencies" item when its tag says so.
     */
    private HashMap<String, List<CarFilterViewModel>> mCarTypeAndRentalAgenciesMap;
    /**
     * Lowest price per filter tag; updateLowestPrice replaces the whole map, and
     * getLowestPriceForAllAgencies removes entries whose value is null.
     */
    private Map<String, Float> mLowestPriceForEachAgencies;

    /**
     * Created in the constructor and unsubscribed by onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;

    private ICarFilterItemClickedListener mICarFilterItemClickedListener;

    public HwFilterExpandableListViewAdapter(Activity activity, List<String> carFiltersHeaderTitleList, HashMap<String,
            List<CarFilterViewModel>> carTypeAndRentalAgenciesMap,
            ICarFilterItemClickedListener iCarFilterItemClickedListener) {
        mICarFilterItemClickedListener = iCarFilterItemClickedListener;
        mActivity = activity;
        mCarFiltersHeaderTitleList = carFiltersHeaderTitleList;
        mCarTypeAndRentalAgenciesMap = carTypeAndRentalAgenciesMap;
        RENTAL_AGENCY_TEXT = mActivity.getResources().getString(R.string.rental_agency_filter_header_title);
        mLayoutInflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCompositeSubscription = new CompositeSubscription();
        mLowestPriceForEachAgencies = new HashMap<String, Float>();
        FILTER_DEFAULT_PRICE = mActivity.getResources().getString(R.string.filter_default_lowest_price);

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws NullPointerException when the group's title has no entry in the map.
        return mCarTypeAndRentalAgenciesMap.get(mCarFiltersHeaderTitleList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String filterItemName = ((CarFilterViewModel)getChild(groupPosition,childPosition)).getFilterItemName();
        final String tagName = ((CarFilterViewModel)getChild(groupPosition,childPosition)).getFilterItemTag();
        final String fullName = ((CarFilterViewModel)getChild(groupPosition,childPosition)).getFullItemName();
        final ChildViewHolder holder;
        View resultView;
        // A recycled row already carries its holder in its tag, so the view lookups run only once
        // per inflated row.
        if(convertView == null){
            resultView = mLayoutInflater.inflate(R.layout.car_refine_rental_agency_filter_item, parent, false);
            holder = initializeChildViewHolder(resultView);
            resultView.setTag(holder);
        }
        else {
            resultView = convertView;
            holder = (ChildViewHolder) resultView.getTag();
        }
        holder.checkMark.setTag(tagName);
        holder.checkMark.setChecked(((CarFilterViewModel)getChild(groupPosition,childPosition)).isFilterItemChecked());
        // A new listener is set on every bind, so it always holds the positions of the latest bind
        // of this recycled row.
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the checkmark as shown, not the model flag; the two agree
                // because every bind copies the flag into the checkmark.
                if (holder.checkMark.isChecked()) {
                    ((CarFilterViewModel) getChild(groupPosition, childPosition)).setFilterItemChecked(false);
                    holder.checkMark.setChecked(false);
                }
                else {
                    ((CarFilterViewModel) getChild(groupPosition, childPosition)).setFilterItemChecked(true);
                    holder.checkMark.setChecked(true);

                    // Exclusivity applies only when child 0 of the group is tagged "all-agencies":
                    // checking child 0 unchecks all the others, and checking any other child
                    // unchecks child 0. Unchecking leaves the siblings alone. E.g. group [all, A,
                    // B] with "all" checked: tapping B checks B and unchecks "all".
                    String allAgencyTagName = ((CarFilterViewModel) getChild(groupPosition, 0)).getFilterItemTag();
                    if (null != allAgencyTagName && allAgencyTagName.equals("all-agencies")) {
                        if (childPosition == 0) {
                            for (int i = 1; i < getChildrenCount(groupPosition); i++) {
                                ((CarFilterViewModel) getChild(groupPosition, i)).setFilterItemChecked(false);
                            }
                        } else {
                            ((CarFilterViewModel) getChild(groupPosition, 0)).setFilterItemChecked(false);
                        }
                    }
                }
                if(mICarFilterItemClickedListener != null){
                    // The listener gets the state after the toggle.
                    mICarFilterItemClickedListener.onCarFilterItemClicked(groupPosition, childPosition, tagName, fullName, holder.checkMark.isChecked());
                }
                // Rebinding is needed so sibling rows whose flags changed above show their new
                // checkmarks.
                notifyDataSetChanged();
            }
        });

        // Rows outside the rental agency group keep this placeholder, so the code below dims them.
        String priceString = FILTER_DEFAULT_PRICE;

        if(mCarFiltersHeaderTitleList.get(groupPosition).equalsIgnoreCase(RENTAL_AGENCY_TEXT)){
            // The hot rate item is found by its display name, not by its tag, and gets the wide
            // hot rate image instead of a vendor banner.
            if(filterItemName.equalsIgnoreCase(mActivity.getResources().getString(R.string.filter_hot_rate_cars))){
                setHotRateImage(holder.icon);
            } else {
                setCarVendorBanner(holder.icon, tagName);
            }

            if (tagName.equals("all-agencies")) {
                holder.nameText.setText(filterItemName);
            } else if (tagName.equals("hot-rate-cars")) {
                // The hot-rate row shows no name text, only its image.
                holder.nameText.setText("");
            } else {
                holder.nameText.setText(filterItemName);
            }

            // The "all-agencies" row shows the minimum over all agencies; other rows use their own
            // entry, rounded up to a whole unit, e.g. 24.1 is shown as 25.
            if(tagName.equals("all-agencies")) {
                priceString = getLowestPriceForAllAgencies();
            } else if (mLowestPriceForEachAgencies.get(tagName) != null) {
                priceString = LocaleUtils.getFormattedCurrency((int) Math.ceil(mLowestPriceForEachAgencies.get(tagName)));
            }
        }

        holder.icon.invalidate();
        holder.priceText.setText(priceString);
        boolean isNoPrice = priceString.equals(FILTER_DEFAULT_PRICE);

        // Alpha changes only when the enabled state has to flip, so a recycled row's enabled flag
        // always matches how dim it looks. Disabled rows ignore taps, so their click listener does
        // not run.
        if(resultView.isEnabled() && isNoPrice){
            holder.nameText.setAlpha(0.3f);
            holder.icon.setAlpha(0.3f);
            holder.checkMark.setAlpha(0.3f);
            holder.priceText.setAlpha(0.3f);
            resultView.setEnabled(false);
        }else if(!resultView.isEnabled() && !isNoPrice){
            holder.nameText.setAlpha(1.0f);
            holder.icon.setAlpha(1.0f);
            holder.checkMark.setAlpha(1.0f);
            holder.priceText.setAlpha(1.0f);
            resultView.setEnabled(true);
        }
        // The last child gets a plain colour divider, the others the divider drawable.
        if(isLastChild){
            holder.filterDivider.setBackgroundColor(mActivity.getResources().getColor(R.color.cars_results_filter_divider_color));
        }else{
            holder.filterDivider.setBackground(mActivity.getResources().getDrawable(R.drawable.divider));
        }

        return resultView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mCarTypeAndRentalAgenciesMap.get(mCarFiltersHeaderTitleList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCarFiltersHeaderTitleList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mCarFiltersHeaderTitleList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        View resultView;
        GroupViewHolder holder;

        if (convertView == null) {
            resultView = mLayoutInflater.inflate(R.layout.car_refine_car_type_header, parent, false);
            holder = initializeGroupViewHolder(resultView);
            resultView.setTag(holder);
        } else {
            resultView = convertView;
            holder = (GroupViewHolder)resultView.getTag();
        }

        // The chevron and the "from" label follow the group's expanded state.
        holder.chevron.setImageResource(isExpanded ? R.drawable.ic_functional_chevron_up : R.drawable.ic_functional_chevron_down);
        holder.headerFrom.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.headerText.setText(headerTitle);
        // The first group hides its top divider.
        if(groupPosition == 0){
            holder.groupDivider.setVisibility(View.GONE);
        }else{
            holder.groupDivider.setVisibility(View.VISIBLE);
        }

        // The applied checkmark is set only once a filter model exists; before setupLowestPrice a
        // recycled header keeps whatever state it had. The same check runs for every group header,
        // not only the rental agency one, so all of them show or hide the mark together.
        if (mFilterModel != null && mFilterModel.getRentalAgencyNameList() != null) {
            // The mark shows when at least one agency is selected and none of them is
            // "all-agencies".
            if (!mFilterModel.getRentalAgencyNameList().isEmpty() && !mFilterModel.getRentalAgencyNameList().contains("all-agencies")) {
                // If there is an applied rental agency, then show a checkmark.
                holder.appliedCheckMark.setVisibility(View.VISIBLE);
            }
            else {
                holder.appliedCheckMark.setVisibility(View.GONE);
            }
        }

        return resultView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Group expand and collapse events are only passed on to the listener, when one is set.
        if(mICarFilterItemClickedListener != null){
            mICarFilterItemClickedListener.onGroupCollapsed(groupPosition);
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        if(mICarFilterItemClickedListener != null){
            mICarFilterItemClickedListener.onGroupExpanded(groupPosition);
        }
    }

    /**
     * Unchecks children 1 and up, leaving child 0 as it was, then checks the chosen child. E.g.
     * with childPosition 0, only "all-agencies" ends up checked; with childPosition 2, child 0
     * keeps its previous state. The list is rebound before the listener is told, and the listener
     * always receives checked as true.
     */
    public void resetCarTypeRentalAgencyFilter(final int groupPosition, final int childPosition){
        for(int i=1; i<getChildrenCount(groupPosition); i++){
            ((CarFilterViewModel)getChild(groupPosition,i)).setFilterItemChecked(false);
        }
        ((CarFilterViewModel)getChild(groupPosition,childPosition)).setFilterItemChecked(true);
        notifyDataSetChanged();
        if(mICarFilterItemClickedListener != null){
            String tagName = ((CarFilterViewModel)getChild(groupPosition,childPosition)).getFilterItemTag();
            String fullName = ((CarFilterViewModel)getChild(groupPosition,childPosition)).getFullItemName();
            boolean checked = ((CarFilterViewModel)getChild(groupPosition,childPosition)).isFilterItemChecked();
            mICarFilterItemClickedListener.onCarFilterItemClicked(groupPosition, childPosition, tagName, fullName, checked);
        }
    }

    /**
     * Has to run before updateLowestPrice or getGroupView can use the models, because they read
     * the fields stored here.
     */
    public void setupLowestPrice( ICarFilterModel filterModel, CarSearchResultModel carModel, boolean isAirport ){
        mFilterModel = filterModel;
        mResultModel = carModel;
        mIsAirPortSearch = isAirport;
        updateLowestPrice();
    }

    public void updateLowestPrice( ) {
        // The pickup location of the selected agency goes to the price calculation; it stays null
        // when no agency is selected or the agency has no pickup location.
        CarSolution selectedAgency = mResultModel.getSelectedCarAgency();
        LatLong searchLatLong = null;
        if (selectedAgency != null && selectedAgency.getPickupLocation() != null) {
            searchLatLong = selectedAgency.getPickupLocation().getLatLong();
        }

        // Replaces the map instead of merging into it, so tags missing from the new result lose
        // their price.
        mLowestPriceForEachAgencies = CarDataProcessor.getLowestPriceForEachAgencies(mResultModel.getSolutions(),
                searchLatLong, mFilterModel, mResultModel.getCarInfoMetadataMap(), mResultModel.getRentalAgenciesInfoMetadataMap(),
                mIsAirPortSearch);
        notifyDataSetChanged();         // Update prices by refreshing the filter list.
    }

    private String getLowestPriceForAllAgencies(){
        // values() is a view, so this removes null-priced agencies from the map itself. Those tags
        // then have no price and show the placeholder. It also keeps Collections.min from
        // hitting a null.
        mLowestPriceForEachAgencies.values().removeAll(Collections.singleton(null));

        String lowestPrice = FILTER_DEFAULT_PRICE;
        // With {A: 30.5, B: 24.2} the minimum is 24.2, which is rounded up and shown as 25; an
        // empty map leaves the placeholder.
        if(!mLowestPriceForEachAgencies.isEmpty()){
            float lowestPriceFloat = Collections.min(mLowestPriceForEachAgencies.values());
            lowestPrice = LocaleUtils.getFormattedCurrency((int)Math.ceil(lowestPriceFloat));
        }
        return lowestPrice;
    }

    /**
     * Ends the subscriptions held by the composite.
     */
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Cached in a child row's tag so a recycled row skips the view lookups.
     */
    private class ChildViewHolder{
        HwCheckedTextView checkMark;
        TextView priceText;
        TextView nameText;
        ImageView icon;
        View filterDivider;
    }

    private class GroupViewHolder{
        HwTextView headerText;
        View groupDivider;
        ImageView chevron;
        View headerFrom;
        ImageView appliedCheckMark;
    }

    private ChildViewHolder initializeChildViewHolder(final View resultView){
        ChildViewHolder holder = new ChildViewHolder();
        holder.checkMark = (HwCheckedTextView)resultView.findViewById(R.id.carRentalAgencyCheckMark);
        holder.priceText = (TextView)resultView.findViewById(R.id.carFromPrice);
        // The price text is made visible once, when the row is inflated.
        holder.priceText.setVisibility(View.VISIBLE);
        holder.nameText = (TextView)resultView.findViewById(R.id.carRentalAgencyName);
        holder.icon = (ImageView)resultView.findViewById(R.id.rentalAgencyIcon);
        holder.filterDivider = resultView.findViewById(R.id.carRentalAgencyFilterDivider);
        return holder;
    }

    private GroupViewHolder initializeGroupViewHolder(final View resultView){
        final GroupViewHolder holder = new GroupViewHolder();
        holder.headerText = (HwTextView)resultView.findViewById(R.id.carFilterHeader);
        holder.groupDivider = resultView.findViewById(R.id.groupDivider);
        holder.chevron = (ImageView)resultView.findViewById(R.id.chevron);
        holder.headerFrom = resultView.findViewById(R.id.carFilterHeaderFrom);
        holder.appliedCheckMark = (ImageView)resultView.findViewById(R.id.filterAppliedCheckMark);
        return holder;
    }

    /**
     * A null tag or the "all-agencies" tag hides the icon; any other tag shows a 71 by 36 dp
     * banner, centred inside. This size is reset on every bind because the same ImageView may have
     * been sized by setHotRateImage in an earlier bind.
     */
    private void setCarVendorBanner(final ImageView carVendorBanner, String carVendorName) {
        if (carVendorName != null && carVendorName.equalsIgnoreCase("all-agencies")) {
            carVendorBanner.setVisibility(View.GONE);
        }
        else if(carVendorName != null) {
            String resourceString = String.format(CAR_VENDOR_BANNER_RESOURCE_FORMAT,carVendorName.toLowerCase());
            int drawableResourceId = mActivity.getResources().getIdentifier(resourceString, "drawable", mActivity.getPackageName());
            // getIdentifier returns 0 when no such drawable exists. In that case the view's
            // image is cleared.
            if (drawableResourceId != 0) {
                carVendorBanner.setImageResource(drawableResourceId);
            } else {
                carVendorBanner.setImageDrawable(null);
            }
            carVendorBanner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams params = carVendorBanner.getLayoutParams();
            // The sizes are in dp, converted to pixels and written into the view's existing layout
            // params.
            params.width = (int)HwViewUtils.convertDpToPx(mActivity, 71);
            params.height = (int)HwViewUtils.convertDpToPx(mActivity, 36);
            carVendorBanner.setLayoutParams(params);
            carVendorBanner.requestLayout();
            carVendorBanner.setVisibility(View.VISIBLE);
        } else {
            carVendorBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the hot rate image at 137 by 22 dp, aligned to the start; like the vendor banner, it
     * sets size and visibility on every bind so a recycled icon does not keep an earlier row's
     * settings.
     */
    private void setHotRateImage(final ImageView hotRateImage) {
        hotRateImage.setImageResource(R.drawable.hotrate_cars_filter);
        hotRateImage.setScaleType(ImageView.ScaleType.FIT_START);
        ViewGroup.LayoutParams params = hotRateImage.getLayoutParams();
        params.width = (int)HwViewUtils.convertDpToPx(mActivity, 137);
        params.height = (int)HwViewUtils.convertDpToPx(mActivity, 22);
        hotRateImage.setLayoutParams(params);
        hotRateImage.requestLayout();
        hotRateImage.setVisibility(View.VISIBLE);
    }
}
