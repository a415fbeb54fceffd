/*
 * Wraps RxJava 1 streams from the lower data layers so that upstream failures reach subscribers as
 * DataLayerError objects. Every operator a handler creates shares its error map. In SAVE_ERROR
 * mode the incoming throwable is classified, stored under its ErrorType and still forwarded. In
 * ISSUE_ERROR mode a stored error is chosen in place of the raw one, so save-mode streams must
 * fail first for their errors to be used. Responses whose payload lists API errors are turned into
 * failures, and HTTP failures are parsed by a handler chosen from the response class passed at
 * construction.
 */
package fenlario.com.hwdatalayer.common.error;

import com.fasterxml.jackson.databind.JsonMappingException;
import org.springframework.http.HttpStatus;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ErrorType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * This is used to intercept errors from the lower datalayers.  The mode creation of the operator determines if the
 * errors are cached to be displayed later, or just raised to the outer layers.
 */
public final class DataLayerErrorHandler<T> {

    /**
     * Log tag used when parsing an HTTP error body fails.
     */
    public static final String TAG = DataLayerErrorHandler.class.getSimpleName();

    public enum DataLayerErrorOperatorMode {
        SAVE_ERROR, // Just save the error for the time being
        ISSUE_ERROR // Issue the error into the onError() method
    }

    /**
     * Keyed by ErrorType, so it holds at most one error per type. It is shared by every operator
     * built from this handler because the operator is an inner class.
     */
    final Map<ErrorType, DataLayerError> errorMap = new HashMap<>();

    /**
     * Response class used to pick the error body parser. It stays null with the no-argument
     * constructor; then no parser is found and the unparsed body text becomes the message.
     */
    private Class<T> entityClass;

    public DataLayerErrorHandler(Class<T> responseClass) {
        this();
        this.entityClass = responseClass;
    }

    public DataLayerErrorHandler() {
    }

    /**
     * Creates an operator based on the passed mode
     */
    public <T> DataLayerErrorOperator<T> createOperator(DataLayerErrorOperatorMode mode) {
        // Returns an inner-class operator, so it reads and writes this handler's errorMap rather
        // than a map of its own.
        return new DataLayerErrorOperator<>(mode);
    }

    public final class DataLayerErrorOperator<T> implements Observable.Operator<T, T> {

        private final DataLayerErrorOperatorMode mode;

        public DataLayerErrorOperator(DataLayerErrorOperatorMode mode) {
            this.mode = mode;
        }

        @Override
        public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
            // Built around the downstream subscriber so both share one subscription list; the
            // isUnsubscribed checks below therefore reflect downstream cancellation.
            return new Subscriber<T>(subscriber) {
                @Override
                public void onCompleted() {

                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onError(Throwable error) {

                    // Default result, and the base object that the network and JSON branches fill
                    // in.
                    DataLayerError dataLayerError = new DataLayerError();

                    // Save mode classifies the throwable, stores it, and still forwards it
                    // downstream at the end of this method. Checks run in order: an existing
                    // DataLayerError (directly or as the cause) is reused, HTTP failures are
                    // parsed, network exceptions get code 70010 with a class label, JSON mapping
                    // failures get 70012, and anything else gets 70000 UnknownError.
                    if (mode == DataLayerErrorOperatorMode.SAVE_ERROR) {

                        if (error instanceof DataLayerError) {

                            dataLayerError = (DataLayerError) error;

                        } else if (error.getCause() instanceof DataLayerError) {

                            dataLayerError = (DataLayerError) error.getCause();

                        } else if (error instanceof HttpException) {

                            dataLayerError = toDataLayerError((HttpException) error);

                        } else if (isNetworkException(error)) {

                            dataLayerError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                            dataLayerError.setErrorCode("70010");

                            String label = "NetworkError";

                            if (error instanceof TimeoutException) {
                                label = "TimeoutException";
                            } else if (error instanceof UnknownHostException) {
                                label = "UnknownHostException";
                            } else if (error instanceof SSLException) {
                                label = "SSLException";
                            } else if (error instanceof SocketTimeoutException) {
                                label = "SocketTimeoutException";
                            } else if (error instanceof ConnectException) {
                                label = "ConnectException";

                            }

                            dataLayerError.setErrorMessage(label);

                        } else if (error instanceof JsonMappingException) {

                            // No error type is set in this branch, so the map key is whatever type
                            // a new DataLayerError starts with.
                            dataLayerError.setErrorCode("70012");
                            dataLayerError.setErrorMessage("JsonMappingException");

                        } else if ((dataLayerError.getErrorCode() == null) && (dataLayerError.getErrorMessage() == null)) {
                            dataLayerError.setErrorCode("70000");
                            dataLayerError.setErrorMessage("UnknownError");
                        }

                        final ErrorType errorType = dataLayerError.getErrorType();

                        // Issue-mode operators from the same handler read this entry later. A
                        // later error of the same type overwrites it.
                        errorMap.put(errorType, dataLayerError);

                    } else if (mode == DataLayerErrorOperatorMode.ISSUE_ERROR) {

                        // Issue mode ignores the incoming throwable when errors were saved. With
                        // one saved error, that one is forwarded. With two or three, the saved
                        // DATA_LAYER_API_ERROR is preferred, and the incoming error is converted
                        // only if none was saved. With none or more than three, the incoming error
                        // becomes a generic 10001 DATA_LAYER_ERROR.
                        int errors = errorMap.size();

                        switch (errors) {
                            case 1:
                                Collection<DataLayerError> values = errorMap.values();
                                dataLayerError = values.iterator().next();
                                break;

                            case 2:
                            case 3:
                                dataLayerError = errorMap.get(ErrorType.DATA_LAYER_API_ERROR);
                                if (dataLayerError == null) {
                                    dataLayerError = errorMap.get(ErrorType.DATA_LAYER_API_ERROR);
                                if (dataLayerError == null) {
                                    dataLayerError = toDataLayerError(error);
                                }
                                }
                                break;

                            default:
                                dataLayerError = toDataLayerError(error);
                                break;
                        }
                    }

                    // Both modes end here, so a save-mode stream still fails downstream with the
                    // classified error.
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        subscriber.onError(dataLayerError);
                    }

                }

                @Override
                public void onNext(T response) {

                    if (subscriber != null && !subscriber.isUnsubscribed()) {

                        // Called before the API_RSAdapter check so that check sees the response
                        // after conversion.
                        if (response instanceof MeLoginRS) {
                            ((MeLoginRS) response).convertApiError();
                        }

                        if (response instanceof AutoCancellationSaveRS) {
                            ((AutoCancellationSaveRS) response).convertApiError();
                        }

                        if (response instanceof AutoCancellationRetrieveRS) {
                            ((AutoCancellationRetrieveRS) response).convertApiError();
                        }

                        if (response instanceof EdgeTokenizerRS) {
                            ((EdgeTokenizerRS) response).convertApiError();
                        }

                        if (response instanceof API_RSAdapter) {

                            API_RSAdapter rs = (API_RSAdapter) response;

                            // A response that reports errors is not emitted. Its first error is
                            // converted and routed through this operator's own onError, so the
                            // mode rules above still apply. A null first entry yields code 10001
                            // with an empty message.
                            if (rs.hasErrors()) {
                                com.fenlario.common.api.response.Error firstError =
                                        rs.getErrorList().get(0);
                                if (firstError != null) {
                                    onError(HWDataLayerErrorUtils.convertResultErrorToDataLayerError(firstError.getErrorCode(), firstError.getErrorMessage()));
                                } else {
                                    onError(HWDataLayerErrorUtils.convertResultErrorToDataLayerError("10001", ""));
                                }
                                return;
                            }
                        }

                        // If the downstream onNext throws, the stream is failed with that
                        // exception.
                        try {
                            subscriber.onNext(response);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }
            };

        }

        /**
         * Matches the five transport failures treated as network errors; subclasses of these also
         * match through instanceof.
         */
        private boolean isNetworkException(Throwable error) {
            return (error instanceof TimeoutException ||
                    error instanceof UnknownHostException ||
                    error instanceof SSLException ||
                    error instanceof SocketTimeoutException ||
                    error instanceof ConnectException);
        }

        /**
         * Generic fallback. For example, an IllegalStateException with message "boom" becomes type
         * DATA_LAYER_ERROR, code 10001, message "boom"; a throwable without a message gives a null
         * message.
         */
        private DataLayerError toDataLayerError(Throwable error) {
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_ERROR);
            dataLayerError.setErrorCode("10001");
            dataLayerError.setErrorMessage((error.getMessage()));

            return dataLayerError;
        }

        /**
         * Builds an API error from an HTTP failure and always records the status code. A 503
         * returns at once with code 70002 and the status reason phrase. Any other status has its
         * body parsed by the handler for the entity class, and the finally block then sets type
         * DATA_LAYER_API_ERROR and the message whether parsing succeeded or threw.
         */
        @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
        private DataLayerError toDataLayerError(HttpException error) {
            DataLayerError dataLayerError = new DataLayerError();

            Response<?> response = error.response();
            String errorText = "";
            String code = "";

            dataLayerError.seHttpCode(Integer.toString(response.code()));
            if (response.code() == HttpStatus.SERVICE_UNAVAILABLE.value()) {
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                dataLayerError.setErrorCode("70002");
                String serverResponseBody = HttpStatus.SERVICE_UNAVAILABLE.getReasonPhrase();
                // Each pair of replaceAll calls strips HTML tags, then any word starting with Http
                // up to its following space. For example, "<b>HttpException: Not Found</b>"
                // becomes "Not Found".
                serverResponseBody = serverResponseBody.replaceAll("<[^>]+>", "");
                serverResponseBody = serverResponseBody.replaceAll("Http[^ ]+ ", "");
                dataLayerError.setErrorMessage(serverResponseBody);
                return dataLayerError;
            }
            try {
                errorText = response.errorBody().string();
                // An empty body falls back to the HTTP status message so the error still has text.
                if (errorText.isEmpty()) {
                    errorText = response.message();
                }
                IErrorHandler errorHandler = ErrorHandlerFactory.createHandler(getEntityClass());
                // Two slots indexed by IErrorHandler.Type ordinals (CODE 0, MESSAGE 1). With no
                // handler both stay null, so no code is set and the unparsed body text becomes the
                // message.
                String[] errors = new String[2];
                if (errorHandler != null) {
                    errors = errorHandler.parseErrors(errorText);
                }
                // On this path the error code comes only from the parser; the HTTP status is not
                // copied into it here.
                if (errors[IErrorHandler.Type.CODE.ordinal()] != null) {
                    code = errors[IErrorHandler.Type.CODE.ordinal()];
                    dataLayerError.setErrorCode(code);
                }
                if (errors[IErrorHandler.Type.MESSAGE.ordinal()] != null) {
                    errorText = errors[IErrorHandler.Type.MESSAGE.ordinal()];
                    errorText = errorText.replaceAll("<[^>]+>", "");
                    errorText = errorText.replaceAll("Http[^ ]+ ", "");
                }
            } catch (Exception e) {
                // Any failure while reading or parsing lands here, and errorText keeps whatever
                // was read before the failure.
                Logger.e(TAG, "Failed to parse an error");
                e.printStackTrace();

                // On failure the message is the cleaned body if one was read, otherwise the
                // cleaned exception message. An empty errorText with a null exception message
                // stays empty.
                if (!errorText.isEmpty()) {
                    errorText = errorText.replaceAll("<[^>]+>", "");
                    errorText = errorText.replaceAll("Http[^ ]+ ", "");
                    // Nothing readable left after stripping markup: fall back to the HTTP message
                    if (errorText.trim().isEmpty() && error.message() != null) {
                        errorText = error.message();
                        errorText = errorText.replaceAll("<[^>]+>", "");
                        errorText = errorText.replaceAll("Http[^ ]+ ", "");
                    }
                } else if (e.getMessage() != null) {
                    errorText = e.getMessage();
                    errorText = errorText.replaceAll("<[^>]+>", "");
                    errorText = errorText.replaceAll("Http[^ ]+ ", "");
                }

                // On failure the code is the HTTP status, such as "404", rather than a parsed
                // code.
                if (error.code() != 0) {
                    dataLayerError.setErrorCode(String.valueOf(error.code()));
                } else {
                    dataLayerError.setErrorCode(String.valueOf(HttpStatus.INTERNAL_SERVER_ERROR));
                }
            } finally {
                // Runs for parse success and failure alike, so the caller always gets an API-typed
                // error carrying the cleaned text.
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                dataLayerError.setErrorMessage(errorText);
            }
            return dataLayerError;
        }
    }

    /**
     * Read by the HTTP parsing path to choose an error body parser; may return null.
     */
    private Class<T> getEntityClass() {
        return entityClass;
    }
}
