/*
 * Builds a TLSv1.2 SSLContext whose only trust manager is HwX509TrustManager and exposes its
 * socket factory for HTTP clients. getSocketFactory only reads the factory of the context it is
 * given, so getSSLContext must be called first.
 */
package com.fenlario.common.network.support

import com.fenlario.network.util.HwX509TrustManager
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

@Throws(NoSuchAlgorithmException::class, KeyStoreException::class, CertificateException::class,
        IOException::class, KeyManagementException::class, UnrecoverableKeyException::class)
fun getSSLContext(): SSLContext {
    val sslContext = SSLContext.getInstance("TLSv1.2")
    // Null key managers and null random source leave both to the security provider's defaults.
    sslContext.init(null, arrayOf<TrustManager>(HwX509TrustManager()), null)

    return sslContext
}

@Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
fun getSocketFactory(context: SSLContext): SSLSocketFactory {
    return context.socketFactory
}
