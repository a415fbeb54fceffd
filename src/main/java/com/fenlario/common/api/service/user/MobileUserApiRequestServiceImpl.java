/*
 * Sends a user's login, profile, trip-summary and profile-update requests to the API. Each public
 * method builds one private AsyncTaskTemplate subclass whose createRequest turns its input into a
 * request object with a URL, client info and, except for login, an OAuth token. For each call, an
 * anonymous subclass casts the finished result to API_RS, lets the base class handle it, and then
 * passes it to the listener through notifyListener. The tasks collection is shared by every call
 * on this instance, and the trip-summary call also writes the cluster header from its response
 * into requestHeader.
 */
package com.fenlario.common.api.service.user;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.customer.GuestInfo;
import com.fenlario.api.request.customer.RetrieveCustomerProfileRQ;
import com.fenlario.api.request.customer.UpdateCustomerProfileRQ;
import com.fenlario.api.request.customer.UpdateCustomerProfileTravelerInfoRQ;
import com.fenlario.api.request.customer.login.LoginRQ;
import com.fenlario.api.request.mytrips.summary.RetrieveTripSummaryRQ;
import com.fenlario.api.request.payment.CardHolderInfo;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.customer.UpdateCustomerProfileErrorRS;
import com.fenlario.api.response.customer.UpdateCustomerProfileRS;
import com.fenlario.api.response.hotel.customer.CustomerProfileErrorRS;
import com.fenlario.api.response.hotel.customer.CustomerProfileRS;
import com.fenlario.api.response.hotel.login.LoginErrorRS;
import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.api.response.mytrips.summary.RetrieveTripSummaryErrorRS;
import com.fenlario.api.response.mytrips.summary.RetrieveTripSummaryRS;
import com.fenlario.common.Configuration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.AsyncTaskTemplate;
import com.fenlario.common.api.service.MobileApiRequestServiceImpl;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.model.CustomerCredentialModel;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.mytrips.summary.model.search.MyTripsSummaryModel;

import org.springframework.http.ResponseEntity;

/**
 * User account calls. Every method follows the same order: check the listener, register the task,
 * signal onStart, then execute. Cancelled tasks remove themselves from tasks.
 */
public class MobileUserApiRequestServiceImpl extends MobileApiRequestServiceImpl implements MobileUserApiRequestService {

    /**
     * Instances are made through Builder.create, which fills in the dependencies this empty
     * constructor leaves unset.
     */
    protected MobileUserApiRequestServiceImpl() {
    }

    /**
     * Unlike the other calls, login takes no OAuth token or locale, and nothing checks the
     * credentials before the task is queued.
     */
    @Override
    public void login( CustomerCredentialModel credentialModel, ServiceListener<API_RS> listener ) {
        checkListener( listener );
        // A new anonymous task is built for each call, so overlapping logins each notify their own
        // listener.
        AsyncTaskTemplate<CustomerCredentialModel, AbstractAPI_RQ> task = new LoginTask( getApiUtils(), getRequestMetadata(),
                getPropertyManager(), logger, dataProcessor ) {

            @Override
            public void onPostExecute( Object result ) {
                // The cast assumes the task finishes with an API_RS; any other result object would
                // throw ClassCastException.
                deliverResult( (API_RS) result );
            }

            @Override
            public void deliverResult( API_RS result ) {
                // The base deliverResult runs before notifyListener, so the listener sees the
                // result only after the task's own handling.
                super.deliverResult( result );
                notifyListener( this, listener, result );
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // The outer-class qualifier picks the service's own tasks collection from inside
                // the anonymous task.
                MobileUserApiRequestServiceImpl.this.tasks.remove( this );
            }
        };
        // The task is registered before it starts so onCancelled can find it, and onStart is
        // signalled before the request is launched.
        tasks.add( task );
        listener.onStart();
        // The credential model is the task's only parameter, which createRequest reads as
        // params[0].
        task.execute( credentialModel );
    }

    @Override
    public void retrieveTripSummary( MyTripsSummaryModel summaryModel, ServiceListener<API_RS> listener, String oAuthToken, String clientLocale ) {
        checkListener( listener );
        // The token and locale are captured in the task when it is built, so the request uses the
        // values passed to this call.
        AsyncTaskTemplate<MyTripsSummaryModel, AbstractAPI_RQ> task = new RetrieveTripSummaryTask( oAuthToken, clientLocale, getApiUtils(),
                getRequestMetadata(), getPropertyManager(), logger, dataProcessor ) {

            @Override
            public void onPostExecute( Object result ) {
                deliverResult( (API_RS) result );
            }

            @Override
            public void deliverResult( API_RS result ) {
                super.deliverResult( result );
                notifyListener( this, listener, result );
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileUserApiRequestServiceImpl.this.tasks.remove( this );
            }

            // Remember the cluster the server asks subsequent requests to use
            @Override
            protected void onResponseReceived( ResponseEntity<? extends API_RS> responseEntity ) {
                // getFirst returns null when the response has no X-Use-Cluster header, and that
                // null is then stored as the header value. The coupon task appends its
                // requestHeader's value to its URL as useCluster.
                requestHeader.setValue( responseEntity.getHeaders().getFirst( "X-Use-Cluster" ) );
            }
        };
        tasks.add( task );
        listener.onStart();
        task.execute( summaryModel );
    }

    @Override
    public void retrieveProfile( ProfileType[] profileTypes, ServiceListener<API_RS> listener, String oAuthToken, String clientLocale ) {
        checkListener( listener );
        // The task is typed on single ProfileType values, and passing the whole array to execute
        // hands every type to createRequest as its varargs.
        AsyncTaskTemplate<ProfileType, AbstractAPI_RQ> task = new RetrieveProfileTask( oAuthToken, clientLocale, getApiUtils(), getRequestMetadata(),
                getPropertyManager(), logger, dataProcessor ) {

            @Override
            public void onPostExecute( Object result ) {
                deliverResult( (API_RS) result );
            }

            @Override
            public void deliverResult( API_RS result ) {
                super.deliverResult( result );
                notifyListener( this, listener, result );
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileUserApiRequestServiceImpl.this.tasks.remove( this );
            }
        };
        tasks.add( task );
        listener.onStart();
        task.execute( profileTypes );
    }

    @Override
    public void updateTraveler( Traveler traveler, ServiceListener<API_RS> listener, String oAuthToken, boolean isDelete, String index ) {
        checkListener( listener );
        // isDelete and index are fixed when the task is built, and createRequest puts them on the
        // traveler entry unchanged.
        AsyncTaskTemplate<Traveler, AbstractAPI_RQ> task = new UpdateTravelerTask( oAuthToken, isDelete, index, getApiUtils(), getRequestMetadata(), getPropertyManager(), logger, dataProcessor ) {

            @Override
            public void onPostExecute( Object result ) {
                deliverResult( (API_RS) result );
            }

            @Override
            public void deliverResult( API_RS result ) {
                super.deliverResult( result );
                notifyListener( this, listener, result );
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileUserApiRequestServiceImpl.this.tasks.remove( this );
            }
        };
        tasks.add( task );
        listener.onStart();
        task.execute( traveler );
    }

    @Override
    public void updateCreditCard( CreditCardDto creditCardDto, ServiceListener<API_RS> listener, String oAuthToken, boolean isDelete ) {
        checkListener( listener );
        // The card task shares the profile-update endpoint and response types with the traveler
        // task; only the request body it builds differs.
        AsyncTaskTemplate<CreditCardDto, AbstractAPI_RQ> task = new UpdateCreditCardTask( oAuthToken, isDelete, getApiUtils(), getRequestMetadata(),
                getPropertyManager(), logger, dataProcessor ) {

            @Override
            public void onPostExecute( Object result ) {
                deliverResult( (API_RS) result );
            }

            @Override
            public void deliverResult( API_RS result ) {
                super.deliverResult( result );
                notifyListener( this, listener, result );
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                MobileUserApiRequestServiceImpl.this.tasks.remove( this );
            }
        };
        tasks.add( task );
        listener.onStart();
        task.execute( creditCardDto );
    }

    public static class Builder extends MobileApiRequestServiceImpl.Builder {

        /**
         * build returns the same object create would, but calling create directly gives the
         * narrower MobileUserApiRequestServiceImpl type.
         */
        @Override
        public MobileApiRequestServiceImpl build() {
            return create();
        }

        /**
         * Each call returns a new service that shares the builder's dependency objects by
         * reference; the builder's validator field becomes bookingValidator.
         */
        public MobileUserApiRequestServiceImpl create() {
            MobileUserApiRequestServiceImpl mobileUserApiRequestService = new MobileUserApiRequestServiceImpl();
            mobileUserApiRequestService.apiUtils = apiUtils;
            mobileUserApiRequestService.requestMetadata = requestMetadata;
            mobileUserApiRequestService.propertyManager = propertyManager;
            mobileUserApiRequestService.bookingValidator = validator;
            mobileUserApiRequestService.timeoutScheduler = timeoutScheduler;
            mobileUserApiRequestService.logger = logger;
            mobileUserApiRequestService.dataProcessor = dataProcessor;
            return mobileUserApiRequestService;
        }

    }

    /**
     * Builds a profile-update request for one traveler entry, carrying the token, delete flag and
     * index given at construction.
     */
    private static class UpdateTravelerTask extends AsyncTaskTemplate<Traveler, AbstractAPI_RQ> {

        private String oAuthToken;
        private boolean isDelete;
        private String index;

        public UpdateTravelerTask( String oAuthToken, boolean isDelete,
                String index, APIUtils apiUtils, RequestMetadata requestMetadata,
                PropertyManager propertyManager, Logger logger, DataProcessor dataProcessor ) {
            super( UpdateCustomerProfileRS.class, UpdateCustomerProfileErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                    dataProcessor );
            this.oAuthToken = oAuthToken;
            this.isDelete = isDelete;
            this.index = (index);
        }

        @Override
        public AbstractAPI_RQ createRequest( Traveler... params ) {
            // Only the first traveler is read; a call with no parameters throws
            // ArrayIndexOutOfBoundsException.
            Traveler traveler = params[0];
            // The URL is secureApiUrl, then /v1/secure/profile/update?, then the default query
            // parameters, with no cluster parameter.
            StringBuilder url = new StringBuilder().append( Configuration.secureApiUrl ).append( "/v1" )
                    .append( "/secure/profile/update" ).append( "?" )
                    .append( Configuration.defaultQueryParams );
            // Only the first and last name reach the request; no other Traveler field is copied.
            GuestInfo.Name name = new GuestInfo.Name( traveler.getFirstName(), traveler.getLastName() );
            UpdateCustomerProfileTravelerInfoRQ.AccountDataTravelerInfo travelerInfo = new UpdateCustomerProfileTravelerInfoRQ.AccountDataTravelerInfo().setName( name ).setIndex( index )
                    .setDelete( isDelete );
            UpdateCustomerProfileTravelerInfoRQ submitRQ = new UpdateCustomerProfileTravelerInfoRQ( url.toString(), travelerInfo );
            submitRQ.setClientInfo( defaultClientInfo() );
            // The token is whatever the caller passed, unchecked.
            submitRQ.setOAuthToken( oAuthToken );
            return submitRQ;
        }

    }

    /**
     * Builds a profile-update request for one payment card, carrying the token and delete flag
     * given at construction.
     */
    private static class UpdateCreditCardTask extends AsyncTaskTemplate<CreditCardDto, AbstractAPI_RQ> {

        private String oAuthToken;
        private boolean isDelete;

        public UpdateCreditCardTask( String oAuthToken, boolean isDelete,
                APIUtils apiUtils, RequestMetadata requestMetadata,
                PropertyManager propertyManager, Logger logger, DataProcessor dataProcessor ) {
            super( UpdateCustomerProfileRS.class, UpdateCustomerProfileErrorRS.class, apiUtils, requestMetadata, propertyManager, logger,
                    dataProcessor );
            this.oAuthToken = oAuthToken;
            this.isDelete = isDelete;
        }

        @Override
        public AbstractAPI_RQ createRequest( CreditCardDto... params ) {
            // Only the first card is read.
            CreditCardDto creditCardDto = params[0];
            StringBuilder url = new StringBuilder().append( Configuration.secureApiUrl ).append( "/v1" )
                    .append( "/secure/profile/update" ).append( "?" )
                    .append( Configuration.defaultQueryParams );
            // The cardholder name and the six billing-address fields are copied from the DTO in
            // the order the BillingAddress constructor takes them.
            CardHolderInfo.Name name = new CardHolderInfo.Name( creditCardDto.getFirstName(), creditCardDto.getLastName() );
            CardHolderInfo.BillingAddress billingAddress = new CardHolderInfo.BillingAddress( creditCardDto.getAddress1(), creditCardDto.getAddress2(), creditCardDto.getCity(),
                    creditCardDto.getState(), creditCardDto.getZipCode(), creditCardDto.getCountry() );
            CardHolderInfo cardHolderInfo = new CardHolderInfo( name, billingAddress );
            // A null expiration date would throw NullPointerException in formatExpirationDate
            // before any request exists.
            String expirationDate = formatExpirationDate( creditCardDto.getExpirationDate() );
            // The card type is sent as its toString text, and the nickname as the DTO's own
            // toString result.
            com.fenlario.api.request.customer.UpdateCustomerProfileRQ.AccountDataPaymentCard accountDataPaymentCard = new com.fenlario.api.request.customer.UpdateCustomerProfileRQ.AccountDataPaymentCard()
                    .setExpirationDate( expirationDate ).setPaymentCardType( creditCardDto.getCardType().toString() ).setCardNumber( creditCardDto.getCardNumber() )
                    .setCardNickName( creditCardDto.toString() ).setCardHolderInfo( cardHolderInfo ).setDelete( isDelete );
            UpdateCustomerProfileRQ submitRQ = new UpdateCustomerProfileRQ( url.toString(), accountDataPaymentCard );
            submitRQ.setClientInfo( defaultClientInfo() );
            submitRQ.setOAuthToken( oAuthToken );
            return submitRQ;
        }

        // Turns an "MM/YY" date into "20YY-MM"
        private String formatExpirationDate( String expirationDate ) {
            // Example: 12/27 gives substring(3) 27 and substring(0, 2) 12, so the result is
            // 2027-12. The century is fixed at 20, and input shorter than three characters throws
            // StringIndexOutOfBoundsException.
            return "20" + expirationDate.substring( 3 ) + "-" + expirationDate.substring( 0, 2 );
        }

    }

    /**
     * Builds the login request, which carries the client id from Configuration and no OAuth token.
     */
    private static class LoginTask extends AsyncTaskTemplate<CustomerCredentialModel, AbstractAPI_RQ> {

        public LoginTask( APIUtils apiUtils, RequestMetadata requestMetadata, PropertyManager propertyManager, Logger logger,
                DataProcessor dataProcessor ) {
            super( LoginRS.class, LoginErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor );
        }

        @Override
        public AbstractAPI_RQ createRequest( CustomerCredentialModel... params ) {
            CustomerCredentialModel credentialModel = params[0];
            // Login uses loginApiUrl rather than the secure API base used by the other user tasks.
            StringBuilder url = new StringBuilder().append( Configuration.loginApiUrl ).append( "/v1" )
                    .append( "/login" ).append( "?" ).append( Configuration.defaultQueryParams );
            // Username and password go into the request as given.
            LoginRQ loginRQ = new LoginRQ( url.toString(), credentialModel.getUsername(), credentialModel.getPassword(), Configuration.loginClientId );
            loginRQ.setClientInfo( defaultClientInfo() );
            return loginRQ;
        }

    }

    /**
     * Retrieves the profile sections named by the ProfileType values, with the token and locale
     * given at construction.
     */
    private static class RetrieveProfileTask extends AsyncTaskTemplate<ProfileType, AbstractAPI_RQ> {

        private String oAuthToken;
        private String clientLocale;

        public RetrieveProfileTask(String oAuthToken, String clientLocale, APIUtils apiUtils,
                RequestMetadata requestMetadata, PropertyManager propertyManager, Logger logger,
                DataProcessor dataProcessor ) {
            super( CustomerProfileRS.class, CustomerProfileErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor );
            this.oAuthToken = oAuthToken;
            this.clientLocale = clientLocale;
        }

        @Override
        public AbstractAPI_RQ createRequest( ProfileType... params ) {
            // Each enum constant becomes its name(), in the same order. Two types give a
            // two-element array, and a call with no types sends an empty array.
            String profileTypes[] = new String[params.length];
            for ( int i = 0; i < params.length; i++ ) {
                // A null element throws NullPointerException at name().
                profileTypes[i] = params[i].name();
            }
            StringBuilder url = new StringBuilder().append( Configuration.secureApiUrl ).append( "/v1" )
                    .append( "/secure/profile/retrieve" ).append( "?" ).append( Configuration.defaultQueryParams );
            RetrieveCustomerProfileRQ retrieveCustomerProfileRQ = new RetrieveCustomerProfileRQ( url.toString(), profileTypes );
            // clientInfo(clientLocale) replaces the default client info used by the update and
            // login tasks.
            retrieveCustomerProfileRQ.setClientInfo( clientInfo( clientLocale ) );
            retrieveCustomerProfileRQ.setOAuthToken( oAuthToken );
            return retrieveCustomerProfileRQ;
        }

    }

    /**
     * Requests a trip summary using the model's summary count and index, with the token and locale
     * given at construction.
     */
    private static class RetrieveTripSummaryTask extends AsyncTaskTemplate<MyTripsSummaryModel, AbstractAPI_RQ> {

        private String oAuthToken;
        private String clientLocale;

        public RetrieveTripSummaryTask( String oAuthToken, String clientLocale, APIUtils apiUtils, RequestMetadata requestMetadata,
                PropertyManager propertyManager, Logger logger, DataProcessor dataProcessor ) {
            super( RetrieveTripSummaryRS.class, RetrieveTripSummaryErrorRS.class, apiUtils, requestMetadata, propertyManager, logger, dataProcessor );
            this.oAuthToken = oAuthToken;
            this.clientLocale = clientLocale;
        }

        @Override
        public AbstractAPI_RQ createRequest( MyTripsSummaryModel... params ) {
            // Only the first model is read.
            MyTripsSummaryModel summaryModel = params[0];
            StringBuilder url = new StringBuilder().append( Configuration.secureApiUrl ).append( "/v1" )
                    .append( "/secure/trip/summary" ).append( "?" ).append( Configuration.defaultQueryParams );
            // Count and index are passed straight through, with no range check.
            RetrieveTripSummaryRQ retrieveTripSummaryRQ = new RetrieveTripSummaryRQ( url.toString(), summaryModel.getSummaryCount(),
                    summaryModel.getSummaryIndex() );
            // Like the profile task, this uses the locale-aware client info.
            retrieveTripSummaryRQ.setClientInfo( clientInfo( clientLocale ) );
            retrieveTripSummaryRQ.setOAuthToken( oAuthToken );
            return retrieveTripSummaryRQ;
        }

    }

}
