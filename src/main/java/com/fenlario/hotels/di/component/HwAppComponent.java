/*
 * Declares the app-scoped component: a Builder that takes the Application and builds it, and an
 * inject method for FenlarioApp.
 */
package com.fenlario.hotels.di.component;

import android.app.Application;

import com.fenlario.common.di.component.IHwAppComponent;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.hotels.FenlarioApp;

@AppScope
public interface HwAppComponent extends IHwAppComponent {

    interface Builder {
        Builder application(Application application);

        HwAppComponent build();
    }

    void inject(FenlarioApp app);
}
