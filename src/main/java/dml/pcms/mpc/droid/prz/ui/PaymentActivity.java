/*
 * Shows a payment's details for confirmation and forwards it to password entry. onCreate fills the
 * amount from request parameter 2 and takes parameter 0, with spaces removed, as the payment id.
 * It then builds the list from the log entry whose tracking code matches the current request,
 * translated into the user's language. Pressing OK rewrites the shared request info with a new
 * command code and a "#"-joined parameter string before navigating, so the next screen receives
 * this payment.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.CommandResponseTranslator;
import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;

public class PaymentActivity extends BaseActivity {
	private ListView paymentList;
	private TextView txtAmount;
	private TextView lblAmount;
	private Button btnOK;
	private String[] response;
	/**
	 * Payment id from request parameter 0 with every space removed; set at the end of onCreate and
	 * read when OK is pressed.
	 */
	private String peymentId;

	public PaymentActivity() {
		super(R.layout.paymentactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));

		paymentList = (ListView) findViewById(R.id.paymentList);
		btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(clickListener());
		lblAmount = (TextView) findViewById(R.id.lblAmount);
		txtAmount = (TextView) findViewById(R.id.txtAmount);
		// Only when the bank setting equals AGRI is the amount label switched to the installment
		// wording; otherwise the layout text stays.
		if (Constants._BANK_NAME.equals(Enumeration.eBankName.AGRI))
			lblAmount.setText(this.getString(R.string.INSTALLMENT_PAYMENT_AMOUNT));

		// Keeps the soft keyboard hidden whenever this window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Parameters are read by position, so the request must carry at least three: index 2 is
		// shown as the amount and index 0 becomes the payment id.
		txtAmount.setText(getRequestInfo().getParameters()[2]);
		paymentList.setAdapter(createResponseTable());
		peymentId = Helper.replace(getRequestInfo().getParameters()[0], " ", "");
	}

	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The right-hand side of the next assignment reads the current parameter 1 before
				// Parameters is replaced.
				getRequestInfo().Command = 112;
				getRequestInfo().Parameters = getRequestParameters();
				navigateTo(PasswordActivity.class);
			}
		};
	}

	/**
	 * Joins id, amount and, outside card mode, request parameter 1 with "#". For id "1234", amount
	 * "5000" and parameter 1 "X" the result is "1234#5000#X"; in card mode it is "1234#5000". The
	 * amount is read from the field at click time.
	 */
	private String getRequestParameters() {
		String parameters = "";
		parameters += peymentId;
		parameters += "#" + txtAmount.getText().toString();
		if (!getRequestInfo().isCardMode())
			parameters += "#" + getRequestInfo().getParameters()[1];
		return parameters;

	}

	/**
	 * Finds the log entry for the current tracking code and takes the language from the first
	 * stored user. The request and response translators then fill name/value lists, with request
	 * rows placed before response rows. Returns null if a query throws SQLException.
	 */
	private ListAdapter createResponseTable() {
		Dao<UserInfo, Integer> userInfoBc = null;
		Dao<LogInfo, Integer> logInfoBc = null;

		ListAdapter adapter = null;
		try {
			DataBaseHelper helper = new DataBaseHelper(this);
			userInfoBc = helper.getUserInfoDao();
			logInfoBc = helper.getLogInfoDao();

			LogInfo logInfo = logInfoBc.queryForFirst(logInfoBc.queryBuilder().where()
					.eq("TrackingCode", getRequestInfo().TrackingCode).prepare());

			ArrayList<ListItemInfo> items = new ArrayList<ListItemInfo>();

			String language = userInfoBc.queryForAll().get(0).getLanguage();
			CommandRequestTranslator requestTranslator = new CommandRequestTranslator(logInfo.getCommandRequestInfo(),
					language);
			CommandResponseTranslator responseTranslator = new CommandResponseTranslator(logInfo
					.getCommandResponseInfo(), language);

			NameValueList reqMes = new NameValueList();
			requestTranslator.fetchMessages(reqMes);
			NameValueList resMes = new NameValueList();
			responseTranslator.fetchMessage(resMes, logInfo.getCommandRequestInfo());

			for (int i = 0; i < reqMes.size(); i++) {
				items.add(new ListItemInfo(reqMes.getNameValue(i).getName(), reqMes.getNameValue(i).getValue()));
			}
			for (int i = 0; i < resMes.size(); i++) {
				items.add(new ListItemInfo(resMes.getNameValue(i).getName(), resMes.getNameValue(i).getValue()));
			}

			adapter = new MobileListAdapter(this, getMessageLayout(language), R.id.txtName, items);
			helper.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return adapter;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Settings gets order 1 and Home order 0, so Home is listed first; the item ids are what
		// onOptionsItemSelected switches on.
		menu.add(Menu.FIRST, android.view.Menu.FIRST, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(Menu.FIRST, android.view.Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.view.Menu.FIRST:
			startActivity(new Intent(this, ConfigurationsList.class));
			break;
		case android.view.Menu.FIRST + 1:
			startActivity(new Intent(this, CommandList.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
