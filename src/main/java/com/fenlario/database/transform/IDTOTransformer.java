/*
 * Moves a record between response, transfer and database forms, with the transfer form as the hub.
 */
package com.fenlario.database.transform;

import com.fenlario.api.response.IResponse;

public interface IDTOTransformer <
RS,
Transfer extends IResponse,
DB extends Object> extends ITransformer<DB,RS>
{
	public Transfer fromResponse(RS rs);
	public Transfer fromDatabase(DB db);
	public DB toDatabase(Transfer transfer);
	public RS toResponse(Transfer transfer);
}
