/*
 * Edits or creates one fax contact, a title and a number, stored through an ORMLite DAO. onCreate
 * styles the banner and opens the DAO. When the intent carries a non-blank "number" extra, it also
 * loads the first record with that number into faxInfo and the two text fields. The OK button's
 * listener runs validateFax, then queries the DAO through isFaxTitleExist and isFaxSaved, and
 * either updates or creates a record before finishing. faxInfo stays null when the screen opens
 * with a blank number, and that is how the listener tells a new entry from an edit.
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
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.FaxInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;

public class FaxActivity extends BaseActivity  {

	public FaxActivity() {
		super(R.layout.faxactivity);
	}
	/**
	 * Record being edited; it is null for a new fax, and the click listener relies on that to
	 * choose between update and create.
	 */
	private FaxInfo faxInfo;
	private Dao<FaxInfo, Integer> faxBc;
	private DataBaseHelper helper;
	private TextView txtFaxTitle;
	private TextView txtFaxNumber;

  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String fontPath = "titr.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		TextView banner = (TextView) findViewById(R.id.bannertxt);
		banner.setTypeface(tf, Typeface.NORMAL);
		banner.setTextSize(20);
		banner.setTextColor(Color.rgb(85, 7, 82)); 
		
		try {
			helper = new DataBaseHelper(this);
			faxBc= helper.getFaxInfoDao();

		} catch (SQLException e) {

			e.printStackTrace();
		}

		txtFaxTitle=(TextView)findViewById(R.id.txtFaxTitle);
		txtFaxNumber=(TextView)findViewById(R.id.txtFaxNumber);

		Button btnsend = (Button) findViewById(R.id.btnOK);
		btnsend.setOnClickListener(clickListener());

		// A blank "number" extra, which FaxList sends for its new-fax row, returns here and leaves
		// faxInfo null and both fields empty.
		String faxNumber = (String)getIntent().getExtras().get("number");
		if (faxNumber == null || faxNumber.trim().length() == 0)
			return;

		try {

			// Takes the first row whose number column equals the extra and prefills both fields
			// from it, so the user edits that record in place.
			faxInfo= faxBc.query(faxBc.queryBuilder().where().eq("number",faxNumber).prepare()).get(0);
			txtFaxTitle.setText(faxInfo.getTitle());
			txtFaxNumber.setText(faxInfo.getNumber());

		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	private View.OnClickListener clickListener()
	{
		return new View.OnClickListener() {			
			public void onClick(View v)
			{
				try {
					if(validateFax())
					{	
						// A duplicate title is refused unless it is the loaded record's own
						// unchanged title. For example, editing "Office" and keeping "Office"
						// passes, while a new entry titled "Office" is refused when such a row
						// exists.
						if(isFaxTitleExist() && (faxInfo == null || !faxInfo.getTitle().equals(txtFaxTitle.getText().toString())))
							Toast.makeText(v.getContext(),FaxActivity.this.getString(R.string.MSG_TITLE_IS_DOUBLICATE), Toast.LENGTH_SHORT).show();

						else
						{
							// No row has the typed number: when editing, the loaded record is
							// rewritten, so its number may change; otherwise a new row is
							// inserted.
							if(isFaxSaved()==false)
							{
								if(faxInfo!=null)
								{
									faxInfo.setTitle(txtFaxTitle.getText().toString());
									faxInfo.setNumber(txtFaxNumber.getText().toString());
									faxBc.update(faxInfo);
								}
								else
								{
									FaxInfo fax=new FaxInfo();
									fax.setTitle(txtFaxTitle.getText().toString());
									fax.setNumber(txtFaxNumber.getText().toString());
									faxBc.create(fax);
								}
								Toast.makeText(v.getContext(),FaxActivity.this.getString(R.string.MSG_FAX_SAVED), Toast.LENGTH_LONG).show();
								FaxActivity.this.finish();
							}
							else
							{
								// The typed number already has a row, so that row is updated
								// rather than a second one created. If neither title nor number
								// differs, nothing is written and the user is told it was saved
								// before.
								FaxInfo fax= faxBc.query(faxBc.queryBuilder().where().eq("number", txtFaxNumber.getText().toString()).prepare()).get(0);
								if(fax.getTitle().equals(txtFaxTitle.getText().toString()) && fax.getNumber().equals(txtFaxNumber.getText().toString()))
									Toast.makeText(v.getContext(),FaxActivity.this.getString(R.string.MSG_FAX_BEFORE_SAVED), Toast.LENGTH_LONG).show();
								else
								{
									fax.setTitle(txtFaxTitle.getText().toString());
									fax.setNumber(txtFaxNumber.getText().toString());
									faxBc.update(fax);
									Toast.makeText(v.getContext(),FaxActivity.this.getString(R.string.MSG_FAX_SAVED), Toast.LENGTH_LONG).show();
									FaxActivity.this.finish();
								}
							}
						}
					}
				} 
				catch (SQLException e) {
					e.printStackTrace();
				}
			}
		};
	}
	
	/**
	 * True when any row has the currently typed number. On SQLException it returns false, which
	 * the listener treats as "not saved".
	 */
	private boolean isFaxSaved()
	{
		boolean result=false;
		try {
			FaxInfo fax=faxBc.queryForFirst(faxBc.queryBuilder().where().eq("number", txtFaxNumber.getText().toString()).prepare());
			if(fax==null)
				result=false;
			else
				result=true;
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Checks title first, then number, each after trimming. The first blank one throws an
	 * exception carrying the localized message, which is caught below and shown as a toast, so
	 * only one message appears and the result is false.
	 */
	private boolean validateFax()
	{
		boolean valid=false;
		try
		{
			if(txtFaxTitle.getText().toString().trim().length()==0)
				throw new Exception(this.getString(R.string.MSG_FAX_TITLE_EMPTY));			
			else if(txtFaxNumber.getText().toString().trim().length()==0 )
				throw new Exception(this.getString(R.string.MSG_FAX_NUMBER_EMPTY));
			
			else
				valid=true;	
		}
		catch (Exception e) {
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return valid;
	}

	/**
	 * True when at least one row has exactly the typed title, compared untrimmed; any exception is
	 * logged and gives false.
	 */
	private boolean isFaxTitleExist()
	{
		boolean result=false;
		try {
			result=faxBc.query(faxBc.queryBuilder().where().eq("title", txtFaxTitle.getText().toString()).prepare()).size() != 0; 
		} catch (Exception e) {			
			Log.v("FaxActivityError", e.getMessage());
		}

		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Home gets order 0 and Settings order 1, so Home is listed first; the ids Menu.FIRST and
		// Menu.FIRST + 1 are matched in onOptionsItemSelected.
		menu.add(1, Menu.FIRST, 1, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
		menu.add(1, Menu.FIRST + 1, 0, R.string.TITLE_HOME).setIcon(R.drawable.arm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case Menu.FIRST:
			startActivity(new Intent(FaxActivity.this, ConfigurationsList.class));
			break;

		case Menu.FIRST + 1:
			startActivity(new Intent(FaxActivity.this, CommandList.class));
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true; 
	}

}
