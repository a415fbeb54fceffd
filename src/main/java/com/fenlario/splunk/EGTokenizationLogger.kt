/*
 * Logs each tokenization event as one info line under the EGTokenization tag. The line holds the
 * event tag, then the error type, code, message, HTTP code and card type, each written as its key
 * name, an equals sign and the value.
 */
package com.fenlario.splunk

import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger
import com.fenlario.common.logging.Logger

/**
 * Writes each card tokenization event, with its error fields (none for a success), to the app log.
 */
class EGTokenizationLogger : IEGTokenizationLogger {

    override fun logTokenizationEvent(tag: String, data: IEGTokenizationLogger.EGTokenizationError?) {
        // With no error data, every value prints as the text null, because each safe call yields
        // null inside the template.
        Logger.i(TAG, "$tag " +
                "${IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE.keyName}=${data?.errorType} " +
                "${IEGTokenizationLogger.EGTokenizationLogData.ERROR_CODE.keyName}=${data?.errorCode} " +
                "${IEGTokenizationLogger.EGTokenizationLogData.ERROR_MESSAGE.keyName}=${data?.errorMessage} " +
                "${IEGTokenizationLogger.EGTokenizationLogData.HTTP_CODE.keyName}=${data?.httpCode} " +
                "${IEGTokenizationLogger.EGTokenizationLogData.CARD_TYPE.keyName}=${data?.cardType}")
    }

    companion object {
        private const val TAG = "EGTokenization"
    }
}
