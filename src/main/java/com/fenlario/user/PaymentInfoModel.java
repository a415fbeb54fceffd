/*
 * Pairs a CreditCardDto with a delete flag for one payment entry: getCreditCarddto returns
 * whatever setPayment last stored, and the flag starts false.
 */
package com.fenlario.user;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.model.HwModel;

public class PaymentInfoModel extends HwModel
{
    private CreditCardDto mPayment;
    private boolean mToDelete;

    public PaymentInfoModel(IDeviceInfo deviceInfo)
    {
        super(deviceInfo);
    }

    public CreditCardDto getCreditCarddto()
    {
        return mPayment;
    }

    public boolean isToDelete()
    {
        return mToDelete;
    }

    /**
     * The parameter shadows the field, so this. is needed for the assignment to reach the field.
     */
    public void setPayment(CreditCardDto mPayment)
    {
        this.mPayment = mPayment;
    }

    public void setToDelete(boolean toDelete)
    {
        this.mToDelete = toDelete;
    }
}
