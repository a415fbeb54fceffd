/*
 * Describes one subscription entry as four JSON fields (type, mode, channel, subscribed) plus a
 * query that Jackson neither reads nor writes. A nested request model groups an array of these
 * entries and is built from device info. The entry meets IModel through getQuery and setQuery, and
 * the list passes its device info to the HwModel constructor.
 */
package com.fenlario.common.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.HwModel;
import com.fenlario.model.IModel;

/**
 * One notification subscription of the customer: a type (TRIP_INFO, PRICE_ALERTS,
 * SALES_AND_PROMOTION ...) on a mode (PUSH_NOTIFICATION ...) and channel (ALL, ANDROID ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationSubscriptionModel implements IModel {

    protected String type;
    protected String mode;
    protected String channel;
    /**
     * A primitive, so it stays false when the JSON omits the key.
     */
    protected boolean subscribed;
    @JsonIgnore
    protected IQuery query;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @JsonIgnore
    @Override
    public IQuery getQuery() {
        return query;
    }

    @JsonIgnore
    @Override
    public void setQuery(IQuery query) {
        this.query = query;
    }

    /**
     * The request model of the subscription store: no subscriptions reads them, some update them.
     */
    public static class NotificationSubscriptionListModel extends HwModel {

        /**
         * Null until setSubscriptions is called; the constructor does not fill it.
         */
        protected NotificationSubscriptionModel[] subscriptions;

        public NotificationSubscriptionListModel(IDeviceInfo deviceInfo) {
            super(deviceInfo);
        }

        public NotificationSubscriptionModel[] getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(NotificationSubscriptionModel[] subscriptions) {
            this.subscriptions = subscriptions;
        }
    }
}
