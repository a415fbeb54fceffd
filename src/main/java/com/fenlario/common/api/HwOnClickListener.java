package com.fenlario.common.api;

import android.view.View;

public abstract class HwOnClickListener<T> implements View.OnClickListener {

    /**
     * Captured once at construction and handed to doAction on every click.
     */
    private T mObject;

    public HwOnClickListener(T aObject) {
        mObject = aObject;
    }

    @Override
    public void onClick(View v) {
        doAction(mObject);
    }

    /**
     * This method should be overridden to run some predefined action.
     *
     * @param aObject - object added during construction.
     */
    public abstract void doAction(T aObject);

}
