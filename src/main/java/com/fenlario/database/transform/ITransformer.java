/*
 * Converts a record both ways between its database form and response form.
 */
package com.fenlario.database.transform;

public interface ITransformer <To, From>
{
	public To transformToDb(From rs);
	public From transformToRs(To db);
}
