/*
 * Car search request written under the CarSearchRQ root element, pairing the inherited ClientInfo
 * with a required SearchCriteria element. Unlike the booking requests, its constructor sets the
 * client info directly. It keeps the base class's null OAuth token.
 */
package com.fenlario.api.request.car.search;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/************************************************
 * Car-specific request class for the car search API.
 *
 ************************************************/

@Root(name = "CarSearchRQ")
public class CarSearchRQ extends AbstractAPI_RQ
{
    @Element(name = "SearchCriteria")
    private CarSearchCriteria carSearchCriteria;

    public CarSearchRQ(String url, ClientInfo clientInfo, CarSearchCriteria carSearchCriteria)
    {
        this.url = url;
        mClientInfo = clientInfo;
        this.carSearchCriteria = carSearchCriteria;
    }

    public CarSearchRQ()
    {
    }

    public CarSearchCriteria getSearchCriteria()
    {
        return carSearchCriteria;
    }
}
