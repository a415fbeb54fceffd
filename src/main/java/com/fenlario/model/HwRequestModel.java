package com.fenlario.model;

import com.fenlario.database.query.IQuery;

/**
 * Holds an id, an OAuth token and an optional database query. Each is null until its setter runs.
 */
public abstract class HwRequestModel implements IModel {

  /**
   * placeholder for the id
   */
  private String id;

  /**
   * placeholder for the Oauth token
   */
  private String mOAuthToken;

  /**
   * placeholder for the database query, if one is to be executed
   */
  private IQuery mQuery;

  /**
   * Constructor
   */
  public HwRequestModel() {
    super();
  }

  /**
   * Get the id
   *
   * @return id of the model
   */
  public String getId() {
    return id;
  }

  /**
   * Get the OAuth token
   *
   * @return OAuth token of the model
   */
  public String getOAuthToken() {
    return mOAuthToken;
  }

  /**
   * Returns the query last passed to setQuery, or null.
   */
  @Override
  public IQuery getQuery() {
    return mQuery;
  }

  /**
   * Set the id
   *
   * @param id id to be set
   */
  public void setId(String id) {
    this.id = id;
  }


  /**
   * Set the OAuth token
   *
   * @param oAuthToken OAuth token to be set
   */
  public void setOAuthToken(String oAuthToken) {
    mOAuthToken = oAuthToken;
  }

  @Override
  public void setQuery(IQuery query) {
    mQuery = query;
  }

}
