/*
 * Turns strings into hex MD5 or SHA-256 digests, or a Base64 SHA-256 digest. Null or empty input
 * comes back unchanged. If the algorithm is missing, the stack trace is printed and null is
 * returned. The email variant lowercases and trims the address first; for gmail or googlemail
 * addresses it also removes the dots in the local part.
 */
package com.fenlario.common.util

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    @JvmStatic
    fun email_google_sha256_base64(email: String?): String? {
        if (email.isNullOrEmpty()) return email
        val fixedEmail = email.lowercase().trim()

        return if (isGoogleEmail(fixedEmail)) {
            sha256_base64(convertGoogleEmail(fixedEmail))
        } else {
            sha256_base64(fixedEmail)
        }
    }

    private fun hashText(hashType: String, text: String?): String? {
        if (text.isNullOrEmpty()) return text

        try {
            val digest= MessageDigest.getInstance(hashType)
            // Kotlin encodes the string as UTF-8 here.
            val bytes = text.toByteArray()
            digest.update(bytes, 0, bytes.size)

            // Signum 1 reads the digest as a non-negative number, and toString(16) drops leading
            // zeros, so the hex string can be shorter than twice the digest length.
            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    fun convertGoogleEmail(email: String): String {
        var result = email
        val split = email.split("@")

        if (split.size == 2) {
            val builder = StringBuilder()
            builder.append(split[0].replace(".", ""))
                .append("@")
                .append(split[1])

            result = builder.toString()
        }

        return result
    }

    fun isGoogleEmail(email: String): Boolean = email.contains("@googlemail") || email.contains("@gmail")

    fun sha256_base64(text: String?): String? {
        if (text.isNullOrEmpty()) return text

        try {
            val digest= MessageDigest.getInstance("SHA-256")
            val bytes = text.toByteArray()

            // NO_PADDING drops the trailing = and NO_WRAP keeps the output on one line, so a
            // 32-byte digest gives 43 characters.
            return Base64.encodeToString(digest.digest(bytes), Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun md5(text: String?): String? {
        return hashText("MD5", text)
    }

    @JvmStatic
    fun sha256(text: String?): String? {
        return hashText("SHA-256", text)
    }
}
