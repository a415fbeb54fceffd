package com.fenlario.api.response;

import java.util.List;

//This class has been generated. It provides package access to a class
public class API_RSAdapter$Errors$$PackageHelper {
  /**
   * Raw List types: callers cast the elements to Error themselves.
   */
  public static List accessAPI_RSAdapter$Errors$FG$mErrorList(API_RSAdapter.Errors receiver) {
    return receiver.mErrorList;
  }

  public static void accessAPI_RSAdapter$Errors$FS$mErrorList(API_RSAdapter.Errors receiver, List param) {
    receiver.mErrorList = param;
  }
}
