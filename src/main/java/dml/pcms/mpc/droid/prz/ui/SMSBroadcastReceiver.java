/*
 * Listens for data-SMS broadcasts and handles only those sent to the port that MpcInfo gives as
 * the default. The bodies of all PDUs in the broadcast are joined in order, and non-blank text is
 * passed with the current SMS provider number to Navigate.processMsg. The broadcast is then
 * aborted, so lower-priority receivers of the ordered broadcast do not get it.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.common.MpcInfo;

public class SMSBroadcastReceiver extends BroadcastReceiver
{   
    private static final String TAG = "SMSBroadcastReceiver";
    /**
     * This action is for port-addressed data SMS, not ordinary text messages.
     */
    private static final String SMS_RECEIVED = "android.intent.action.DATA_SMS_RECEIVED";
    @SuppressLint("ShowToast")
	@Override
    public void onReceive(Context context, Intent intent) 
    {   
        Log.i(TAG, "Intent recieved: " + intent.getAction());
        
        try
        {
        	
	        if (intent.getAction().equals(SMS_RECEIVED)) 
	        {
	        	String msg="";
	  			// Messages arriving on any other port are ignored and not aborted, so other
	  			// receivers still get them.
	  			if(intent.getData().getPort()==MpcInfo.getDefaultPort()){
		        	
		            Bundle bundle = intent.getExtras();           
		            if (bundle != null)
		            {                
		            	
		                // "pdus" holds one byte array per message part, and a long message arrives
		                // as several parts.
		                Object[] pdus = (Object[]) bundle.get("pdus");
		                
		                for(int i=0;i<pdus.length;i++)
		                {
		                	SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i]);
		                	msg+=smsMessage.getMessageBody();
		                }
		            
		               	// Blank text is not processed, but the broadcast is still aborted below.
		               	if (msg!=null && !msg.trim().equals(""))
		               	{
		               		Navigate nvg=new Navigate(context);
		        			nvg.processMsg(msg, MpcInfo.getSMSProviderCurrentNumber());
		               	}
	             
		                this.abortBroadcast();
		            }                                          
	  			}
	        }
        }
        catch(Exception ex)
        {
        	// Any exception, including a null action or data URI, is reported as a long toast.
        	Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
