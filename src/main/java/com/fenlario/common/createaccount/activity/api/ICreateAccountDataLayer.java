/*
 * Contract for the account-creation data layer. setInitialData hands it the navigator and the
 * account model, and results come back through the five events and the three query methods.
 */
package com.fenlario.common.createaccount.activity.api;

import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.dataObjects.user.CustomerAccountModel;

public interface ICreateAccountDataLayer {

    /**
     * Interface fields are implicitly public static final, so these events are shared by every
     * implementation and every listener, not held per instance.
     */
    IHwEvent<HwEventArgs> createAccountError = new HwEvent<>();
    IHwEvent<HwEventArgs> createVerifyEmailError = new HwEvent<>();
    IHwEvent<HwEventArgs> createAccountSuccess = new HwEvent<>();
    IHwEvent<HwEventArgs> modelPersistLoginInfo = new HwEvent<>();
    IHwEvent<HwEventArgs> modelSuperFinish = new HwEvent<>();

    void setInitialData(ICreateAccountNavigator navigator, CustomerAccountModel customerAccountModel);

    CustomerAccountModel getCustomerAccountModel();
    boolean isCreateAccountResultErrorNull();
    boolean isCreateAccountSuccessful();

}
