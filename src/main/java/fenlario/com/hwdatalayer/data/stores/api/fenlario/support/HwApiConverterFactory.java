/*
 * The converters built here share one set of mutable logging fields owned by the factory. Each
 * request conversion reads these fields from an AbstractAPI_RQ and moves a chain of timing
 * transactions from previous to current. The next response conversion reads the same fields to
 * move the chain from current to parse, and from parse to next. Transaction tracking therefore
 * only lines up when requests and responses pass through the same factory instance in that order.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.response.RawHTMLResponse;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.model.search.HotelSearchType;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory for the Retrofit2 instance.  Request objects are serialized to XML, and
 * responses are read with the object mapper or, for HTML searches, wrapped in a RawHTMLResponse.
 * It also stops and starts the Splunk timing transactions around the request and the response
 * when transactions are enabled.
 */
public final class HwApiConverterFactory extends Converter.Factory
{
    /**
     * Supplies a Jackson ObjectReader for each response type that Retrofit asks about.
     */
    private final HwObjectMapper mapper;
    private final Serializer serializer; // POJO to XML
    /**
     * HTML makes every response be captured as raw text instead of being parsed; null or any other
     * value means JSON parsing through the mapper.
     */
    private final HotelSearchType searchType;
    private final ISplunkLogger logger;
    private final boolean transactionsEnabled;
    private final boolean responseLoggingEnabled;

    /**
     * These five fields are empty until the first AbstractAPI_RQ is converted, so no transaction
     * work happens before then. Each later request overwrites them, and every response converter
     * from this factory reads them.
     */
    private String loggingPrefix = "";
    private String prevTransaction = "";
    private String curTransaction = "";
    private String parseTransaction = "";
    private String nextTransaction = "";

    public static HwApiConverterFactory create(HwObjectMapper mapper, Serializer serializer,
                                               HotelSearchType searchType, ISplunkLogger logger,
                                               boolean transactionsEnabled, boolean responseLoggingEnabled)
    {
        return new HwApiConverterFactory(mapper, serializer, searchType, logger, transactionsEnabled, responseLoggingEnabled);
    }

    /**
     * The HTML factory always runs with transactions off and a null logger. Every logger call is
     * guarded by transactionsEnabled, so the null is never reached.
     */
    public static HwApiConverterFactory createForHtml(ISplunkLogger logger, boolean transactionsEnabled, boolean responseLoggingEnabled)
    {
        return create(new HwObjectMapper(), new Persister(), HotelSearchType.HTML, null, false, responseLoggingEnabled);
    }

    public static HwApiConverterFactory createForType(HotelSearchType searchType, ISplunkLogger logger,
                                                      boolean transactionsEnabled, boolean responseLoggingEnabled)
    {
        // Each call builds a fresh mapper and XML Persister, so factories made this way share no
        // serializer state.
        return create(new HwObjectMapper(), new Persister(), searchType, logger, transactionsEnabled, responseLoggingEnabled);
    }

    private HwApiConverterFactory(HwObjectMapper mapper, Serializer serializer,
                                  HotelSearchType searchType, ISplunkLogger logger,
                                  boolean transactionsEnabled, boolean responseLoggingEnabled)
    {
        // Only the mapper and serializer are required. The logger must be non-null whenever
        // transactionsEnabled is true, because every transaction step calls it.
        if (mapper == null)
        {
            throw new NullPointerException("mapper == null");
        }

        if (serializer == null)
        {
            throw new NullPointerException("serializer == null");
        }

        this.mapper = mapper;
        this.serializer = serializer;
        this.searchType = searchType;
        this.logger = logger;
        this.transactionsEnabled = transactionsEnabled;
        this.responseLoggingEnabled = responseLoggingEnabled;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit)
    {
        // Returning null tells Retrofit this factory declines the type, for example a
        // parameterized List<Foo>, so the next registered converter factory is tried.
        if (!(type instanceof Class<?>))
        {
            return null;
        }

        return new RequestBodyConverter<>(serializer, searchType, logger);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        // A reader is built for every type, including HTML factories, where the response converter
        // ignores it and keeps the raw text.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.readerFor(javaType);

        return new ResponseBodyConverter<>(reader, searchType, logger, transactionsEnabled, responseLoggingEnabled);
    }

    /**
     * Used on response readers, where a failure to close must not hide the parse result or the
     * original exception.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if (closeable == null)
        {
            return;
        }

        try
        {
            closeable.close();
        }
        catch (IOException ignored)
        {
        }
    }

    private final class RequestBodyConverter<T> implements Converter<T, RequestBody>
    {
        private final MediaType mediaType;
        private final Serializer serializer;
        private final HotelSearchType searchType;
        private final ISplunkLogger logger;

        RequestBodyConverter(Serializer serializer, HotelSearchType searchType, ISplunkLogger logger)
        {
            // This default type is used for any request value that is not an AbstractAPI_RQ or
            // that has no API version.
            this.mediaType = MediaType.parse("application/xml; charset=UTF-8");
            this.serializer = serializer;
            this.searchType = searchType;
            this.logger = logger;
        }

        @Override
        public RequestBody convert(T value)
        {
            Buffer buffer = new Buffer();

            try
            {
                // The writer encodes as UTF-8 to match the charset declared in the media type.
                OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8");
                serializer.write(value, writer);
                writer.flush();
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
            catch (Exception e)
            {   // serialization failures stop the request; nothing partial is sent
                // Both branches wrap the failure unchecked because Converter.convert here declares
                // no exceptions.
                throw new RuntimeException(e);
            }
            finally
            {
                buffer.close();
            }

            // Only AbstractAPI_RQ values carry logging keys and an API version; any other object
            // is sent as plain XML and leaves the shared fields unchanged.
            if (value instanceof AbstractAPI_RQ)
            {
                final AbstractAPI_RQ abstractAPI_RQ = (AbstractAPI_RQ)value;
                // Set the logging-related values
                loggingPrefix = abstractAPI_RQ.getLoggingPrefix();
                prevTransaction = abstractAPI_RQ.getLoggingPrevTransaction();
                curTransaction = abstractAPI_RQ.getLoggingCurTransaction();
                parseTransaction = abstractAPI_RQ.getLoggingParseTransaction();
                nextTransaction = abstractAPI_RQ.getLoggingNextTransaction();

                // The current transaction is started only if the previous one is still open for
                // the prefix. If it is not, nothing is started here, and the response step later
                // finds no current transaction to stop.
                if (transactionsEnabled && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(prevTransaction))
                {
                    // Stop the previous transaction and start the current one
                    if (logger.hasTransactionsForKey(loggingPrefix, prevTransaction))
                    {
                        logger.stopTransactionForKey(loggingPrefix, prevTransaction);
                        if (!TextUtils.isEmpty(curTransaction))
                        {
                            logger.startTransactionsForKey(loggingPrefix, curTransaction);
                        }
                    }
                }

                String contentType;
                String apiVersion = abstractAPI_RQ.getAPIVersion();
                // With apiVersion "3" the header becomes "application/xml; charset=UTF-8;
                // version=3"; a null or empty version falls through to the default media type.
                if (apiVersion != null && !apiVersion.isEmpty())
                {
                    contentType = "application/xml; charset=UTF-8; version=" + apiVersion;
                    return RequestBody.create(MediaType.parse(contentType), buffer.readByteString());
                }
            }

            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    private final class ResponseBodyConverter<T> implements Converter<ResponseBody, T>
    {
        private final ObjectReader reader;
        private final HotelSearchType searchType;
        private final ISplunkLogger logger;
        private final boolean transactionsEnabled;
        private final boolean responseLoggingEnabled;

        ResponseBodyConverter(ObjectReader reader, HotelSearchType searchType,
                              ISplunkLogger logger, boolean transactionsEnabled, boolean responseLoggingEnabled)
        {
            this.reader = reader;
            this.searchType = searchType;
            this.logger = logger;
            this.transactionsEnabled = transactionsEnabled;
            this.responseLoggingEnabled = responseLoggingEnabled;
        }

        @Override
        public T convert(ResponseBody value) throws IOException
        {
            Reader reader = value.charStream();
            T parsedResult = null;

            try
            {
                // This is the second link in the chain: when the response body arrives, the
                // current transaction stops and the parse transaction starts. It uses the fields
                // set by the most recent request conversion.
                if (transactionsEnabled && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(curTransaction))
                {
                    if (logger.hasTransactionsForKey(loggingPrefix, curTransaction))
                    {
                        logger.stopTransactionForKey(loggingPrefix, curTransaction);
                        if (!TextUtils.isEmpty(parseTransaction))
                        {
                            logger.startTransactionsForKey(loggingPrefix, parseTransaction);
                        }
                    }
                }

                // For HTML searches the whole body is kept as text, since there is no structured
                // payload to map.
                if (searchType == HotelSearchType.HTML)
                {
                    // Copy the Reader into a String
                    StringWriter stringWriter = new StringWriter();
                    // Reads 1024 characters at a time until read returns -1, so any body length is
                    // copied in full.
                    char[] buffer = new char[1024];
                    int bytesRead = -1;
                    while ((bytesRead = reader.read(buffer)) != -1)
                    {
                        stringWriter.write(buffer, 0, bytesRead);
                    }

                    String string = stringWriter.toString();

                    // Create a RawHTMLResponse to contain the String contents
                    RawHTMLResponse rawHtml = new RawHTMLResponse();
                    rawHtml.setResponse(string);

                    // The cast is unchecked, so the service method's declared return type must
                    // accept a RawHTMLResponse.
                    parsedResult = (T)rawHtml;
                }
                else
                {
                    // The field reader, the Jackson ObjectReader, is distinct from the local
                    // character reader of the same name that it consumes.
                    parsedResult = this.reader.readValue(reader);
                }

                // Stop "Parse" transaction
                if (transactionsEnabled && !TextUtils.isEmpty(loggingPrefix) && !TextUtils.isEmpty(parseTransaction))
                {
                    if (logger.hasTransactionsForKey(loggingPrefix, parseTransaction))
                    {
                        logger.stopTransactionForKey(loggingPrefix, parseTransaction);
                        if (!TextUtils.isEmpty(nextTransaction))
                        {
                            logger.startTransactionsForKey(loggingPrefix, nextTransaction);
                        }
                    }
                }
            }
            finally
            {
                // Closing in finally releases the response body on both success and failure; any
                // close error is swallowed, so the result or the original exception wins.
                closeQuietly(reader);
            }

            return parsedResult;
        }
    }
}
