/*
 * Holds the array of notification subscriptions from a response, alongside the inherited response
 * state; unknown JSON keys are ignored.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.model.NotificationSubscriptionModel;
import com.fenlario.common.api.response.API_RSAdapter;

/**
 * Notification subscription response object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationSubscriptionRS extends API_RSAdapter {

    /**
     * Package-private with no annotation, so Jackson binds it through the getter and setter under
     * the name "subscriptions".
     */
    NotificationSubscriptionModel[] subscriptions;

    public NotificationSubscriptionModel[] getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(NotificationSubscriptionModel[] subscriptions) {
        this.subscriptions = subscriptions;
    }
}
