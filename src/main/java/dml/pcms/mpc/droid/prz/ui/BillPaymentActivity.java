/*
 * Lets the user pay a bill by entering a bill ID and a payment ID, optionally prefilled from scan
 * text passed in the launching intent's "scanContent" extra. The banner is styled with a font from
 * assets. The OK button validates the pair and writes it into the shared request info as
 * '#'-terminated parameters. It then moves to the confirmation or password screen depending on
 * bank, major version and request type.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.BillInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class BillPaymentActivity extends BaseActivity
{
    private EditText txtBillId;
    private EditText txtBillPayment;
    private Button btnOK;
    private String scanCodes=null;
    private String paymentCode="";
    private String billCode="";

    public BillPaymentActivity()
    {
        super(R.layout.billactivity);
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The banner font is loaded from the app's assets each time the screen is created.
        String fontPath = "titr.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        TextView banner=(TextView)findViewById(R.id.bannertxt);
        banner.setTypeface(tf,Typeface.NORMAL);
        banner.setTextSize(20);
        banner.setTextColor(Color.rgb(85,7,82));
        txtBillId = (EditText) findViewById(R.id.txtBillId);
        txtBillPayment = (EditText) findViewById(R.id.txtBillPayment);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(clickListener());
        //// Barcode
        Intent i = getIntent();
        Bundle extras = i.getExtras();
        scanCodes = extras.getString("scanContent");
        // More than 18 characters are required because the payment code starts at index 19.
        if(scanCodes!=null && scanCodes.length() > 18)
        {
        	  billCode = scanCodes.substring(0, 13);
              // Characters 13 to 18 are skipped: for a 26-character scan the bill code is
              // characters 0 to 12 and the payment code characters 19 to 25, seven characters,
              // both used as they are.
              paymentCode = scanCodes.substring(19, scanCodes.length());
              txtBillId.setText(billCode);
              txtBillPayment.setText(paymentCode);
        }
    }

    private View.OnClickListener clickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                if (isBillValid())
                {
                    // Parameters are stored on the request info before navigating so the next
                    // screen finds them there.
                    getRequestInfo().Parameters = getRequestParameters();
                    // AGRI banks from major version 4 with request type 8 skip the password
                    // screen; the same condition relaxes the checks in isBillValid.
                    if(MpcInfo.getBankName() == Enumeration.eBankName.AGRI  && MpcInfo.getVersionMajor()>=4 && getRequestInfo().Type ==8)
                    {
                        navigateTo(ConfirmSendActivity.class);
                    }
                    else
                    {
                        navigateTo(PasswordActivity.class);
                    }

                }
            }
        };
    }

    private boolean isBillValid()
    {
        // Each failed check throws an Exception whose message is shown as a toast, so only the
        // first failure is reported.
        boolean ok = true;
        try
        {

            String amountIdentityNumber = txtBillPayment.getText().toString();
            String billIdentityNumber = txtBillId.getText().toString();
            BillInfo info = getBillInfo();
            ok = (info != null);

            // Here only a non-null BillInfo is needed; in the other branch a null BillInfo returns
            // false silently, since both checks short-circuit on ok.
            if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI && MpcInfo.getVersionMajor()>=4 && getRequestInfo().Type == 8)
            {
                if (!ok) throw new Exception(getString(R.string.MSG_BILL_ID_INVALIDE));
            }
            else
            {
                if (ok && !Helper.CheckBillID(billIdentityNumber)) throw new Exception(getString(R.string.MSG_BILL_ID_INVALIDE));
                // The payment ID is validated together with the bill ID.
                if (ok && !Helper.CheckPaymentID(amountIdentityNumber,billIdentityNumber)) throw new Exception(getString(R.string.MSG_BILL_PEYMENT_INVALIDE));
            }
        }
        catch (Exception e)
        {
            ok = false;
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    /**
     * Combines both fields with the stored user's language and the request type; a null result
     * makes isBillValid fail.
     */
    public BillInfo getBillInfo()
    {
        String amountIdentityNumber = txtBillPayment.getText().toString();
        String billIdentityNumber = txtBillId.getText().toString();

        UserBc userBc = new UserBc(this);
        UserInfo user = userBc.getUserInfo();

        return BillInfo.Create(amountIdentityNumber, billIdentityNumber, user.getLanguage(),getRequestInfo().Type);
    }

    /**
     * Bill ID 1234 and payment ID 5678 give "1234#5678#".
     */
    private String getRequestParameters()
    {
        String parameters = "";
        parameters += txtBillId.getText().toString() + "#";
        parameters += txtBillPayment.getText().toString() + "#";
        return parameters;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.FIRST, 1, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
        menu.add(Menu.FIRST, 2, Menu.NONE, R.string.TITLE_HOME).setIcon(R.drawable.arm);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId())
        {
            case 1:
                // Item 1 opens the settings list, item 2 the command list; other items go to the
                // base class.
                Intent intent = new Intent(this, ConfigurationsList.class);
                startActivity(intent);
                break;

            case 2:
                Intent intent2 = new Intent(this, CommandList.class);
                startActivity(intent2);
                break;
            default:
                result=super.onOptionsItemSelected(item);
        }
        return result;
    }
}
