/*
 * Binds a list of Traveler objects to the rows of a ListView. Each row is inflated once, and its
 * child views are cached in a ViewHolder stored as the row's tag so that recycled rows skip the
 * lookups. A row shows the traveler's name and a divider that is hidden on the first row. When the
 * adapter is built for the booking screen, a row also shows a non-clickable checkbox, checked when
 * its first-plus-last name matches the selected traveler's, ignoring case. Tapping a row's edit
 * text reports that row's position to the listener passed to the constructor.
 */
package com.fenlario.common.traveler.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlario.common.traveler.fragment.R;
import com.fenlario.dataObjects.user.Traveler;

import androidx.core.content.ContextCompat;

import java.util.List;

public class TravelerInfoListViewAdapter extends BaseAdapter {
    /**
     * Traveler whose row should be checked; it may be null, in which case no row is matched by
     * name.
     */
    private final Traveler mCurrentTraveler;
    private LayoutInflater mInflater = null;
    /**
     * Decides whether checkboxes appear at all; the constructor always overwrites this default.
     */
    private boolean mIsOnBookingScreen = true;
    private final Activity mActivity;
    private final List<Traveler> mTravelerList;
    /**
     * Optional callback; a null listener makes the edit text do nothing when tapped.
     */
    private final OnTravelerListEditClickListener mOnTravelerListEditClickListener;

    public interface OnTravelerListEditClickListener {
        void onTravelerEditClick(Integer index);
    }

    public TravelerInfoListViewAdapter(final Activity activ, final List<Traveler> travelerList,
                                       OnTravelerListEditClickListener listener, Traveler selectedTraveler,
                                       boolean isOnBookingScreen) {
        mOnTravelerListEditClickListener = listener;
        mActivity = activ;
        mTravelerList = travelerList;
        mInflater = (LayoutInflater) activ.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCurrentTraveler = selectedTraveler;
        mIsOnBookingScreen = isOnBookingScreen;
    }

    /**
     * Holds a row's child views, found once when the row is inflated and reused each time the row
     * is recycled.
     */
    private class ViewHolder {
        CheckBox checkBox;
        TextView nameView;
        TextView editView;
        View driverView;
    }

    /**
     * Initialize the view holder with the resource ids
     *
     * @param view parent view
     */
    private ViewHolder initializeViewHolder(final View view) {
        final ViewHolder holder = new ViewHolder();

        holder.checkBox = view.findViewById(R.id.check_mark);
        // Clicks pass through to the row, so the checkbox only shows the state that getView sets.
        holder.checkBox.setClickable(false);
        // The checkbox graphic comes from the payment fragment module's resources, not from this
        // module's R.
        holder.checkBox.setButtonDrawable(ContextCompat.getDrawable(mActivity, com.fenlario.common.payment.fragment.R.drawable.checkbox_background));
        holder.nameView = ((TextView) view.findViewById(R.id.traveler_list_name));
        holder.editView = (TextView) view.findViewById(R.id.traveler_list_edit);
        holder.driverView = view.findViewById(R.id.driverlist_driver);

        return holder;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View localConvertView = convertView;

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is attached as the tag; otherwise that tag is read back.
        if (localConvertView == null) {
            localConvertView = mInflater.inflate(R.layout.traveler_info_list_item_layout_mvp, parent, false);
            // holder pattern
            holder = initializeViewHolder(localConvertView);
            localConvertView.setTag(holder);
        } else {
            holder = (ViewHolder) localConvertView.getTag();
        }

        // The divider is not cached in the holder, so it is looked up on every bind.
        View dividerView = localConvertView.findViewById(R.id.list_item_divider);

        // Adjust divider based on position in list.
        if (position == 0) {
            dividerView.setVisibility(View.INVISIBLE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        Traveler currentTraveler = mTravelerList.get(position);

        if (mIsOnBookingScreen) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (mCurrentTraveler != null) {
                // The names are joined without a separator, so first "Jo" with last "Ann" and
                // first "Joa" with last "nn" both give "JoAnn" and count as a match.
                String firstAndLastName = mCurrentTraveler.getFirstName() + mCurrentTraveler.getLastName();
                String currentFullName = currentTraveler.getFirstName() + currentTraveler.getLastName();

                if (firstAndLastName.equalsIgnoreCase(currentFullName)) {
                    setSelectedTravelerCheck(holder.checkBox, true);
                } else {
                    setSelectedTravelerCheck(holder.checkBox, false);
                }
            } else {
                // With no selected traveler, only the first row's checkbox is set, and it is set
                // to unchecked.
                if (position == 0) {
                    setSelectedTravelerCheck(holder.checkBox, false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The displayed name puts a space between the parts, unlike the comparison above.
        String driverName = currentTraveler.getFirstName() + " " + currentTraveler.getLastName();
        setTextViewContent(holder.nameView, driverName);

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first bound at.
        holder.editView.setOnClickListener(view -> {
            if (mOnTravelerListEditClickListener != null) {
                mOnTravelerListEditClickListener.onTravelerEditClick(position);
            }
        });

        return localConvertView;
    }

    private void setSelectedTravelerCheck(CheckBox box, boolean isSelected) {
        box.setChecked(isSelected);
    }

    private void setTextViewContent(TextView view, String content) {
        view.setText(content);
    }

    @Override
    public int getCount() {
        return mTravelerList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTravelerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay tied to a traveler when the list
        // changes.
        return position;
    }
}
