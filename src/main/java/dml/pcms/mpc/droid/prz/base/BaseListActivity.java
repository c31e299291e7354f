/*
 * A base for ListActivity screens. onCreate adds a banner header that cannot be selected and
 * styles the list's background, selector and dividers. It also restores the CommandRequestInfo
 * sent in the intent and sets a title by bank. A static language string, shared by every instance,
 * chooses the list layout that getListLayout returns. bannerTxtSet writes into that banner, so it
 * only works after onCreate has added the header.
 */
package dml.pcms.mpc.droid.prz.base;

import android.app.ListActivity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.Navigate;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.io.Serializable;

public abstract class BaseListActivity extends ListActivity implements RequestInfoContainer, View.OnKeyListener {
	private CommandRequestInfo requestInfo;
	private View header;
	/**
	 * Static, so setLanguage changes it for all list screens in the process; it starts as "en_US".
	 */
	private static String language = "en_US";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		header = getLayoutInflater().inflate(R.layout.configurationbanner, null);
		header.setEnabled(false);
		header.setClickable(false);
		// Passing false for isSelectable keeps the banner from being clicked or highlighted like a
		// list row.
		getListView().addHeaderView(header, null, false);

		getListView().setHeaderDividersEnabled(false);
		
		// Same bank-to-theme rule as the other base screens: the three listed banks all get White.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
			setTheme(R.style.White);
		getListView().setBackgroundResource(R.drawable.bmpbg);
		getListView().setPadding(0, 0, 0, 0);
		getListView().setSelector(R.drawable.list_item_wh);
		// A transparent cache hint keeps the background drawable showing while the list scrolls.
		getListView().setCacheColorHint(Color.TRANSPARENT);

		getListView().setDivider(getResources().getDrawable(R.drawable.list_divider_wh));
		getListView().setDividerHeight(1);

		getListView().setFooterDividersEnabled(false);
		
		getListView().setBackgroundDrawable(getResources().getDrawable(R.drawable.bmpbg));	
		
		// The request info comes as a Serializable extra; without it the field stays null until
		// getRequestInfo creates one.
		Serializable temp = getIntent().getSerializableExtra("REQUEST_INFO");

		if (temp != null)
			setRequestInfo((CommandRequestInfo) temp);
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			setTitle(R.string.app_name_kesh);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			setTitle(R.string.app_name);
	}
	
	
	
	protected <T> void navigateTo(Class<T> toClazz) {
		Navigate.navigateTo(this, toClazz);
	}
	
	protected <T> void navigateTo(Class<T> toClazz, boolean addToHistory) {
		Navigate.navigateTo(this, toClazz, addToHistory);
	}
	
	protected <T> void navigateTo(Class<T> toClazz, Bundle params) {
		Navigate.navigateTo(this,toClazz, params);
	}
	
	protected <T> void navigateTo(Class<T> toClazz, Bundle params, boolean addToHistory) {
		Navigate.navigateTo(this,toClazz, params, addToHistory, 0);
	}
	

	@Override
	public CommandRequestInfo getRequestInfo() {
		// Lazily creates an empty request info, so callers never get null.
		if (requestInfo == null)
			requestInfo = new CommandRequestInfo();
		return requestInfo;
	}

	@Override
	public void setRequestInfo(CommandRequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	public static void setLanguage(String language) {
		BaseListActivity.language = language;
	}

	public static String getLanguage() {
		return BaseListActivity.language;
	}

	/**
	 * Only the exact string "en_US" selects listlayout; any other value selects listlayoutfa, and
	 * a null value set through setLanguage throws here.
	 */
	public static int getListLayout() {
		int result;
		if (language.equals("en_US")) {
			result = R.layout.listlayout;
		} else {
			result = R.layout.listlayoutfa;
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {

		return false;
	}
	
	/**
	 * Looks up the banner's text view in the current content, which holds the header added in
	 * onCreate. It loads the "titr.ttf" asset font on every call and sets size 20 in scaled pixels
	 * with a fixed RGB color.
	 */
	public void bannerTxtSet(String bannerTxt) {
		TextView bannerTv = (TextView) findViewById(R.id.bannertxt);

		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		bannerTv.setTypeface(tf, Typeface.NORMAL);
		bannerTv.setTextSize(20);

		bannerTv.setTextColor(Color.rgb(85,7,82));

		bannerTv.setText(bannerTxt);

	}

	
}
