/*
 * Settings menu that lists bank-dependent options and opens the matching screen when one is
 * tapped. Rows are matched by the label text after the last '=', as in the main menu. The
 * check-version option builds command 123 from a version string and the Android framework value,
 * then hands it to the confirmation screen.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

public class ConfigurationsList extends BaseListActivity{
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The banner title is set first and styled afterwards.
		bannerTxtSet(getString(R.string.TITLE_SETTING));
		final String fontPath = "titr.ttf";
	    final Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	    final TextView bannerTv = (TextView)findViewById(R.id.bannertxt);
	    bannerTv.setTypeface(tf,Typeface.NORMAL);	    
		bannerTv.setTextSize(20);
		bannerTv.setTextColor(Color.rgb(85, 7, 82));
	    
		final android.widget.ListAdapter adapter=createAdapter();
		setListAdapter(adapter);
		
		
	}
	
	
	
	/**
	 * Four rows are common to all banks. MASKAN adds email, fax, merchant and check version. EN
	 * adds email, fax and check version. Every bank except EN gets bank numbers.
	 */
	private android.widget.ListAdapter createAdapter(){
		ListAdapter list = new ListAdapter();
		list.addImageValue(R.drawable.language,getString( R.string.CHANGE_LANGUAGE));
		list.addImageValue(R.drawable.font,getString( R.string.TITLE_CHANGE_FONT_SIZE));
		list.addImageValue(R.drawable.pin,getString( R.string.TITLE_CHANGE_PASSWORD));
		list.addImageValue(R.drawable.settings,getString( R.string.TITLE_SMSSendType));		
		
		if(MpcInfo.getBankName()==Enumeration.eBankName.MASKAN){
			list.addImageValue(R.drawable.email,getString( R.string.TITLE_EMAIL));
			list.addImageValue(R.drawable.fax,getString( R.string.TITLE_FAX));
			list.addImageValue(R.drawable.mechant,getString(R.string.TITLE_MERCHANT));
			list.addImageValue(R.drawable.checkversion,getString( R.string.TITLE_CHECK_VERSION));
		}
		
		if(MpcInfo.getBankName()==Enumeration.eBankName.EN){
			list.addImageValue(R.drawable.email,getString( R.string.TITLE_EMAIL));
			list.addImageValue(R.drawable.fax,getString( R.string.TITLE_FAX));
			list.addImageValue(R.drawable.checkversion,getString( R.string.TITLE_CHECK_VERSION));
		}
		
		if(MpcInfo.getBankName() != Enumeration.eBankName.EN)
			list.addImageValue(R.drawable.banknumber,getString( R.string.TITLE_BANKS_NUMBERS));
		
		
		final android.widget.ListAdapter adapter = new SimpleAdapter(this,
				list.getList(),
               getListLayout(),
			    new String[] { "label", "icon" },
				new int[] { R.id.label, R.id.icon } );
		
		return adapter;	
	}
	
	
	
	/**
	 * Returns the text after the last '=' minus its final character; for example, "{label=Fax}"
	 * gives "Fax".
	 */
	public String getSelectedString(String value){
		
		String[] val = value.split("=");
		return val[val.length-1].substring(0, val[val.length-1].length()-1);
	}

	

	
	protected void onListItemClick(ListView l, View v, int position, long id) {		
		
		super.onListItemClick(l, v, position, id);
		
		Object o = l.getItemAtPosition(position);
		String selectedString=getSelectedString(o.toString());
		if(selectedString.endsWith(getString( R.string.TITLE_BANKS_NUMBERS))){
			navigateTo(BankNumberActivity.class);
			
		}else if(selectedString.endsWith(getString( R.string.TITLE_EMAIL))){
			// The email list is opened with the string "false" under "issendmode".
			Bundle params= new Bundle();
			params.putString("issendmode", "false");
			navigateTo(EmailList.class,params);
		}else if (selectedString.endsWith(getString( R.string.TITLE_CHANGE_FONT_SIZE))){
			navigateTo(ChangeFontSizeActivity.class);
		}else if (selectedString.endsWith(getString( R.string.TITLE_FAX))){
			Bundle params= new Bundle();
			params.putString("issendmode", "false");
			navigateTo(FaxList.class);
		}else if (selectedString.endsWith(getString( R.string.TITLE_MERCHANT))){
			navigateTo(MerchantList.class);
		}else if (selectedString.endsWith(getString( R.string.TITLE_CHANGE_PASSWORD))){
			navigateTo(ProgramChangePassword.class);
		}
		else if (selectedString.endsWith(getString( R.string.CHANGE_LANGUAGE))){
			navigateTo(ChangeLaguageActivity.class);
		}
		else if(selectedString.endsWith(getString( R.string.TITLE_SMSSendType))){
			// The EN bank uses SmsGprsTypeSendForm for this setting; all other banks use
			// ChooseSMSSendType.
			if(MpcInfo.getBankName() == Enumeration.eBankName.EN)
				navigateTo(SmsGprsTypeSendForm.class);
			else
				navigateTo(ChooseSMSSendType.class);
		}
		else if(selectedString.endsWith(getString( R.string.TITLE_CHECK_VERSION))){
			// Check version is sent as type 4, command 123.
			getRequestInfo().Type=4;
			getRequestInfo().Command=123;
			// Parameters is emptied first so the two AddParameter calls start from a blank string.
			getRequestInfo().Parameters="";
			getRequestInfo().AddParameter("7.6.1.40100");
			getRequestInfo().AddParameter(String.valueOf(Enumeration.MobileFramework.Android.getValue()));
			navigateTo(ConfirmSendActivity.class);
			
		}
		
		
	}
	
}
