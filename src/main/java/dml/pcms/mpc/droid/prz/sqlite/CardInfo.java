/*
 * Holds one saved payment card as an ORMLite row: title, card number, expiry date, CVV2, type, a
 * save flag and a services string. Only the card number is transformed. setCardNumber encrypts it
 * with Helper.EncryptMessage under DefEncKey and stores the Base64 text, and getCardNumber decodes
 * and decrypts it on read. Expiry date and CVV2 are stored exactly as given. DefEncKey is an
 * instance field outside the database mapping, rebuilt the same way for every object.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

import dml.pcms.mpc.droid.prz.common.Helper;

public class CardInfo {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField
    private String cardNumber;

    @DatabaseField
    private String expireDate;

    @DatabaseField
    private String cvv2;

    @DatabaseField
    private byte cardType; //1 for Default ,...

    @DatabaseField
    private boolean saveFromCards; //true for Default ,...

    @DatabaseField
    private String services;
    // key used to encrypt the stored card number (placeholder bytes)
    private String DefEncKey = Helper.byteToHex(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    /**
     * The number is assigned directly here rather than through setCardNumber, so this stored value
     * has not gone through encryption.
     */
    public CardInfo() {
        title = "";
        cardNumber = "";
        expireDate = "";
        cvv2 = "";
        cardType = 1;
        setSaveFromCards(true);
    }

    public CardInfo(String title, String cardNumber, String expireDate, String cvv2) {

        this.title = title;
        // Goes through the setter so that the stored column holds the encrypted, Base64 form.
        setCardNumber(cardNumber);
        this.expireDate = expireDate;
        this.cvv2 = cvv2;
        cardType = 1;
        setSaveFromCards(true);
    }

    public CardInfo(String title, String cardNumber, String expireDate, String cvv2, byte type) {

        this.title = title;
        setCardNumber(cardNumber);
        this.expireDate = expireDate;
        this.cvv2 = cvv2;
        // Unlike the four-argument constructor, this one takes the type from the caller.
        cardType = type;
        setSaveFromCards(true);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reverses setCardNumber: Base64-decode, decrypt with the same DefEncKey, then read the bytes
     * as UTF-8. Any exception yields an empty string.
     */
    public String getCardNumber() {
        String cardNum = "";
        try {
            byte[] decrypted = Helper.EncryptMessage(false, Helper.decodeFromBase64(cardNumber), DefEncKey);
            cardNum = new String(decrypted, "UTF-8");
        } catch (Exception e) {
        }
        return cardNum;
    }

    /**
     * If encryption or encoding throws, the stored number becomes an empty string and the caller
     * is not told.
     */
    public void setCardNumber(String cardNumber) {
        try {
            byte[] encrypted = Helper.EncryptMessage(true, cardNumber, DefEncKey);
            this.cardNumber = Helper.encodeToBase64(encrypted);
        } catch (Exception e) {
            this.cardNumber = "";
        }
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    /**
     * Uniqueness rests on the title alone, so two cards with the same title share a key.
     */
    public String getUnique() {
        return getTitle();
    }

    public void setCardType(byte type) {
        this.cardType = type;
    }

    public byte getCardType() {
        return this.cardType;
    }

    public void setSaveFromCards(boolean save) {

        this.saveFromCards = save;
    }

    public boolean isSaveFromCards() {
        return this.saveFromCards;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getServices() {
        return services;
    }

}
