package com.fenlario.common.view;

/**
 * This interface represents item view.
 *
 * @exclude
 */
public interface IItemView {
    /**
     * Retrieve the order of the view
     *
     * @return  The order of the item view
     */
    public float getViewOrder();

    /**
     * Sets the order of the view
     *
     * @param viewOrder  The order of the item view that will be used for sorting
     */
    public void setViewOrder(float viewOrder);

    /**
     * Retrieve the width of the view
     *
     * @return  The width of the item view
     */
    public int getViewWidth();

    /**
     * Sets the width of the view
     *
     * @param viewWidth  The width of the item view
     */
    public void setViewWidth(int viewWidth);
}
