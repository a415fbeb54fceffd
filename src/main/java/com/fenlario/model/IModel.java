package com.fenlario.model;

import com.fenlario.database.query.IQuery;

/**
 * Provides a model interface for all API models to implement.
 * A model carries request information and may hold a database query.
 */
public interface IModel {

  /**
   * May be null when no database query is to be executed.
   */
  IQuery getQuery();

  void setQuery(IQuery query);

}
