/*
 * Sends a message through a SOAP web service instead of the phone's SMS radio and hands the
 * service's reply to the given handler. SendSMS stores the text and starts a worker thread that
 * runs run(). In run(), the configured protocol chooses a plain or SSL call. Any failure is
 * stored, wrapped in a RuntimeException and rethrown. The thread's uncaught-exception handler then
 * saves the cause's message and posts to a Handler, which shows a sending-error toast.
 */
package dml.pcms.mpc.droid.prz;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.ui.BankingApp;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.io.IOException;

import dalrora.SoapClient;

import org.xmlpull.v1.XmlPullParserException;

public class MagfaEmulatorService implements Runnable {
	private String senderNumber = "";
	/**
	 * No shown method assigns this, so the empty string is what reaches the service call and the
	 * reply handler.
	 */
	private String receiverNumber = "";
	private String message = "";
	private String response = null;
	private String errorMessage = "";
	private SoapClient webService;
	private IReceivedMessageHandler responseHandler;
	private Exception exception;

	public MagfaEmulatorService(IReceivedMessageHandler handler, String host, String senderNumber) {
		responseHandler = handler;
		this.senderNumber = senderNumber;
		webService = new SoapClient(host);
	}

	/**
	 * An empty sender number is replaced once by a fixed default and kept from then on.
	 */
	private String getSenderNumber() {
		if(senderNumber.equals(""))
			senderNumber = "989120000000";
		return senderNumber;
	}

	public void SendSMS(String msg) {
		message = msg;

		// Returns right away; sending and reply handling happen on the new thread.
		final Thread t = new Thread(this);

		// A Handler built with no Looper argument binds to the calling thread, so the toast is
		// shown there. SendSMS therefore needs a thread that has a Looper.
		final Handler hd = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Toast.makeText(BankingApp.getAppContext(),
						R.string.MSG_SENDING_ERROR, Toast.LENGTH_LONG).show();
			}
		};

		Thread.UncaughtExceptionHandler ueHandler = new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				if (e == null)
					return;
				// Only RuntimeExceptions reach the toast. run() wraps every failure in one, and
				// the message of its cause is kept in errorMessage.
				if (e instanceof RuntimeException) {
					errorMessage = ((RuntimeException) e).getCause()
							.getMessage();
					hd.sendEmptyMessage(0);
				}
			}
		};

		t.setUncaughtExceptionHandler(ueHandler);
		t.start();
	}

	@Override
	public void run() {
		try {

			exception = null;
			// If the protocol is neither HTTP nor HTTPS, no call is made and the handler still
			// receives the previous response, null at first.
			if (Constants._WEB_SERVICE_PROTOCOL.equals(Enumeration.eWebServiceProtocol.HTTP)) {
				response = webService.directNotify(message, getSenderNumber(),	receiverNumber);
			}
			else if (Constants._WEB_SERVICE_PROTOCOL.equals(Enumeration.eWebServiceProtocol.HTTPS)) {
			  response = webService.directNotifyWithSsl(message, getSenderNumber(), receiverNumber);
			}

			responseHandler.processMsg(response, receiverNumber);

		} catch (IOException e) {
			exception = e;
			throw new RuntimeException(e);
		} catch (XmlPullParserException e) {
			exception = e;
			throw new RuntimeException(e);
		} catch (Exception e) {
			exception = e;
			throw new RuntimeException(e);
		}
	}

	public Exception getException() {
		return exception;
	}
}
