/*
 * Contract the presenter uses to fill the insurance screen's copy and links and to colour its
 * switch labels.
 */
package com.fenlario.cars.payment.api;

public interface ICarsAddInsuranceView {

    void setInsuranceCopyView(String totalPricePreTax, String optionsCopy, String descriptionCopy, String learnMoreLink, String policyDetailsCopy ,String termsAndConditionUrl, String insuranceInfoLinkUrl);

    void setSwitchTextColor(boolean isActive);
}
