/*
 * Extends Spring's simple request factory so that every HTTPS connection gets an optional custom
 * hostname verifier and a TLS socket factory before the superclass applies its own connection
 * settings. Plain HTTP connections pass straight through. The SSL context and the socket factory
 * come from two protected hooks, so a subclass can change the trust or key setup by overriding
 * them.
 */
package com.fenlario.hotels.common.rest.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class HwSimpleClientHttpRequestFactory extends SimpleClientHttpRequestFactory 
{
	/**
	 * Set once at construction and shared by every connection this factory prepares.
	 */
	private HostnameVerifier hostnameVerifier;
	
	public HwSimpleClientHttpRequestFactory(HostnameVerifier hostnameVerifier) 
	{
		this.hostnameVerifier = hostnameVerifier;
	}
	
	public HwSimpleClientHttpRequestFactory()
	{
		
	}
	
  	protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException 
  	{
  		if (connection instanceof HttpsURLConnection)
  		{
  			try
  			{
  				// Without a custom verifier the connection keeps its default one
  				if (this.hostnameVerifier != null)
  				{
	        		((HttpsURLConnection) connection).setHostnameVerifier(this.hostnameVerifier);
  				}
	        	((HttpsURLConnection) connection).setSSLSocketFactory(getSocketFactory(createSslContext()));	  
  			}
  			catch (Exception e)
  			{
  				// prepareConnection can only declare IOException, so SSL setup failures are
  				// rethrown unchecked.
  				throw new RuntimeException(e);
  			}
        }

        super.prepareConnection(connection, httpMethod);
    }
	
  	/**
  	 * Called once for each HTTPS connection, so every connection gets a new context instead of
  	 * sharing one.
  	 */
  	protected SSLContext createSslContext() throws KeyManagementException, NoSuchAlgorithmException
  	{
  		SSLContext ctx = SSLContext.getInstance("TLS");
  		// Default trust managers validate the server certificate chain
		ctx.init(null, null, null);
		return ctx;
  	}
  	
  	protected SSLSocketFactory getSocketFactory(SSLContext ctx)
  	{
  		return ctx.getSocketFactory();
  	}
}
