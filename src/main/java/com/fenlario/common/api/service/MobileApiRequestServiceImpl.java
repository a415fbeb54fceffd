/*
 * Requests the details of a search solution from the mobile API in the background and updates the
 * cached search results with the reply. requestDetails builds an anonymous DetailsRequestTask,
 * records it in tasks, calls the listener's onStart and executes the task. The task's
 * createRequest builds a SearchDetailsRQ from the solution's result ID. Its deliverResult filters
 * the response, copies the old price onto the returned solution and hands the result to
 * AsyncTaskTemplate to notify the listener. A task removes itself from tasks when it finishes or
 * is cancelled, and cancelAll cancels the ones still listed. Builder collects the dependencies for
 * concrete subclasses.
 */
package com.fenlario.common.api.service;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;
import com.fenlario.api.request.details.SearchDetailsRQ;
import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.api.response.search.SearchDetailsErrorRS;
import com.fenlario.api.response.search.SearchDetailsRS;
import com.fenlario.common.Configuration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.hotels.model.booking.BookingModel;
import com.fenlario.search.model.SearchResultModel;
import com.fenlario.validation.Validator;

import java.util.ArrayList;
import java.util.List;

public class MobileApiRequestServiceImpl implements MobileApiRequestService {
    
    protected APIUtils apiUtils;
    protected RequestMetadata requestMetadata;
    protected PropertyManager propertyManager;
    protected Validator<BookingModel> bookingValidator;
    protected ResultTimeoutScheduler timeoutScheduler;
    protected Logger logger;
    protected DataProcessor dataProcessor;
    /**
     * Read in deliverResult, where its solution list is passed to dataProcessor.updateSolution.
     */
    protected SearchResultModel searchResult;
    
    /** Keeps track of async tasks that have not completed */
    protected List<AsyncTaskTemplate> tasks = new ArrayList<AsyncTaskTemplate>();
    
    
    
    /**
     * Provides the url for the details request task.  This is broken out in case implementing
     * classes want to override, but in most cases will just append the end point to the base url.
     *
     * @return The url for the details request
     */
    protected String buildDetailsUrl(RequestHeader headerInfo) {
        // For example, queryParameters "a=1" and a header value "true" give baseUrl +
        // "/v1/details/opaque?a=1&useCluster=true".
        String url = Configuration.baseUrl
            + "/v1/details/opaque?"
            + Configuration.queryParameters
            + "&useCluster="
            + headerInfo.getValue();
        
        return url;
    }
    
    
    @Override
    public void requestDetails(Solution solution, ServiceListener<API_RS> listener) {
        // The task is built with a listener but no timeout listener or scheduler, so
        // AsyncTaskTemplate.deliverResult never cancels a timeout for it.
        AsyncTaskTemplate task = new DetailsRequestTask(
            this.getResponseClass(),
            this.getErrorResponseClass(),
            this.getApiUtils(), this.getRequestMetadata(), this.getPropertyManager(),
            this.logger, this.dataProcessor, listener) {
            
            @Override
            public void onPostExecute(API_RS result) {
                // Called before the removal, so the listener has been notified by the time the
                // task leaves the list.
                deliverResult(result);
                tasks.remove(this);
            }
            
            //populate solution price locally Price used for Alarm
            @Override
            public void deliverResult(API_RS rs) {
                // newRs is set only at the end of the non-null branch, so a null input, a dropped
                // response or any exception leaves it null, and AsyncTaskTemplate then reports an
                // EXCEPTION error with code 10001.
                API_RS newRs = null;
                try {
                    if (rs != null) {
                        //an error response is passed on as it is, a response of an unexpected class is dropped
                        if(rs.getClass() == SearchDetailsErrorRS.class) {
                            //Do Nothing here
                        } else {
                            Class<?> clazz = getResponseClass();
                            // Exact class match, so a subclass of the response class is treated as
                            // unexpected and dropped.
                            if(rs.getClass() == clazz) {
                                // A response that carries errors is passed on unchanged, and
                                // AsyncTaskTemplate turns its error list into an API error.
                                if (!rs.hasErrors()) {
                                    SearchDetailsRS temp = (SearchDetailsRS) rs;
                                    // Only the first detail solution is used; an empty list throws
                                    // here, the catch logs it and the listener gets the 10001
                                    // error.
                                    Solution temp2 = (Solution) temp.getSearchResultDetails().getDetailSolutionList().get(0);
                                    // The requested solution's exact class picks the old price: a
                                    // car's daily rate or a hotel's display price. Any other
                                    // class, including subclasses, leaves previousPrice unset but
                                    // still updates the search results.
                                    if (solution.getClass().equals(CarSolution.class)) {
                                        CarSolution car = (CarSolution) solution;
                                        temp2.setPreviousPrice(car.getCarSummaryOfCharges().getDailyRate());
                                    } else if (solution.getClass().equals(HotelSolution.class)) {
                                        HotelSolution hotel = (HotelSolution) solution;
                                        temp2.setPreviousPrice(hotel.getCharges().getDisplayPrice());
                                    }
                                    dataProcessor.updateSolution(searchResult.getSolutions(), temp2, solution);
                                }
                            } else {
                                rs = null;
                            }
                        }
                        newRs = rs;
                    }
                } catch (Exception e) {
                    logger.error("MobileApiRequestService", e.toString(), e);
                }
                // Runs even after an exception, so the listener is always notified.
                super.deliverResult((API_RS) newRs);
            }
            
            
            @Override
            protected void onCancelled() {
                // AsyncTask skips onPostExecute for a cancelled task, so the task is removed here
                // instead, and no listener callback fires.
                super.onCancelled();
                tasks.remove(this);
            }
        };
        
        // The task is registered before execute so cancelAll can reach it. onStart fires before
        // the background work begins.
        tasks.add(task);
        listener.onStart();
        task.execute(solution);
    }
    
    @Override
    public void cancelAll() {
        // Tasks stay listed until their own onCancelled or onPostExecute removes them;
        // cancel(true) may also interrupt the running background thread.
        for (AsyncTaskTemplate task : tasks) {
            if (!task.isCancelled()) {
                task.cancel(true);
            }
        }
    }
    
    
    protected void checkListener(ServiceListener<API_RS> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }
    }
    
    protected void checkTimeoutListener(ResultTimeoutListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Timeout Listener cannot be null");
        }
    }
    
    protected void cancelTimeout(ResultTimeoutListener listener) {
        // Uses the scheduler field, which none of the shown code assigns.
        this.timeoutScheduler.cancel(listener);
    }
    
    protected APIUtils getApiUtils() {
        return apiUtils;
    }
    
    protected RequestMetadata getRequestMetadata() {
        return this.requestMetadata;
    }
    
    protected PropertyManager getPropertyManager() {
        return propertyManager;
    }
    
    /**
     * Passed to each DetailsRequestTask as the class to deserialize into, and compared in
     * deliverResult with the class of each response.
     */
    public Class<? extends API_RS> getResponseClass() {
        return null;
    }
    
    public Class<? extends API_RS> getErrorResponseClass() {
        return null;
    }
    
    protected MobileApiRequestServiceImpl() {
        super();
    }
    
    
    /**
     * Fluent collector of the service's dependencies; each with method stores one value and
     * returns this, and the subclass's build decides how the values reach the service fields.
     */
    public abstract static class Builder<T extends MobileApiRequestServiceImpl> {
        protected APIUtils apiUtils;
        protected RequestMetadata requestMetadata;
        
        protected PropertyManager propertyManager;
        
        protected Validator<BookingModel> validator;
        
        protected ResultTimeoutScheduler timeoutScheduler;
        
        protected Logger logger;
        
        protected DataProcessor dataProcessor;
        
        
        public Builder<T> withApiUtils(APIUtils apiUtils) {
            this.apiUtils = apiUtils;
            return this;
        }
        
        public Builder<T> withRequestMetadata(RequestMetadata metadata) {
            this.requestMetadata = metadata;
            return this;
        }
        
        public Builder<T> withPropertyManager(PropertyManager propertyManager) {
            this.propertyManager = propertyManager;
            return this;
        }
        
        public Builder<T> withValidator(Validator<BookingModel> validator) {
            this.validator = validator;
            return this;
        }
        
        public Builder<T> withTimeoutScheduler(ResultTimeoutScheduler timeoutScheduler) {
            this.timeoutScheduler = timeoutScheduler;
            return this;
        }
        
        public Builder<T> withLogger(Logger logger) {
            this.logger = logger;
            return this;
        }
        
        public Builder<T> withDataProcessor(DataProcessor dataProcessor) {
            this.dataProcessor = dataProcessor;
            return this;
        }
        
        public abstract T build();
    }
    
    /**
     * Extension of AsyncTaskTemplate that knows how to build requests to search for details.
     *
     */
    public class DetailsRequestTask extends AsyncTaskTemplate<Solution, AbstractAPI_RQ> {
        
        /**
         * Uses the AsyncTaskTemplate constructor that takes a listener but no timeout listener or
         * scheduler.
         */
        public DetailsRequestTask(
            Class<? extends API_RS> responseClass,
            Class<? extends API_RS> errorResponseClass,
            APIUtils apiUtils,
            RequestMetadata requestMetadata,
            PropertyManager propertyManager,
            Logger logger,
            DataProcessor dataProcessor,
            ServiceListener listener) {
            super(responseClass, errorResponseClass, apiUtils, requestMetadata, propertyManager,
                logger, dataProcessor, listener);
        }
        
        
        @Override
        public AbstractAPI_RQ createRequest(Solution... params) {
            // Runs on the background thread and uses only the first parameter; an empty array
            // throws, and executeRequest turns that into a null result.
            Solution solution = params[0];
            // Gives no location and vendor ID "-1".
            ClientInfo clientInfo = defaultClientInfo();
            // requestHeader comes from the request metadata passed to the constructor.
            String detailsUrl = buildDetailsUrl(requestHeader);
            return new SearchDetailsRQ(detailsUrl, "echoToken", clientInfo, solution.getResultID());
        }
    }
    
    
}
