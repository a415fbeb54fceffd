/*
 * Keeps the Context passed at construction in a private field.
 */
package com.fenlario.di.modules.fragment;

import android.content.Context;

public class FenlarioCarsFragmentModule {

    private Context context;

    public FenlarioCarsFragmentModule(Context context) {
        this.context = context;
    }

}
