package com.uber.sdk.rides.client;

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
 * Interface for using Uber Rides API asynchronously.
 */
@SuppressWarnings("unused")
public interface UberRidesAsyncService extends UberRidesService {

    /**
     * Gets product information for requested product.
     *
     * @param productId product ID as a string
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getProduct(String productId, Callback<Product> callback);

    /**
     * Gets information about requested type of products at a given location.
     *
     * @param latitude latitude component of a location.
     * @param longitude longitude component of a location.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getProducts(float latitude, float longitude, Callback<ProductsResponse> callback);

    /**
     * Estimates fare of a ride given starting and ending location.
     *
     * @param parameters the parameters for the ride request; must contain product ID, starting
     *                   and ending locations. Seat count is optional (only applicable for Uber POOL).
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void estimateRide(RideRequestParameters parameters, Callback<RideEstimate> callback);

    /**
     * Requests an on-demand ride.
     *
     * @param parameters the parameters for the ride request; must contain product ID, starting
     *                   and ending locations. Seat count is optional (only applicable for Uber POOL).
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void requestRide(RideRequestParameters parameters, Callback<Ride> callback);

    /**
     * Gets details for requested ride.
     *
     * @param rideId ID of the ride.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getRideDetails(String rideId, Callback<Ride> callback);

    /**
     * Gets a map for a given ride.
     *
     * @param rideId ID of the ride.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getRideMap(String rideId, Callback<RideMap> callback);

    /**
     * Cancels requested ride.
     *
     * @param rideId ID of the ride.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void cancelRide(String rideId, Callback<Void> callback);

    /**
     * Gets pick up time estimates for all nearby products.
     *
     * @param startLatitude latitude component of start location.
     * @param startLongitude longitude component of start location.
     * @param productId optional unique ID of the Product
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getPickupTimeEstimates(float startLatitude, float startLongitude, String productId,
                                Callback<TimeEstimatesResponse> callback);

    /**
     * Gets price estimates for products between two locations.
     *
     * @param startLatitude latitude component of start location.
     * @param startLongitude longitude component of start location.
     * @param endLatitude latitude component of end location.
     * @param endLongitude longitude component of end location.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getPriceEstimates(float startLatitude, float startLongitude, float endLatitude,
                           float endLongitude, Callback<PriceEstimatesResponse> callback);

    /**
     * Gets the profile for the authorized user.
     *
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getUserProfile(Callback<UserProfile> callback);

    /**
     * Gets activity for an authorized user.
     *
     * @param offset offset the number of items to skip in response
     * @param limit limit the number of items to retrieve
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getUserActivity(Integer offset, Integer limit, Callback<UserActivityPage> callback);

    /**
     * Gets promotion between two locations for a specific user.
     *
     * @param startLatitude latitude component of start location.
     * @param startLongitude longitude component of start location.
     * @param endLatitude latitude component of end location.
     * @param endLongitude longitude component of end location.
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void getPromotions(float startLatitude, float startLongitude, float endLatitude,
                       float endLongitude, Callback<Promotion> callback);

    /**
     * Update the state of the sandbox ride so that it returns scheduled_ride_parameters
     *
     * @param rideId ID of the ride.
     * @param parameters the ride request parameters
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void updateSandboxRide(String rideId, SandboxRideRequestParameters parameters,
                           Callback<Void> callback);

    /**
     * Update the state of the sandbox product so that it returns scheduled_ride_parameters
     *
     * @param productId ID of the sandbox product
     * @param parameters the ride request parameters
     * @param callback the callback to be called when the request has completed; called immediately if failure occurs
     */
    void updateSandboxProduct(String productId, SandboxProductRequestParameters parameters,
                              Callback<Void> callback);
}
