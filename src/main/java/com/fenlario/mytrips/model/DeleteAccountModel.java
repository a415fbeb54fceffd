package com.fenlario.mytrips.model;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.model.HwModel;

public class DeleteAccountModel extends HwModel {
    /**
     * Defaults to false until setActive is called.
     */
    private boolean active;
    
    /**
     * This is the constructor.
     * @param deviceInfo The device information object.
     */
    public DeleteAccountModel(final IDeviceInfo deviceInfo) {
        super(deviceInfo);
    }
    
    public boolean isActive() {
        return active;
    }
    
    public void setActive (boolean active) {
        this.active = active;
    }
}
