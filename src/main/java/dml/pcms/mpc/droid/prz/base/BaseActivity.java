/*
 * An abstract base for single-layout screens. onCreate picks a theme by bank, inflates the layout
 * the subclass passed to the constructor and reads a CommandRequestInfo from the intent extra
 * "REQUEST_INFO". It then sets a title by bank. Enter or D-pad center in a top-level EditText
 * moves focus to the next focusable view. The navigateTo overloads forward this activity to the
 * static Navigate helpers, so subclasses can change screens without building intents.
 */
package dml.pcms.mpc.droid.prz.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.Navigate;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity implements View.OnKeyListener,
		RequestInfoContainer{
	private Navigate nvg;
	/**
	 * Set from the intent in onCreate or through setRequestInfo; otherwise getRequestInfo creates
	 * it lazily on first use.
	 */
	private CommandRequestInfo requestInfo;

	private ViewGroup view;
	/**
	 * Layout resource given by the subclass; onCreate inflates nothing when it is zero or
	 * negative.
	 */
	private int viewId;

	public BaseActivity(int viewId) {
		this.viewId = viewId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All three listed banks get the same White style; any other bank keeps the activity's
		// default theme.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			setTheme(R.style.White);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.EN)
			setTheme(R.style.White);
		nvg = new Navigate();

		// Inflation errors are logged rather than rethrown, so the activity still starts and still
		// reads its request info.
		if (viewId > 0)
			try {
				
				setViewContent(viewId);

			} catch (Exception e) {
				Log.v("Errorrrrr: ", e.getMessage());
			}
		
		Serializable temp = getIntent().getSerializableExtra("REQUEST_INFO");
		if (temp != null)
			setRequestInfo((CommandRequestInfo) temp);
		// Only AGRI and MASKAN set a title here; EN and other banks keep the default.
		if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI)
			setTitle(R.string.app_name_kesh);
		else if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN)
			setTitle(R.string.app_name);
	}

	protected <T> void navigateTo(Class<T> toClazz, int flags) {
		// This overload always adds the screen to history and passes no params, only the given
		// flags.
		Navigate.navigateTo(this, toClazz, null, true, flags);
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

	protected <T> void navigateTo(Class<T> toClazz, Bundle params,
			boolean addToHistory) {
		Navigate.navigateTo(this, toClazz, params, addToHistory, 0);
	}

	protected <T> void navigateTo(Class<T> toClazz, Bundle params, int flag) {
		Navigate.navigateTo(this, toClazz, params, flag);
	}

	/**
	 * Never returns null: the first call without a prior set creates an empty instance and keeps
	 * it, so later calls share and change that same object.
	 */
	public CommandRequestInfo getRequestInfo() {
		if (requestInfo == null)
			requestInfo = new CommandRequestInfo();
		return requestInfo;
	}

	@Override
	public void setRequestInfo(CommandRequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	protected void showMessage1(String mess) {
		Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_LONG).show();
	}


	private ViewGroup setViewContent(int resourceId) {
		// The cast needs a ViewGroup as the layout root; any other root throws, and onCreate's
		// catch logs it.
		view = (ViewGroup) getLayoutInflater().inflate(resourceId, null);
		setContentView(view);
		initEditTexts(view);
		view.setOnKeyListener(this);
		return view;
	}

	/**
	 * Scans only direct children, so EditTexts inside nested layouts get no Enter handler; the
	 * returned list holds every direct child, not only the EditTexts.
	 */
	private List<View> initEditTexts(ViewGroup view) {
		int childCount = view.getChildCount();
		List<View> childs = new ArrayList<View>();
		for (int i = 0; i < childCount; i++) {
			View child = view.getChildAt(i);
			if (child instanceof EditText) {
				((EditText) child).setOnKeyListener(new View.OnKeyListener() {
					@Override
					public boolean onKey(View view, int keyCode, KeyEvent event) {
						// If the event is a key-down event on the "enter"
						// button
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							switch (keyCode) {
							case KeyEvent.KEYCODE_ENTER:
							case KeyEvent.KEYCODE_DPAD_CENTER:
								focusNextChild(view);
								return true;
							}
						}
						return false;
					}
				});
			}
			childs.add(child);
		}
		return childs;
	}

	/**
	 * Takes the parent's focusable views in order and focuses the one after this view. With [a, b,
	 * c], b gives index 1 and c gets focus; for c, index 2 + 1 is not below 3, so focus stays put.
	 */
	private void focusNextChild(View view) {
		List<View> views = ((View) view.getParent())
				.getFocusables(262144);
		if (views.contains(view)) {
			int index = views.indexOf(view);
			if (index + 1 < views.size())
				views.get(index + 1).requestFocus();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}



	/**
	 * Subclass hook; the base screen has no back target.
	 */
	protected Class<?> getBackActivity() {
		return null;
	}


	/**
	 * Returns the class stored under "PRE_ACTIVITY", or null when the intent has no such extra.
	 */
	private Class<?> getDefaultBackActivity() {
		Class<?> preActivity = null;

		// check for pre-defined activity
		Serializable temp = getIntent().getSerializableExtra("PRE_ACTIVITY");
		if (temp != null)
			preActivity = (Class<?>) temp;
		return preActivity;
	}


	/**
	 * Registered on the inflated root view; returning false leaves every key to normal handling.
	 */
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		return false;
	}

	protected Activity getPreActivity() {
		return null;
	}

	/**
	 * Only the exact strings "en_US" and "fa_IR" map to a row layout; anything else gives 0, and a
	 * null language throws.
	 */
	protected int getMessageLayout(String language) {
		int result = 0;
		if (language.equals("en_US")) {
			result = R.layout.messagerow;
		} else if (language.equals("fa_IR")) {
			result = R.layout.messagerowfa;
		}
		return result;
	}

}
