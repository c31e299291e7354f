/*
 * A plain Activity base that hosts a ListView from the layout its subclass passes to the
 * constructor. The ListView must use the id list. onCreate styles that list like the list-activity
 * base, restores the CommandRequestInfo from the "REQUEST_INFO" extra and sets a title by bank.
 * Navigation and request-info handling match the other base screens. getListLayout reads the
 * language from MpcInfo rather than from its own static field.
 */
package dml.pcms.mpc.droid.prz.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.Navigate;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.io.Serializable;

public class BaseListViewActivity extends Activity implements RequestInfoContainer, View.OnKeyListener {
	private CommandRequestInfo requestInfo;
	/**
	 * Found by the id list after the content view is set; subclasses use it directly.
	 */
	protected ListView list;
	/**
	 * Zero means onCreate sets no content view, so the subclass must provide one with a list some
	 * other way.
	 */
	private int viewId;
	/**
	 * Static and shared across instances; only the getter and setter use it, and getListLayout
	 * does not.
	 */
	private static String language = "en_US";

	public BaseListViewActivity(int viewId) {
		this.viewId = viewId;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (viewId != 0)
			setContentView(viewId);
		// The layout must contain a ListView with id list, since every styling call below uses it.
		list = (ListView) findViewById(R.id.list);
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
			setTheme(R.style.White);

		list.setBackgroundResource(R.drawable.bmpbg);

		// Padding is in pixels, 5 on each side, unlike the zero padding of the list-activity base.
		list.setPadding(5, 5, 5, 5);

		list.setSelector(R.drawable.list_item_wh);

		list.setCacheColorHint(Color.TRANSPARENT);

		list.setDivider(getResources().getDrawable(R.drawable.list_divider_wh));
		list.setDividerHeight(1);

		list.setFooterDividersEnabled(false);

		list.setBackgroundDrawable(getResources().getDrawable(R.drawable.bmpbg));

		Serializable temp = getIntent().getSerializableExtra("REQUEST_INFO");

		if (temp != null)
			setRequestInfo((CommandRequestInfo) temp);
		// Only AGRI and MASKAN set a title; other banks keep the default.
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
		Navigate.navigateTo(this, toClazz, params);
	}

	protected <T> void navigateTo(Class<T> toClazz, Bundle params, boolean addToHistory) {
		Navigate.navigateTo(this, toClazz, params, addToHistory, 0);
	}

	@Override
	public CommandRequestInfo getRequestInfo() {
		// Lazily creates an empty request info, so callers never receive null.
		if (requestInfo == null)
			requestInfo = new CommandRequestInfo();
		return requestInfo;
	}

	@Override
	public void setRequestInfo(CommandRequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	public static void setLanguage(String language) {
		BaseListViewActivity.language = language;
	}

	public static String getLanguage() {
		return BaseListViewActivity.language;
	}

	/**
	 * An instance method that asks MpcInfo for the language on each call. Exactly "en_US" gives
	 * listlayout, and any other value gives listlayoutfa.
	 */
	public int getListLayout() {
		
			if(MpcInfo.getLanguage(this).equals("en_US")){
				return R.layout.listlayout;
			}else{
				return R.layout.listlayoutfa;
			}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		return false;
	}
}
