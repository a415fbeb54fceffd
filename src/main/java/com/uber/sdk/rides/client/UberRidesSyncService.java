package com.uber.sdk.rides.client;

import com.uber.sdk.rides.client.error.ApiException;
import com.uber.sdk.rides.client.error.NetworkException;
import com.uber.sdk.rides.client.model.PriceEstimatesResponse;
import com.uber.sdk.rides.client.model.Product;
import com.uber.sdk.rides.client.model.ProductsResponse;
import com.uber.sdk.rides.client.model.Promotion;
import com.uber.sdk.rides.client.model.Ride;
import com.uber.sdk.rides.client.model.RideEstimate;
import com.uber.sdk.rides.client.model.RideMap;
import com.uber.sdk.rides.client.model.RideRequestParameters;
import com.uber.sdk.rides.client.model.SandboxProductRequestParameters;
import com.uber.sdk.rides.client.model.SandboxRideRequestParameters;
import com.uber.sdk.rides.client.model.TimeEstimatesResponse;
import com.uber.sdk.rides.client.model.UserActivityPage;
import com.uber.sdk.rides.client.model.UserProfile;

/**
 * Interface for using Uber Rides API synchronously.
 */
@SuppressWarnings("unused")
public interface UberRidesSyncService extends UberRidesService {

    /**
     * Gets product information for requested product.
     *
     * @param productId product ID as a string
     * @return response containing the product information
     */
    Response<Product> getProduct(String productId) throws ApiException, NetworkException;

    /**
     * Gets information about requested type of products at a given location.
     *
     * @param latitude latitude component of a location
     * @param longitude longitude component of a location
     * @return response containing available products at the given location
     */
    Response<ProductsResponse> getProducts(float latitude, float longitude)
            throws ApiException, NetworkException;

    /**
     * Estimates fare of a ride given starting and ending location.
     *
     * @param parameters the parameters for the ride request; must contain product ID, starting and
     *                   ending locations
     * @return response containing ride estimate
     */
    Response<RideEstimate> estimateRide(RideRequestParameters parameters)
            throws ApiException, NetworkException;

    /**
     * Requests an on-demand ride.
     *
     * @param parameters the parameters for the ride request; must contain product ID, starting and
     *                   ending locations
     * @return response containing ride details
     */
    Response<Ride> requestRide(RideRequestParameters parameters)
            throws ApiException, NetworkException;

    /**
     * Gets details for requested ride.
     *
     * @param rideId ID of the ride
     * @return response containing ride details
     */
    Response<Ride> getRideDetails(String rideId) throws ApiException, NetworkException;

    /**
     * Gets a map for a given ride.
     *
     * @param rideId ID of the ride
     * @return response containing the ride map
     */
    Response<RideMap> getRideMap(String rideId) throws ApiException, NetworkException;

    /**
     * Cancels requested ride.
     *
     * @param rideId ID of the ride
     * @return response containing original request
     */
    Response<Void> cancelRide(String rideId) throws ApiException, NetworkException;

    /**
     * Gets pick up time estimates for all nearby products.
     *
     * @param startLatitude latitude component of start location
     * @param startLongitude longitude component of start location
     * @param productId optional unique ID of the Product
     * @return response containing available products with time estimates
     */
    Response<TimeEstimatesResponse> getPickupTimeEstimates(float startLatitude,
                                                           float startLongitude, String productId)
            throws ApiException, NetworkException;

    /**
     * Gets price estimates for products between two locations.
     *
     * @param startLatitude latitude component of start location
     * @param startLongitude longitude component of start location
     * @param endLatitude latitude component of end location
     * @param endLongitude longitude component of end location
     * @return response containing available products with price estimates
     */
     Response<PriceEstimatesResponse> getPriceEstimates(float startLatitude, float startLongitude,
                                                        float endLatitude, float endLongitude)
            throws ApiException, NetworkException;

    /**
     * Gets the profile for the authorized user.
     *
     * @return response containing available user profile data
     */
    Response<UserProfile> getUserProfile() throws ApiException, NetworkException;

    /**
     * Gets activity for an authorized user.
     *
     * @param offset offset the number of items to skip in response
     * @param limit limit the number of items to retrieve
     * @return response containing the requested number of activities from the authorized user
     */
    Response<UserActivityPage> getUserActivity(Integer offset, Integer limit)
            throws ApiException, NetworkException;

    /**
     * Gets promotion between two locations for a specific user.
     *
     * @param startLatitude latitude component of start location
     * @param startLongitude longitude component of start location
     * @param endLatitude latitude component of end location
     * @param endLongitude longitude component of end location
     * @return response containing available promotions
     */
    Response<Promotion> getPromotions(float startLatitude, float startLongitude, float endLatitude,
                                      float endLongitude) throws ApiException, NetworkException;

    /**
     * Update the state of the sandbox ride so that it returns scheduled_ride_parameters.
     *
     * @param rideId the sandbox ride ID
     * @param parameters the ride request parameters
     */
    Response<Void> updateSandboxRide(String rideId, SandboxRideRequestParameters parameters)
            throws ApiException, NetworkException;

    /**
     * Update the state of the sandbox product so that it returns scheduled_ride_parameters.
     *
     * @param productId ID of the sandbox product
     * @param parameters the ride request parameters
     */
    Response<Void> updateSandboxProduct(String productId, SandboxProductRequestParameters parameters)
            throws ApiException, NetworkException;
}
