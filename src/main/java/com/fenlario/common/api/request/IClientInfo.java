/*
 * Client identity and locale fields sent with requests. Jackson writes a "type" property naming
 * the subtype, with "hwclientinfo" mapping to HwClientInfo. When root wrapping is on, it wraps the
 * object under the root name "clientInfo", and it omits null fields.
 */
package com.fenlario.common.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonSubTypes ({ @JsonSubTypes.Type (value = HwClientInfo.class, name = "hwclientinfo")})
@JsonInclude (value= JsonInclude.Include.NON_NULL)
@JsonRootName (value = "clientInfo")
@JsonTypeInfo (use = JsonTypeInfo.Id.NAME, property = "type")
public interface  IClientInfo {

        String getClientId();
        String getCustomerId();
        String getCurrencyCode();
        String getCountryCode();
        String getLatLong();

        void setClientId(String clientId);
        void setCustomerId(String customerId);
        void setCurrencyCode(String currencyCode);
        void setCountryCode(String countryCode);
        void setLatLong(String latlong);
}
