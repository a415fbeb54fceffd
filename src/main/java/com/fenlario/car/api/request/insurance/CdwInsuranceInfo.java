/*
 * Records a CDW insurance choice in Simple XML: whether it was declined, an optional price, and
 * quote id, goods type and product code fields that start from fixed values.
 */
package com.fenlario.car.api.request.insurance;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class CdwInsuranceInfo
{
    /**
     * With no required = false, Simple XML expects an isDeclined element when reading and writes
     * one every time; as a primitive it is false until set.
     */
    @Element(name = "isDeclined")
    private boolean isDeclined;

    @Element(name = "insurancePrice", required = false)
    protected String insurancePrice;

    /**
     * Field initializers give quote id, goods type and product code their starting values in every
     * new instance; a setter or a parsed element replaces them, and a null value leaves the
     * optional element out of written XML.
     */
    @Element(name = "cdwQuoteId", required = false)
    protected String mCdwQuoteId = "0";

    @Element(name = "cdwInsurancePGoodType", required = false)
    protected String cdwInsurancePGoodType = "C";

    @Element(name = "cdwProductCode", required = false)
    protected String cdwProductCode = "001004613";

    public String getCdwInsurancePGoodType()
    {
        return cdwInsurancePGoodType;
    }

    public String getCdwProductCode()
    {
        return cdwProductCode;
    }

    public String getCdwQuoteId()
    {
        return mCdwQuoteId;
    }

    public String getInsurancePrice()
    {
        return insurancePrice;
    }

    public boolean isDeclined()
    {
        return isDeclined;
    }

    public void setCdwInsurancePGoodType(String cdwInsurancePGoodType)
    {
        this.cdwInsurancePGoodType = cdwInsurancePGoodType;
    }

    public void setCdwProductCode(String cdwProductCode)
    {
        this.cdwProductCode = cdwProductCode;
    }

    public void setCdwQuoteId(String cdwQuoteId)
    {
        mCdwQuoteId = cdwQuoteId;
    }

    public void setDeclined(boolean isDeclined)
    {
        this.isDeclined = isDeclined;
    }

    public void setInsurancePrice(String insurancePrice)
    {
        this.insurancePrice = insurancePrice;
    }

}
