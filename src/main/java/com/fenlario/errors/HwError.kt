package com.fenlario.errors

import java.io.Serializable

/**
 * One rejected value of a ResultError: an error code and its message. Serializable, because a
 * ResultError parcels its errors that way.
 */
data class HwError(var errorCode: String?, var errorMessage: String?) : Serializable
