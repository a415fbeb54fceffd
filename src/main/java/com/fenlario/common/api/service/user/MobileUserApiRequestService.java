/*
 * Declares the account calls: login, trip summary, profile retrieval, and traveler or card
 * updates, each reporting through a ServiceListener of API_RS. Every call except login takes an
 * OAuth token.
 */
package com.fenlario.common.api.service.user;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.model.CustomerCredentialModel;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.mytrips.summary.model.search.MyTripsSummaryModel;

public interface MobileUserApiRequestService extends MobileApiRequestService {

    void retrieveTripSummary( MyTripsSummaryModel myTripsSummaryModel, ServiceListener<API_RS> listener, String oAuth, String clientLocale );

    void login( CustomerCredentialModel credentialModel, ServiceListener<API_RS> listener );

    void retrieveProfile( ProfileType[] profileTypes, ServiceListener<API_RS> listener, String oAuth, String clientLocale );

    /**
     * In the implementation, delete is sent as the card entry's delete flag.
     */
    void updateCreditCard( CreditCardDto creditCard, ServiceListener<API_RS> listener, String oAuth, boolean delete );

    /**
     * In the implementation, delete and index are copied onto the traveler entry of the update
     * request without checks.
     */
    void updateTraveler( Traveler traveler, ServiceListener<API_RS> listener, String oAuth, boolean delete, String index );
}
