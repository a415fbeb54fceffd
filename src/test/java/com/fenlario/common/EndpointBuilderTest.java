/*
 * Checks that EndpointBuilder joins protocol, host, version, path and query parameters into one
 * URL and signs a request with an MD5 digest.
 */
package com.fenlario.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** URL assembly and request signing that every API store's request rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndpointBuilderTest {

    @Test
    public void buildsProtocolHostVersionPathAndDropsEmptyParams() {
        // The empty param is left out, while the apikey string is appended as given, first in the
        // query.
        String url = new EndpointBuilder().withHttpProtocol(false).withHost("127.0.0.1:8080")
                .withVersion("/v1").withPath("/hotel/search").withAk("apikey=abc")
                .withParam("empty", "").withParam("q", "Paris").build();
        assertEquals("http://127.0.0.1:8080/v1/hotel/search?apikey=abc&q=Paris", url);
    }

    @Test
    public void signsWithMd5OfAkValueSecretAndEpochSeconds() throws Exception {
        // The signature's seconds are not in the URL, so each epoch second from before to after
        // the build is tried; a build crossing a second boundary gives two candidates.
        long before = System.currentTimeMillis() / 1000;
        String url = new EndpointBuilder().withHttpProtocol(true).withHost("h").withPath("/p")
                .withSig("apikey=abc", "s3cret").build();
        long after = System.currentTimeMillis() / 1000;
        Matcher m = Pattern.compile("^https://h/p\\?apikey=abc&sig=([0-9a-f]{32})$").matcher(url);
        assertTrue(url, m.matches());
        boolean matched = false;
        for (long t = before; t <= after; t++) {
            // Only the value abc of apikey=abc is hashed, followed by the secret and the seconds.
            matched |= m.group(1).equals(md5("abc" + "s3cret" + t));
        }
        assertTrue(matched);
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // Sign 1 keeps the digest positive, and %032x restores the leading zeros that BigInteger
        // drops.
        return String.format("%032x", new BigInteger(1, d));
    }
}
