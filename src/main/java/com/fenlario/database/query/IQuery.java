package com.fenlario.database.query;

/**
 * Declares no methods; implementing it only tags a class as a query.
 */
public interface IQuery
{
	//Marker Interface
}
