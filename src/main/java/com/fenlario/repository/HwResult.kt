/*
 * Wraps an outcome with optional data. Error also carries a DataLayerError, while Success leaves
 * error null.
 */
package com.fenlario.repository

import com.fenlario.common.datalayer.common.error.DataLayerError

sealed class HwResult<out T : Any?>(val data: T? = null, val error: DataLayerError? = null) {
    class Success<out R : Any?>(data: R?) : HwResult<R>(data)

    class Error<out R : Any?>(error: DataLayerError, data: R? = null) :
        HwResult<R>(data, error)
}
