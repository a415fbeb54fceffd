/*
 * Keeps the constructor's Context; its adapter lists activities accepting member injection.
 */
package com.fenlario.di.modules.activity;

import android.content.Context;

public class FenlarioActivityModule
{

    public FenlarioActivityModule(Context context)
    {
        this.context = context;
    }

    private Context context;
}
