/*
 * Opens the app's SQLite file through ORMLite and hands out a typed DAO for each of the ten entity
 * classes. The base OrmLiteSqliteOpenHelper calls onCreate when the file is first made, which
 * builds every table. It calls onUpgrade when the stored version differs from DATABASE_VERSION.
 * Each getter creates its DAO on first use and caches it in a field of this instance, so DAOs are
 * shared only among callers holding the same helper object.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file
    private static final String DATABASE_NAME = "mobileBanking.db";

    // database schema version
    private static final int DATABASE_VERSION = 10;

    /**
     * Cached DAOs, each null until its getter runs for the first time.
     */
    private Dao<UserInfo, Integer> userInfo = null;

    private Dao<CardBinNumberInfo, Integer> binInfo = null;

    private Dao<KeyInfo, Integer> keyInfo = null;

    private Dao<LogInfo, Integer> logInfo = null;

    private Dao<CardInfo, Integer> cardInfo = null;

    private Dao<EmailInfo, Integer> emailInfo = null;

    private Dao<AccountInfo, Integer> accountInfo = null;

    private Dao<FaxInfo, Integer> faxInfo = null;

    private Dao<MerchantInfo, Integer> merchantInfo = null;

    private Dao<SmsCenterPhoneInfo, Integer> smsCenterPhoneInfo = null;

    /**
     * Passes DATABASE_VERSION to the base helper; raising that value makes the base call onUpgrade
     * on devices that hold an older file.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Creates one table per entity class, and any failure is logged and rethrown unchecked. A new
     * entity class gets a table on fresh installs only if it is listed here.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.i(DataBaseHelper.class.getName(), "onCreate");
            TableUtils.createTable(connectionSource, UserInfo.class);
            TableUtils.createTable(connectionSource, KeyInfo.class);
            TableUtils.createTable(connectionSource, LogInfo.class);
            TableUtils.createTable(connectionSource, CardInfo.class);
            TableUtils.createTable(connectionSource, AccountInfo.class);
            TableUtils.createTable(connectionSource, SmsCenterPhoneInfo.class);
            TableUtils.createTable(connectionSource, EmailInfo.class);
            TableUtils.createTable(connectionSource, FaxInfo.class);
            TableUtils.createTable(connectionSource, MerchantInfo.class);
            TableUtils.createTable(connectionSource, CardBinNumberInfo.class);
        } catch (SQLException e) {
            Log.e(DataBaseHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * The body is empty, so a version change keeps existing tables and rows as they are and adds
     * no tables or columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The lazy creation is not synchronized, so concurrent first calls on a fresh helper may each
     * build a DAO, and the last assignment is kept.
     */
    public Dao<UserInfo, Integer> getUserInfoDao() throws SQLException {
        if (userInfo == null) {
            userInfo = BaseDaoImpl.createDao(getConnectionSource(), UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Same lazy pattern as the other getters; CardBinBc obtains its DAO here.
     */
    public Dao<CardBinNumberInfo, Integer> getCardBinNumberInfoDao() throws SQLException {
        if (binInfo == null) {
            binInfo = BaseDaoImpl.createDao(getConnectionSource(), CardBinNumberInfo.class);
        }
        return binInfo;
    }

    /**
     * KeyBc obtains the DAO for its key row here.
     */
    public Dao<KeyInfo, Integer> getKeyInfoDao() throws SQLException {
        if (keyInfo == null) {
            keyInfo = BaseDaoImpl.createDao(getConnectionSource(), KeyInfo.class);
        }
        return keyInfo;
    }

    public Dao<LogInfo, Integer> getLogInfoDao() throws SQLException {
        if (logInfo == null) {
            logInfo = BaseDaoImpl.createDao(getConnectionSource(), LogInfo.class);
        }
        return logInfo;
    }

    public Dao<CardInfo, Integer> getCardInfoDao() throws SQLException {
        if (cardInfo == null) {
            cardInfo = BaseDaoImpl.createDao(getConnectionSource(), CardInfo.class);
        }
        return cardInfo;
    }

    public Dao<AccountInfo, Integer> getAccountInfoDao() throws SQLException {
        if (accountInfo == null) {
            accountInfo = BaseDaoImpl.createDao(getConnectionSource(), AccountInfo.class);
        }
        return accountInfo;
    }

    public Dao<EmailInfo, Integer> getEmailInfoDao() throws SQLException {
        if (emailInfo == null) {
            emailInfo = BaseDaoImpl.createDao(getConnectionSource(), EmailInfo.class);
        }
        return emailInfo;
    }

    public Dao<FaxInfo, Integer> getFaxInfoDao() throws SQLException {
        if (faxInfo == null) {
            faxInfo = BaseDaoImpl.createDao(getConnectionSource(), FaxInfo.class);
        }
        return faxInfo;
    }

    public Dao<MerchantInfo, Integer> getMerchantInfoDao() throws SQLException {
        if (merchantInfo == null) {
            merchantInfo = BaseDaoImpl.createDao(getConnectionSource(), MerchantInfo.class);
        }
        return merchantInfo;
    }

    public Dao<SmsCenterPhoneInfo, Integer> getSmsCenterPhoneInfoDao() throws SQLException {
        if (smsCenterPhoneInfo == null) {
            smsCenterPhoneInfo = BaseDaoImpl.createDao(getConnectionSource(), SmsCenterPhoneInfo.class);
        }
        return smsCenterPhoneInfo;
    }

}
