/*
 * Serializes Retrofit request bodies to JSON and parses JSON response bodies with Jackson, while
 * moving Splunk timing transactions along as each call is sent and its response is parsed. The
 * request converter copies the logging prefix and transaction names from an AbstractAPI_RQ into
 * fields of the enclosing factory. Every response converter built by the same factory reads those
 * fields. Its transaction steps therefore act on whatever request this factory instance converted
 * most recently. On send, the chain stops the previous transaction and starts the current one;
 * before parsing it moves from the current one to the parse transaction, and after parsing from
 * the parse transaction to the next one.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import android.text.TextUtils;

import org.simpleframework.xml.Serializer;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class HwApiJSONConverterFactory extends Converter.Factory {

    private final HwObjectMapper mapper;
    private final Serializer serializer;
    /**
     * These hold the names from the most recent AbstractAPI_RQ this factory converted. They start
     * empty, and an empty prefix or empty "from" name turns off the matching Splunk step.
     */
    private String loggingPrefix = "";
    private String prevTransaction = "";
    private String curTransaction = "";
    private String parseTransaction = "";
    private String nextTransaction = "";
    private final ISplunkLogger splunkLogger;
    /**
     * When true, a response whose declared content length is exactly 0 converts to null instead of
     * being parsed.
     */
    private final boolean allowEmptyBody;
    private final boolean loggingEnabled;
    private final HotelSearchType searchType;

    /**
     * A null mapper or serializer fails at once. splunkLogger is only called when logging is
     * enabled and the prefix and transaction names are non-empty.
     */
    private HwApiJSONConverterFactory(HwObjectMapper mapper, Serializer serializer, HotelSearchType searchType, ISplunkLogger splunkLogger, boolean enableLogs, boolean allowEmptyBody) {
        if (mapper == null)
            throw new NullPointerException("mapper == null");
        if (serializer == null)
            throw new NullPointerException("serializer == null");
        this.mapper = mapper;
        this.serializer = serializer;
        this.searchType = searchType;
        this.loggingEnabled = enableLogs;
        this.splunkLogger = splunkLogger;
        this.allowEmptyBody = allowEmptyBody;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The writer is built once per Retrofit method type and then reused by every call that
        // method makes.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerFor(javaType);
        RequestBodyConverter requestBodyConverter = new RequestBodyConverter<Object>(writer);

        return requestBodyConverter;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.readerFor(javaType);
        // The factory's loggingEnabled flag becomes the converter's logTransactions switch.
        return new ResponseBodyConverter<>(reader, splunkLogger, loggingEnabled, allowEmptyBody);
    }

    public static HwApiJSONConverterFactory create(HwObjectMapper mapper, Serializer serializer, HotelSearchType searchType, ISplunkLogger splunkLogger, boolean loggingEnabled, boolean allowEmptyBody) {
        return new HwApiJSONConverterFactory(mapper, serializer, searchType, splunkLogger, loggingEnabled, allowEmptyBody);
    }

    public static HwApiJSONConverterFactory createWithDefaults(HotelSearchType searchType, ISplunkLogger splunkLogger, boolean loggingEnabled, boolean allowEmptyBody) {
        // Uses a freshly constructed HwObjectMapper and Persister, so nothing is shared with other
        // factories.
        return create(new HwObjectMapper(), new Persister(), searchType, splunkLogger, loggingEnabled, allowEmptyBody);
    }

    final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Used for non-AbstractAPI_RQ bodies and for requests that carry no API version.
         */
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final ObjectWriter writer;

        RequestBodyConverter(ObjectWriter writer) {
            this.writer = writer;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Serialization happens first, so a failure to write throws before any logging field
            // is touched.
            byte[] bytes = writer.writeValueAsBytes(value);

            if (value instanceof AbstractAPI_RQ) {
                AbstractAPI_RQ requestRQObj = (AbstractAPI_RQ) value;

                // These assignments overwrite the factory-wide fields that the later response
                // conversion reads.
                loggingPrefix = requestRQObj.getLoggingPrefix();
                prevTransaction = requestRQObj.getLoggingPrevTransaction();
                curTransaction = requestRQObj.getLoggingCurTransaction();
                parseTransaction = requestRQObj.getLoggingParseTransaction();
                nextTransaction = requestRQObj.getLoggingNextTransaction();

                // Example: with prefix "search", prev "A" and cur "B", if "A" has open
                // transactions then "A" is stopped and "B" is started. If "A" has none, nothing
                // changes and "B" is not started.
                if (loggingEnabled && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(prevTransaction)) {
                    if (splunkLogger.hasTransactionsForKey(loggingPrefix, prevTransaction)) {
                        splunkLogger.stopTransactionForKey(loggingPrefix, prevTransaction);
                        if (!TextUtils.isEmpty(curTransaction)) {
                            splunkLogger.startTransactionsForKey(loggingPrefix, curTransaction);
                        }
                    }
                }

                // The version becomes a media-type parameter. For example, version "2" gives
                // "application/json; charset=UTF-8; version=2". A null or empty version falls
                // through to the plain type.
                String version = requestRQObj.getAPIVersion();
                if (version != null && !version.isEmpty()) {
                    MediaType versionedMediaType = MediaType.parse("application/json; charset=UTF-8; version=" + version);
                    return RequestBody.create(versionedMediaType, bytes);
                }
            }

            return RequestBody.create(mediaType, bytes);
        }
    }



    private final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final ObjectReader reader;
        private final boolean allowEmptyBody;
        private final boolean logTransactions;
        private final ISplunkLogger splunkLogger;

        ResponseBodyConverter(ObjectReader reader, ISplunkLogger splunkLogger, boolean logTransaction, boolean allowEmptyBody) {
            this.reader = reader;
            this.splunkLogger = splunkLogger;
            this.logTransactions = logTransaction;
            this.allowEmptyBody = allowEmptyBody;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // The stream is obtained before the try block so that the finally clause always closes
            // it, whichever branch returns.
            Reader charStream = value.charStream();
            try {
                // This step runs before reading, so the parse transaction times only the Jackson
                // read.
                if (logTransactions && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(curTransaction)) {
                    if (splunkLogger.hasTransactionsForKey(loggingPrefix, curTransaction)) {
                        splunkLogger.stopTransactionForKey(loggingPrefix, curTransaction);
                        if (!TextUtils.isEmpty(parseTransaction)) {
                            splunkLogger.startTransactionsForKey(loggingPrefix, parseTransaction);
                        }
                    }
                }
                // Always return null if the body is allowed to be empty and the body is empty
                T response;
                // contentLength() is -1 when the length is unknown, so such a body is still read.
                // Only an explicit 0 skips parsing, and only when empty bodies are allowed.
                if (!allowEmptyBody || value.contentLength() != 0) {
                    response = (T) reader.readValue(charStream);
                } else {
                    response = null;
                }
                // This step is reached only after a successful read. If readValue throws, it is
                // skipped and the parse transaction is left as it was.
                if (logTransactions && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(parseTransaction)) {
                    if (splunkLogger.hasTransactionsForKey(loggingPrefix, parseTransaction)) {
                        splunkLogger.stopTransactionForKey(loggingPrefix, parseTransaction);
                        if (!TextUtils.isEmpty(nextTransaction)) {
                            splunkLogger.startTransactionsForKey(loggingPrefix, nextTransaction);
                        }
                    }
                }

                return response;
            } finally {
                closeQuietly(charStream);
            }
        }
    }

    /**
     * Closes the stream if it is non-null and swallows any IOException, so closing never hides the
     * result or the original exception.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
