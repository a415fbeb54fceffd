package com.fenlario.common;

import com.fenlario.common.logging.Logger;
import com.fenlario.mktg.MarketingParameters;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Collects the parts of a request URL. Regular and marketing query parameters are kept apart so
 * that build(false) can leave the marketing ones out. Each build call overwrites builtEp.
 */
public class EndpointBuilder {
    public static final String TAG = EndpointBuilder.class.getSimpleName();

    private String protocol = "";
    private String host = "";
    private String version = "";
    private String path = "";
    private List<String> queryParams = new ArrayList<>();
    private List<String> marketingParams = new ArrayList<>();
    private String builtEp;

    /**
     * Appends the query params to the string builder, with the param separator (as well as query
     * param separator if not present already).
     */
    private void appendQueryParams(StringBuilder buffer, List<String> queryParams) {
        // Separator rule: an empty buffer gets "?", a buffer that is exactly "?" gets nothing, and
        // any other buffer gets "&". For example, "?a=1" plus [b=2, c=3] gives "?a=1&b=2&c=3". A
        // null or empty list appends nothing.
        if (buffer == null) {
            return;
        }
        if (queryParams != null && queryParams.size() > 0) {
            if (buffer.toString().isEmpty()) {
                buffer.append("?");
            } else if (!buffer.toString().equals("?")) {
                buffer.append("&");
            }
            for (int i = 0; i < queryParams.size(); ++i) {
                buffer.append(queryParams.get(i));
                if (i < queryParams.size() - 1) {
                    buffer.append("&");
                }
            }
        }
    }

    private String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(string.getBytes());
            byte[] messageDigest = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, and the padding makes every byte two hex
                // digits, so the result is 32 lower-case characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            Logger.e(TAG, "md5 computation error", e);
        }
        // withParam drops this empty result, so a failed hash adds no sig parameter.
        return "";
    }

    public String build() {
        StringBuilder queryParamBuilder = new StringBuilder();
        appendQueryParams(queryParamBuilder, queryParams);
        StringBuilder overallParamBuilder = new StringBuilder(queryParamBuilder.toString());
        appendQueryParams(overallParamBuilder, marketingParams);
        // protocol stays empty until withHttpProtocol is called, which gives "://host...".
        builtEp = String.format(Locale.US, "%s://%s%s%s%s", protocol, host,
                version, path, overallParamBuilder.toString());
        Logger.v(TAG, "**************************************************");
        Logger.v(TAG, "Request Endpoint: " + builtEp);
        Logger.v(TAG, "**************************************************");
        return builtEp;
    }

    /**
     * Constructs the endpoint using a given path and any query params
     */
    public String buildPathAndQuery(String path) {
        // The given path is used in place of the path set by withPath, and carries its own query
        // string, so the parameters follow it with "&". Marketing parameters follow the regular
        // query parameters in the same query string.
        StringBuilder pathAndQueryBuilder = new StringBuilder(path);
        appendQueryParams(pathAndQueryBuilder, queryParams);
        StringBuilder marketingParamBuilder = new StringBuilder(pathAndQueryBuilder.toString());
        appendQueryParams(marketingParamBuilder, marketingParams);
        builtEp = String.format(Locale.US, "%s://%s%s%s", protocol, host,
                version, marketingParamBuilder.toString());
        Logger.v(TAG, "**************************************************");
        Logger.v(TAG, "Request Endpoint: " + builtEp);
        Logger.v(TAG, "**************************************************");
        return builtEp;
    }

    /**
     * Explicitly add an ak parameter to the query params
     */
    public EndpointBuilder withAk(String ak) {
        // ak must hold "key=value". Without '=', indexOf returns -1 and substring throws.
        // Everything after the first '=' becomes the value.
        if (ak == null) {
            return this;
        }
        ak = ak != null ? ak : "";
        int markerIndex = ak.indexOf("=");
        withParam(ak.substring(0, markerIndex), ak.substring(markerIndex + 1));
        return this;
    }

    /**
     * Explicitly add a host parameter
     */
    public EndpointBuilder withHost(String host) {
        this.host = (host == null ? "" : host);
        return this;
    }

    public EndpointBuilder withHttpProtocol(boolean https) {
        protocol = https ? "https" : "http";
        return this;
    }

    /**
     * Appends all present marketing key-value parameters to query param builder
     */
    public EndpointBuilder withMarketingParams(MarketingParameters mktParams) {
        // Each "&"-separated token must contain '=', because a token without one throws on
        // pair[1]. For "a=b=c" only "b" is kept as the value.
        if (mktParams == null || !mktParams.hasParameters()) {
            return this;
        }
        String unfilteredMktParamString = mktParams.getQueryStringParameters(
                Collections.<String>emptySet());
        if (unfilteredMktParamString == null) {
            return this;
        }
        StringTokenizer tokens = new StringTokenizer(unfilteredMktParamString, "&");
        while (tokens.hasMoreTokens()) {
            String marketingLabelValue = tokens.nextToken();
            String[] pair = marketingLabelValue.split("=");
            withParam(marketingParams, pair[0], pair[1]);
        }
        return this;
    }

    /**
     * A convenience method to directly pass in the key, value in order to build the query param.
     *
     * @param key   - Leave spaces in the key for your self. They will be used!
     * @param value - Leave spaces in the value for your self. They will be used!
     */
    public EndpointBuilder withParam(String key, String value) {
        // No URL encoding is applied. A null or empty key or value is dropped silently, and
        // duplicates are kept in call order.
        withParam(queryParams, key, value);
        return this;
    }

    /**
     * A convenience method to directly pass in all key/value set in a key map in order to build the
     * query param.
     */
    public EndpointBuilder withParamMap(Map<String, String> paramMap) {
        if (paramMap == null || paramMap.isEmpty()) {
            return this;
        }
        // Parameter order follows the map's iteration order.
        for (String key : paramMap.keySet()) {
            withParam(key, paramMap.get(key));
        }
        return this;
    }

    /**
     * A convenience method to directly pass in the complete endpoint path in order to build.
     */
    public EndpointBuilder withPath(String path) {
        this.path = (path == null ? "" : path);
        return this;
    }

    /**
     * Explicitly add a sig parameter to the query params
     */
    public EndpointBuilder withSig(String ak, String secret) {
        // The ak parameter is added even when secret is empty, but sig is added only for a
        // non-empty secret. sig is md5 of the ak value, the secret and the epoch seconds: ak
        // "k=abc", secret "s" and 12345678 ms give md5("abcs12345").
        if (ak == null || secret == null) {
            return this;
        }
        withAk(ak);
        if (!secret.isEmpty()) {
            long time = System.currentTimeMillis();
            int markerIndex = ak.indexOf("=");
            String sigEndpoint = ak.substring(markerIndex + 1) + secret + (time / 1000);
            Logger.v(TAG, "Computing md5 with time");
            withParam("sig", md5(sigEndpoint));
        }
        return this;
    }

    /**
     * Explicitly add a version
     */
    public EndpointBuilder withVersion(String version) {
        this.version = (version == null ? "" : version);
        return this;
    }

    private void withParam(List<String> paramBuilder, String key, String value) {
        if (key == null || value == null || key.isEmpty() || value.isEmpty()) {
            return;
        }
        if (paramBuilder == null) {
            return;
        }

        paramBuilder.add(key + "=" + value);
    }

    /**
     * Appends all present marketing key-value parameters (processed for Usher) to query param
     * builder
     */
    public EndpointBuilder withMarketingParams(
            MarketingParameters mktParams, String clusterName, String environment) {
        // The token rules are the same as in the other overload.
        if (mktParams == null || !mktParams.hasParameters()) {
            return this;
        }
        String unfilteredMktParamString = mktParams.getUsherQueryStringParameters(
                Collections.<String>emptySet(), clusterName, environment);
        if (unfilteredMktParamString == null) {
            return this;
        }
        StringTokenizer tokens = new StringTokenizer(unfilteredMktParamString, "&");
        while (tokens.hasMoreTokens()) {
            String marketingLabelValue = tokens.nextToken();
            String[] pair = marketingLabelValue.split("=");
            withParam(marketingParams, pair[0], pair[1]);
        }
        return this;
    }

    /**
     * With false, the marketing parameters are left out entirely.
     */
    public String build(boolean isMarketingAppended) {
        StringBuilder queryParamBuilder = new StringBuilder();
        appendQueryParams(queryParamBuilder, queryParams);
        StringBuilder overallParamBuilder = new StringBuilder();
        if (isMarketingAppended) {
            overallParamBuilder = new StringBuilder(queryParamBuilder.toString());
            appendQueryParams(overallParamBuilder, marketingParams);
        }
        builtEp = String.format(Locale.US, "%s://%s%s%s%s", protocol, host,
                version, path, isMarketingAppended ? overallParamBuilder.toString() :
                        queryParamBuilder.toString());
        Logger.v(TAG, "**************************************************");
        Logger.v(TAG, "Request Endpoint: " + builtEp);
        Logger.v(TAG, "**************************************************");
        return builtEp;
    }
}
