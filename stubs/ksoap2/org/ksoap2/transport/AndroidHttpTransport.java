// Stands in for ksoap2-android's org.ksoap2.transport.AndroidHttpTransport.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Keeps only one result string, wrapped in a SoapPrimitive, rather than parsing the whole reply
 * through the envelope as ksoap2 does.
 */
public class AndroidHttpTransport {
    private final String url;

    public AndroidHttpTransport(String url) {
        this.url = url;
    }

    // POSTs the envelope's SoapObject as SOAP 1.1 and puts the reply's result text in envelope.bodyIn.
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapObject request = (SoapObject) envelope.bodyOut;
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + request.toXml() + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getResponseMessage());
            }
            envelope.bodyIn = new SoapPrimitive(readResult(conn.getInputStream(), request.getName() + "Result"));
        } finally {
            conn.disconnect();
        }
    }

    // The text of <resultName> inside the Body's first element, else that element's first text.
    private static String readResult(InputStream in, String resultName) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(in, null);
        boolean inBody = false;
        int responses = 0;
        String first = null;
        for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e == XmlPullParser.START_TAG && p.getDepth() == 2) {
                inBody = "Body".equals(p.getName());
            } else if (e == XmlPullParser.START_TAG && inBody && p.getDepth() == 3) {
                // A fault here throws a plain IOException, whereas ksoap2 parses it into a
                // SoapFault that carries the fault code and string.
                if ("Fault".equals(p.getName())) {
                    throw new IOException("SOAP Fault");
                }
                responses++;
            } else if (e == XmlPullParser.START_TAG && responses == 1 && resultName.equals(p.getName())) {
                return p.nextText();
            } else if (e == XmlPullParser.TEXT && responses == 1 && p.getDepth() >= 3 && first == null
                    && p.getText().trim().length() > 0) {
                first = p.getText();
            }
        }
        return first == null ? "" : first;
    }
}
