/*
 * Base response that Jackson fills from JSON: an errors object holding an error array. Unknown
 * properties are ignored at both levels.
 */
package com.fenlario.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class API_RSAdapter implements API_RS {

  @JsonProperty("errors")
  protected Errors mErrors;

  @Override
  public boolean hasErrors() {
    // Returns true only when the errors object and its list both exist and the list has at least
    // one entry, so an empty list counts as no errors.
    return (mErrors != null && mErrors.getErrorList() != null && mErrors.getErrorList().size() > 0);
  }

  /**
   * It reads mErrors without a null check, so callers check hasErrors first.
   */
  @Override
  public List<Error> getErrorList() {
    return mErrors.getErrorList();
  }

  public Errors getErrors() {
    return mErrors;
  }

  public void setErrors(Errors errors) {
    this.mErrors = errors;
  }

  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Errors {

    @JsonProperty("error")
    protected List<Error> mErrorList;

    public List<Error> getErrorList() {
      return mErrorList;
    }

    public void setErrorList(List<Error> errors) {
      this.mErrorList = errors;
    }
  }

}
