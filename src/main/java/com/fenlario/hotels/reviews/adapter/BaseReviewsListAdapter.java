package com.fenlario.hotels.reviews.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose data rows can be wrapped by an optional fixed view before them and another
 * after them. Those two views are disabled and excluded from recycling.
 */
public abstract class BaseReviewsListAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<T> mData = new ArrayList<>();
    private View mFirstShownListItemView;
    private View mLastShownListItemView;

    public BaseReviewsListAdapter(View firstListItemView, View lastListItemView) {
        setFirstShownItem(firstListItemView);
        setLastShownItem(lastListItemView);
    }

    /**
     * Called only for data positions. The position is passed on unchanged, so when a first view is
     * set it is one more than the data index.
     */
    protected abstract View doGetView(int position, View convertView, ViewGroup parent);

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list view ask isEnabled for each position, which keeps the
        // first and last views from being clicked.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (isPositionOfFirstElement(position) || isPositionOfLastElement(position)) {
            return false;
        }

        return true;
    }

    /**
     * Add all items to the adapter and optionally updates the items of the adapter.
     *
     * @param list       The list containing all the items to add to the adapter.
     * @param shouldNotify Boolean to notifyDataSetChanged() or not.
     */
    public void addAll(List<T> list, boolean shouldNotify) {
        // Appends to the existing data without copying the list. Passing a null list throws.
        mData.addAll(list);
        if (shouldNotify) {
            // Passing false lets a caller batch several additions and notify once.
            notifyDataSetChanged();
        }
    }

    /**
     * Add all items to the adapter and automatically updates the items of the adapter.
     * @param list The list containing all the items to add to the adapter.
     */
    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: a first view, 5 data items and a last view give a count of 7.
        int count = isFirstItemSet() ? 1 : 0;
        if (mData != null) {
            count += mData.size();
        }
        if (isLastItemSet()) {
            count += 1;
        }
        return count;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (mData != null && position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Returns the # of items present in adapter {@link #getData()}
     * Is not same as {@link #getCount()}
     * @see #getCount()
     */
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionOfFirstElement(position) || isPositionOfLastElement(position)) {
            // The ignore type keeps the list view from recycling the fixed views into data rows.
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids change when rows are inserted or removed, so they are not stable.
        return position;
    }

    public ArrayList<T> getData() {
        return mData;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isPositionOfFirstElement(position)) {
            // The same view instance is returned every time and convertView is ignored.
            return mFirstShownListItemView;
        }

        if (isPositionOfLastElement(position)) {
            return mLastShownListItemView;
        }

        return doGetView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public boolean hasItems() {
        return mData != null && !mData.isEmpty();
    }

    @Override
    public boolean isEmpty() {
        // Not empty while either fixed view is set, even with no data.
        return getCount() == 0;
    }

    public void remove(int position) {
        // Takes a data index, not an adapter position. An index out of range throws.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public boolean isFirstItemSet() {
        return mFirstShownListItemView != null;
    }

    public boolean isLastItemSet() {
        return mLastShownListItemView != null;
    }

    public void setFirstShownItem(View firstListItemView) {
        mFirstShownListItemView = firstListItemView;
    }

    public void setLastShownItem(View lastListItemView) {
        mLastShownListItemView = lastListItemView;
    }

    private boolean isPositionOfFirstElement(int position) {
        return position == 0 && isFirstItemSet();
    }

    private boolean isPositionOfLastElement(int position) {
        if (!isLastItemSet()) {
            return false;
        }

        if (isFirstItemSet()) {
            // Example: with a first view and 3 data items, the last view sits at position 4.
            if (position == mData.size() + 1) { //the first item shifts every position by one
                return true;
            }
        } else {
            if (position == mData.size()) {
                return true;
            }
        }
        return false;
    }

    public void setFirstListItemVisibility(int visibility) {
        if (mFirstShownListItemView != null) {
            mFirstShownListItemView.setVisibility(visibility);
        }
    }

    public void setLastListItemVisibility(int visibility) {
        if (mLastShownListItemView != null) {
            mLastShownListItemView.setVisibility(visibility);
        }
    }

    /**
     * Determines whether we should request next page depending on firstVisibleItem
     * and totalItemCount supplied in abs list view
     *
     * @param threshold        threshold amount to determine when to request next page
     * @param firstVisibleItem the first visible item index
     * @param totalItemCount   the total list item count
     * @return true if the request next page and false if not
     */
    public boolean shouldRequestNextPage(int threshold, int firstVisibleItem, int totalItemCount) {
        // True only on exact equality. With threshold 5 and 40 items, it fires only when
        // firstVisibleItem is 35, so a scroll that jumps past 35 does not trigger it.
        if (totalItemCount > 0 &&
                (totalItemCount - firstVisibleItem == threshold))
                return true;
        else
            return false;

    }
}
