/*
 * Wraps an array of subscription models for Jackson JSON, and leaves out the array when it is
 * null.
 */
package com.fenlario.common.api.request.customer;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fenlario.common.api.model.NotificationSubscriptionModel;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class NotificationSubscriptionRQ {

    /**
     * Package-private and unannotated, so Jackson reaches it through its getter and setter. Both
     * hand the array reference straight through without copying it.
     */
    NotificationSubscriptionModel[] subscriptions;


    public NotificationSubscriptionRQ() {
    }

    public NotificationSubscriptionModel[] getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(NotificationSubscriptionModel[] subscriptions) {
        this.subscriptions = subscriptions;
    }
}
