/*
 * Reads a whole input stream into one string, line by line. It logs and rethrows read errors, and
 * logs but swallows errors raised on close.
 */
package com.fenlario.common

import com.fenlario.common.logging.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object FileUitls {
    val TAG: String = FileUitls::class.java.canonicalName

    @JvmStatic
    fun convertInputStreamtoString(inputStream: InputStream?): String {
        val result = StringBuilder()
        var reader: BufferedReader? = null

        try {
            // The reader is only assigned if construction succeeds, so the finally block only
            // closes a reader that was created.
            reader = BufferedReader(InputStreamReader(inputStream))

            var line: String? = null
            // readLine strips line terminators and nothing is put back, so "a\nb" comes out as
            // "ab".
            while (reader.readLine().also { line = it } != null) {
                result.append(line)
            }
        } catch (iOE: IOException) {
            Logger.e(TAG, "Error: IOException: ${iOE.message}")
            // Rethrowing means the caller gets the IOException and no partial string is returned.
            throw iOE
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    Logger.e(TAG, "Error: convertInputStreamError: ${e.message}")
                }
            }
        }
        return result.toString()
    }
}
