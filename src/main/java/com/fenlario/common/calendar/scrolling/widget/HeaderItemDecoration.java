package com.fenlario.common.calendar.scrolling.widget;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a sticky header for the section at the top of the list, built through the
 * StickyHeaderInterface callbacks. When the next section's header reaches it, the header slides
 * up.
 */
class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private StickyHeaderInterface headerCallback;

    public interface StickyHeaderInterface {
        /*** This method gets called by {@link HeaderItemDecoration} to fetch the adapter position of the header for the item at the given position. */
        int getHeaderPositionForItem(int itemPosition);

        /*** This method gets called by {@link HeaderItemDecoration} to get layout resource id for the header item at specified adapter's position */
        int getHeaderLayout(int headerPosition);

        /*** This method gets called by {@link HeaderItemDecoration} to setup the header View. */
        void bindHeaderData(View header, int headerPosition);

        /*** @return a boolean indicating if there is a new header at this position */
        boolean isHeader(int itemPosition);
    }

    public HeaderItemDecoration(StickyHeaderInterface headerInterface) {
        this.headerCallback = headerInterface;
    }

    /**
     * Draws at the canvas origin, so the header sits pinned at the top-left of the RecyclerView.
     * Save and restore leave the canvas state unchanged for later drawing.
     */
    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void layoutHeader(ViewGroup parent, View header) {
        // Width is forced to the parent's width. Height is unspecified, so the header takes its
        // natural height. getChildMeasureSpec then subtracts the padding and applies the header's
        // layout params, which must be non-null.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    /**
     * Returns the first child with top <= y < bottom, or null if there is none. Example: y = 48
     * matches a child spanning 40 to 100, but not one that ends exactly at 48.
     */
    private View findChildCovering(RecyclerView parent, int measuredHeight) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > measuredHeight && child.getTop() <= measuredHeight) {
                // This child covers the given vertical position
                return child;
            }
        }
        return null;
    }

    /**
     * Inflates and binds a new header view on every call; nothing is cached. Inflating with the
     * parent as root but not attached gives the header the layout params that layoutHeader reads.
     */
    private View createHeaderView(int position, RecyclerView parent) {

        // get header position
        int headerView = headerCallback.getHeaderPositionForItem(position);

        // get layout resource id for the header item
        int layoutResId = headerCallback.getHeaderLayout(headerView);

        // Inflate the layout for the header item
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);

        // set header data
        headerCallback.bindHeaderData(header, headerView);
        return header;
    }

    /**
     * Example: with a header height of 48 and the next header's top at 30, the offset is -18. The
     * current header then ends exactly where the next one begins.
     */
    private void drawPushedHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child index 0 is the first laid-out child and is treated as the top of the visible list.
        final View topChild = parent.getChildAt(0);
        if (topChild == null) {
            // No child exists, nothing to draw
            return;
        }

        // Child position first
        final int topPosition = parent.getChildAdapterPosition(topChild);

        // if the top child has no adapter position don't draw header
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // get current header view and the child touching its bottom edge
        View currentHeader = createHeaderView(topPosition, parent);
        layoutHeader(parent, currentHeader);
        // If no child covers the header's bottom edge, no header is drawn at all.
        View childInContact = findChildCovering(parent, currentHeader.getBottom());
        if (childInContact == null) {
            // no view covering the bottom of the header
            return;
        }

        // When the child touching the header's bottom is itself a header, the current header is
        // pushed up instead of drawn in place.
        if (headerCallback.isHeader(parent.getChildAdapterPosition(childInContact))) {
            drawPushedHeader(c, currentHeader, childInContact);
            return;
        }
        drawHeader(c, currentHeader);
    }
}
