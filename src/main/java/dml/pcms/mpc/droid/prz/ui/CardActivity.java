/*
 * Adds a new saved card or renames one already stored, from a card number field and a title field.
 * onCreate picks the mode: when the shared request info already carries a card number, that number
 * is shown read-only and only the title can change. On OK the input is validated and the card rows
 * are queried through an ORMLite DAO using the encrypted card number. An unknown card gets command
 * 105 and its details in the request info, then goes to ValidateAlertForm. A known card has its
 * stored title updated and the user returns to CardList.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class CardActivity  extends BaseActivity
{
    private EditText txtCardNumber;
    private EditText txtCardTitle;
    private Button cardokBtn;
    /**
     * ORMLite DAO over card rows keyed by Integer; it stays null if getCardInfoDao throws in
     * onCreate.
     */
    private Dao<CardInfo,Integer> cardBc;
    private DataBaseHelper helper;

    public CardActivity()
	{
		super(R.layout.cardactivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        String fontPath = "titr.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        TextView banner=(TextView)findViewById(R.id.bannertxt);
        banner.setTypeface(tf,Typeface.NORMAL);
        banner.setTextSize(20);
        banner.setTextColor(Color.rgb(85,7,82));

		cardokBtn =(Button)findViewById(R.id.btnCardOK);
        txtCardTitle = (EditText) findViewById(R.id.txtCardTitle);
        txtCardNumber = (EditText) findViewById(R.id.txtCardNumber);
        helper = new DataBaseHelper(CardActivity.this);
        //disable the card number field when editing an existing card
        if(getRequestInfo().CardNumber.length() != 0 ) {
            txtCardNumber.setText(getRequestInfo().CardNumber);
            txtCardNumber.setEnabled(false);
            txtCardTitle.setText(getRequestInfo().CardTitle);
        }
        try {
            cardBc = helper.getCardInfoDao();
        } catch (SQLException e) {
            e.printStackTrace();    
        }
		cardokBtn.setOnClickListener(clickListener());
	}

    private View.OnClickListener clickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isValidCard())
                {
                    // The duplicate-title check runs only for a new card, when the number field is
                    // enabled; while editing, a title already used by another saved card is
                    // accepted.
                    if(txtCardNumber.isEnabled() && isExitsTitleNumber()==true) {
                        Toast.makeText(view.getContext(), getString(R.string.MSG_TITLE_IS_DOUBLICATE), Toast.LENGTH_SHORT).show();
                    }
                    else if(isExitsCardNumber()==false)
                    {
                        // Command 105 here and type 8 from setCardRequestInfo are written into the
                        // shared request info before ValidateAlertForm opens; finish drops this
                        // screen from the back stack.
                        getRequestInfo().Command = 105;
                        setCardRequestInfo();
                        navigateTo(ValidateAlertForm.class);
                        finish();
                    }
                    else
                    {
                        updateCardInfo();
                        Toast.makeText(view.getContext(), getString(R.string.MSG_SUCCESS_CARD_EDIT), Toast.LENGTH_SHORT).show();
                        // CardList receives the request info explicitly under the "REQUEST_INFO"
                        // key.
                        Bundle requestParam = new Bundle();
                        requestParam.putSerializable("REQUEST_INFO", getRequestInfo());
                        navigateTo(CardList.class, requestParam);
                        finish();
                    }
                }
            };
        };
    }
    private boolean isValidCard()
    {
        // Checks run in order: empty number, empty title, then length; a 15-digit number with a
        // title fails the third check. Only the length is checked, not that the characters are
        // digits.
        boolean ok = false;
        try
        {
            String cardnumber = txtCardNumber.getText().toString();
            String cardTitle = txtCardTitle.getText().toString();
            if     (cardnumber.length() == 0) throw  new Exception(getString(R.string.MSG_CARD_NUMBER_EMPTY));
            else if(cardTitle.length() == 0)  throw  new Exception(getString(R.string.MSG_CARD_TITLE_EMPTY));
            else if (cardnumber.length() != 16) throw  new Exception(getString(R.string.MSG_CARD_TITLE_IS_TOO_SHORT));
            ok=true;
        }
        catch (Exception e)
        {
            Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return ok;
    }
    //check if cardnumber exits in my database
    private boolean isExitsCardNumber()
    {
        boolean result=false;
        try {
            // The number is compared in its encrypted Base64 form, and only rows with
            // saveFromCards true count. Any exception is logged and reported as not found.
            List<CardInfo> cardList = cardBc.query(cardBc.queryBuilder().where().eq("cardNumber",getCardNumberEncrypted(txtCardNumber.getText().toString())).and().eq("saveFromCards",true).prepare());
            if (cardList.size() != 0)
                result = true;
            else
                result = false;
        }
        catch(Exception e)
        {
            Log.v("CardActivityError",e.getMessage());
        }
        return result;
    }
    private boolean isExitsTitleNumber()
    {
        boolean result=false;
        try {
            // Titles are matched exactly as typed, again only among rows with saveFromCards true.
            List<CardInfo> cardList = cardBc.query(cardBc.queryBuilder().where().eq("title",txtCardTitle.getText().toString()).and().eq("saveFromCards",true).prepare());
            if (cardList.size() != 0)
                result = true;
            else
                result = false;
        }
        catch(Exception e)
        {
            Log.v("CardActivityError",e.getMessage());
        }
        return result;
    }
    private void setCardRequestInfo()
    {
        CommandRequestInfo requestInfo = getRequestInfo();
        CardInfo cardInfo = getCardInfo();
        // The request info receives the card number as typed, not its encrypted form.
        requestInfo.CardNumber = cardInfo.getCardNumber();
        requestInfo.Cvv2 = cardInfo.getCvv2();
        requestInfo.ExpireDate = cardInfo.getExpireDate();
        requestInfo.CardTitle = cardInfo.getTitle();
        getRequestInfo().Type=8;

    }

    public CardInfo getCardInfo()
    {
        CardInfo cardInfo = new CardInfo();
        cardInfo.setCardNumber(txtCardNumber.getText().toString());
        cardInfo.setTitle(txtCardTitle.getText().toString());
        // Every card built here gets the same fixed expiry date and CVV2 values.
        cardInfo.setExpireDate("0");
        cardInfo.setCvv2("999");


        return cardInfo;
    }
    private void updateCardInfo()
    {
        try {
            // Takes the first matching row; onClick calls this only after isExitsCardNumber found
            // a match. Only the title changes before the row is written back.
            CardInfo cardinfo = cardBc.query(cardBc.queryBuilder().where().eq("cardNumber", getCardNumberEncrypted(txtCardNumber.getText().toString())).and().eq("saveFromCards",true).prepare()).get(0);
            cardinfo.setTitle(txtCardTitle.getText().toString());
            cardinfo.setSaveFromCards(true);
            cardBc.update(cardinfo);
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    }
    public String getCardNumberEncrypted(String cardnum)
    {
        String encryptedCardNumber = "";
        try
        {
            // Encrypts the number with Helper.EncryptMessage under the active bank's default
            // Triple DES key, then Base64-encodes the bytes; this string is what the queries
            // compare against the cardNumber column.
            byte[] encrypted = Helper.EncryptMessage(true, cardnum, BankSingleton.getActiveBank().getDefaultTripleDesKey());
            encryptedCardNumber = Helper.encodeToBase64(encrypted);
        }
        catch (Exception e)
        {
            // an encryption failure yields an empty string
        }
        return encryptedCardNumber;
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
