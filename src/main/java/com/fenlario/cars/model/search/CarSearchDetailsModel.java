/*
 * Holds a discount code and a result id for car search details; both strings are null until set
 * and are stored and returned unchanged. The constructor sets the car vertical on the device info
 * before the superclass receives it.
 */
package com.fenlario.cars.model.search;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.model.HwModel;

public class CarSearchDetailsModel extends HwModel {

    private String mDiscountCode;
    private String mResultId;

    public CarSearchDetailsModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.CAR));
    }

    public String getDiscountCode() {
        return mDiscountCode;
    }

    public String getResultId() {
        return mResultId;
    }

    public void setDiscountCode(String discountCode) {
        mDiscountCode = discountCode;
    }


    public void setResultId(String resultId) {
        mResultId = resultId;
    }
}
