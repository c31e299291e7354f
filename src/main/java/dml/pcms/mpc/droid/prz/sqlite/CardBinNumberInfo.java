/*
 * ORMLite row holding a single cardBinNumber string, extending InfoBase; it is the record that
 * CardBinBc seeds and reads.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

public class CardBinNumberInfo extends InfoBase {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String cardBinNumber;

    public CardBinNumberInfo() {
        // Default value written when CardBinBc seeds an empty table.
        cardBinNumber = "fa_IR";
    }

    public CardBinNumberInfo(String cardBinNumber) {
        this.cardBinNumber = cardBinNumber;
    }

    public String getCardBinNumber() {
        return cardBinNumber;
    }

    public void setCardBinNumber(String cardBinNumber) {
        this.cardBinNumber = cardBinNumber;
    }

    @Override
    public String getUnique() {
        // Returns an empty string for every instance.
        return "";
    }


}
