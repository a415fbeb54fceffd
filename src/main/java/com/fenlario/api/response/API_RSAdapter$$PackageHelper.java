package com.fenlario.api.response;

//This class has been generated. It provides package access to a class
public class API_RSAdapter$$PackageHelper {
  /**
   * Static accessors let the parcel wrapper read and write the protected field from outside the
   * class.
   */
  public static API_RSAdapter.Errors accessAPI_RSAdapter$FG$mErrors(API_RSAdapter receiver) {
    return receiver.mErrors;
  }

  public static void accessAPI_RSAdapter$FS$mErrors(API_RSAdapter receiver, API_RSAdapter.Errors param) {
    receiver.mErrors = param;
  }
}
