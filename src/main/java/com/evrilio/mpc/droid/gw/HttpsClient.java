/*
 * Builds an Apache HttpClient whose https scheme uses client-certificate TLS. Two BKS keystores
 * are read from raw app resources: one holds the client key that is presented to servers, and the
 * other holds the certificates that the server chain is checked against. Every instance shares one
 * static params object, set up once with UTF-8, a user agent, timeouts and an 8192-byte buffer.
 * The base class calls createClientConnectionManager only when the manager is first needed, so the
 * constructor must set context before that, because loading the keystores reads resources through
 * it.
 */
package com.evrilio.mpc.droid.gw;

import android.content.Context;

import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpsClient extends DefaultHttpClient {
	private static final int client = R.raw.client;
	private static final int trusstore = R.raw.isuncaroot;
	/**
	 * Opens the client keystore and also unlocks its private key when the socket factory is built.
	 */
	private static final String clientpass = "CLIENT_KEYSTORE_PASSWORD";
	private static final String trustpass = "TRUST_KEYSTORE_PASSWORD";

	/**
	 * One static object is handed to every instance, so a change made through getParams on any
	 * client reaches all later clients too.
	 */
	static HttpParams params = new BasicHttpParams();

	/**
	 * 2 * 60 * 1000 = 120000 ms, two minutes, used for both connect and read waits unless a caller
	 * overrides them.
	 */
	private static final int TIMEOUT_MS = 2 * 60 * 1000;

	static {
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		HttpProtocolParams.setUserAgent(params, "Android app/1.0.0");

		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
	}

	private Context context;

	public HttpsClient(Context context) {
		super(params);

		this.context = context;
	}

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", newSslSocketFactory(), 443));
		// Allows one connection at a time and reads the same shared params.
		return new SingleClientConnManager(params, registry);
	}

	private SSLSocketFactory newSslSocketFactory() {
		try {
			KeyStore trustStore = loadKeyStore(trusstore, trustpass);
			System.out.println("Loaded server certificates");
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(trustStore);
			KeyStore keyStore = loadKeyStore(client, clientpass);
			System.out.println("Loaded client certificates");
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(keyStore, clientpass.toCharArray());

			// Arguments: the TLS protocol, the client keystore and its password for client
			// authentication, and the trust store for checking the server; the two nulls leave the
			// random source and the name resolver at their defaults.
			SSLSocketFactory sslSocketFactory = new SSLSocketFactory(
					"TLS", keyStore, clientpass, trustStore, null, null);
			sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			return sslSocketFactory;
		} catch (Exception e) {
			// AssertionError is an Error, not an Exception, so it passes through catch (Exception)
			// handlers in callers while their finally blocks still run.
			throw new AssertionError(e);
		}
	}

	private KeyStore loadKeyStore(int rawResId, String pass) {

		KeyStore keyStore = null;
		// Opened before the try so that the finally block always has a stream to close.
		InputStream keyStoreStream = context.getResources().openRawResource(rawResId);
		try {
			keyStore = KeyStore.getInstance("BKS");
			// A wrong password or a damaged file fails here; the error is printed, not thrown.
			keyStore.load(keyStoreStream, pass.toCharArray());
			Enumeration<String> als = keyStore.aliases();
			// Only logs each alias and certificate type; the store itself is not changed.
			while (als.hasMoreElements()) {
				String alis = als.nextElement();
				System.out.println("Alias : " + alis);
				X509Certificate cer = (X509Certificate) keyStore.getCertificate(alis);
				System.out.println("Loaded certificates: " + cer.getType());
			}
			System.out.println("Loaded certificates: " + keyStore.size());
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				keyStoreStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// On a caught failure this is the store as it stood, or null if the BKS type was not
		// available.
		return keyStore;
	}
}
