/*
 * Declares a request model that adds nothing to the HwRequestModel it extends.
 */
package com.fenlario.common.uhs;

import com.fenlario.model.HwRequestModel;

public class UserHistoryRequestModel  extends HwRequestModel {
}
