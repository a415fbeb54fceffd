package com.fenlario.common.fragment.api;

import androidx.fragment.app.FragmentActivity;

/**
 * Interface for Hw fragments
 */
public interface IHwFragment {

    /** Gets application omniture app state
     * @return String unique app state
     */
    public String getOmnitureAppState();

    /**
     * @return The Activity this Fragment is in.
     */
    public FragmentActivity getActivity();

}
