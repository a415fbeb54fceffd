package com.fenlario.common.api.service;

import android.os.AsyncTask;

import com.fenlario.api.request.ClientInfo;
import com.fenlario.api.request.Request;
import com.fenlario.api.response.API_RS;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.api.service.request.RequestMetadata;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.rest.client.RestTemplateFactory;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.common.timeout.ResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.RequestHeader;
import com.fenlario.dataObjects.user.UserAgent;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.io.IOException;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

/**
 * An abstract AsyncTask which handles retrieving a response from a server.  Implements the execution
 * logic of operating off the UI thread, as well as the basic logic for 'templated' processes.
 * Never override doInBackground(), instead you can implement createRequest(), which
 * allows for creation of request objects off of the UI thread.
 */
public abstract class AsyncTaskTemplate<Params, Rq extends Request> extends
    AsyncTask<Params, Void, API_RS> {
    
    protected Class<? extends API_RS> responseClass;
    protected Class<? extends API_RS> errorResponseClass;
    protected APIUtils apiUtils;
    protected PropertyManager propertyManager;
    protected DeviceInfo deviceInfo;
    private UserAgent userAgent;
    protected RequestHeader requestHeader;
    protected Logger logger;
    protected DataProcessor dataProcessor;
    /**
     * Taken from responseClass. When it is null, the context class loader of the worker thread is
     * left unchanged.
     */
    private ClassLoader classLoader;
    private ServiceListener serviceListener;
    private ResultTimeoutListener timeoutListener;
    protected ResultTimeoutScheduler timeoutScheduler;
    
    
    @Override
    protected API_RS doInBackground(Params... params) {
        // Runs off the UI thread. Subclasses supply createRequest instead of overriding this.
        return executeRequest(params);
    }
    
    
    @Override
    public void onPostExecute(API_RS result) {
        // Delegates so that subclasses can intercept delivery by overriding deliverResult.
        deliverResult(result);
    }
    
    
    /** Constructor for the available deps without a listener.  Do not use this directly, instead
     *  use the constructor with an additional argument of type ServiceListener.
     * @param responseClass What to deserialize into
     * @param errorResponseClass What to deserialize an error response into
     * @param apiUtils Serialization/deserialization utility
     * @param metadata Device, user agent and header info of the request
     * @param propertyManager The application context's property manager
     * @param logger Something to log any exceptions to
     */
    @Deprecated
    public AsyncTaskTemplate(
        Class<? extends API_RS> responseClass,
        Class<? extends API_RS> errorResponseClass,
        APIUtils apiUtils,
        RequestMetadata metadata,
        PropertyManager propertyManager,
        Logger logger,
        DataProcessor dataProcessor)
    {
        // With no listener, timeout listener or scheduler, the result is delivered to no one and
        // no timeout is cancelled.
        this(responseClass, errorResponseClass,
            apiUtils, metadata, propertyManager,
            logger, dataProcessor,
            null, null, null);
    }
    
    
    /** Constructor for the requested deps with a listener to handle the response.
     * @param responseClass What to deserialize into
     * @param errorResponseClass What to deserialize an error response into
     * @param apiUtils Serialization/deserialization utility
     * @param metadata Device, user agent and header info of the request
     * @param propertyManager The application context's property manager
     * @param logger Something to log any exceptions to
     * @param listener What will handle the response after it is complete.
     */
    public AsyncTaskTemplate(
        Class<? extends API_RS> responseClass,
        Class<? extends API_RS> errorResponseClass,
        APIUtils apiUtils,
        RequestMetadata metadata,
        PropertyManager propertyManager,
        Logger logger,
        DataProcessor dataProcessor,
        ServiceListener listener)
    {
        // With no timeout listener or scheduler, deliverResult never cancels a timeout.
        this(responseClass, errorResponseClass,
            apiUtils, metadata, propertyManager,
            logger, dataProcessor,
            listener, null, null);
    }
    
    /** Constructor for the requested deps with a listener to handle the response.
     * @param responseClass What to deserialize into
     * @param errorResponseClass What to deserialize an error response into
     * @param apiUtils Serialization/deserialization utility
     * @param metadata Device, user agent and header info of the request
     * @param propertyManager The application context's property manager
     * @param logger Something to log any exceptions to
     * @param listener What will handle the response after it is complete.
     * @param schedulerListener The timeout listener passed to the scheduler once the task is done.
     */
    public AsyncTaskTemplate(
        Class<? extends API_RS> responseClass,
        Class<? extends API_RS> errorResponseClass,
        APIUtils apiUtils,
        RequestMetadata metadata,
        PropertyManager propertyManager,
        Logger logger,
        DataProcessor dataProcessor,
        ServiceListener listener,
        ResultTimeoutListener schedulerListener,
        ResultTimeoutScheduler scheduler)
    {
        this.responseClass = responseClass;
        this.errorResponseClass = errorResponseClass;
        this.apiUtils = apiUtils;
        this.propertyManager = propertyManager;
        // metadata must be non-null. Device info, user agent and header are read from it once,
        // here.
        this.deviceInfo = metadata.getDeviceInfo();
        this.userAgent = metadata.getUserAgent();
        
        this.requestHeader = metadata.getRequestHeader();
        
        this.logger = logger;
        this.dataProcessor = dataProcessor;
        // responseClass must be non-null, because its class loader is read during construction.
        this.classLoader = responseClass.getClassLoader();
        this.serviceListener = listener;
        this.timeoutListener = schedulerListener;
        this.timeoutScheduler = scheduler;
    }
    
    
    /**
     * Basic logic for retrieving a response from a server.
     */
    @SuppressWarnings("unchecked")
    protected API_RS executeRequest(Params... params) {
        API_RS result = null;
        try {
            if (this.classLoader != null) {
                // Set before createRequest and sendRequest run on this thread.
                Thread.currentThread().setContextClassLoader(this.classLoader);
            }
            
            Rq request = createRequest(params);
            
            result = sendRequest(request, responseClass);
        } catch (Throwable t) {
            // Any Throwable ends as a null result, including one rethrown by sendRequest.
            // notifyListener turns that null into error 10001.
            this.logger.error("AsyncTaskTemplate", t.getMessage(), t); // any errors, log it and exit
            result = null;
        }
        return result;
    }
    
    /** Request timeout in milliseconds (5 minutes). */
    public int getTimeout() {
        return 300000;
    }
    
    /** The generic code and flow that forms every request.  Simply build your request, override
     * this class with your method for creating your configured request, and pass it to this method
     * to send request off for server response.  Note, this means you should not call this method
     * from the UI thread, because it will block.
     * @param request The configured request model
     * @param responseType The class to deserialize the response to
     * @return The configured response model
     * @throws IOException If there is an error reading the response object
     */
    
    @SuppressWarnings("unckecked")
    protected API_RS sendRequest(Rq request, Class<? extends API_RS> responseType) throws IOException {
        API_RS response = null;
        
        try {
            
            try {
                HttpEntity<Rq> httpEntity = buildHttpEntity(request);
                
                // A template is fetched for every request, using this task's timeout.
                RestTemplate restTemplate = RestTemplateFactory.getTemplate(
                                                getTimeout(),
                                                propertyManager.getRestSettings());
                
                @SuppressWarnings("rawtypes")
                ResponseEntity<? extends API_RS> responseEntity = null;
                // Locking on the class object lets only one exchange run at a time across all
                // AsyncTaskTemplate instances. onResponseReceived runs inside the same lock.
                synchronized (AsyncTaskTemplate.class) {
                    responseEntity =
                        restTemplate.exchange(
                            request.getUrl(), HttpMethod.POST, httpEntity, responseType);
                    onResponseReceived(responseEntity);
                    response = responseEntity.getBody();
                }

            } catch (HttpStatusCodeException httpsc)
            {
                // A non-2xx status is logged with its body, and the body is then parsed into
                // errorResponseClass.
                this.logger.warn("AsyncTaskTemplate",
                                    httpsc.getMessage() + ":"
                                    + httpsc.getResponseBodyAsString(),
                            httpsc);
                
                
                // errorResponseClass must be set. A parse failure here falls through to the outer
                // catch and is rethrown.
                response = (API_RS) RestTemplateFactory.getJsonConverter(propertyManager.getRestSettings())
                                    .getObjectMapper().readValue(
                                    httpsc.getResponseBodyAsByteArray(), this.errorResponseClass);
            }
        } catch (Throwable t)
        {
            // Logged here and then rethrown. executeRequest logs it again and returns null.
            this.logger.error("AsyncTaskTemplate", t.getMessage(), t);
            throw t;
        }
        
        return response;
    }
    
    
    /**
     * The implementation should build its own request model.  This will be executed on the
     * background thread.
     * @param params
     * @return A configured request anxiously awaiting to be sent to a server for response
     */
    public abstract Rq createRequest(Params... params);
    
    
    protected ClientInfo defaultClientInfo() {
        return buildClientInfo(0.0, 0.0, null);
    }
    
    
    // The purpose of this overloaded method is to handle vender Id.
    protected ClientInfo clientInfo(String venderID) {
        return buildClientInfo(0.0, 0.0, venderID);
    }
    
    protected ClientInfo buildClientInfo(double latitude, double longitude, String venderID) {
        
        // Either coordinate being exactly 0.0 drops the location. For example, 0.0, 10.5 is sent
        // with no location.
        if (latitude == 0.0 || longitude == 0.0) {
            return new ClientInfo(
                deviceInfo.getDeviceId(),
                venderID != null && !venderID.isEmpty() ? venderID : "-1",
                null,
                deviceInfo.getAppVersion(),
                deviceInfo.getOsVersion());
        }
        
        return new ClientInfo(
            deviceInfo.getDeviceId(),
            venderID != null && !venderID.isEmpty() ? venderID : "-1",
            formatLocation(latitude, longitude),
            deviceInfo.getAppVersion(),
            deviceInfo.getOsVersion());
    }
    
    
    public String formatLocation(double latitude, double longitude) {
        // For example, 37.5 and -122.25 give "37.5,-122.25".
        return String.valueOf(latitude)
            + ","
            + String.valueOf(longitude);
    }
    
    
    private HttpEntity<Rq> buildHttpEntity(Rq request) {
        LinkedMultiValueMap<String, String> requestHeaders = new LinkedMultiValueMap<String, String>();
        
        // The body is declared as XML, while the reply is requested as JSON.
        requestHeaders.set("Content-Type", "application/xml");
        requestHeaders.set("Accept", "application/json");
        
        String ua = userAgent.buildUserAgentString();
        requestHeaders.set("User-Agent", ua);
        // The same user agent string goes into both headers.
        requestHeaders.set("X-Original-User-Agent", ua);
        
        
        // The Authorization header is sent only for a non-null, non-empty token.
        if (request.getOAuthToken() != null && !request.getOAuthToken().isEmpty()) {
            requestHeaders.set("Authorization", "Bearer " + request.getOAuthToken());
        }
        
        return new HttpEntity<Rq>(request, requestHeaders);
    }
    
    
    public void deliverResult(API_RS result) {
        // This is AsyncTask's onPostExecute, not this class's override, so delivery does not loop
        // back into deliverResult.
        super.onPostExecute(result);
        
        // Without a listener, the result is dropped.
        if (serviceListener != null) {
            notifyListener(this, serviceListener, result);
        }
        
        // Turn off the schedule
        if (timeoutScheduler != null && timeoutListener != null) {
            // The timeout is cancelled only when both are set, whatever the result.
            timeoutScheduler.cancel(timeoutListener);
        }
    }
    
    protected void notifyListener(AsyncTaskTemplate asyncTask, ServiceListener<API_RS> serviceListener, API_RS api_rs) {
        // A cancelled task notifies no one.
        if (!asyncTask.isCancelled())
        {
            if (api_rs == null)
            {
                // TODO need to create localized strings for the following
                ResultError exc = new ResultError();
                exc.setErrorType(ErrorType.EXCEPTION);
                exc.addError("10001");
                serviceListener.onError(exc);
            }
            else if (api_rs.hasErrors())
            {
                // Every API error code and message is copied, and the listener gets one onError
                // carrying all of them.
                ResultError apiError = new ResultError();
                apiError.setErrorType(ErrorType.API);
                
                for (com.fenlario.api.response.Error error
                        : (List<com.fenlario.api.response.Error>) api_rs.getErrorList())
                {
                    apiError.addError(error.getErrorCode(), error.getErrorMessage());
                }
                
                serviceListener.onError(apiError);
                
            }
            else
            {
                serviceListener.onSuccess(api_rs);
            }
        }
    }
    
    
    /**
     * Invoked after a response is received from the service, before its body is handed on.
     * Sub-classes can override this method to inspect the response entity, e.g. its status code.
     * The default implementation does nothing.
     */
    protected void onResponseReceived(ResponseEntity<? extends API_RS> responseEntity) {
    }
    
}
