/*
 * Applies the user's saved language and font size to the app's resources when the process starts
 * and again on every configuration change. Both paths read the first UserInfo row through
 * DataBaseHelper. They map the language code to a Locale, which becomes the JVM default and the
 * configuration locale, and pass the same code to BaseListActivity. They map the font size setting
 * to a font scale. onCreate also keeps the application context in a static field, which other
 * classes reach through getAppContext.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import dml.pcms.mpc.droid.prz.base.BaseListActivity;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public class BankingApp extends Application
{
    /**
     * Holds the locale last chosen by the language branches; onCreate's log call reads it
     * afterwards.
     */
    private Locale locale = null;
    /**
     * Stored font size setting: 1, 2 and 3 map to scales 0.5, 1 and 1.5, and any other value
     * leaves the current scale untouched.
     */
    private int userSizeFont;
    /*
     * Re-applies the stored language and font size to the configuration
     */
    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // With no stored user, the empty language and zero size match no branch, so the
        // configuration is pushed back with its locale and scale unchanged.
        String userLanguage="";
        int userFontSize=0;
        DataBaseHelper dbhelper = new DataBaseHelper(this);
        Configuration conf = getBaseContext().getResources().getConfiguration();
        try {
            List<UserInfo> userList = dbhelper.getUserInfoDao().queryForAll();
            if(userList.size()!=0) {
                userLanguage = userList.get(0).getLanguage();
                userFontSize = userList.get(0).getFontSize();
            };
            if(userLanguage.equals("en_US"))
            {
                locale = new Locale( "en" );
                Locale.setDefault(locale);
                conf.locale = locale;
                BaseListActivity.setLanguage("en_US");
            }
            else if(userLanguage.equals("fa_IR"))
            {
                locale = new Locale( "fa" );
                Locale.setDefault(locale);
                conf.locale = locale;
                BaseListActivity.setLanguage("fa_IR");
            }
            if(userFontSize==1) conf.fontScale=.5f;
            else if(userFontSize==2) conf.fontScale=1f;
            else if(userFontSize==3) conf.fontScale=1.5f;
            getBaseContext().getResources().updateConfiguration(conf, null);
        }
        catch(SQLException s){
            // A database failure skips updateConfiguration, so the system-supplied configuration
            // stays in force.
            s.printStackTrace();
        }

    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Assigned before the database read, so getAppContext works even if the query fails; it
        // returns null until onCreate has run.
        context = getApplicationContext();
        DataBaseHelper dbhelper = new DataBaseHelper(this);
        try {
            List<UserInfo> userList = dbhelper.getUserInfoDao().queryForAll();
            String userLanguage;
            if(userList.size()!=0) {
                userLanguage = userList.get(0).getLanguage();
                userSizeFont = userList.get(0).getFontSize();
            }
            else
            {
                // With no user row yet, defaults to English at size 2, which gives a font scale of
                // 1.
                userLanguage = "en_US";
                userSizeFont = 2;
            }
            Configuration conf = getBaseContext().getResources().getConfiguration();
            if(userLanguage.equals("en_US"))
            {
                locale = new Locale( "en" );
                Locale.setDefault(locale);
                conf.locale = locale;
                BaseListActivity.setLanguage("en_US");
            }
            else if(userLanguage.equals("fa_IR"))
            {
                locale = new Locale( "fa" );
                Locale.setDefault(locale);
                conf.locale = locale;
                BaseListActivity.setLanguage("fa_IR");
            }
            if(userSizeFont==1) conf.fontScale=.5f;
            else if(userSizeFont==2) conf.fontScale=1f;
            else if(userSizeFont==3) conf.fontScale=1.5f;
            getBaseContext().getResources().updateConfiguration(conf, null);
            // Logs the chosen language code, "en" or "fa", for debugging.
            Log.e("onCreate 2", locale.getLanguage());
        }
        catch(SQLException s){
            s.printStackTrace();
        }

    }
    public static Context getAppContext()
    {
        return context;
    }
    private static Context context;
}
