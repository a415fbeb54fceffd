/*
 * Adapts a ViewPager to the SlidingIconTabStrip TabControlledView contract. The strip reads the
 * tab count, titles and icons from the pager's adapter, and it moves pages through fake drags.
 * Page-change callbacks reach the strip's ScrollListener and a separate PageChangeListener only
 * through one PageChangeForwarder. That forwarder is registered the first time
 * setViewChangeListener gets a non-null listener. It also sets the mPageSelected flag, which
 * endDrag reads to decide whether it must snap to the nearest tab itself. The remaining methods
 * ask the PageChangeListener about the list on the current page, and return fixed defaults when
 * none is set.
 */
package com.fenlario.hotel.results.fragment.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.view.SlidingIconTabStrip;

public class CustomMixedModeViewPager extends ViewPager implements SlidingIconTabStrip.TabControlledView {

    /**
     * The scrolling listener for this ViewPager.
     */
    private SlidingIconTabStrip.ScrollListener mListener;
    /**
     * Set by the forwarder's onPageSelected and cleared at the start of endDrag, so after
     * endFakeDrag it tells whether a selection callback fired while the drag ended.
     */
    private boolean mPageSelected;
    /**
     * Receives scroll and selection events only once the forwarder exists, and answers list-state
     * queries keyed by the current item index.
     */
    private PageChangeListener mPageChangListener;
    /**
     * Created at most once; later setViewChangeListener calls, even with null, leave it
     * registered, and it null-checks both listeners on every event.
     */
    private PageChangeForwarder mForwarder;

    public CustomMixedModeViewPager(final Context aContext) {
        super(aContext);
    }

    public CustomMixedModeViewPager(final Context aContext, final AttributeSet aAttributeSet) {
        super(aContext, aAttributeSet);
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public int getTabCount() {
        int result = 0;
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            result = adapter.getCount();
        }
        return result;
    }

    @Override
    public int getCurrentPosition() {
        return getCurrentItem();
    }

    @Override
    public void setCurrentPosition(final int aPosition, final boolean aSmoothScroll) {
        setCurrentItem(aPosition, aSmoothScroll);
    }

    @Override
    public boolean isIconTabProvider(final int aPosition) {
        final PagerAdapter adapter = getAdapter();
        // Icon lookups fall back to no icon (false, or resource id 0) when the adapter is missing
        // or does not implement IconTabProvider; instanceof is already false for null.
        if (adapter == null || !(adapter instanceof SlidingIconTabStrip.IconTabProvider)) {
            return false;
        }
        return ((SlidingIconTabStrip.IconTabProvider)adapter).isIconTabProvider(aPosition);
    }

    @Override
    public int getTabSelectedIconResId(final int aPosition) {
        final PagerAdapter adapter = getAdapter();
        if (adapter == null || !(adapter instanceof SlidingIconTabStrip.IconTabProvider)) {
            return 0;
        }
        return ((SlidingIconTabStrip.IconTabProvider)adapter).getTabSelectedIconResId(aPosition);
    }

    @Override
    public int getTabIconResId(final int aPosition) {
        final PagerAdapter adapter = getAdapter();
        if (adapter == null || !(adapter instanceof SlidingIconTabStrip.IconTabProvider)) {
            return 0;
        }
        return ((SlidingIconTabStrip.IconTabProvider)adapter).getTabIconResId(aPosition);
    }

    @Override
    public String getTabTitle(final int aPosition) {
        // Without an adapter the title is an empty string; with one, the adapter must return a
        // non-null title for the position, since toString is called on it.
        String result = "";
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            result = adapter.getPageTitle(aPosition).toString();
        }
        return result;
    }

    @Override
    public boolean isDragging() {
        return isFakeDragging();
    }

    @Override
    public void beginDrag() {
        beginFakeDrag();
    }

    @Override
    public void endDrag(final int aClosestTabPosition) {
        // Cleared before endFakeDrag so that only a selection fired while this drag ends counts.
        mPageSelected = false;

        // With no adapter or zero pages there is nothing to settle, so endFakeDrag is not called.
        if (getAdapter() != null && getAdapter().getCount() != 0) {
            try {
                // If endFakeDrag throws, for example because no fake drag is in progress, the
                // method returns without snapping.
                endFakeDrag();
            } catch (Exception e) {
                return;
            }

            // In many cases, changing the currently visible tab page won't fire the
            // callback for us, so we need to do it ourselves.
            if (!mPageSelected) {
                // When no forwarder is registered, mPageSelected stays false, so this snap runs
                // after every drag end.
                setCurrentPosition(aClosestTabPosition, true);
            }
        }
    }

    @Override
    public void dragBy(final float aDelta, final float aAbsoluteDelta) {
        try {
            // Only the absolute delta moves the pager; an out-of-range index thrown during the
            // step is printed and that step is dropped.
            fakeDragBy(aAbsoluteDelta);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning false means this pager never takes touch streams away from its child views.
        return false;
    }

    @Override
    public void setViewChangeListener(final SlidingIconTabStrip.ScrollListener listener) {
        mListener = listener;
        // The forwarder is added only once, so repeated calls never register duplicate page-change
        // listeners.
        if (mListener != null && mForwarder == null) {
            mForwarder = new PageChangeForwarder();
            addOnPageChangeListener(mForwarder);
        }
    }

    public void setPageChangedListener(PageChangeListener aListener) {
        mPageChangListener = aListener;
    }

    public PageChangeListener getPageChangedListener() {
        return mPageChangListener;
    }

    public boolean isListViewScrolledUp() {
        // With no PageChangeListener the list counts as scrolled up and not scrolling, and
        // enableSelection does nothing.
        if (mPageChangListener != null) {
            int currentPage = this.getCurrentItem();
            return mPageChangListener.isListViewScrolledUp(currentPage);
        }
        return true;
    }

    public boolean isListViewScrolling() {
        if (mPageChangListener != null) {
            int currentPage = this.getCurrentItem();
            return mPageChangListener.isListViewScrolling(currentPage);
        }
        return false;
    }

    public void enableSelection(boolean enabled) {
        if (mPageChangListener != null) {
            int currentPage = this.getCurrentItem();
            mPageChangListener.enableSelection(currentPage, enabled);
        }
    }

    public View getCurrentPage() {
        // Null when there is no adapter or no PageChangeListener; otherwise it is the view the
        // listener maps the current item to.
        View currentPage = null;
        if(this.getAdapter() != null) {
            if(mPageChangListener != null) {
                currentPage = mPageChangListener.getPageView(this.getCurrentItem());
            }
        }

        return currentPage;
    }

    /**
     * {@link ViewPager.OnPageChangeListener} implementation that relays the calls
     * to the registered {@link SlidingIconTabStrip.ScrollListener}, if one exists.
     */
    private class PageChangeForwarder implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(final int aPosition, final float aPositionOffset,
                final int aPositionOffsetPixels) {
            // Relay the call
            if (mListener != null) {
                // Relays to the tab strip first, then to the PageChangeListener, with the same
                // position and offsets.
                mListener.onScrolled(aPosition, aPositionOffset, aPositionOffsetPixels);
            }

            if(mPageChangListener != null) {
                mPageChangListener.onPageScrolled(aPosition, aPositionOffset, aPositionOffsetPixels);
            }


        }

        @Override
        public void onPageScrollStateChanged(final int aState) {
            // Relay the call
            if (mListener != null) {
                // Scroll state changes go only to the tab strip listener, because
                // PageChangeListener has no such method.
                mListener.onScrollStateChanged(aState);
            }
        }

        @Override
        public void onPageSelected(final int aPosition) {
            // Set before relaying, so endDrag knows this selection came through and skips its own
            // snap.
            mPageSelected = true;
            // Relay the call
            if (mListener != null) {
                mListener.onSelected(aPosition);
            }
            if(mPageChangListener != null) {
                mPageChangListener.onPageSelected(aPosition);
            }
        }
    }

    //manage list view events on the viewPager level
    public interface PageChangeListener {
        /**
         * Every position argument is a page index of this pager; the query methods are called with
         * getCurrentItem().
         */
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels);
        public void onPageSelected(int position);
        public boolean isListViewScrolledUp(int position);
        public boolean isListViewScrolling(int position);
        public void enableSelection(int position, boolean enable);
        public View getPageView(int position);
    }
}
