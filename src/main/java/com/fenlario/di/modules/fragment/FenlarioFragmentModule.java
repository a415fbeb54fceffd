/*
 * Keeps the Context given to its constructor in a private field.
 */
package com.fenlario.di.modules.fragment;

import android.content.Context;

public class FenlarioFragmentModule {

    private Context context;

    public FenlarioFragmentModule(Context context) {
        this.context = context;
    }

}
