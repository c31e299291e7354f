/*
 * Lets the user pay a bill by bill ID and payment ID, filling both fields from a barcode scan that
 * starts as soon as the screen opens. The scan result comes back through ZXing's IntentIntegrator
 * in onActivityResult. The OK button validates the pair and writes it into the shared request info
 * as parameters. It then opens either the confirmation screen or the password screen, depending on
 * bank, major version and request type.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.BillInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.StringUtil;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class BarCodeBillPaymentActivity extends BaseActivity
{
    private EditText txtBillId;
    private EditText txtBillPayment;
    private Button btnOK;
    private String scanCodes=null;
    private String paymentCode="";
    private String billCode="";

    public BarCodeBillPaymentActivity()
    {
        super(R.layout.billactivity);
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        txtBillId = (EditText) findViewById(R.id.txtBillId);
        txtBillPayment = (EditText) findViewById(R.id.txtBillPayment);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(clickListener());
        //// Barcode

        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        // Starts the scanner right away; if the scan is cancelled or too short the fields stay
        // empty and can be typed by hand.
        scanIntegrator.initiateScan();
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
                    // AGRI banks from major version 4 with request type 8 go straight to
                    // confirmation without the password screen; the same condition relaxes the
                    // checks in isBillValid.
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
        // Each failed check throws an Exception whose message is shown as a toast, so the first
        // failure wins and later checks are not run.
        boolean ok = true;
        try
        {
            String amountIdentityNumber = txtBillPayment.getText().toString();
            String billIdentityNumber = txtBillId.getText().toString();

            BillInfo info = getBillInfo();
            ok = (info != null);

            // In this case a non-null BillInfo is all that is required; otherwise a null BillInfo
            // gives false with no toast, because both checks below short-circuit on ok.
            if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI && MpcInfo.getVersionMajor()>=4 && getRequestInfo().Type == 8)
            {
                if (!ok) throw new Exception(getString(R.string.MSG_BILL_ID_INVALIDE));
            }
            else
            {
                if (ok && !Helper.CheckBillID(billIdentityNumber)) throw new Exception(getString(R.string.MSG_BILL_ID_INVALIDE));
                // The payment ID is checked together with the bill ID, not on its own.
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
     * Builds a BillInfo from both fields, the stored user's language and the request type;
     * isBillValid treats a null result as invalid input.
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
     * Appends each value followed by '#', so bill ID 1234 and payment ID 5678 give "1234#5678#".
     */
    private String getRequestParameters()
    {
        String parameters = "";
        parameters += txtBillId.getText().toString() + "#";
        parameters += txtBillPayment.getText().toString() + "#";
        return parameters;

    }
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        // At least 13 characters are needed because both codes are 13-character slices of the
        // scan.
        if (scanningResult != null && scanningResult.getContents() != null && scanningResult.getContents().length() > 12)
        {
            String scanContent = scanningResult.getContents();
            billCode = scanContent.substring(0, 13);
            billCode = StringUtil.lefttrim(billCode, '0');
            // The bill code is the first 13 characters and the payment code the last 13, each
            // passed through StringUtil.lefttrim with '0'; for a 26-character scan the slices are
            // disjoint, but for a 13-character scan both are the whole string.
            paymentCode = scanContent.substring(scanContent.length() - 13, scanContent.length());
            paymentCode = StringUtil.lefttrim(paymentCode, '0');

            txtBillId.setText(billCode);
            txtBillPayment.setText(paymentCode);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item IDs 1 and 2 are the ones matched in onOptionsItemSelected.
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
                // Item 1 opens the settings list, item 2 the command list, and any other item
                // falls through to the base class.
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
