package com.fenlario.common.notification.preferences.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.model.NotificationSubscriptionModel;
import com.fenlario.common.api.response.customer.NotificationSubscriptionRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.preferences.api.INotificationPreferencesPresenter;
import com.fenlario.common.notification.preferences.api.INotificationPreferencesView;
import com.fenlario.common.notification.preferences.di.subcomponent.NotificationPreferencesPresenterSubComponent;
import com.fenlario.model.IModel;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public class
NotificationPreferencesPresenter implements INotificationPreferencesPresenter {

    private INotificationPreferencesView mNotificationPreferencesView;
    // Made once, not in each resume's init, so onDestroy still reaches a save sent before a resume.
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Inject
    protected IDataAccessLayer mDataAccessLayer;

    @Inject
    protected IDeviceInfo mDeviceInfo;

    @Inject
    protected INotificationHelper mNotificationHelper;

    private NotificationSubscriptionModel[] mNotificationList;

    private int mSavedState;

    @Inject
    public NotificationPreferencesPresenter(
            Provider<NotificationPreferencesPresenterSubComponent.Builder>
                    pSubComponentBuilderProvider) {
        // Fills the @Inject fields during construction. The generated factory then assigns the
        // same fields again from its own providers.
        pSubComponentBuilderProvider.get().build().inject(this);
    }
    /**
     * Initialization process for the Notification Preferences Presenter
     *
     * @param pView The Notification Preferences View
     */
    @Override
    public void init(INotificationPreferencesView pView) {
        mNotificationPreferencesView = pView;
        // Cleared so that a save before the fetch result arrives reports preferences unavailable
        // instead of sending an old list.
        mNotificationList = null;
        // A false return means no fetch was started. The view then gets a local error with no
        // DataLayerError.
        if (!mNotificationHelper.fetchNotificationSubscriptions(
                mNotificationPreferencesView.getOAuthToken(),
                mNotificationPreferencesView.getCustomerID(),
                mDeviceInfo,
                mDataAccessLayer,
                new INotificationHelper.FetchNotificationSubscriptionsListener() {
                    @Override
                    public void onError(DataLayerError error) {
                        // Null here makes any later save stop at the unavailable check.
                        mNotificationList = null;
                        mNotificationPreferencesView.onNotificationPreferencesUnavailable(error);
                    }

                    @Override
                    public void onResult(final int pState, IModel[] pModel) {
                        // The cast needs the helper to pass an array whose runtime type is
                        // NotificationSubscriptionModel[]; any other array type throws
                        // ClassCastException.
                        mNotificationList = (NotificationSubscriptionModel[])pModel;
                        mSavedState = pState;
                        mNotificationPreferencesView.setupNotificationPreferencesToggle(pState);
                    }
                })) {
            mNotificationPreferencesView.onNotificationPreferencesApiError(false, null);
        }
    }

    /**
     * Method to update the state of notification subscriptions
     * when "Save" is clicked
     * @param pCurrentState Integer to identify current state of notification
     *                      subscrption toggles
     */
    @Override
    public void saveChangesButtonClicked(final int pCurrentState) {
        // False only when no list is loaded. The view then gets both the unavailable callback and
        // this error.
        if (!updateNotificationSubscriptions()) {
            mNotificationPreferencesView.onNotificationPreferencesApiError(false, null);
        }
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Method to update notification subscriptions
     * @return true if the update request was sent, false if no subscriptions are loaded
     */
    public boolean updateNotificationSubscriptions() {
        NotificationSubscriptionModel.NotificationSubscriptionListModel notificationSubscriptionListModel
                = new NotificationSubscriptionModel.NotificationSubscriptionListModel(mDeviceInfo);
        notificationSubscriptionListModel.setOAuthToken(mNotificationPreferencesView.getOAuthToken());
        notificationSubscriptionListModel.setCustomerId(mNotificationPreferencesView.getCustomerID());
        // Null until a fetch succeeds, and again after a fetch error.
        if (mNotificationList == null) {
            mNotificationPreferencesView.onNotificationPreferencesUnavailable(null);
            return false;
        }
        // state flags: 1 = price alerts, 2 = sales and promotion, 4 = trip info
        for (NotificationSubscriptionModel notificationSubscriptionModel : mNotificationList) {
            // Only PUSH_NOTIFICATION entries of the three known types change; all others are sent
            // as loaded. Example: state 5 (1|4) subscribes price alerts and trip info and
            // unsubscribes sales and promotion.
            if (notificationSubscriptionModel.getMode().equals("PUSH_NOTIFICATION")) {
                if(notificationSubscriptionModel.getType().equals("PRICE_ALERTS")) {
                    notificationSubscriptionModel.setSubscribed(containsFlag(mNotificationPreferencesView.getCurrentState(), 1));
                }else if (notificationSubscriptionModel.getType().equals("TRIP_INFO")) {
                    notificationSubscriptionModel.setSubscribed(containsFlag(mNotificationPreferencesView.getCurrentState(), 4));
                }else if (notificationSubscriptionModel.getType().equals("SALES_AND_PROMOTION")) {
                    notificationSubscriptionModel.setSubscribed(containsFlag(mNotificationPreferencesView.getCurrentState(), 2));
                }
            }
        }

        // The loaded array itself is changed and sent, so its subscribed flags keep the new values
        // even if the save fails.
        notificationSubscriptionListModel.setSubscriptions(mNotificationList);
        DataLayerRequest<NotificationSubscriptionModel.NotificationSubscriptionListModel, NotificationSubscriptionRS> request = new DataLayerRequest<>(notificationSubscriptionListModel,
                NotificationSubscriptionRS.class);

        mCompositeSubscription.add(
                mDataAccessLayer.
                        read(request).
                        subscribe(new HwSubscriber<NotificationSubscriptionRS>() {
                            @Override
                            public void onHwNext(NotificationSubscriptionRS pResult) {
                                // The state last loaded or saved, so the cancel below fires
                                // only when this save clears bit 4.
                                final int pCurrentState = mSavedState;
                                mNotificationPreferencesView.onNotificationPreferencesSaved();
                                mSavedState = mNotificationPreferencesView.getCurrentState();
                                mNotificationHelper.setNotificationSubscriptionSharedPreferences(mSavedState);
                                // if trip alerts was enabled and now it is not,
                                // kill outstanding trip info notification if any
                                if ((pCurrentState & 4) != 0 &&
                                        ((mNotificationPreferencesView.getCurrentState() & 4) == 0)) {
                                    mNotificationHelper.cancelNotification();
                                }
                            }

                            @Override
                            public void onHwError(DataLayerError pError) {
                                // true marks a failure returned by the save request, unlike the
                                // false passed for local failures.
                                mNotificationPreferencesView.onNotificationPreferencesApiError(true, pError);
                            }

                            @Override
                            public void onHwCompleted() {
                                //do nothing
                            }
                        }));
        return true;
    }

    /**
     * Checks whether all bits of a flag are set in the current state
     * @param pCurrentState Integer to identify current state of notification
     *                      subscription toggles
     * @param pFlag Integer to identify the toggle to check
     * @return true if the flag is set in the current state
     */
    @Override
    public boolean containsFlag (final int pCurrentState, final int pFlag) {
        // Every bit of pFlag must be set, so multi-bit flags work too. Example: containsFlag(5, 4)
        // gives 5|4 = 5, true; containsFlag(5, 2) gives 7, false; a pFlag of 0 is always true.
        return (pCurrentState | pFlag) == pCurrentState;
    }
}
