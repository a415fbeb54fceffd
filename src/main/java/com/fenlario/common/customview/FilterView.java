package com.fenlario.common.customview;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlario.common.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom View that is a mimic of a segmented filter control.
 */
public class FilterView extends LinearLayout implements
        FilterViewItem.OnFilterViewItemTouchListener {

    /**
     * SORT_NOT_SUPPORTED is also reported when nothing is selected or the selected id is unknown.
     */
    public enum FilterViewSortType {SORT_NOT_SUPPORTED, ASCENDING_SORT, DESCENDING_SORT};

    /**
     * Items are keyed by view id. Adding a second item with the same id replaces the map entry,
     * while both views stay in the layout.
     */
    private Map<Integer, FilterViewItem> mFilterItemsMap;
    private OnFilterViewItemSelectedListener mListener;

    /**
     * 0 means no selection. It is reset to 0 when a toggleable item is switched off.
     */
    private int mSelectedItemId;

    public FilterView(final Context context) {
        super(context);
        init();
    }

    public FilterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("UnusedDeclaration")
    public FilterView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void notifyListener(final int itemId, final boolean wasON,
                                boolean isSorting, boolean isSortingAscending) {
        // The listener is optional. Without one, taps still change item state.
        if (mListener != null) {
            mListener.onFilterViewItemSelected(itemId, wasON, isSorting, isSortingAscending);
        }
    }

    /**
     * Add a child item view.
     *
     * @param title String value title
     * @param Id item id
     */
    @SuppressWarnings("UnusedDeclaration")
    public void addItem(final String title, final int Id) {
        final FilterViewItem item = new FilterViewItem(getContext(), Id);
        item.setTitle(title);
        addView(item);
    }

    /**
     * Add a child item view.
     *
     * @param titleResId String resource value for the title
     * @param Id Id
     */
    @SuppressWarnings("UnusedDeclaration")
    public void addItem(final int titleResId, final int Id) {
        addItem(getResources().getString(titleResId), Id);
    }

    /**
     * The other addView overloads, and XML inflation, end up here. This means items added either
     * way get this listener and a map entry.
     */
    @SuppressWarnings("RefusedBequest")
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof FilterViewItem) {
            final FilterViewItem item = (FilterViewItem)child;
            item.setOnFilterViewItemTouchListener(this);
            mFilterItemsMap.put(item.getId(), item);
        }
    }

    /**
     * Unknown ids report false.
     */
    public boolean getEnabled(int Id) {
        final FilterViewItem filterViewItem = mFilterItemsMap.get(Id);

        if (filterViewItem != null) {
            return filterViewItem.isEnabled();
        }

        return false;
    }

    public FilterViewSortType getSelectedItemSortOrder() {

        final FilterViewItem filterViewItem = mFilterItemsMap.get(mSelectedItemId);

        if (filterViewItem != null) {

            if (filterViewItem.isSorting()) {
                // getSortType() returning true means ascending.
                return filterViewItem.getSortType() ? FilterViewSortType.ASCENDING_SORT : FilterViewSortType.DESCENDING_SORT;
            }
        }

        return FilterViewSortType.SORT_NOT_SUPPORTED;
    }

    @SuppressWarnings("UnusedDeclaration")
    @SuppressLint({"NewApi", "UseSparseArrays"})
    void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The map must exist before any child is added. Each constructor calls init right after
        // super, before XML children arrive.
        mFilterItemsMap = new HashMap<Integer, FilterViewItem>();
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.filterview_shape));
    }

    /**
     * Callback method from the child filter view item view on touch/toggle.
     *
     * @param Id Id
     * @param wasON boolean flag
     */
    @Override
    public void onFilterViewItemToggle(int Id, boolean wasON, boolean isSorting,
                                       boolean isSortingAscending) {

        // Taps from items always notify the listener.
        onFilterViewItemToggle(Id, wasON, isSorting, isSortingAscending, true);
    }

    /**
     * Method to enable/disable an item.  Based on an ID value.
     *
     * @param Id Id
     * @param flag boolean flag
     */
    public void setEnabled(int Id, boolean flag) {
        final FilterViewItem item = mFilterItemsMap.get(Id);

        if (item != null) {
            item.setEnabled(flag);
        }
    }

    /**
     * Method to set the selected item based on the Id.
     *
     * @param Id Id
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setSelectedItem(int Id) {
        setSelectedItem(Id, false);
    }

    /**
     * Get the currently selected filter view ID.
     */
    @SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
    public int getSelectedItemId() {
        return mSelectedItemId;
    }

    /**
     * Set the click listener for the filter item views.
     *
     * @param l OnFilterViewItemSelectedListener
     */
    public void setOnFilterViewItemSelectedListener(OnFilterViewItemSelectedListener l) {
        mListener = l;
    }

    /**
     * Set the title of the currently selected filter item.
     *
     * @param titleResId String resource title
     */
    @SuppressWarnings({"UnusedDeclaration", "ConstantConditions"})
    public void setTitle(int titleResId, int Id) {
        setTitle(getResources().getString(titleResId), Id);
    }

    /**
     * Single pass over all items. The matching item becomes selected and every other item is
     * switched off, so at most one stays on.
     */
    private void onFilterViewItemToggle(int Id, boolean wasON, boolean isSorting,
                                        boolean isSortingAscending, boolean notifyListener) {
        FilterViewItem filterViewItem;

        // HashMap order is unspecified. The listener can fire before items later in the loop have
        // been switched off.
        for (final Object anArray : mFilterItemsMap.values()) {

            filterViewItem = (FilterViewItem) anArray;

            if (filterViewItem.getId() == Id) {
                mSelectedItemId = Id;
                // An item that is already on and sorts flips its sort direction instead of turning
                // off. The listener receives the flipped direction.
                if (isSorting) {
                    if (filterViewItem.isON()) {
                        filterViewItem.toggleSorting();

                        if (notifyListener) {
                            notifyListener(Id, wasON, isSorting, !isSortingAscending);
                        }
                    } else {
                        filterViewItem.toggle(!wasON);
                        if (notifyListener) {
                            notifyListener(Id, !wasON, isSorting, isSortingAscending);
                        }
                    }
                } else {
                    // A non-sorting item that is already on turns off only if it is toggleable.
                    // Otherwise it stays selected and no notification is sent.
                    if (filterViewItem.isON()) {

                        if (filterViewItem.isToggleable()) {
                            mSelectedItemId = 0;
                            filterViewItem.toggle(!wasON);
                            if (notifyListener) {
                                notifyListener(Id, !wasON, isSorting, isSortingAscending);
                            }
                        }
                    } else {
                        filterViewItem.toggle(!wasON);
                        if (notifyListener) {
                            notifyListener(Id, !wasON, isSorting, isSortingAscending);
                        }
                    }
                }
            } else {
                filterViewItem.toggle(false);
            }
        }
    }

    /**
     * Set the title of the currently selected filter item.
     *
     * @param title String value title
     */
    private void setTitle(final String title, int Id) {
        final FilterViewItem filterViewItem = mFilterItemsMap.get(mSelectedItemId);

        if (filterViewItem != null) {
            filterViewItem.setTitle(title);
        }
    }

    /**
     * Method to set the selected item based on the Id.  This will force the sort order
     * provided to be representative.  If the Id represents an item that does not support
     * sorting then this should not be used.
     * @param Id item id
     * @param sortType true if the sort is ascending
     */
    public void setSelectedItem(int Id, boolean sortType) {
        setSelectedItem(Id, sortType, true);
    }

    private void setSelectedItem(int Id, boolean sortType, boolean notifyListeners) {
        final FilterViewItem filterViewItem = mFilterItemsMap.get(Id);

        if (filterViewItem != null) {
            // A sorting item that is already on flips its sort type in the toggle path, so store
            // the opposite here and let it end on the requested order.
            final boolean flip = filterViewItem.isSorting() && filterViewItem.isON();
            filterViewItem.setSortType(flip != sortType);
            // Passing false as wasON turns an item that is off on. An item already on follows the
            // same rules as a tap.
            onFilterViewItemToggle(Id, false, filterViewItem.isSorting(), flip != sortType,
                                   notifyListeners);
        }
    }

    /**
     * Method to set the selected item based on the Id.  This will force the sort order
     * provided to be representative.  If the Id represents an item that does not support
     * sorting then this should not be used.
     *
     * This implementation will not notify the listener.
     * @param Id item id
     */
    public void setSelectedItemNoNotify(int Id) {
        // Only the notification is skipped. The selection and the other items still update.
        setSelectedItem(Id, false, false);
    }

    /**
     * Custom interface that needs to be implemented to be notified when a FilterViewItem is tapped.
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface OnFilterViewItemSelectedListener {

        void onFilterViewItemSelected(int Id, boolean wasON, boolean isSorting, boolean isSortingAscending);
    }
}
