/*
 * Lets the user replace the stored login password after proving the old one. Pressing OK runs
 * isValidPassword, which first looks up a UserInfo row whose "pass" column equals the MD5 hex of
 * the typed old password and keeps it in userInfo, then checks the two new-password fields. Only
 * if that passes does updateUserInfo hash the new password the same way and write it back through
 * the ORMLite DAO, after which a notice is shown and the user is sent to CommandList. The userInfo
 * field is the state handed from the validation step to the update step, so the two must run in
 * that order.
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

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class ProgramChangePassword extends BaseActivity {
	
	private EditText txtOldPassword;
	private EditText txtNewPassword;
	private EditText txtNewPasswordRep;
	private Button btnOk;
	/**
	 * The row matched by isvalidateUser; it stays null until a lookup succeeds, and updateUserInfo
	 * writes to whatever row it holds.
	 */
	private UserInfo userInfo;
	/**
	 * ORMLite DAO from the DataBaseHelper created in onCreate; both the lookup and the update go
	 * through it.
	 */
	private Dao<UserInfo, Integer> usrBc;
	private DataBaseHelper helper;
	
	public ProgramChangePassword ()
	{
		super(R.layout.prochgpassactivity);
	}
	
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
    	try 
    	{
    		
	     super.onCreate(savedInstanceState);
	     String fontPath = "titr.ttf";
	     Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	     TextView bannerTv = (TextView) findViewById(R.id.bannertxt);
	     bannerTv.setTypeface(tf, Typeface.NORMAL);
	     bannerTv.setTextSize(20);
	     bannerTv.setTextColor(Color.rgb(85, 7, 82));
    	txtOldPassword = (EditText) findViewById(R.id.txtOldPassword);
    	txtNewPassword = (EditText) findViewById(R.id.txtNewPassword);
    	txtNewPasswordRep = (EditText) findViewById(R.id.txtNewPasswordRep);
    	
    	btnOk = (Button) findViewById(R.id.btnOk);
    	btnOk.setOnClickListener(clickListener());
    	
    	helper = new DataBaseHelper(this);
    	// If getUserInfoDao throws SQLException, the error is only printed and usrBc keeps its
    	// default null.
    	usrBc = helper.getUserInfoDao();
    	}
    	catch (SQLException s )
    	{
    		s.printStackTrace();
    	}
 
    }
    
    private View.OnClickListener clickListener()
    {
    	return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The && short-circuits, so updateUserInfo runs only after validation has loaded
				// userInfo; on any failure the user stays on this screen.
				if(isValidPassword() && updateUserInfo())
				{
					Toast.makeText(v.getContext(), getString(R.string.MSG_LOGOUT_FOR_CHANGES), Toast.LENGTH_LONG).show();
					// FLAG_ACTIVITY_CLEAR_TOP makes an existing CommandList in the task come
					// forward with the activities above it closed, this one included.
					navigateTo(CommandList.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			}
		};
    }
    
    private boolean updateUserInfo()
    {
        String hex;
		try {
			// The new password is stored as the hex of its MD5 digest, the same form
			// isvalidateUser compares against, so the next password change must supply this new
			// password as the old one.
			hex = Helper.byteToHex(Helper.md5Byte(txtNewPassword.getText().toString()));
			userInfo.setPass(hex);
			usrBc.update(userInfo);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			// A failed update returns false without a toast, so onClick just does nothing visible.
			return false;
		}
    }
    
    private boolean isValidPassword()
    {
    	try
    	{
    		// The old-password check runs first because it is the step that fills userInfo.
    		if(!isvalidateUser())
    		{
    			throw new Exception(getString(R.string.MSG_LOGIN_UNSUCESS_CHANGE_PASSWORD));
    		}
    		// Length counts characters, with a minimum of 4: "abc" is rejected and "abcd" passes.
    		if(txtNewPassword.getText().length() < 4)
    		{
    			throw new Exception(getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE));
    		}
    		if(txtNewPasswordRep.getText().length() < 4)
    		{
    			throw new Exception(getString(R.string.MSG_PASSWORD_LENTGH_INVALIDE));
    		}
    		// compareTo returns 0 only for identical strings, so "Abcd" and "abcd" count as a
    		// mismatch.
    		if(txtNewPasswordRep.getText().toString().compareTo(txtNewPassword.getText().toString()) != 0)
    		{
    			throw new Exception(getString(R.string.MSG_PASSWORD_REPEAT_INVALIDE));
    		}
    		
    		return true;
    	}
    	catch (Exception e)
    	{
    		// Each failed check throws an Exception carrying its own message string, and that
    		// message becomes the short toast.
    		Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    		return false;
    	}
    }

    private boolean isvalidateUser()
    {
    	boolean result = false;
    	try
    	{
			String hex = Helper.byteToHex(Helper.md5Byte(txtOldPassword.getText().toString()));
			List<UserInfo> usrList =
			usrBc.query(usrBc.queryBuilder()
			.where()
			.eq("pass", hex)
			.prepare());

			// Any row with that hash is accepted, and when several match, the first one returned
			// is used.
			if (usrList.size() != 0)
			{
				userInfo = usrList.get(0);
				result = true;
			}
    	}
    	catch (SQLException e)
    	{
    		// On a query error result stays false, so the user sees the same message as for a
    		// wrong old password.
    		e.printStackTrace();
    	}
    	
    	return result;
    	
    }
    	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	menu.add(1, Menu.FIRST, Menu.FIRST, R.string.TITLE_SETTING).setIcon(R.drawable.settings);
    	// Menu.FIRST is 1, so Home gets id 2 and order 0, which places it before Settings (id 1,
    	// order 1).
    	menu.add(1, Menu.FIRST + 1, Menu.FIRST - 1, R.string.TITLE_HOME).setIcon(R.drawable.arm);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item ids match those assigned in onCreateOptionsMenu, and ids not handled here are
        // passed to the superclass.
        switch (item.getItemId()) {
            case Menu.FIRST:
              startActivity(new Intent(this, ConfigurationsList.class));
              break;
            case Menu.FIRST + 1:
              startActivity(new Intent(this, CommandList.class));
              break;       	
            default:
              return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
