/*
 * Writes Retrofit request bodies as XML with a Simple XML Persister and reads JSON responses with
 * Jackson. While Jackson reads a response, every byte it pulls is also fed to a
 * StreamingJSONObjectParser. That parser is built with the factory's streamSubject, objectKeys and
 * arrayKeys, so parts of the search response can be handled as they arrive. The parser is always
 * completed and both streams are closed when conversion ends, whether it succeeds or fails.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.support;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.search.HotelSearchRS;

import fenlario.com.hwdatalayer.util.JSONStreamObject;
import fenlario.com.hwdatalayer.util.StreamingJSONObjectParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.subjects.PublishSubject;

public class HwApiSteamingJSONConverterFactory extends Converter.Factory {

    private PublishSubject<JSONStreamObject> streamSubject;
    private String[] arrayKeys;
    private String[] objectKeys;
    private Serializer serializer = new Persister();
    private ISplunkLogger splunkLogger;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only plain Class types get an XML converter. Returning null makes Retrofit ask the next
        // registered converter factory.
        if (!(type instanceof Class)) {
            return null;
        }
        return new XmlRequestBodyConverter<>(serializer, splunkLogger);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new HwObjectMapper is made each time Retrofit asks for a converter, so mappers are not
        // shared between service methods.
        ObjectMapper mapper = new HwObjectMapper();
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.readerFor(javaType);
        // The reader is built for the requested type, but this converter hands back the value it
        // reads as a HotelSearchRS.
        return new StreamingResponseBodyConverter(reader, splunkLogger);
    }

    private final class StreamingResponseBodyConverter implements Converter<ResponseBody, HotelSearchRS> {
        private final ObjectReader reader;
        private final ISplunkLogger splunkLogger;

        public StreamingResponseBodyConverter(ObjectReader reader, ISplunkLogger splunkLogger) {
            this.reader = reader;
            this.splunkLogger = splunkLogger;
        }

        @Override
        public HotelSearchRS convert(ResponseBody value) throws IOException {
            InputStream inputStream = value.byteStream();

            HotelSearchRS hotelSearchRS = null;
            // Each convert call uses its own parser.
            StreamingJSONObjectParser parser = new StreamingJSONObjectParser(streamSubject, objectKeys, arrayKeys);
            // Jackson reads through the wrapper, so the streaming parser sees bytes in the same
            // order Jackson consumes them.
            InputStream wrappedStream = wrapStream(parser, inputStream);

            try {
                // Any read failure is printed and rethrown as an IOException.
                hotelSearchRS = reader.readValue(wrappedStream);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IOException(e);
            } finally {
                // complete() runs on success and on failure alike, and only then are both streams
                // closed.
                parser.complete();

                inputStream.close();
                wrappedStream.close();
            }

            return hotelSearchRS;
        }

        // Feeds every byte read by Jackson to the streaming parser until it stops asking for more
        private InputStream wrapStream(StreamingJSONObjectParser parser, InputStream inputStream) {
            return new InputStream() {
                // Once processByte returns false, it is never called again. Later bytes, and the
                // -1 end marker, go only to Jackson.
                boolean keepParsing = true;

                @Override
                public int read() throws IOException {
                    // Only single-byte read() is overridden. InputStream's inherited bulk read
                    // loops over read(), so every byte Jackson pulls passes through here.
                    int myChar = inputStream.read();
                    if (keepParsing)
                        keepParsing = parser.processByte(myChar);
                    return myChar;
                }
            };
        }
    }

    private final class XmlRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/xml; charset=UTF-8");
        private final Serializer serializer;
        private final ISplunkLogger splunkLogger;

        XmlRequestBodyConverter(Serializer serializer, ISplunkLogger splunkLogger) {
            this.serializer = serializer;
            this.splunkLogger = splunkLogger;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            try {
                // The writer encodes the XML as UTF-8 into the okio buffer. The flush is needed so
                // buffered characters reach the buffer before its bytes are taken below.
                OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), "UTF-8");
                serializer.write(value, writer);
                writer.flush();
            } catch (Exception e) {
                // Any serializer failure is rethrown unchecked.
                throw new RuntimeException(e);
            } finally {
                buffer.close();
            }

            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
