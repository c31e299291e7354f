/*
 * Posts form-encoded parameters to the address url + "/" + method through HttpsClient, requires
 * HTTP 200, and flattens the XML reply into one string of its text. The synchronous path, execute
 * into callService, retries a failed send once and passes I/O and XML errors to the caller. The
 * inner AsyncTask does the same work on a background thread, with no retry, and only prints
 * errors. Each call builds a fresh client and shuts down its connection manager afterwards.
 */
package com.evrilio.mpc.droid.gw;

import android.os.AsyncTask;

import dml.pcms.mpc.droid.prz.ui.BankingApp;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WebServiceCaller {

	/**
	 * Filled by addParam and never cleared, so each execute sends every pair added so far.
	 */
	private ArrayList<BasicNameValuePair> params;
	private String namespace;
	private String url;
	private String method;

	public WebServiceCaller(String url, String method) {
		this.url = url;
		this.method = method;
		params = new ArrayList<BasicNameValuePair>();
	}

	/**
	 * Duplicates are kept: adding "a" twice sends a=…&a=….
	 */
	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));

	}

	public String execute() throws IOException, XmlPullParserException {
		return callService(params);
	}

	public String callService(List<BasicNameValuePair> mparams) throws IOException, XmlPullParserException {
		String result = "";
		HttpsClient sClient = null;
		try {
			sClient = new HttpsClient(BankingApp.getAppContext());

			HttpParams httpParams = sClient.getParams();
			// 30000 ms is 30 s; because HttpsClient shares one params object, this also replaces
			// its two-minute default for every client created later.
			httpParams.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
			httpParams.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
			httpParams.setLongParameter(ClientPNames.CONN_MANAGER_TIMEOUT, 30000);
			HttpPost httpPost = new HttpPost(getUrlMethod());
			// With a null or empty list the POST is sent with no body.
			if (mparams != null && mparams.size() > 0) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(mparams);
				httpPost.setEntity(entity);
			}
			HttpResponse response;
			// a failed request is retried once
			try {
				response = sClient.execute(httpPost);
			} catch (IOException e) {
				try {
					// Resending the same HttpPost works because UrlEncodedFormEntity is a string
					// entity and can be written again.
					response = sClient.execute(httpPost);
				} catch (IOException retryException) {
					// Only the second failure reaches the caller; the first exception is dropped.
					throw retryException;
				}
			}
			// Any other status, for example 500, becomes an IOException carrying the status line
			// text.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
				throw new IOException(response.getStatusLine().toString());

			HttpEntity httpEntity = response.getEntity();

			// Decodes with the charset the response declares, or ISO-8859-1 when none is given.
			String responseBody = EntityUtils.toString(httpEntity);

			XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
			xmlFactoryObject.setNamespaceAware(true);
			XmlPullParser xpp = xmlFactoryObject.newPullParser();

			xpp.setInput(new StringReader(responseBody));

			int eventType = xpp.getEventType();

			// concatenate all text nodes of the response
			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (eventType == XmlPullParser.TEXT) {
					// No separator is added, and whitespace between tags also arrives as TEXT, so
					// "<r>\n<a>12</a><b>ok</b></r>" yields "\n12ok".
					result += xpp.getText();
				}
				eventType = xpp.next();
			}
			System.out.println(result);
		} catch (IOException e) {
			throw e;
		} catch (XmlPullParserException e) {
			throw e;
		} catch (Exception e) {
			// Other exceptions are printed and the text gathered so far, possibly "", is returned.
			e.printStackTrace();
		} finally {
			if (sClient != null && sClient.getConnectionManager() != null) {
				// Runs on success and on failure, so each one-shot client releases its connection.
				sClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUrlMethod() {
		// For example, url "base" and method "Login" give "base/Login".
		return getUrl() + "/" + getMethod();
	}

	/**
	 * An inner class, so it reads the outer url and method through getUrlMethod but takes its
	 * pairs from the AsyncTask arguments rather than the outer list.
	 */
	public class CallWebServiceTask extends AsyncTask<BasicNameValuePair, Void, String> {

		private BasicNameValuePair[] mparams;

		@Override
		protected String doInBackground(BasicNameValuePair... params) {
			mparams = params;
			return callService();
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread; the result is only printed here.
			System.out.println(result);
		}

		/**
		 * Keeps HttpsClient's two-minute timeouts, tries once, and catches every exception,
		 * including a non-200 status, returning whatever text was gathered.
		 */
		private String callService() {
			String result = "";
			HttpsClient sClient = null;
			try {
				sClient = new HttpsClient(BankingApp.getAppContext());
				HttpPost httpPost = new HttpPost(getUrlMethod());
				if (mparams != null && mparams.length > 0) {
					// Arrays.asList wraps the varargs array without copying it.
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(Arrays.asList(mparams));
					httpPost.setEntity(entity);
				}

				HttpResponse response = sClient.execute(httpPost);
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
					throw new IOException(response.getStatusLine().toString());

				HttpEntity httpEntity = response.getEntity();

				String responseBody = EntityUtils.toString(httpEntity);

				XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
				xmlFactoryObject.setNamespaceAware(true);
				XmlPullParser xpp = xmlFactoryObject.newPullParser();

				xpp.setInput(new StringReader(responseBody));

				int eventType = xpp.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {

					if (eventType == XmlPullParser.TEXT) {
						result += xpp.getText();
					}
					eventType = xpp.next();
				}
				System.out.println(result);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (sClient != null && sClient.getConnectionManager() != null) {
					sClient.getConnectionManager().shutdown();
				}
			}
			return result;
		}

	}
}
