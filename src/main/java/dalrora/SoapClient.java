/*
 * Sends a DirectNotify request with a message body, sender number and receiver number to a SOAP
 * web service and returns the reply as text. Each instance holds a namespace, an operation name, a
 * SOAP action and an endpoint address, all set by a constructor. directNotify builds a SOAP 1.1
 * envelope with ksoap2 and posts it over AndroidHttpTransport. directNotifyWithSsl passes the same
 * three parameters to WebServiceCaller, using only the address and a fixed operation name. Both
 * methods store the reply in a shared field before returning it.
 */
package dalrora;

import com.evrilio.mpc.droid.gw.WebServiceCaller;

import dml.pcms.mpc.droid.prz.common.MpcInfo;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.xmlpull.v1.XmlPullParserException;

public class SoapClient {
    private String NAMESPACE;
    private String METHOD_NAME;
    private String SOAP_ACTION;
    private String URL;
    private   String response;

    public SoapClient(String url) {
        NAMESPACE = "http://tempuri.org/";
        METHOD_NAME = "DirectNotify";
         // The endpoint comes from MpcInfo.resolveWebServiceAddress, not from the url argument.
         URL = MpcInfo.resolveWebServiceAddress();
        SOAP_ACTION = "http://tempuri.org/DirectNotify";


    }

    public SoapClient(String nameSpace, String method, String url) {
        NAMESPACE = nameSpace;
        METHOD_NAME = method;
        SOAP_ACTION = nameSpace + method;
        URL = url;

    }

    public String directNotify(String messagebody,String senderNumber,String receiverNumber) throws IOException, XmlPullParserException {
        SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
        PropertyInfo pmessageBody = new PropertyInfo();
        pmessageBody.setName("messageBody");
        pmessageBody.setValue(messagebody);
        pmessageBody.setType(String.class);
        Request.addProperty(pmessageBody);

        PropertyInfo psenderNumber = new PropertyInfo();
        psenderNumber.setName("senderNumber");
        psenderNumber.setValue(senderNumber);
        psenderNumber.setType(String.class);
        Request.addProperty(psenderNumber);

        PropertyInfo preceiverNumber = new PropertyInfo();
        preceiverNumber.setName("receiverNumber");
        preceiverNumber.setValue(receiverNumber);
        preceiverNumber.setType(String.class);
        Request.addProperty(preceiverNumber);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Turns on ksoap2's .NET serialization mode for the outgoing envelope.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL);
        androidHttpTransport.call(SOAP_ACTION, envelope);
        // The reply must be a single primitive value, because a structured reply fails this cast
        // with ClassCastException.
        SoapPrimitive sresponse = (SoapPrimitive)envelope.getResponse();
        // Each call overwrites the reply stored by the previous call.
        response = sresponse.toString();
        return response;

    }

    public String directNotifyWithSsl(String messagebody,String senderNumber,String receiverNumber) throws IOException, XmlPullParserException {
        WebServiceCaller caller = new WebServiceCaller (URL, "DirectNotify");
        caller.addParam("messageBody", messagebody);
        caller.addParam("senderNumber", senderNumber);
        caller.addParam("receiverNumber", receiverNumber);

        response = caller.execute();

        return response;

    }

}
