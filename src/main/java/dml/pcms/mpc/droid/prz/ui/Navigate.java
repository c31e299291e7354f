/*
 * Routes between screens and drives the full round trip of a banking command. The static
 * navigateTo overloads start activities, passing along the sender's request info, a history marker
 * and any flags. sendCommandAndSwitch picks a target screen by command code, sends the request
 * over SMS or a web service, then shows a wait dialog or jumps straight to the key-wait screen.
 * Replies come back through processMsg, which decodes and logs them, applies command-specific
 * changes to the local database, builds a text summary and starts a result activity. The sending
 * and receiving paths share the instance fields and the static context.
 */
package dml.pcms.mpc.droid.prz.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.CommandRequestTranslator;
import dml.pcms.mpc.droid.prz.CommandResponseInfo;
import dml.pcms.mpc.droid.prz.CommandResponseTranslator;
import dml.pcms.mpc.droid.prz.IReceivedMessageHandler;
import dml.pcms.mpc.droid.prz.MagfaEmulatorService;
import dml.pcms.mpc.droid.prz.RequestTracker;
import dml.pcms.mpc.droid.prz.Sender;
import dml.pcms.mpc.droid.prz.base.RequestInfoContainer;
import dml.pcms.mpc.droid.prz.common.AESRSAEncryptor;
import dml.pcms.mpc.droid.prz.common.Constants;
import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import dml.pcms.mpc.droid.prz.common.ResourceManager;
import dml.pcms.mpc.droid.prz.refactor.BankSingleton;
import dml.pcms.mpc.droid.prz.sqlite.AccountInfo;
import dml.pcms.mpc.droid.prz.sqlite.CardInfo;
import dml.pcms.mpc.droid.prz.sqlite.DataBaseHelper;
import dml.pcms.mpc.droid.prz.sqlite.KeyBc;
import dml.pcms.mpc.droid.prz.sqlite.LogBc;
import dml.pcms.mpc.droid.prz.sqlite.LogInfo;
import dml.pcms.mpc.droid.prz.sqlite.SmsCenterPhoneInfo;
import dml.pcms.mpc.droid.prz.sqlite.UserBc;
import dml.pcms.mpc.droid.prz.sqlite.UserInfo;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Implements IReceivedMessageHandler so that sendWebRequest can pass this same instance as the
 * reply handler, which routes web-service replies into processMsg.
 */
public class Navigate implements IReceivedMessageHandler {

    /**
     * Static, so every instance shares it. The constructor and sendCommandAndSwitch overwrite it,
     * so the last context passed in is the one log, sendRequest, fetchRequestResponse and
     * processMsg use.
     */
    private static Context con;

    /**
     * Activity that processMsg opens at the end. It is reset to ResponseActivity on each call, and
     * some command branches replace it.
     */
    Class<?> clazz = ResponseActivity.class;
    Intent navigationIntent = null;
    /**
     * Summary text that processMsg builds and returns. It is cleared at the start of each call.
     */
    String value = "";
    /**
     * Locale tag handed to ResourceManager and the request and response translators. It stays
     * "fa_IR" unless a stored user language or the device-locale fallback replaces it.
     */
    private String language = "fa_IR";
    /**
     * Last request stored by setRequestInfo and sent as REQUEST_INFO by processMsg. processMsg
     * does not clear it, so a reply whose branch never calls setRequestInfo carries the value from
     * an earlier reply.
     */
    private CommandRequestInfo commandRequestInfo = null;

    private DataBaseHelper helper;
    private Dao<UserInfo, Integer> userInfoBc;

    /**
     * Each request clone is added here in sendCommand before it is dispatched.
     */
    private RequestTracker requestTracker = new RequestTracker();

    /**
     * Leaves helper and userInfoBc null. sendCommandAndSwitch creates them, and the processMsg
     * branches that use them need that to have happened first.
     */
    public Navigate() {

    }

    /**
     * Opens the database, records the context in the static field and loads the user's language.
     */
    public Navigate(Context context) {
        helper = new DataBaseHelper(context);
        con = context;
        try {

            userInfoBc = helper.getUserInfoDao();
            // Reads the language from the first stored user row. An empty user table makes get(0)
            // throw IndexOutOfBoundsException, which this catch does not handle.
            language = userInfoBc.queryForAll().get(0).getLanguage();
        } catch (SQLException e) {
            // fall back to the device locale
            Configuration config = context.getResources().getConfiguration();
            // Only "en" and "fa" device languages map to a tag; any other locale keeps the default
            // "fa_IR".
            if (config.locale.getLanguage().equals("en")) {
                language = "en_US";
            } else if (config.locale.getLanguage().equals("fa")) {
                language = "fa_IR";
            }
        }
    }


    /**
     * Records history, with the given flags and no extra parameters.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, int flags) {
        navigateTo(from, toClazz, null, true, flags);
    }

    /**
     * Records history, with no flags and no parameters.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz) {
        navigateTo(from, toClazz, null, true, 0);
    }

    /**
     * Lets the caller turn the PRE_ACTIVITY history marker on or off.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, boolean addToHistory) {

        navigateTo(from, toClazz, null, addToHistory, 0);
    }

    /**
     * Passes the bundle through and records history.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, Bundle params) {
        navigateTo(from, toClazz, params, true, 0);
    }

    /**
     * Unlike the bundle-only overload, this one passes false, so no PRE_ACTIVITY marker is
     * written.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, Bundle params, int flag) {
        navigateTo(from, toClazz, params, false, flag);
    }

    /**
     * Shows no toast after starting the activity.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, Bundle params, boolean addToHistory, int flags) {
        navigateTo(from, toClazz, params, addToHistory, flags, false);
    }

    /**
     * All other overloads end here. It builds the intent, adds extras in a fixed order and starts
     * the target for a result.
     */
    public static <T> void navigateTo(final Activity from, Class<T> toClazz, Bundle params, boolean addToHistory, int flags, boolean showAlert) {
        Intent navigationIntent = new Intent(from.getBaseContext(), toClazz);

        // Screens that hold a command request pass it on under REQUEST_INFO, so the next screen
        // continues the same command.
        if (from instanceof RequestInfoContainer) {
            CommandRequestInfo reqInfo = ((RequestInfoContainer) from).getRequestInfo();
            navigationIntent.putExtra("REQUEST_INFO", reqInfo);
        }

        // The bundle is added after REQUEST_INFO, so a REQUEST_INFO key inside params replaces the
        // one set above.
        if (params != null)
            navigationIntent.putExtras(params);

        // Stores the caller's class so the target can tell which screen opened it.
        if (addToHistory)
            navigationIntent.putExtra("PRE_ACTIVITY", from.getClass());

        // A flags value of 0 keeps the intent's default launch behaviour.
        if (flags != 0)
            navigationIntent.setFlags(flags);

        // Every navigation uses request code 0.
        from.startActivityForResult(navigationIntent, 0);

        if (showAlert) {
            Toast.makeText(from.getBaseContext(), "text", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the request and then moves the user on. It first works out the screen to show
     * afterwards, then sends. It navigates only if sending reported success.
     */
    public void sendCommandAndSwitch(final Activity from, final CommandRequestInfo requestInfo, Context con) {

        try {
            // Rebuilds the database helper and DAO from the given context on every call. A
            // SQLException is swallowed, which keeps whatever values the fields held before.
            helper = new DataBaseHelper(con);
            userInfoBc = helper.getUserInfoDao();

        } catch (SQLException e) {
        }
        // Refreshes the language from the first user row. On a SQLException the current language
        // is kept.
        try {
            userInfoBc = helper.getUserInfoDao();
            language = userInfoBc.queryForAll().get(0).getLanguage();
        } catch (SQLException e) {
        }
        final Class<?> clazz;
        // CLEAR_TOP removes any screens above an existing instance of the target, so the user does
        // not pile up copies of list screens.
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        final byte command = requestInfo.Command;


        Navigate.con = con;

        // Maps the request's command code to a follow-up screen. For example, 102 goes to CardList
        // in card mode and to AccountList otherwise. Any code not listed goes to ServicesList.
        switch (command) {
            case 9:
                clazz = KeyWaitSplash.class;
                break;
            case 46:
                clazz = ChooseLog.class;
                break;
            case 91:
            case 99:
                clazz = ServicesList.class;
                break;
            case 100:
                clazz = KeyWaitSplash.class;
                break;
            case 101:
                clazz = ServicesList.class;
                break;
            case 102:
                if (requestInfo.isCardMode())
                    clazz = CardList.class;
                else
                    clazz = AccountList.class;
                break;
            case 103:
            case 104:
                clazz = ServicesList.class;
                break;
            case 105:
                if (requestInfo.isCardMode())
                    clazz = CardList.class;
                else
                    clazz = AccountList.class;
                break;
            case 106:
                clazz = ServicesList.class;
                break;
            case 107:
            case 108:
                clazz = ConfigurationsList.class;
                break;
            case 112:
                if (requestInfo.isCardMode())
                    clazz = CardList.class;
                else
                    clazz = AccountList.class;
                break;
            case 115:
            case 117:
            case 119:
                clazz = CommandList.class;
                break;
            case 120:
                clazz = AccountList.class;
                break;
            case 123:
                clazz = ConfigurationsList.class;
                break;

            default:
                clazz = ServicesList.class;
                break;
        }

        // sendCommand either returns true or throws, so this flag becomes false only in the catch
        // below.
        boolean isConnected = true;
        try {
            isConnected = sendCommand(requestInfo, con);
        } catch (Exception ex) {
            try {
                // Shows the exception's message. If building or showing that toast itself throws,
                // a generic sending-error toast is shown and the method returns.
                Toast.makeText(con, ex.getMessage(), 5000).show();
                isConnected = false;
            } catch (Exception e) {
                Toast.makeText(con, R.string.MSG_SENDING_ERROR, 5000).show();
                return;
            }
        }

        // Nothing more happens after a failed send; the user stays on the current screen.
        if (!isConnected) return;
        try {
            // Commands 100 and 9 skip the wait dialog. The app goes straight to KeyWaitSplash and
            // finishes the caller, which removes it from the back stack.
            if (command == 100 || command == 9) {
                navigateTo(from, KeyWaitSplash.class, flags);
                from.finish();
            } else
                ShowWaitMessage(from, clazz, flags);

        } catch (final Exception ex) {
            Toast.makeText(con, R.string.MSG_SENDING_ERROR, 5000).show();
        }
    }

    /**
     * Shows a cancelable dialog with the localized wait message. Only the positive button
     * navigates to the target screen; cancelling leaves the user where they are.
     */
    private void ShowWaitMessage(final Activity from, final Class<?> targetClass, final int flags) {
        AlertDialog.Builder
                builder = new AlertDialog.Builder(from);
        builder.setMessage(getResourceName("waitmessage"))
                .setCancelable(true)
                .setPositiveButton(from
                                .getString(R.string.BTNACCPT),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                navigateTo(from, targetClass, flags);
                                dialog.cancel();
                            }
                        }
                )
                .show();
    }


    /**
     * Works on a clone, so the AES key is set on the copy and not on the caller's request. The
     * copy is tracked, logged and then sent. It returns true whenever nothing throws, including
     * when the send type is neither SMS nor WebService.
     */
    private boolean sendCommand(CommandRequestInfo requestInfo, Context con) throws Exception {

        try {
            CommandRequestInfo request = requestInfo.clone();
            // With RSA, each request gets a freshly generated AES key, which the request log
            // keeps. With AES, the stored shared key is used instead.
            if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.RSA) {
                request.AESKey = AESRSAEncryptor.GenerateAESKey();
            } else if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.AES) {
                KeyBc keybc = new KeyBc(con);
                request.AESKey = keybc.GetAESKey();
            }

            requestTracker.addRequest(request);
            // Command 46 is not written to the transaction log.
            if (requestInfo.Command != 46)
                log(request);

            UserBc bc = new UserBc(con);
            // Copies the user's saved send type into Constants before the send-type check that
            // follows.
            Constants._MESSAGE_TYPE_SEND = bc.getSMSSendType();

            if (MpcInfo.getMessageTypeSend() == Enumeration.eSendType.SMS) {
                Dao<SmsCenterPhoneInfo, Integer> smsBc = helper.getSmsCenterPhoneInfoDao();
                // Sends to the first SMS center row marked active. If no row is active, get(0)
                // throws, and sendCommandAndSwitch reports the failure in a toast.
                String phoneNumber = smsBc.query(smsBc.queryBuilder().where().eq("isActive", true).prepare()).get(0).getNumber();

                sendRequest(request, phoneNumber);

            } else if (MpcInfo.getMessageTypeSend() == Enumeration.eSendType.WebService) {
                // The web-service path refuses to send without an active network and throws a
                // localized no-network message.
                if (!isNetworkAvailable(con)) {
                    throw new Exception(con.getString(R.string.MSG_ERR_NO_NET));
                }
                // Passes this instance as the handler, so the reply text later reaches processMsg.
                sendWebRequest(request, "", con, this);
            }
            return true;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Checks only that an active network entry exists. It does not check whether that network is
     * actually connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }


    /**
     * Builds the request string with the request's own AES key and sends it as an SMS through
     * Sender, using the default port from MpcInfo.
     */
    private void sendRequest(CommandRequestInfo request, String phoneNumber) throws IOException, Exception, SecurityException {

        String message = request.getRequestString(con, request.AESKey);

        Sender sender = new Sender(String.valueOf(MpcInfo.getDefaultPort()));
        sender.SendSMS(message, phoneNumber, false, con);
    }

    /**
     * Writes the request to the transaction log through LogBc, using the static context.
     */
    private void log(CommandRequestInfo requestInfo) {
        // implementing transaction log
        LogBc rs = new LogBc(con);
        rs.LogRequest(requestInfo);
    }


    /**
     * Builds the same request string as the SMS path and posts it to the user's stored URL,
     * identifying the sender by the stored mobile number.
     */
    private void sendWebRequest(CommandRequestInfo request, String phoneNumber, Context con, IReceivedMessageHandler handler) throws Exception {

        String message = request.getRequestString(con, request.AESKey);
        UserBc bc = new UserBc(con);
        String URL = bc.getURL();
        String lineNumber = "";
        KeyBc keyBc = new KeyBc(con);
        // lineNumber starts empty, so the mobile number always comes from KeyBc.
        if (lineNumber.equals("")) lineNumber = keyBc.getMobileNumber();


        MagfaEmulatorService magfa = new MagfaEmulatorService(handler, URL, lineNumber);
        magfa.SendSMS(message);

        // The service keeps a send failure instead of throwing it. Rethrowing it here makes
        // sendCommand fail the same way as the SMS path.
        if (magfa.getException() != null) {
            throw magfa.getException();
        }

    }

    /**
     * Decodes a raw reply and pairs it with its logged request. It fills reqMessages and
     * resMessages with translated name/value pairs and returns the log entry, or null when
     * LogResponse finds none.
     */
    private LogInfo fetchRequestResponse(String message, NameValueList reqMessages, NameValueList resMessages) throws Exception {
        try {
            LogInfo logInfo = null;
            CommandResponseInfo commandResponseInfo;
            String pass = "";
            String AESKey = "";
            LogBc logbc = new LogBc(con);
            // The decryption key depends on the encryption method. AES uses the stored shared key.
            // RSA looks up the per-request key saved in the log under the reply's tracking code.
            // Any other method uses an empty key.
            if (MpcInfo.getEncryptionMethod().equals(Enumeration.eEncrypotionMethod.AES)) {
                KeyBc keybc = new KeyBc(con);
                AESKey = keybc.GetAESKey();
                commandResponseInfo = new CommandResponseInfo(message, con, AESKey);
            } else if (MpcInfo.getEncryptionMethod().equals(Enumeration.eEncrypotionMethod.RSA)) {
                String trackNumber = AESRSAEncryptor.getTrackingCode(message);
                // A tracking code with no log entry makes getAESKey run on null. The catch below
                // rethrows that as a plain Exception.
                AESKey = logbc.getLogInfoByTrackNumber(trackNumber).getAESKey();
                commandResponseInfo = new CommandResponseInfo(message, con, AESKey);
            } else
                commandResponseInfo = new CommandResponseInfo(message, con, AESKey);

            if (commandResponseInfo != null) {
                // For command 106, anything after the first '~' is treated as a password and
                // removed from the response. For example, "A~B" leaves Response "A" and pass "B".
                if (commandResponseInfo.Command == 106) {

                    // the response may carry a password after '~'
                    if (commandResponseInfo.Response.contains("~")) {
                        pass = commandResponseInfo.Response.split("~")[1];
                        commandResponseInfo.Response = commandResponseInfo.Response.split("~")[0];

                    }

                }
                // The password is attached only when the response matches a logged request.
                logInfo = logbc.LogResponse(commandResponseInfo);
                if (logInfo != null)
                    logInfo.setPassword(pass);

                CommandResponseTranslator responseTranslator;
                responseTranslator = new CommandResponseTranslator(commandResponseInfo, language);
                // Without a log entry, only the response side is translated, and no request is
                // passed in for context.
                if (logInfo == null) {
                    responseTranslator.fetchMessage(resMessages, null);
                } else {
                    CommandRequestTranslator requestTranslator = new CommandRequestTranslator(logInfo.getCommandRequestInfo(), language);
                    // The command name shown at the top of the summary comes from translating the
                    // original request.
                    logInfo.setCommandName(requestTranslator.getCommandName());
                    requestTranslator.fetchMessages(reqMessages);
                    responseTranslator.fetchMessage(resMessages, logInfo.getCommandRequestInfo());
                }
            }

            return logInfo;
        } catch (Exception e) {

            // Rewraps any failure keeping only its message, so callers see a plain Exception.
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public synchronized String processMsg(String message, String Address) {
        value = "";
        clazz = ResponseActivity.class;
        String strDate = "", strTime = "";

        // The current date and time are the default, used when the reply has none that can be
        // parsed.
        strDate = DateHelper.getCurrentShamsiDate();
        strTime = DateHelper.getCurrentTime();
        try {
            NameValueList reqMessages = new NameValueList();
            NameValueList resMessages = new NameValueList();

            // Both lists are fresh and so already empty.
            reqMessages.clear();
            resMessages.clear();

            LogInfo logInfo = fetchRequestResponse(message, reqMessages, resMessages);
            if (logInfo == null)
                return "";

            CommandResponseInfo commandResponseInfo = logInfo.getCommandResponseInfo();
            String commandName = logInfo.getCommandName();
            byte result = commandResponseInfo.Result;
            String data = commandResponseInfo.Response;
            byte command = commandResponseInfo.Command;


            // A blank response timestamp produces fixed placeholder date and time strings instead
            // of the current time.
            if (commandResponseInfo.ResponseDateTime.trim().equals("")) {
                strDate = "8888/88/88";
                strTime = "88:88:88";
            } else {
                try {
                    // With MASKAN or EN and major version 5 or higher, the timestamp is split as
                    // sent. Otherwise it goes through DateHelper's converting getters. Any parse
                    // failure falls back to the current date and time.
                    if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN)
                            && MpcInfo.getVersionMajor() >= 5) {

                        strDate = DateHelper.getDateWithoutConvert(commandResponseInfo.ResponseDateTime);
                        strTime = DateHelper.getTimeWithoutConvert(commandResponseInfo.ResponseDateTime);
                    } else {
                        strDate = DateHelper.getDate(commandResponseInfo.ResponseDateTime);
                        strTime = DateHelper.getTime(commandResponseInfo.ResponseDateTime);
                    }


                } catch (Exception e) {
                    strDate = DateHelper.getCurrentShamsiDate();
                    strTime = DateHelper.getCurrentTime();
                }
            }

            // The per-command side effects are keyed on the response's command code. Codes not
            // listed fall through to the common summary and the result screen.
            switch (command) {

                case 9:
                    commandName = getResourceName("ActivationKeyExchange");
                    // On result 10, the second '~' field is saved as the mobile number and the
                    // activation flag is set. The app then moves to SwitchExitActivity and returns
                    // "" without opening the result screen. Any other result sends the user back
                    // to a send-type screen, and the EN bank uses its own form.
                    if (result == 10) {
                        String keyparts[] = Strings.split(commandResponseInfo.Response, '~');

                        KeyBc bc = new KeyBc(con);
                        bc.saveActKey(true);
                        bc.saveMobileNumber(keyparts[1]);
                        navigationIntent = new Intent(con, SwitchExitActivity.class);
                        navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        con.startActivity(navigationIntent);

                        return "";
                    } else {
                        if (MpcInfo.getBankName() == Enumeration.eBankName.EN) {
                            clazz = SmsGprsTypeSendForm.class;
                        } else {
                            clazz = ChooseSMSSendType.class;
                        }

                    }
                    break;

                case 87: {
                    CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                    // The display name is replaced only when the logged request has the same
                    // command code as the response.
                    if (reqInfo.Command == 87) {
                        commandName = getResourceName("treelasttransfers");
                    }
                }
                break;

                case 88: {
                    CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                    if (reqInfo.Command == 88) {
                        commandName = getResourceName("treelastbills");
                    }
                }
                break;

                case 100:
                    commandName = getResourceName("KeyExchange");
                    if (result == 10) {

                        // The key is the text before the first '&', for example "K&X" saves "K".
                        // It goes into the RSA or AES slot of SaveKeyOnExchange, or else it is
                        // saved whole as a Base64 key.
                        if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.RSA) {
                            KeyBc keyBc = new KeyBc(con);
                            keyBc.SaveKeyOnExchange("", "", commandResponseInfo.Response.split("&")[0], "");

                        } else if (MpcInfo.getEncryptionMethod() == Enumeration.eEncrypotionMethod.AES) {
                            KeyBc keyBc = new KeyBc(con);
                            keyBc.SaveKeyOnExchange("", "", "", commandResponseInfo.Response.split("&")[0]);
                        } else {
                            KeyBc bc = new KeyBc(con);
                            bc.SaveBase64Key(commandResponseInfo.Response);

                        }

                        // CommandList is started here, and after the break the common code below
                        // starts the result screen as well.
                        navigationIntent = new Intent(con, CommandList.class);
                        navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        con.startActivity(navigationIntent);
                    }
                    break;


                case 105:
                    if (result == 10) {


                        CommandRequestInfo commandRequestInfo = logInfo.getCommandRequestInfo();

                        // Request type 12 saves a bank account from the request; any other type
                        // saves a card.
                        if (commandRequestInfo.Type == 12) {

                            Dao<AccountInfo, Integer> accBc = helper.getAccountInfoDao();
                            List<AccountInfo> accList = accBc.queryForAll();
                            boolean find = false;

                            // Checks whether an account with this number is already stored.
                            for (AccountInfo info : accList) {
                                if (info.getAccountNumber().equals(commandRequestInfo.AccountNumber)) {
                                    //find account
                                    find = true;
                                    break;
                                }
                            }
                            // A new account gets its type from the first '~' field: "2" gives type
                            // 2 and anything else gives 1. With fewer than two fields, the
                            // AccountInfo default type stays.
                            if (find == false) {
                                AccountInfo accountInfo = new AccountInfo();
                                accountInfo.setTitle(commandRequestInfo.AccountTitle);
                                accountInfo.setAccountNumber(commandRequestInfo.AccountNumber);
                                accountInfo.setSaveFromAccounts(true);
                                String accountType;
                                String paymentParts[] = Strings.split(commandResponseInfo.Response, '~');

                                if (paymentParts.length > 1) {
                                    accountType = paymentParts[0];

                                    if (accountType.equals("2")) {
                                        accountInfo.setAccountType((byte) 2);
                                    } else {

                                        accountInfo.setAccountType((byte) 1);
                                        accountInfo.setSaveFromAccounts(true);
                                    }
                                }  // more than 1


                                // With MASKAN or EN and major version 7 or higher, the third '~'
                                // field is stored as the account's services, or "" when it is
                                // missing.
                                if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN)
                                        && MpcInfo.getVersionMajor() >= 7) {

                                    if (paymentParts.length > 2) {
                                        accountInfo.setServices(paymentParts[2]);
                                    } else {
                                        accountInfo.setServices("");
                                    }
                                }
                                // Makes the result intent carry this request as REQUEST_INFO.
                                setRequestInfo(commandRequestInfo);


                                accBc.create(accountInfo);

                            } else {
                                // For a number already stored, only a row not yet saved from
                                // accounts is upgraded. If every match is already saved, a toast
                                // says so and nothing is written.
                                boolean foundUnsaved = false;
                                AccountInfo accInfo = null;
                                for (AccountInfo info : accList) {
                                    if (info.getAccountNumber().equals(commandRequestInfo.AccountNumber) && info.isSaveFromAccounts() == false) {
                                        foundUnsaved = true;
                                        accInfo = info;
                                        break;
                                    }
                                }
                                if (foundUnsaved == true) {
                                    accInfo.setTitle(commandRequestInfo.AccountTitle);
                                    accInfo.setSaveFromAccounts(true);
                                    String accountType;
                                    String paymentParts[] = Strings.split(commandResponseInfo.Response, '~');
                                    if (paymentParts.length > 1) {
                                        accountType = paymentParts[0];
                                        if (accountType.equals("2")) {
                                            accInfo.setAccountType((byte) 2);
                                        } else {
                                            accInfo.setAccountType((byte) 1);
                                            accInfo.setSaveFromAccounts(true);
                                        }
                                    }


                                    if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN)
                                            && MpcInfo.getVersionMajor() >= 7) {

                                        if (paymentParts.length > 2) {
                                            accInfo.setServices(paymentParts[2]);
                                        } else {
                                            accInfo.setServices("");
                                        }
                                    }
                                    accBc.update(accInfo);
                                } else {
                                    Toast.makeText(con, R.string.MSG_ACOUNT_SAVED, 1000).show();
                                }

                            }
                        } else {
                            Dao<CardInfo, Integer> cardBc = helper.getCardInfoDao();
                            byte bCardType = 1;
                            String sCardType;
                            // Unlike accounts, cards read their type from the second '~' field:
                            // "1" gives type 1 and anything else gives 2. Fewer than two fields
                            // keeps type 1.
                            String paymentParts[] = Strings.split(commandResponseInfo.Response, '~');
                            if (paymentParts.length > 1) {
                                sCardType = paymentParts[1];
                                if (sCardType.equals("1")) {
                                    bCardType = 1;
                                } else {
                                    bCardType = 2;
                                }
                            }   // more than 1
                            CardInfo cardInfo = null;
                            boolean doUpdate = false;

                            // Only a type 2 card reuses an existing row, one with the same number
                            // that was not yet saved from cards. Every other case inserts a new
                            // row.
                            if (bCardType == 2) {

                                List<CardInfo> paymentCardList = cardBc.query(cardBc.queryBuilder().where().eq("cardNumber", commandRequestInfo.CardNumber).and().eq("saveFromCards", false)
                                        .and().eq("cardType", (byte) 2).prepare());
                                if (paymentCardList.size() != 0) {
                                    cardInfo = paymentCardList.get(0);
                                    cardInfo.setSaveFromCards(true);
                                    doUpdate = true;
                                }
                            }
                            if (doUpdate) {
                                cardInfo.setTitle(commandRequestInfo.CardTitle);
                            } else {
                                cardInfo = new CardInfo();
                                cardInfo.setTitle(commandRequestInfo.CardTitle);
                                cardInfo.setCardNumber(commandRequestInfo.CardNumber);
                                cardInfo.setCvv2("");
                                cardInfo.setSaveFromCards(true);
                                cardInfo.setExpireDate("");
                            }
                            cardInfo.setCardType(bCardType);

                            if ((MpcInfo.getBankName() == Enumeration.eBankName.MASKAN || MpcInfo.getBankName() == Enumeration.eBankName.EN)
                                    && MpcInfo.getVersionMajor() >= 7) {

                                if (paymentParts.length > 2) {
                                    cardInfo.setServices(paymentParts[2]);
                                } else {
                                    cardInfo.setServices("");
                                }
                            }

                            if (doUpdate) {
                                cardBc.update(cardInfo);
                            } else {
                                cardBc.create(cardInfo);
                            }

                            setRequestInfo(commandRequestInfo);

                        }
                    }
                    break;

                case 107: {
                    // Replaces every stored SMS center number with the '#'-separated list in the
                    // reply, skipping empty items. A number is active when it equals the first
                    // item, so "A#B#" stores A as active and B as inactive. If the list starts
                    // with '#', no row is active.
                    String[] arrNumbers = Strings.split(commandResponseInfo.Response, '#');
                    Dao<SmsCenterPhoneInfo, Integer> phoneNumberBc = helper.getSmsCenterPhoneInfoDao();
                    DeleteBuilder<SmsCenterPhoneInfo, Integer> deleteBuilder = phoneNumberBc.deleteBuilder();
                    phoneNumberBc.delete(deleteBuilder.prepare());
                    for (String number : arrNumbers) {
                        if (!number.equals("")) {
                            SmsCenterPhoneInfo phoneNumber = new SmsCenterPhoneInfo();
                            phoneNumber.setNumber(number);
                            phoneNumber.setIsActive(number.equals(arrNumbers[0]));
                            phoneNumberBc.create(phoneNumber);
                        }
                    }
                }
                break;
                case 108:

                    if (result == 10) {
                        // Stores the reply as the configuration of the user row with id 0. This
                        // needs userInfoBc to have been set by the constructor or by
                        // sendCommandAndSwitch.
                        UserInfo currentUsrInfo = userInfoBc.queryForId(0);
                        currentUsrInfo.setConfigs(commandResponseInfo.Response);
                        userInfoBc.update(currentUsrInfo);

                    }
                    break;

                case 106: {
                    if (result == 10) {

                        CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                        // The first response field is the destination owner, which is added to the
                        // request's information and shown on the confirmation screen.
                        final String destAccountOwner = commandResponseInfo.getResponses()[0];
                        if (MpcInfo.getBankName() == Enumeration.eBankName.MASKAN) {
                            reqInfo.Password = logInfo.getPassword();
                        }
                        setRequestInfo(reqInfo);

                        clazz = ConfirmSendActivity.class;

                        // The logged request is turned into a 102 transfer, named by card mode or
                        // destination type ("3", "4" or other), and logged again as a new request
                        // before ConfirmSendActivity opens.
                        reqInfo.Command = 102;

                        if (!reqInfo.isCardMode()) {
                            if (reqInfo.destinationType.equals("3"))
                                reqInfo.CommandName = getResourceName("transfersatna");
                            else if (reqInfo.destinationType.equals("4"))
                                reqInfo.CommandName = getResourceName("transferpaia");
                            else reqInfo.CommandName = getResourceName("transferfundtoaccount");
                        } else {
                            reqInfo.CommandName = getResourceName("transferfundtocard");
                        }
                        reqInfo.AddInformation(destAccountOwner, true);
                        setRequestInfo(reqInfo);
                        log(reqInfo);

                    }
                }
                break;
                case 119:
                    if (result == 10) {
                        CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                        if (reqInfo.isCardMode()) {
                            Dao<CardInfo, Integer> cardBc = helper.getCardInfoDao();
                            DeleteBuilder<CardInfo, Integer> deleteBuilder = cardBc.deleteBuilder();
                            // Stored card and account numbers are compared in their encrypted
                            // Base64 form, so the request's number is encrypted the same way
                            // before the delete.
                            deleteBuilder.where().eq("cardNumber", getAccountNumberEncrypted(reqInfo.CardNumber));
                            cardBc.delete(deleteBuilder.prepare());
                        } else {
                            Dao<AccountInfo, Integer> AccountBc = helper.getAccountInfoDao();
                            DeleteBuilder<AccountInfo, Integer> deleteBuilder = AccountBc.deleteBuilder();
                            deleteBuilder.where().eq("accountNumber", getAccountNumberEncrypted(reqInfo.AccountNumber));
                            AccountBc.delete(deleteBuilder.prepare());
                        }


                    }

                    break;

                // Only makes the request available to the result screen; no data is changed.
                case 109:
                    if (result == 10) {
                        CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                        setRequestInfo(reqInfo);
                    }
                    break;


                case 111:

                    if (result == 10) {
                        CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                        String[] paymentParts = commandResponseInfo.getResponses();
                        // For AGRI, the second and third fields are parsed as integers and summed,
                        // so "x", "1500", "500" adds the parameter "2000". Other banks add the
                        // third field as it is. A non-numeric field throws, and the outer catch
                        // handles it.
                        if (MpcInfo.getBankName() == Enumeration.eBankName.AGRI) {
                            int originAmount = Integer.parseInt(paymentParts[1]);
                            int remainAmount = Integer.parseInt(paymentParts[2]);
                            String tollAmountStr = String.valueOf(originAmount + remainAmount);
                            reqInfo.AddParameter(tollAmountStr);
                        } else {
                            reqInfo.AddParameter(paymentParts[2]);
                        }
                        setRequestInfo(reqInfo);

                        this.value = "";
                        clazz = PaymentActivity.class;

                        setRequestInfo(reqInfo);
                    }

                    break;

                case 122: {
                    if (result == 10) {
                        CommandRequestInfo reqInfo = logInfo.getCommandRequestInfo();
                        // The bill inquiry becomes a 103 request. Its parameters and display rows
                        // come from response rows 1 to 4, in the order the response translator
                        // filled them.
                        reqInfo.Command = 103;
                        String billAuditNumber, billResId, billAmount, billType;
                        billAuditNumber = resMessages.getNameValue(1).getValue();
                        billAmount = resMessages.getNameValue(2).getValue();
                        billType = resMessages.getNameValue(3).getValue();
                        billResId = resMessages.getNameValue(4).getValue();
                        reqInfo.AddParameter(billAuditNumber);
                        reqInfo.AddParameter(billResId);
                        reqMessages.put("Journal Number", billAuditNumber);
                        reqMessages.put(getResourceName("amount"), billAmount);
                        reqMessages.put(getResourceName("servicetype"), billType);
                        reqMessages.put(getResourceName("transactioncode"), billResId);
                        reqInfo.AddInformation(billAuditNumber, true);
                        reqInfo.AddInformation(billAmount, false);
                        reqInfo.AddInformation(billType, false);
                        reqInfo.AddInformation(billResId, false);

                        clazz = ConfirmSendActivity.class;
                        setRequestInfo(reqInfo);
                    }
                }
                break;
            }
            // Date and time rows are added to the request side only when both are non-blank.
            if (!strDate.trim().equals("") && !strTime.trim().equals("")) {
                reqMessages.put(getResourceName("date"), strDate);
                reqMessages.put(getResourceName("time"), strTime);
            }
            // The summary has the command name on the first line, then each request row and then
            // each response row as "name : " followed by the value on its own line.
            value += commandName + '\n';
            for (int i = 0; i < reqMessages.size(); i++) {
                NameValueInfo info = reqMessages.getNameValue(i);
                if (info != null) {
                    value += info.getName() + " : \n" + info.getValue() + "\n";
                }
            }
            for (int i = 0; i < resMessages.size(); i++) {
                NameValueInfo info = resMessages.getNameValue(i);
                if (info != null) {
                    value += info.getName() + " : \n" + info.getValue() + "\n";
                }
            }

            navigationIntent = new Intent(con, clazz);

            // Send-type screens get LoadAfterFirstLogin only when the activation reply's result
            // was not 10.
            if (clazz.equals(ChooseSMSSendType.class) || clazz.equals(SmsGprsTypeSendForm.class)) {
                if (result != 10)
                    navigationIntent.putExtra("LoadAfterFirstLogin", true);
            }
            navigationIntent.putExtra("info", value);
            navigationIntent.putExtra(Constants._LOGINFO, logInfo);
            navigationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request is read from the field, so a branch that never called setRequestInfo
            // passes on the value left from an earlier reply.
            navigationIntent.putExtra("REQUEST_INFO", commandRequestInfo);
            con.startActivity(navigationIntent);
        } catch (Exception e) {
            // Any failure, including a missing context or DAO, appends its message to the returned
            // text and skips starting the result screen.
            value += e.getMessage();
            Log.e("Exception", e.getMessage());
        }
        return value;
    }

    /**
     * Looks up a localized string by key for the current language tag.
     */
    public String getResourceName(String name) {

        return ResourceManager.getResourceName(language, name);
    }

    public void setRequestInfo(CommandRequestInfo commandRequestInfo) {
        this.commandRequestInfo = commandRequestInfo;
    }

    public CommandRequestInfo getRequestInfo() {
        return commandRequestInfo;
    }


    /**
     * Encrypts the number with the active bank's default triple-DES key and Base64-encodes it. Any
     * failure returns "", which then matches no stored number.
     */
    public String getAccountNumberEncrypted(
            String accNum) {

        String encryptedNumber = "";
        byte[] encrypted;
        try {
            encrypted = Helper.EncryptMessage(true, accNum, BankSingleton.getActiveBank().getDefaultTripleDesKey());
            encryptedNumber = Helper.encodeToBase64(encrypted);
        } catch (Exception e) {
        }

        return encryptedNumber;
    }


}
