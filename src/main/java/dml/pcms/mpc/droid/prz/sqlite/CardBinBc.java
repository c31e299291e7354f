/*
 * Keeps a one-row table of card BIN settings and answers whether a card number belongs to the
 * local bank. The constructor opens a DataBaseHelper, fetches the CardBinNumberInfo DAO and seeds
 * a default row if the table is empty; readers then take the first row. The context and the helper
 * are static, so each new instance replaces the ones every other instance sees.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.MpcInfo;

import java.sql.SQLException;
import java.util.List;

public class CardBinBc {
    private static Context con;
    private static DataBaseHelper helper;
    private Dao<CardBinNumberInfo, Integer> cardBinInfo;

    public CardBinBc(Context con) {
        try {
            helper = new DataBaseHelper(con);
            cardBinInfo = helper.getCardBinNumberInfoDao();
            CardBinBc.con = con;
            // Runs only after the DAO is set; if opening failed, the exception is printed and the
            // object is left without a DAO.
            initial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initial() {
        try {
            if (cardBinInfo.queryForAll().size() == 0) {
                SaveDefaultInfo();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a row built by the no-argument CardBinNumberInfo constructor, and returns null if
     * the insert fails.
     */
    private CardBinNumberInfo SaveDefaultInfo() {
        try {
            CardBinNumberInfo newBin = new CardBinNumberInfo();
            cardBinInfo.create(newBin);
            return newBin;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes every existing row before inserting, so the table ends up holding just the given
     * row.
     */
    private void SaveCardBinInfo(CardBinNumberInfo user) {

        try {
            List<CardBinNumberInfo> ui = cardBinInfo.queryForAll();
            if (ui.size() > 0)
                cardBinInfo.delete(ui);
            cardBinInfo.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public CardBinNumberInfo getCardBinInfo() {
        List<CardBinNumberInfo> results = null;
        try {
            results = cardBinInfo.queryForAll();
        } catch (Exception e) {
            Log.e("USER DB ERROR: ", e.getMessage().toString());
            return null;
        }

        // An empty table is seeded on demand, so callers get a row unless the query fails (logged,
        // null) or the seeding insert fails (null).
        return results.size() == 0 ? SaveDefaultInfo() : results.get(0);
    }


    /**
     * Only when the active bank is EN is the number checked: its first six characters must equal
     * the literal. So "6274120001" passes, "6274130001" fails, and any number shorter than six
     * characters fails. For any other bank, every number counts as local.
     */
    public boolean isLocalBankCard(String cardNumber) {
        if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {
            if (cardNumber.length() >= 6) {
                String bin = cardNumber.substring(0, 6);
                return bin.equals("627412");
            }
        } else return true;
        return false;
    }
}
