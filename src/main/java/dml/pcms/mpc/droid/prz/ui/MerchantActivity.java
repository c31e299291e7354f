/*
 * Adds a merchant id row or edits an existing one. onCreate reads the "merchantid" extra and, when
 * it is non-blank, loads the first row with that MerchantId into merchantInfo and shows the id.
 * The OK handler runs validateMerchantId (non-blank and not already stored), then updates the
 * loaded row or creates a new one, shows a toast and finishes. Validation throws Exceptions whose
 * messages are string resources; the catch shows them as toasts and returns false.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.base.BaseActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.MerchantInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

import java.sql.SQLException;
import java.util.List;

public class MerchantActivity extends BaseActivity
{

	private Button btnOK;

	private TextView txtmerchantId;

	private DataBaseHelper helper;

	private Dao<MerchantInfo, Integer> merchantBc;

	private MerchantInfo merchantInfo;

	public MerchantActivity() {
		super(R.layout.merchantactivity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			helper = new DataBaseHelper(this);
			merchantBc = helper.getMerchantInfoDao();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		txtmerchantId = (TextView)findViewById(R.id.txtMerchantId);
		btnOK = (Button)findViewById(R.id.btnOK);
		
		// The launching intent must carry a "merchantid" String extra; an empty string opens the
		// screen for adding a new merchant.
		String strMerchantId = (String)getIntent().getExtras().get("merchantid");
		btnOK.setOnClickListener(clickListener());

		if (strMerchantId.trim().length() > 0)
		{
			try
			{
				// Only the first row whose MerchantId column equals the passed id is kept; when
				// the id is blank merchantInfo stays null and the click handler creates a new row
				// instead.
				merchantInfo = merchantBc.query(merchantBc.queryBuilder().where().eq("MerchantId", strMerchantId).prepare()).get(0);
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}

			txtmerchantId.setText(strMerchantId);
		}

	}

	private View.OnClickListener clickListener()
	{
		return new View.OnClickListener()
		{
            @Override
            public void onClick(View view)
            {
                try
                {
                    if(validateMerchantId())
                    {
                        // A loaded row gets the edited id and is updated in place; without one, a
                        // new MerchantInfo row is inserted.
                        if (merchantInfo != null)
                        {
                            merchantInfo.setMerchantId(txtmerchantId.getText().toString());
                            merchantBc.update(merchantInfo);
                        }
                        else
                        {
                            MerchantInfo merchant = new MerchantInfo(txtmerchantId.getText().toString());
                            merchantBc.create(merchant);
                        }
                        Toast.makeText(view.getContext(), getString(R.string.MSG_MERCHANT_ID_SAVED), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }

            }
        };
	}

	private boolean validateMerchantId()
	{
		try
		{
			// Whitespace-only input, for example "  ", counts as empty and raises the empty-id
			// message.
			if (txtmerchantId.getText().toString().trim().length() == 0)
			{
				throw new Exception(getString(R.string.MSG_MERCHANT_ID_EMPTY));
			}
			// Any stored row with the same id blocks saving, so pressing OK on an unchanged
			// existing id shows the already-saved message and changes nothing.
			if (isMerchantSaved())
			{
				throw new Exception(getString(R.string.MSG_MERCHANT_BEFORE_SAVED));
			}

			return true;

		}
		catch (Exception e)
		{
			Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return false;

	}

	/**
	 * Queries rows whose MerchantId equals the untrimmed text in the field and reports whether at
	 * least one exists.
	 */
	private boolean isMerchantSaved()
	{
		List<MerchantInfo> merchantList = null;
		try
		{
			merchantList = merchantBc.query(merchantBc.queryBuilder().where().eq("MerchantId", txtmerchantId.getText().toString()).prepare());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		return merchantList.size() > 0;
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Settings and home get ids Menu.FIRST and Menu.FIRST + 1, which onOptionsItemSelected
        // matches to start their activities.
        menu.add(Menu.FIRST, Menu.FIRST, 1, R.string.TITLE_SETTING)
                .setIcon(R.drawable.settings);
        menu.add(Menu.FIRST, Menu.FIRST + 1, 0, R.string.TITLE_HOME)
                .setIcon(R.drawable.arm);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Handle item selection
        switch (item.getItemId()) {
            case Menu.FIRST:
                Intent intentSettings = new Intent(this, ConfigurationsList.class);
                startActivity(intentSettings);
                break;
            case Menu.FIRST + 1:
                Intent intentCommandList = new Intent(this, CommandList.class);
                startActivity(intentCommandList);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The helper opened in onCreate is closed after the base class teardown.
		helper.close();
	}
}
