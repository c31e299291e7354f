/*
 * Keeps the SMS center phone numbers in a database table and lets the user pick which one is
 * active. onCreate seeds the table on first use, builds a single-choice list from
 * getbanksNumberList and checks the active row. Tapping a row makes that number the only active
 * row and shows it in a dialog. phoneNumber holds the displayed strings and phoneNumberList the
 * rows, matched by index. Menu item 6 sets request type 4 and command 107 and opens
 * ConfirmSendActivity.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.SmsCenterPhoneInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BankNumberActivity extends BaseActivity implements View.OnClickListener{

	private ListView lView;
	private ArrayList <String> phoneNumber;
	private Dao<SmsCenterPhoneInfo, Integer> phoneNumberBc;
	private List<SmsCenterPhoneInfo> phoneNumberList;
	private Button btnOK;
	DataBaseHelper helper = null;
	
	public BankNumberActivity() {
		super(R.layout.banknumberactivity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		helper = new DataBaseHelper(this);
		
		try {
			phoneNumberBc = helper.getSmsCenterPhoneInfoDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Seeding must come before the list is built so that a fresh install shows the stored rows
		// rather than the fallback numbers.
		saveNumberInFirst();
		lView = (ListView) findViewById(R.id.bankNumberList);
		lView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_singlechoice,
				getbanksNumberList()));
			
		lView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lView.setOnItemClickListener(getSelectionListener());
		// getActiveIndex reads phoneNumberList, which getbanksNumberList has just loaded in the
		// adapter call above.
		lView.setItemChecked(getActiveIndex(), true);
		
		btnOK = (Button) findViewById(R.id.btnOKbankPhoneNumbers);
		btnOK.setOnClickListener(this);
		
	}

	/**
	 * Scans the rows in order and returns the index of the first active one. With none active it
	 * returns the list size, for example 2 for two inactive rows.
	 */
	public int getActiveIndex() {
		int i = 0;
		
		while(i < phoneNumberList.size() &&
			  !phoneNumberList.get(i).getIsActive())
			i++;
		
		return i;
	}
	
	private View.OnClickListener clickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getRequestInfo().Type = 4;
				getRequestInfo().Command = 107;
				navigateTo(ConfirmSendActivity.class);
			}
		};
	}
	
	private AdapterView.OnItemClickListener getSelectionListener() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				// setIsActive reloads phoneNumberList, so the check moves to the newly active row;
				// the dialog reads the same position in that reloaded list.
				setIsActive(phoneNumber.get(position));
				lView.setItemChecked(getActiveIndex(), true);
				//-- Dialog
				AlertDialog.Builder adb = new AlertDialog.Builder(
						BankNumberActivity.this);
				adb.setTitle(getString(R.string.TITLE_BANKS_NUMBERS));
				adb.setMessage(getString(R.string.TITLE_CHANGE_BANK_NUMBER)+ 
						"\n" +phoneNumberList.get(position).getNumber());
				adb.setPositiveButton(getString(R.string.TITLE_OK), null);
				adb.show();
			}
		};
	}

	/**
	 * Clears the flag on every active row, then sets it on the first row whose number equals the
	 * argument, leaving one active row. The number must exist in the table for get(0) to find a
	 * row. Ends by reloading phoneNumberList for getActiveIndex.
	 */
	public void setIsActive(String phoneNumber) {
		try {
			List<SmsCenterPhoneInfo> NumberList = phoneNumberBc.query(phoneNumberBc
					.queryBuilder().where().eq("isActive", true).prepare());
			for(SmsCenterPhoneInfo smsCenterPhoneInfo: NumberList){
					smsCenterPhoneInfo.setIsActive(false);
					phoneNumberBc.update(smsCenterPhoneInfo);
			}
			SmsCenterPhoneInfo activeNumber = phoneNumberBc.query(phoneNumberBc
					.queryBuilder().where().eq("number", phoneNumber).prepare()).get(0);
					activeNumber.setIsActive(true);
					phoneNumberBc.update(activeNumber);
			phoneNumberList = phoneNumberBc.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 6, Menu.NONE,
				getString(R.string.MENU_UPDATE_BANK_NUMBER));
		// Item 19 is handled by returning true with nothing else done.
		menu.add(Menu.NONE, 19, 2, getString(R.string.MENU_OK));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 6: {
			getRequestInfo().Type = 4;
			getRequestInfo().Command = 107;
			navigateTo(ConfirmSendActivity.class);
			return true;
		}
		case 19:{
			return true;
		}
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Runs only when the table is empty. For MASKAN and AGRI, a PRODUCT build stores one active
	 * production number, and a TEST build stores the production number inactive and the test
	 * number active. EN stores one active number for its version type. Other banks store nothing,
	 * and any exception is swallowed.
	 */
	public void saveNumberInFirst(){
		try {
			
			List<SmsCenterPhoneInfo> phoneNumberList = phoneNumberBc.queryForAll();
			if (phoneNumberList.size() == 0){
			SmsCenterPhoneInfo phone1 = new SmsCenterPhoneInfo();
			SmsCenterPhoneInfo phone2 = new SmsCenterPhoneInfo();
			if(MpcInfo.getBankName() == Enumeration.eBankName.MASKAN){
			 if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT){
					phone2.setIsActive(true);
					phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
					phoneNumberBc.create(phone2);
				}
			 else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST){
					phone1.setIsActive(false);
					phone1.setNumber(MpcInfo.getSMSProviderProductionNumber());
					phoneNumberBc.create(phone1);
					phone2.setIsActive(true);
					phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
					phoneNumberBc.create(phone2);
					}
			}
			
			else if(MpcInfo.getBankName() == Enumeration.eBankName.AGRI){
				 if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT){
						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone2);
					}
				 else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST){
						phone1.setIsActive(false);
						phone1.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone1);
						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(phone2);
						}
				}
			
			else if(MpcInfo.getBankName() == Enumeration.eBankName.EN){
				 if (MpcInfo.getVersionType() == Enumeration.eVersionType.PRODUCT){
						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderProductionNumber());
						phoneNumberBc.create(phone2);
					}
				 else if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST){
						phone2.setIsActive(true);
						phone2.setNumber(MpcInfo.getSMSProviderTestNumber());
						phoneNumberBc.create(phone2);
						}
				}
			
			}
		   } catch (Exception ex){
			    ex.getMessage();
		    }
		}
	
	/**
	 * Rebuilds phoneNumber from the stored rows in query order. With an empty table it falls back
	 * to the configured numbers without saving them, test before production for AGRI and MASKAN
	 * test builds, and phoneNumberList stays empty.
	 */
	private List<String> getbanksNumberList() {
		
		phoneNumber =  new ArrayList<String>();
		try {
			 
			phoneNumberList = phoneNumberBc.queryForAll();
			if (phoneNumberList.size() != 0 ){
				for(SmsCenterPhoneInfo smsCenterPhoneInfo: phoneNumberList)
					phoneNumber.add(smsCenterPhoneInfo.getNumber());
			}else{
				if(MpcInfo.getBankName() == Enumeration.eBankName.AGRI){
					if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{
					phoneNumber.add(MpcInfo.getSMSProviderTestNumber());
					phoneNumber.add(MpcInfo.getSMSProviderProductionNumber());
					}
					else{
					phoneNumber.add(MpcInfo.getSMSProviderProductionNumber());
					}
			    }
				else if(MpcInfo.getBankName() == Enumeration.eBankName.MASKAN){
					if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{
					phoneNumber.add(MpcInfo.getSMSProviderTestNumber());
					phoneNumber.add(MpcInfo.getSMSProviderProductionNumber());
					}
					else{
					phoneNumber.add(MpcInfo.getSMSProviderProductionNumber());	
					}
				}
				else if(MpcInfo.getBankName() == Enumeration.eBankName.EN){
					if (MpcInfo.getVersionType() == Enumeration.eVersionType.TEST)
					{
					phoneNumber.add(MpcInfo.getSMSProviderTestNumber());
					}
					else{
					phoneNumber.add(MpcInfo.getSMSProviderProductionNumber());	
					}
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
			return phoneNumber;
	}

	@Override
	public void onClick(View arg0) {
		// OK only closes the screen; the active number was already saved when a row was tapped.
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		helper.close();
	}
}
