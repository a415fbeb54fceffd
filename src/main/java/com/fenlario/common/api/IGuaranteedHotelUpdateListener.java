package com.fenlario.common.api;

import java.io.Serializable;
import java.util.List;

/**
 * This is an interface for the guaranteed hotel slider implementation.
 */

public interface IGuaranteedHotelUpdateListener {
    /**
     * The hotel arrives as Serializable, so implementers must cast it to its concrete type.
     */
    void onGuaranteedHotelUpdate(Serializable aHotelGuaranteedHotel);
    void onHotelChainLogosReceived(List<String> aChainLogoList);
}
