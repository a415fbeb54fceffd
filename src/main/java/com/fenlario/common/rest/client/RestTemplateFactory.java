/*
 * Lazily builds one RestTemplate for the whole process and gives the same instance to every
 * caller. The first getTemplate call constructs it under a lock on the class, with a 10000 ms
 * connect timeout and the caller's read timeout, then appends an XML and a JSON converter. Later
 * calls skip construction and overwrite the read timeout on the shared request factory, so the
 * latest caller's value applies to everyone. getJsonConverter returns the stored JSON converter,
 * building the template first when none is stored yet.
 */
package com.fenlario.common.rest.client;

import com.fenlario.hotels.common.rest.client.HwSimpleClientHttpRequestFactory;

import java.lang.reflect.InvocationTargetException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.converter.xml.SimpleXmlHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Holds a single shared RestTemplate with XML and JSON converters.
 */
public final class RestTemplateFactory {
    /**
     * Volatile so that the unlocked null check in getTemplate only sees a template after it was
     * fully assigned inside the lock.
     */
    private static volatile RestTemplate sharedTemplate;
    private static volatile MappingJackson2HttpMessageConverter jsonConverter;

    private RestTemplateFactory() {}

    public static <T extends RestTemplate> T getTemplate(final int readTimeout, Class<T> templateClass) {

        if (sharedTemplate == null) {
            synchronized (RestTemplateFactory.class) {
                if (sharedTemplate == null) {

                    SimpleClientHttpRequestFactory requestFactory = new HwSimpleClientHttpRequestFactory(
                            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                    requestFactory.setConnectTimeout(10000);
                    requestFactory.setReadTimeout(readTimeout);

                    RestTemplate template = null;
                    try {
                        // Reflectively calls the constructor of templateClass that takes a single
                        // ClientHttpRequestFactory, so the class must declare one.
                        template = templateClass.getDeclaredConstructor(ClientHttpRequestFactory.class)
                                .newInstance(requestFactory);
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }

                    template.getMessageConverters().add(new SimpleXmlHttpMessageConverter());
                    jsonConverter = new MappingJackson2HttpMessageConverter();
                    template.getMessageConverters().add(jsonConverter);
                    // Assigned last, after both converters are added, so a thread passing the
                    // outer null check gets a fully configured template.
                    sharedTemplate = template;
                }
            }
        } else {
            ((SimpleClientHttpRequestFactory) sharedTemplate.getRequestFactory()).setReadTimeout(readTimeout);
        }

        return (T) sharedTemplate;
    }

    public static MappingJackson2HttpMessageConverter getJsonConverter(Class<? extends RestTemplate> templateClass) {
        if (jsonConverter != null) {
            return jsonConverter;
        } else {
            // 180 * 1000 = 180000 ms, a three-minute read timeout, used when this call has to
            // build the template.
            getTemplate(180 * 1000, templateClass);
            return jsonConverter;
        }
    }
}
