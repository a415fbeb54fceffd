/*
 * Keeps the constructor's Context; its adapter lists car activities accepting member injection.
 */
package com.fenlario.di.modules.activity;

import android.content.Context;

public class FenlarioCarsActivityModule
{

    public FenlarioCarsActivityModule(Context context)
    {
        this.context = context;
    }

    private Context context;
}
