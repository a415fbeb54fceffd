/*
 * Lets API_RSAdapter.Errors travel in an Android Parcel. The writer and the reader share one
 * layout: a count, or -1 for a null list, then for each entry a marker (-1 for null, 1 otherwise)
 * followed by the code and message strings. The protected list is reached through
 * API_RSAdapter$Errors$$PackageHelper.
 */
package com.fenlario.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

// This class has been generated. It provides a parcel wrapper to a class

public class API_RSAdapter$Errors$$Parcelable implements Parcelable, ParcelWrapper<API_RSAdapter.Errors> {
  /**
   * Android uses this static CREATOR to rebuild the wrapper when unparcelling and to make typed
   * arrays.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator<API_RSAdapter$Errors$$Parcelable>() {
    @Override
    public API_RSAdapter$Errors$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new API_RSAdapter$Errors$$Parcelable(parcel);
    }
  
    @Override
    public API_RSAdapter$Errors$$Parcelable[] newArray(int size) {
      return new API_RSAdapter$Errors$$Parcelable[size];
    }
  };
  private API_RSAdapter.Errors errors;

  /**
   * Rebuilds a fresh Errors from the stream. For example, the values 2, 1, "E1", "Bad date", -1
   * give a two-item list holding one Error and one null.
   */
  public API_RSAdapter$Errors$$Parcelable(Parcel parcel){
    errors = new API_RSAdapter.Errors();
    int size;
    size = parcel.readInt();
    ArrayList list;
    // A negative count means the list was null when written, so null is restored instead of an
    // empty list.
    if(size < 0)    {
      list = null;
    } else {
      list = new ArrayList();
      for(int i = 0 ; i < size; i++)      {
        Error error;
        if (parcel.readInt() == -1) {
          error = null;
        }
         else {
          error = readError(parcel);
        }
        list.add(error);
      }
    }
  
      com.fenlario.api.response.API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FS$mErrorList(errors, list);
  }

  public API_RSAdapter$Errors$$Parcelable(com.fenlario.api.response.API_RSAdapter.Errors errors){
    this.errors = errors;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags){
    // This must match the reading constructor step for step; any change to the order or the
    // markers would misalign every later read.
    if (com.fenlario.api.response.API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors) == null) {
      parcel.writeInt(-1);
    }
     else {
      parcel.writeInt(com.fenlario.api.response.API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors).size());
      for(Error error : (java.util.List<Error>) com.fenlario.api.response.API_RSAdapter$Errors$$PackageHelper.accessAPI_RSAdapter$Errors$FG$mErrorList(errors)){
      if (error == null) {
        parcel.writeInt(-1);
      }
       else {
        parcel.writeInt(1);
        writeError(error, parcel);
      }
      }
    }
  }

  /**
   * Reads the code and then the message, the same order writeError uses.
   */
  private Error readError(Parcel parcel){
    Error error = new Error();
    String errorCode;
    errorCode = parcel.readString();
    error.mErrorCode = errorCode;
    String errorMessage;
    errorMessage = parcel.readString();
    error.mErrorMessage = errorMessage;
    return error;
  }

  /**
   * Both strings may be null, because Parcel.writeString accepts null and readString returns it.
   */
  private void writeError(com.fenlario.api.response.Error error, android.os.Parcel parcel){
    Error current;
    current = error;
    parcel.writeString(current.mErrorCode);
    parcel.writeString(current.mErrorMessage);
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public API_RSAdapter.Errors getParcel(){
    return errors;
  }
}
