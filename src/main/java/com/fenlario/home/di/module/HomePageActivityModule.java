/*
 * Supplies three activity-scoped objects for the home page: a navigator tied to the activity, the
 * tracking helper exposed through its interface, and a view-model factory. The view-model factory
 * is assembled from the data access layer, hotel deals, recent searches, in-memory storage,
 * tracking, device info and location services. It asks for IHomePageTrackingHelper rather than the
 * concrete class, so it receives the object that provideHomePageTrackingHelper hands out.
 */
package com.fenlario.home.di.module;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.activity.HomePageNavigator;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.helper.HomePageTrackingHelper;
import com.fenlario.home.helper.IHomePageTrackingHelper;
import com.fenlario.home.viewmodels.HomePageVMFactory;
import com.fenlario.home.viewmodels.IHomePageVMFactory;
import com.fenlario.repository.IRepositoryHotelDeals;

public class HomePageActivityModule {

    /**
     * Builds a new HomePageNavigator on every call, passing the activity and its three helpers in
     * the order the constructor takes them.
     */
    @ActivityScope
    public IHomePageNavigator provideHomePageNavigator(HomePageActivity activity, IHwBaseActivityHelper baseActivityHelper, IHwDeepLinkingHelper deepLinkingHelper, IHwLeanplum leanplum) {
        return new HomePageNavigator(activity, baseActivityHelper, deepLinkingHelper, leanplum);
    }

    /**
     * Returns the concrete helper unchanged, so the instance the caller supplies is the same one
     * seen through IHomePageTrackingHelper.
     */
    @ActivityScope
    public IHomePageTrackingHelper provideHomePageTrackingHelper(HomePageTrackingHelper trackingHelper) {
        return trackingHelper;
    }


    /**
     * Each call builds a new HomePageVMFactory, and the seven arguments pass straight through in
     * the order they are declared.
     */
    @ActivityScope
    public IHomePageVMFactory provideHomePageVMFactory(IDataAccessLayer dataAccessLayer,
                                                       IRepositoryHotelDeals repositoryHotelDeals,
                                                       IRecentSearchManager recentSearchManager,
                                                       IHomePageInMemoryStorage inMemoryStorage,
                                                       IHomePageTrackingHelper trackingHelper,
                                                       IDeviceInfo deviceInfo,
                                                       IHwLocationManager locationManager) {
        return new HomePageVMFactory(dataAccessLayer, repositoryHotelDeals, recentSearchManager, inMemoryStorage, trackingHelper, deviceInfo, locationManager);
    }

}
