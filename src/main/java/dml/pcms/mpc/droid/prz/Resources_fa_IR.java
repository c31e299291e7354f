/*
 * Builds a Persian lookup table that maps string keys to the texts a mobile banking client shows:
 * help steps, card and deposit labels, command captions, error and status messages, and texts
 * keyed by numeric response codes. The constructor fills one Hashtable in a single pass of put
 * calls and splices Constants._ACCOUNT_SEPORDE_LABEL into every deposit-related text as it goes.
 * Resource() then hands back that same table. When a key is put twice, the later put replaces the
 * earlier value, so the last assignment in the constructor is the one lookups see. Each instance
 * owns its own table and shares no other state.
 */
package dml.pcms.mpc.droid.prz;

import dml.pcms.mpc.droid.prz.common.Constants;

import java.util.Hashtable;

/**
 * Subclass of Resources that supplies its texts through the Resource() override. Every new
 * instance rebuilds the whole table in its constructor, so creating instances repeatedly repeats
 * all of the put calls.
 */
public class Resources_fa_IR extends Resources {

    /**
     * Initialised at its declaration, which runs before the constructor body, so the table already
     * exists when the first put runs. Hashtable accepts neither null keys nor null values, so
     * every entry must carry a non-null string. That is why entries meant to show nothing hold ""
     * instead of null.
     */
    private Hashtable<String, String> resource = new Hashtable<String, String>();

    /**
     * Fills the table in source order. The order only matters for keys that appear more than once,
     * where the last put wins. Every Constants._ACCOUNT_SEPORDE_LABEL concatenation is evaluated
     * here, once per instance, and the resulting strings are what the table keeps.
     */
    public Resources_fa_IR() {
        // Keys are case-sensitive and must match exactly. The help keys mix endings such as
        // "cardhelp", "accountHelp" and "sendHelp", so a lookup that spells "accounthelp" in lower
        // case gets null, not this text.
        resource.put("help", "راهنما");
        // The label is joined into the text while the constructor runs. The stored value is the
        // literal before it, then the label, then the literal after it, with the spaces written in
        // the literals kept as they are.
        resource.put("yearhelp", " سال انقضاء كارت /" + Constants._ACCOUNT_SEPORDE_LABEL + " راواردكنيد");
        resource.put("billCardhelp", "براي پرداخت قبض از كارت مراحل زير را انجام دهيد");
        resource.put("monthhelp", " ماه انقضاء كارت /" + Constants._ACCOUNT_SEPORDE_LABEL + " را وارد كنيد");
        resource.put("selectbillhelp", " نوع قبض را انتخاب كنيد");
        resource.put("nexthelp", " گزينه بعدي را انتخاب كنيد");
        resource.put("balancehelp", "براي دريافت مانده كارت خود مراحل زير را انجام دهيد");
        resource.put("balanceAccounthelp", "براي دريافت مانده " + Constants._ACCOUNT_SEPORDE_LABEL + " خود مراحل زير را انجام دهيد");
        resource.put("passwordTypesHelp", "انواع رمز");
        // Each of these password-type help entries is one long paragraph stored as a single
        // string, punctuation included. Any line breaking has to happen wherever the text is
        // displayed, because no separators are inserted here.
        resource.put("pinLoginhelp", "رمز ورود به برنامه : این رمز به منظور امنیت بیشتر، برای ورود به برنامه همراه بانک آزمون می باشد.");
        resource.put("changePinloginhelp", "تغییر رمز ورود به برنامه : در منوی تنظیمات با انتخاب تغییر رمز ورود به برنامه می توانید رمز دلخواه خود جهت ورود به نرم افزار همراه بانک را تغییر دهید.");
        resource.put("pin2help", "رمز دوم : در تراکنشهای کارتی(منوی کارتهای من) از رمز دوم کارت(رمز خرید اینترنتی) استفاده می شود. تغییر این رمز از طریق اینترنت بانک و خودپردازهای بانک امکان پذیر می باشد.");
        resource.put("ramzhesabhelp", "رمز سپرده : در تراکنش های سپرده ای(منوی سپرده های من) از رمز سپرده استفاده می شود. دریافت این رمز از طریق شعب بانک امکان پذیر می باشد.");
        resource.put("payhelp", " شناسه پرداخت قبض را وارد كنيد");
        resource.put("selectbalancehelp", " گزينه مانده را از منوي اصلي انتخاب كنيد");
        resource.put("confirmhelp", "ارسال تراکنش را تاييد كنيد");
        resource.put("cvv2help", " كد سه رقمي كارت/" + Constants._ACCOUNT_SEPORDE_LABEL + " را وارد كنيد");
        resource.put("destcardhelp", "كارت مقصد را انتخاب كنيد");
        resource.put("selectpaybillhelp", " گزينه پرداخت قبض را از منوي اصلي انتخاب كنيد");
        resource.put("billhelp", " شناسه قبض را وارد كنيد");
        resource.put("amounthelp", " مبلغ را به ريال وارد كنيد");
        resource.put("pinhelp", "شماره رمز دوم كارت را وارد كنيد");
        resource.put("passAccounthelp", "شماره رمز " + Constants._ACCOUNT_SEPORDE_LABEL + " را وارد كنيد");
        resource.put("sendHelp", " گزينه ارسال را انتخاب كنيد");
        resource.put("selectfundhelp", " گزينه انتقال وجه را از منوي اصلي انتخاب كنيد");
        resource.put("cardhelp", " كارت خود را انتخاب كنيد");
        // Concatenating "" with the label adds nothing. The stored text is just the label followed
        // by the literal, the same result as starting the expression with the label itself.
        resource.put("accountHelp", "" + Constants._ACCOUNT_SEPORDE_LABEL + " خود را انتخاب كنيد");
        resource.put("selectsettinghelp", " -گزينه تنظيمات را از منوي اصلي انتخاب كنيد");
        resource.put("selectusersettinghelp", " براي تنظيم زبان و رمزعبور برنامه گزينه تنظيمات كاربري را انتخاب كنيد");
        resource.put("selectmycardshelp", " براي تنظيم كارتها/" + Constants._ACCOUNT_SEPORDE_LABEL + "ها،كارتهاي/" + Constants._ACCOUNT_SEPORDE_LABEL + "هاي من راانتخاب كنيد");
        resource.put("selectpaymentnumbershelp", " براي تنظيم شماره فعال بانك ،شماره هاي بانك را انتخاب كنيد");
        resource.put("selectlogshelp", " براي مشاهده ليست 10 تراكنش آخر انجام شده،گزينه تراكنشها انتخاب كنيد");
        resource.put("acceptsettinghelp", " پس از اعمال تغييرات قبل از خروج گزينه تاييد را بزنيد");
        resource.put("transferhelp", "براي انتقال وجه از كارت خود مراحل زير را انجام دهيد");
        resource.put("transferAccounthelp", "براي انتقال وجه از " + Constants._ACCOUNT_SEPORDE_LABEL + " خود مراحل زير را انجام دهيد");
        resource.put("destaccounthelp", "" + Constants._ACCOUNT_SEPORDE_LABEL + " مقصد را انتخاب كنيد");
        resource.put("billAccounthelp", "براي پرداخت قبض از " + Constants._ACCOUNT_SEPORDE_LABEL + " مراحل  زير را انجام دهيد");
        resource.put("invalidmerchant", "کد خریدار معتبر نمی باشد");
        resource.put("managesourcecard", "كارت هاي من");
        resource.put("addsourcecard", "اضافه كردن كارت");
        resource.put("deletesourcecard", "حذف كارت");
        resource.put("editsourcecard", "ويرايش كارت");
        resource.put("cardname", "عنوان كارت");
        resource.put("cardnumber", "شماره كارت");
        resource.put("sourcecardnumber", "كارت شما");
        resource.put("destcardnumber", "كارت مقصد");
        resource.put("cardpin", "رمز كارت خود را وارد كنيد");
        resource.put("cardpin2", "رمز دوم كارت");
        resource.put("newcardpin2", "رمز دوم جديد كارت");
        resource.put("managedestcard", "كارت هاي مقصد");
        resource.put("deletecard", "حذف كارت");
        resource.put("cardsavefalse", "ثبت كارت با مشكل مواجه شد!");
        resource.put("cardexist", "كارت قبلا ثبت شده است!");
        resource.put("tocard", "به كارت");
        resource.put("fromcard", "از كارت");
        resource.put("card", "كارت");
        resource.put("access", "شما مجاز به استفاده از سيستم موبايل بانك نيستيد!");
        resource.put("cardnumbererror", "شماره كارت را دوباره وارد كنيد!");
        // Holds an empty string. A lookup of "cardWarning" therefore returns "", not null, which
        // lets a caller tell a key that is present but blank apart from a key that is missing.
        resource.put("cardWarning", "");
        resource.put("invalidcard", "شماره كارت نا معتبر است.");
        resource.put("cvv2", "CVV2");
        resource.put("expyear", "سال انقضاء");
        // The 4-to-12-digit rule appears only in this message text. Nothing in this class enforces
        // it, so changing the allowed length elsewhere means editing this text to match.
        resource.put("pinerror", "رمز دوم كارت بايد يك عدد 4 الي 12 رقمي باشد!");
        resource.put("adddestcard", "اضافه كردن كارت ...");
        resource.put("cardsavetrue", "كارت با موفقيت ثبت شد.");
        resource.put("selectcard", "انتخاب كارت");
        resource.put("montherror", "ماه انقضاء كارت را دوباره وارد كنيد!");
        resource.put("expmonth", "ماه انقضاء");
        resource.put("enterpin", "رمز دوم كارت خود را وارد كنيد.");
        resource.put("pin", "PIN");
        resource.put("incorrectpin", "رمز نا معتبر است.");
        resource.put("yearerror", "سال انقضاء كارت را دوباره وارد كنيد!");
        resource.put("cvv2error", "كد سه رقمي كارت را دوباره وارد كنيد!");
        resource.put("savecardrequest", " ذخيره كارت ");
        resource.put("editcard", "ويرايش كارت");
        resource.put("expiredate", "تاريخ انقضاء ");
        resource.put("newcard", "كارت جديد");
        // The card version of the assignment notice. Its deposit counterpart "assginaccount" below
        // builds the same sentence with the label spliced in, so a change to the wording needs to
        // be made in both entries.
        resource.put("assgincard", " كاربر محترم در صورت تاييد ، اين كارت فقط از طريق اين خط موبايل قابل استفاده مي باشد .  در صورت تغيير شماره تلفن همراه مي بايست به شعبه بانك مراجعه فرماييد .  آيا موافق هستيد ؟");
        resource.put("savecard", "ذخيره كارت");
        resource.put("cardNotActive", "كارت فعال نيست.");
        resource.put("cardNotRegister", "كارت نامعتبر است.");
        resource.put("cardServiceNotRegister", "سرويس درخواستي براي كارت مورد نظر وجود ندارد");
        resource.put("cardasignanother", "اين كارت به شماره ديگري تخصيص داده شده است .");
        resource.put("cardnumberexist", "اين كارت قبلا تعريف شده است .");
        resource.put("cardtitleerorr", "عنوان كارت خالي مي باشد .");
        resource.put("cardServiceNotActive", "اين سرويس كارت فعال نمي باشد");
        resource.put("nocardexist", "كارتي تعريف نشده .");
        resource.put("cardMobileNotRegister", "كارت فوق با اين شماره موبايل ثبت نشده است");
        resource.put("emailtitleerorr", "ایمیل یافت نشد .");
        resource.put("cardisblock", "كارت مسدود مي باشد");
        resource.put("srvchangepassword", "تغيير رمز");
        resource.put("cardtype", "نوع كارت");
        resource.put("creditcard", "اعتباري");
        // "paymentcard" is put again further down with a different text. Because that later put
        // replaces this value, lookups of "paymentcard" never return this one.
        resource.put("paymentcard", "اقساط");
        resource.put("lockcard", "مسدود نمودن كارت");
        resource.put("releasecard", "عدم تخصيص");
        resource.put("titleyes", "بلی");
        resource.put("titleno", "خیر");
        resource.put("paiainquiry", "استعلام پایا");
        resource.put("manageaccounts", "" + Constants._ACCOUNT_SEPORDE_LABEL + "هاي من");
        resource.put("addaccount", "افزودن " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("deleteaccount", "حذف " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("editaccount", "ويرايش " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountname", "عنوان " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountnumber", "شماره " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("toaccount", "به " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("sourceaccountnumber", Constants._ACCOUNT_SEPORDE_LABEL + " شما ");
        resource.put("destaccountnumber", Constants._ACCOUNT_SEPORDE_LABEL + " مقصد ");
        resource.put("accountpin", " رمز " + Constants._ACCOUNT_SEPORDE_LABEL + " خود را وارد كنید");
        resource.put("oldaccountpin", "لطفا رمز قديم " + Constants._ACCOUNT_SEPORDE_LABEL + " خود را وارد كنيد.");
        resource.put("newaccountpin", "رمز جديد " + Constants._ACCOUNT_SEPORDE_LABEL + " را وارد كنيد");
        resource.put("newaccountpinagain", "رمز جديد " + Constants._ACCOUNT_SEPORDE_LABEL + " را  دوباره وارد كنيد");
        // "account" is first stored here as a space followed by the label. A second put further
        // down replaces it with the label alone, so the leading space never reaches a caller.
        resource.put("account", " " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountError", "شماره " + Constants._ACCOUNT_SEPORDE_LABEL + " نا معتبر است.");
        resource.put("saveaccountrequest", " ذخيره " + Constants._ACCOUNT_SEPORDE_LABEL + " ");
        resource.put("newaccount", Constants._ACCOUNT_SEPORDE_LABEL + " جديد");
        resource.put("assginaccount", " كاربر محترم در صورت تاييد ، اين " + Constants._ACCOUNT_SEPORDE_LABEL + "  فقط از طريق اين خط موبايل قابل استفاده مي باشد .  در صورت تغيير شماره تلفن همراه مي بايست به شعبه بانك مراجعه فرماييد .  آيا موافق هستيد ؟");
        resource.put("destinationAccountOwner", "نام دارنده " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("destinationCardOwner", "نام دارنده كارت مقصد");
        resource.put("accountpassword", "رمز " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountNotActive", "" + Constants._ACCOUNT_SEPORDE_LABEL + " فعال نيست.");
        resource.put("accountNotRegister", "" + Constants._ACCOUNT_SEPORDE_LABEL + " نامعتبر است.");
        resource.put("accountMobileNotRegister", "" + Constants._ACCOUNT_SEPORDE_LABEL + " فوق با اين شماره موبايل ثبت نشده است");
        resource.put("accountServiceNotRegister", "سرويس درخواستي براي " + Constants._ACCOUNT_SEPORDE_LABEL + " مورد نظر وجود ندارد");
        resource.put("accountasignanother", "اين " + Constants._ACCOUNT_SEPORDE_LABEL + " به شماره ديگري تخصيص داده شده است .");
        resource.put("accountnumberexist", "اين " + Constants._ACCOUNT_SEPORDE_LABEL + " قبلا تعريف شده است .");
        resource.put("accounttitleerorr", "شماره " + Constants._ACCOUNT_SEPORDE_LABEL + " /عنوان " + Constants._ACCOUNT_SEPORDE_LABEL + " خالي ميباشد .");
        resource.put("accountServiceNotActive", "اين سرويس " + Constants._ACCOUNT_SEPORDE_LABEL + " فعال نمي باشد");
        // The last put for "account", so this is the value lookups return: the label with no
        // surrounding text.
        resource.put("account", "" + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountblock", "مسدود کردن " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("accountrelease", "عدم تخصیص " + Constants._ACCOUNT_SEPORDE_LABEL);
        // The utility and bill-type names are keyed "type1" through "type8" only. Looking up any
        // other suffix, such as "type0" or "type9", returns null.
        resource.put("type1", "آب");
        resource.put("type2", "برق");
        resource.put("type3", "گاز");
        resource.put("type4", "تلفن ثابت");
        resource.put("type5", "تلفن همراه");
        resource.put("type6", "شهرداری");
        resource.put("type7", "پلیس");
        resource.put("type8", "خدمات پرداختی متفرقه و ویژه");
        resource.put("billhistory", "تراكنش هاي پرداخت قبض");
        resource.put("billcode", "شناسه قبض");
        resource.put("paymentcode", "شناسه پرداخت");
        resource.put("selectbill", "انتخاب قبض");
        resource.put("billresult", "نتيجه پرداخت قبض");
        resource.put("paymentcodeerror", "شناسه پرداخت نامعتبر است!");
        resource.put("deletebill", "حذف پرداخت قبض");
        // Unlike its neighbours, this value is English text. Lookups return it unchanged.
        resource.put("serviceerror", "Sorry, this bill is not valid!");
        // Holds an empty string, like "cardWarning" above, so a lookup of this key returns ""
        // rather than null.
        resource.put("badbill", "");
        resource.put("billpaied", "درخواست داده شده انجام شده يا در حال انجام مي باشد.");
        resource.put("servicetype", "نوع قبض");
        resource.put("billrequest", " پرداخت قبض");
        // "bill" is put again further down with the same text, so the second put leaves the
        // visible content unchanged.
        resource.put("bill", "پرداخت قبض");
        resource.put("billcodeerror", "شناسه قبض نامعتبر است!");
        resource.put("cmdSend", "ارسال");
        resource.put("cmdNext", "ادامه");
        resource.put("cmdMain", "منوي اصلي");
        resource.put("cmdDelete", "حذف");
        resource.put("cmdDeleteAll", "حذف همه");
        resource.put("cmdNo", "خير");
        resource.put("cmdBack", "بازگشت");
        // "cmdCancel" and "cmdBack" are separate keys that happen to hold the same caption.
        // Editing one does not change the other.
        resource.put("cmdCancel", "بازگشت");
        resource.put("cmdRetry", "تلاش مجدد");
        resource.put("cmdSelect", "انتخاب");
        resource.put("cmdTrackRequest", "درخواست پيگيري");
        resource.put("cmdSave", "ذخيره");
        resource.put("cmdConfirm", "تاييد");
        resource.put("cmdYes", "بلی");
        resource.put("cmdSet", "ثبت");
        resource.put("cmdExit", "خروج");
        resource.put("cmdCheckVersion", "بررسي نسخه");
        resource.put("cmdReSend", "ارسال مجدد");
        resource.put("cmdHelp", "راهنما");
        resource.put("cmdupdatephones", "بروزرساني شماره ها");
        resource.put("cmdOk", "تاييد");
        resource.put("cmdanotheraction", "ادامه");
        // "comdOk" and "cmdOk" are two distinct keys with identical text. Lookups under either
        // spelling work only while both entries remain.
        resource.put("comdOk", "تاييد");
        resource.put("authenticate", "ورود");
        resource.put("setpassword", "ايجاد رمز عبور");
        resource.put("newpassword", "رمز عبور جديد");
        resource.put("passwordfail", "رمز عبور ايجاد نشد!");
        resource.put("retypepassword", "تكرار");
        resource.put("badpassword", "رمز عبور اشتباه است!");
        resource.put("passwordsuccess", "رمز عبور ايجاد شد.");
        resource.put("enterpass", "رمز عبور را وارد كنيد");
        resource.put("clearpassword", "حذف رمز عبور");
        resource.put("changepassword", "تغيير رمز عبور");
        resource.put("enterpassword", "رمز ورود به سيستم");
        resource.put("retypepasswrong", "تكرار رمز عبور اشتباه است .");
        resource.put("passminlengthwrong", " حداقل طول پسورد بايد 4 كاراكتر باشد");
        resource.put("passmaxlengthwrong", " حداكثر طول پسورد بايد 12 كاراكتر باشد");
        resource.put("oldpassword", " رمز عبور قبلي");
        resource.put("oldpasswordincorrect", " رمز عبور قبلي را اشتباه وارد كرديد");
        resource.put("startKeyExchange", "تبادل كليد آغاز شد");
        resource.put("KeyExchange", "تبادل كليد");
        resource.put("keyExchangeFail", "خطا در تبادل كليد!");
        resource.put("acceptrules", "مفاد قرارداد بانكداري تلفن همراه را قبول دارم!");
        resource.put("acceptrules2", "\ufee3\ufed4\ufe8e\ufea9 \ufed7\ufeae\ufe8d\ufead\ufea9\ufe8d\ufea9 \ufe91\ufe8e\ufee7\ufedc \ufeaa\ufe8d\ufead\ufeef \ufe97\ufee0\ufed4\ufee6 \ufeeb\ufee4\ufeae\ufe8d\ufee9 \ufead\ufe8d \ufed7\ufe92\ufeee\ufedd \ufea9\ufe8d\ufead\ufee1");
        resource.put("acceptrules3", "\ufea9\ufe8e\ufed4\ufee3 \ufea9\ufe8d\ufea9\ufead\ufe8d\ufeae\ufed7 \ufedc\ufee7\ufe8e\ufe91 \ufeef\ufead\ufe8d\ufeaa \ufee6\ufed4\ufee0\ufe97 \ufee9\ufe8d\ufeae\ufee4\ufeeb \ufe8d\ufead \ufedd\ufeee\ufe92\ufed7 \ufee1\ufead\ufe8d\ufea9");
        resource.put("acceptrules4", "\ufee1\ufead\ufe8d\ufea9 \ufedd\ufeee\ufe92\ufed7 \ufe8d\ufead \ufee9\ufe8d\ufeae\ufee4\ufeeb \ufee6\ufed4\ufee0\ufe97 \ufeef\ufead\ufe8d\ufeaa \ufedc\ufee7\ufe8e\ufe91 \ufea9\ufe8d\ufea9\ufead\ufe8d\ufeae\ufed7 \ufea9\ufe8e\ufed4\ufee3");
        resource.put("balance", "مانده");
        resource.put("accessbalance", "مانده قابل برداشت");
        resource.put("deletebalance", "حذف مانده");
        // Holds an empty string, as do "badfund" and "getversion", so lookups of these keys return
        // "" rather than null.
        resource.put("badbalance", "");
        resource.put("balanceR", "مانده ريال");
        resource.put("balanceresult", "مانده كارت");
        resource.put("balanceAccount", "مانده " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("balanceCard", "مانده كارت");
        resource.put("enterdestcard", "كارت مقصد را وارد كنيد ...");
        resource.put("transferfund", "انتقال وجه");
        resource.put("transferfundtocard", "انتقال وجه به كارت");
        resource.put("transferfundtoaccount", "انتقال وجه به " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("selectdestcard", "انتخاب كارت مقصد");
        resource.put("deletefund", "حذف انتقال وجه");
        resource.put("fromaccount", "از " + Constants._ACCOUNT_SEPORDE_LABEL + "");
        resource.put("fundrequest", " انتقال وجه ");
        resource.put("badfund", "");
        resource.put("transferAmountIsEmpty", "مبلغي كه قصد انتقال آنرا داريد را وارد كنيد .");
        resource.put("exceedTransitionLimit", "مبلغ تراكنش بيش از سقف برداشت " + Constants._ACCOUNT_SEPORDE_LABEL + " است.");
        resource.put("exceedTransitionCountLimit", "تعداد تراکنش بیش از  سقف تعداد است");
        resource.put("destinationaccountisempty", Constants._ACCOUNT_SEPORDE_LABEL + " مقصد خالي است.");
        resource.put("transferFundFromCard", "انتقال وجه از كارت");
        resource.put("transferFundFromAccount", "انتقال وجه از " + Constants._ACCOUNT_SEPORDE_LABEL + "");
        resource.put("treelasttransaction", "سه گردش آخر");
        // The text shown for "tenlasttransaction" speaks of five entries. What the user sees comes
        // from this text, not from the key name.
        resource.put("tenlasttransaction", "پنج گردش آخر");
        resource.put("opratorname", "نوع شارژ");
        resource.put("chargeamount", "مبلغ شارژ به ریال");
        resource.put("evoucher", "خرید شارژ");
        resource.put("chargeserial", "سریال شارژ");
        resource.put("chargepassword", "رمز شارژ");
        resource.put("chargemethod", "نحوه شارژ");
        resource.put("irancell", "ايرانسل");
        resource.put("mci", "همراه اول");
        resource.put("evoucherrfidbalance", "مانده برچسب به ریال");
        resource.put("evoucherrfid", "خرید اعتبار برچسب الکترونیکی عوارض");
        resource.put("evoucherrfidserial", "سریال  برچسب");
        resource.put("requestedevoucherrfid", "مبلغ درخواستی");
        resource.put("completedevoucherrfid", "مبلغ شارژ شده");
        resource.put("purchase", "خريد");
        resource.put("purchaseverify", "اعتبار سنجي خريد");
        resource.put("merchantid", "شناسه پذيرنده");
        resource.put("merchantcode", "كد فروشنده");
        resource.put("merchantlocation", "محل فروشنده");
        resource.put("merchantconfirmation", "تاييد خريد");
        resource.put("acceptpurchase", "آيا با خريد را تاييد مي كنيد ؟");
        resource.put("merchantconfirm", "تاييد فروشنده");
        resource.put("merchantdeny", "درخواست خريد شما توسط فروشنده رد شد.");
        resource.put("purchasesuccess", "خريد با موفقيت انجام شد.");
        // This replaces the "paymentcard" value put earlier. From here on, a lookup of
        // "paymentcard" returns this text.
        resource.put("paymentcard", "كارت اقساط");
        resource.put("payment", " پرداخت قسط");
        resource.put("paymentverify", "اعتبار سنجي پرداخت قسط");
        resource.put("paymentid", "كارت تسهيلات");
        // "paymentaccountid" is put again further down with an identical expression, so its final
        // value matches this one.
        resource.put("paymentaccountid", Constants._ACCOUNT_SEPORDE_LABEL + " تسهيلات");
        resource.put("payername", "نام دارنده ی کارت تسهیلات");
        resource.put("payernameaccount", "نام دارنده ی " + Constants._ACCOUNT_SEPORDE_LABEL + " تسهیلات");
        resource.put("paymentorginamount", "اصل مبلغ");
        resource.put("paymentamount", "مبلغ قسط");
        resource.put("fristpaymentdate", "سر رسيد اولين قسط");
        resource.put("paymentremainamount", "مانده بدهي");
        resource.put("newpaymentcard", "كارت قسط جديد");
        resource.put("paymentinfo", "اطلاعات تسهيلات");
        resource.put("openingdate", "تاریخ افتتاح");
        resource.put("accountstatus", "وضعيت " + Constants._ACCOUNT_SEPORDE_LABEL + "");
        resource.put("installmentcard", "كارت تسهيلات");
        resource.put("savingcard", "كارت پس انداز");
        resource.put("installmentstatus", "وضعیت قسط");
        resource.put("chequeSerial", "سریال چک");
        resource.put("chequeSeries", "سری چک");
        resource.put("chequeBranch", "کد شعبه");
        resource.put("chequeBookType", "نوع چک");
        resource.put("chequeBookCount", "تعداد برگ چک");
        resource.put("destinationIBAN", "کد شبا مقصد");
        resource.put("IBAN", "شبا");
        resource.put("chequeStatus", "وضعیت چک");
        resource.put("cmdchequeblock", "مسدودی موقت برگه چک");
        resource.put("cmdchequestatus", "اعلام وضعیت چک");
        resource.put("cmdchequeconfirmamount", "تایید مبلغ چک");
        resource.put("cmdchequeissuerequest", "درخواست صدور چک");
        resource.put("cmdchequeissuereport", "گزارش چکهای صادره");
        resource.put("cmdsubcide", "گزارش واریز یارانه ها");
        resource.put("cmdthreelastevoucher", "سه شارژ آخر");
        resource.put("cmdshebacode", "دریافت کد شبا");
        resource.put("www", "www.sample-lender.example");
        resource.put("pending", "در حال انجام مي باشد.");
        resource.put("motto", "شعار ما \"راهي كشاورزي به بانكداري كشاورزي\" است.");
        resource.put("maskanMotto", "شعار ما \"راهي به سوي خانه دار شدن شما\" است.");
        // The stored text keeps the literal {0} slot. Nothing in this class substitutes a value
        // into it, so whatever displays it has to fill in the version number.
        resource.put("version", "نسخه {0}");
        resource.put("minorversionmismatch", "لطفا تنظيمات برنامه را بروز كنيد .");
        resource.put("majorversionmismatch", "نسخه برنامه موبایل بانك شما به روز نمی باشد .براي دريافت آخرين نسخه به سايت بانك مراجعه كنيد.");
        resource.put("getversion", "");
        // These version notices end mid-sentence, just before where a site would be named. No
        // address is appended in this class.
        resource.put("newVersion", "نسخه جديد موبايل بانك منتشر شده است. براي دريافت آخرين نسخه به سايت");
        resource.put("maskanNewVersion", "نسخه جديد موبايل بانك الگو منتشر شده است. براي دريافت آخرين نسخه به سايت");
        resource.put("badVersion", "نسخه برنامه موبايل بانك شما به روز نمي باشد. براي دريافت آخرين نسخه به سايت");
        resource.put("latestVersion", "در حال حاضر آخرين نسخه برنامه موبايل بانك بر روي گوشي شما نصب مي باشد.");
        resource.put("maskanLatestVersion", "در حال حاضر آخرين نسخه برنامه موبايل بانك الگو بر روي گوشي شما نصب مي باشد.");
        // Like "version", this entry keeps a literal {0} slot for the version value, and nothing
        // here fills it.
        resource.put("avalableVersion", "آخرين نسخه:{0}");
        resource.put("lastversion", "آخرین نسخه");
        resource.put("currentversion", "نسخه جاری گوشی");
        resource.put("getnewversion", "نسخه جدیدتری از برنامه را دریافت کنید");
        resource.put("updated", "نسخه شما به روز می باشد");
        resource.put("unknownversioncommand", "پیغام ناشناخته");
        resource.put("copyRight", "Sample Mobile Banking© Example Ltd. All rights reserved.");
        resource.put("about", "درباره");
        resource.put("about2", "هرابرد");
        resource.put("wait", "لطفا منتظر بمانيد ...");
        resource.put("date", "تاريخ");
        resource.put("time", "ساعت");
        resource.put("zaman", "زمان");
        resource.put("result", "نتيجه");
        resource.put("sure", "آيا مطمئن هستيد؟");
        resource.put("deleteall", "حذف همه");
        resource.put("invalidTrackNumber", "با عرض پوزش، هيچ درخواستي با شماره پيگيري داده شده موجود نمي باشد.");
        resource.put("sentsuccessful", "درخواست با موفقيت ارسال شد. لطفا منتظر پاسخ بمانيد .");
        resource.put("sentunsuccessful", "ارسال درخواست انجام نشد .");
        resource.put("sendingmessage", "ارسال درخواست");
        resource.put("requestSent", "درخواست ارسال شد .");
        resource.put("responseerror", " پيغام دريافتي نادرست است");
        // Adjacent string literals are joined into one value. The line breaks are written as
        // "\n\r", and the text ends with the version caption and a trailing space, with no version
        // number after it.
        resource.put("aboutmessage", "بانك نمونه ايران \n\r" + "سامانه همراه بانك نمونه \n\r" + "نسخه برنامه : ");
        resource.put("maskanAboutmessage", "بانك الگو \n\r" + "سامانه همراه بانك الگو \n\r" + "نسخه برنامه:");
        resource.put("withamount", "مبلغ به");
        resource.put("amount", "مبلغ به ریال");
        resource.put("enterAmount", "مبلغ را وارد نمایید");
        resource.put("persian1", "گوشي با قابليت فارسي");
        resource.put("persian2", "گوشي بدون قابليت فارسي");
        resource.put("amountError", "لطفا مبلغ را وارد نماييد!");
        resource.put("success", "با موفقيت انجام شد.");
        resource.put("fail", "انجام نشد.");
        resource.put("title", "همراه بانك نمونه");
        resource.put("maskanTitle", "همراه بانك الگو");
        resource.put("bankshahrTitle", "همراه بانك فرضی");
        resource.put("rial", " ريال ");
        resource.put("senderror", "ارسال درخواست با اشكال مواجه شد! لطفاً دوباره سعي كنيد.");
        resource.put("message", "پيغام");
        resource.put("alert", "توجه");
        resource.put("beforeSendingAlert", "در حال ارسال پیام .... لطفا صبر كنید");
        resource.put("tracknumber", "شماره پيگيري");
        resource.put("error", "خطا");
        resource.put("invalidtemplate", "با عرض پوزش، شكل دستور داده شده اشتباه مي باشد.");
        resource.put("mobileNotRegister", "اين تلفن همراه ثبت نشده است");
        resource.put("mobileNotActive", "موبايل فعال نمي باشد.");
        resource.put("transactioncode", "کد پیگیری");
        resource.put("sendRequest", "به منظور انجام عمليات گزينه تائيد را انتخاب نمائيد");
        resource.put("from", "از");
        resource.put("yourrequest", "درخواست شما براي");
        resource.put("otp", "رمز يكبار مصرف ");
        resource.put("requestwithoutresponse", " تعداد تراكنشهاي بي پاسخ ");
        // The word "count" sits inside this text as a plain token, and the deposit label is joined
        // in at construction. Nothing here replaces "count" with a number, so any substitution has
        // to target that exact token, spaces included.
        resource.put("responsenoshow", " شما  count  تراكنش بدون پاسخ انتقال وجه يا پرداخت قبض داريد.لطفا پس از خروج " + Constants._ACCOUNT_SEPORDE_LABEL + " خود را كنترل نمائيد.");
        resource.put("accepttransaction", " به منظور انجام عملیات گزینه تائید را انتخاب نمایید");
        resource.put("trackingcode", "کد پیگیری");
        resource.put("action", "عمليات");
        resource.put("response", "پاسخ");
        resource.put("showreceiveresponse", "نتيجه به محض دريافت به اطلاع شما خواهد رسيد .");
        // Carries two plain tokens, "count" and "transaction", inside the Persian text. The label
        // is appended directly after the word before it with no space, so the spacing shown is
        // exactly what the literals supply.
        resource.put("controlyouraccount", "شما  count  تراكنش transaction بدون پاسخ داشته ايد قبل از فشردن دكمه تائيد" + Constants._ACCOUNT_SEPORDE_LABEL + " خود را كنترل نمائيد");
        resource.put("emailitle", "عنوان ایمیل");
        resource.put("emailaddress", "آدرس ايميل");
        resource.put("emaillist", "ليست ايميل ها");
        resource.put("emailnew", "ايميل جديد");
        resource.put("faxnumber", "شماره فكس");
        resource.put("faxlist", "ليست فكس ها");
        resource.put("faxnew", "فكس جديد");
        resource.put("waitforresponse", "در انتظار پاسخ ... ");
        resource.put("emailnotsend", "به دليل بروز خطا صورتحساب ارسال نشد.");
        // "sendtomail" is put again further down with slightly different spacing in one word. Only
        // that later value is returned by lookups.
        resource.put("sendtomail", "ارسال صورت حساب به ایمیل");
        resource.put("merchantnotregister", "شماره تلفن فروشنده ثبت نشده است");
        resource.put("serviceauthority", "اين سرويس تنها در صورت ثبت نام حضوري فعال مي شود.");
        resource.put("useWinMob", "آیا بر روی  تلفن همراه شما ویندور موبایل نصب است؟");
        resource.put("balancehistory", "تراكنش هاي مانده");
        resource.put("clearhistory", "حذف سوابق");
        resource.put("history", "سوابق تراكنش ها");
        resource.put("exit", "خروج");
        resource.put("otherservices", "ساير سرويس ها");
        resource.put("cardsetting", "كارت ها");
        resource.put("logs", "تاريخچه");
        resource.put("exitmessage", "درخواست با موفقیت ارسال شد . آیا در حین انتظار دریافت پاسخ مایل به ارسال درخواست دیگری هستید ؟ ");
        resource.put("waitmessage", "درخواست در حال ارسال مي باشد ،نتیجه به محض دریافت به اطلاع شما خواهد رسید");
        resource.put("paymentnumberstitle", "شماره هاي پرداخت موبايل");
        resource.put("paymentnumbersselect", "شماره پرداخت را انتخاب كنيد");
        resource.put("updatephones", "بروزرساني شماره ها");
        resource.put("updatephonessuccess", "بروز رسانی شماره های بانك");
        resource.put("usersetting", "تنظيمات كاربري");
        resource.put("banknumbers", "شماره هاي بانك");
        resource.put("applychanges", "براي اعمال تغييرات برنامه را دوباره اجرا كنيد");
        resource.put("english", "انگليسي");
        resource.put("setting", "تنظيمات كاربري");
        resource.put("language", "انتخاب زبان");
        resource.put("cmdUpdateConfigs", "بروز رسانی تنظیمات برنامه ");
        resource.put("emails", "ايميل ها");
        resource.put("faxes", "فكس ها");
        // Two literals joined by +, with four spaces of padding before the note about the @ sign.
        // The result is stored as a single string.
        resource.put("emailtitleempty", "عنوان ایمیل یا ایمیل خالی است . " + "    توجه:  ایمیل حتما باید شامل علامت @ باشد.");
        resource.put("faxtitleempty", "عنوان فكس یا شماره فكس خالی می باشد");
        resource.put("faxtitle", "عنوان فكس ");
        resource.put("emailexist", "ایمیل وجود دارد");
        resource.put("faxexist", "فكس وجود دارد");
        resource.put("deletesourceemail", "حذف ایمیل");
        resource.put("deletesourcefax", "حذف فكس");
        resource.put("deletesourcemerchant", "حذف فروشنده");
        resource.put("phoneModel", "مدل گوشی");
        resource.put("otherPhoneModel", "سایر گوشی ها");
        resource.put("fontSize", "تغییر اندازه فونت");
        // The font-size keys are capitalised and one is spelled "Larg". Lookups must use exactly
        // these forms, because "small" or "Large" return null.
        resource.put("Small", "كوچك");
        resource.put("Medium", "متوسط");
        resource.put("Larg", "بزرگ");
        resource.put("FontSizeIsOk", "آیا این متن را در اندازه دلخواه می بینید");
        // The response-code texts are keyed by code strings. "00" has two characters and is a
        // different key from "0". For example, a caller that builds the key with
        // Integer.toString(0) gets "0" and a null result; it needs the zero-padded string.
        resource.put("00", "تراكنش با موفقيت انجام شد.");
        resource.put("100", "تراكنش درخواستي رد شد يا انجام آن امكان پذير نمي باشد.");
        resource.put("14", "شماره كارت شناخته شده نيست.");
        resource.put("15", "صادر كننده  كارت ناشناخته مي باشد.");
        resource.put("33", "تاريخ انقضاي كارت سپري شده است.");
        resource.put("36", "كارت محدودشده است. لطفا به بانك مراجعه فرماييد.");
        resource.put("38", "ورود شماره شناسايي فردي از حد مجاز گذشته است.");
        resource.put("41", "كارت مفقود شده يا مسدود موقت است.");
        resource.put("43", "كارت دزديده يا مسدود دايم است.");
        // Code "51" is the only code message in this block that splices in the deposit label. The
        // others are fixed literals.
        resource.put("51", "وجه درخواستي بيش از مقدار موجود در " + Constants._ACCOUNT_SEPORDE_LABEL + " است.");
        resource.put("55", "رمز نا معتبر است.");
        resource.put("79", Constants._ACCOUNT_SEPORDE_LABEL + " تعريف نشده است.");

        // The blank line above this entry does not change anything: the constructor keeps filling
        // the same table.
        resource.put("with", " به");
        resource.put("transferto", "انتقال ");
        resource.put("buy", "خريد");
        resource.put("deposit", "واريز");
        resource.put("removal", "برداشت");
        resource.put("withdrawal", "برداشت");
        resource.put("bill", "پرداخت قبض");
        // The last put for "sendtomail", replacing the earlier value, so this is the text lookups
        // return.
        resource.put("sendtomail", "ارسال صورتحساب به ایمیل");
        resource.put("billFromAccount", "پرداخت قبض از " + Constants._ACCOUNT_SEPORDE_LABEL);
        resource.put("billFromCard", "پرداخت قبض از كارت");
        resource.put("paymentpay", "پرداخت قسط");
        resource.put("choosePaymentCard", "کارت قسط مورد نظر را انتخاب نمائید");
        resource.put("paymentConfirmationCard", "بعد از اعتبار سنجی مبلغ مورد نظر برای پرداخت قسط را انتخاب نمائید");
        resource.put("enteryourPIN2", "رمز دوم کارت را وارد نمائید");
        resource.put("receiveYourResponse", "بعد از لحظاتی پیغام موفقیت آمیز بودن  را دریافت خواهید نمود");
        resource.put("merchantnew", "فروشنده جدید");
        resource.put("merchanttitle", "كد پايانه فروشنده");
        resource.put("merchants", "لیست فروشنده ها");
        resource.put("mrchandtitleempty", "كد  پايانه فروشنده خالي است");
        resource.put("transfersatna", "انتقال وجه ساتنا");
        resource.put("transferpaia", "انتقال وجه پایا");
        // Repeats the earlier "paymentaccountid" put with the same expression. The table ends with
        // the same text either way.
        resource.put("paymentaccountid", Constants._ACCOUNT_SEPORDE_LABEL + " تسهيلات");
        // The 13-digit serial length, the multiple of 10000 and the minimum of 30000 live only in
        // these message texts. No check in this class uses those numbers.
        resource.put("RFID_Error_13digits", "سریال باید 13 رقم باشد");
        resource.put("RFID_Error_OtherAmount10000", "مبلغ اعتبار باید ضریبی از  10000 باشد");
        resource.put("RFID_Error_OtherAmount30000", "حداقل مبلغ اعتبار باید 30000 ریال باشد");
        resource.put("lastevouchertransaction", "سه شارژ آخر");
        resource.put("entermobilenumber", "شماره موبایل");
        resource.put("enteractivationcode", "کد فعال سازی");
        resource.put("ActivationKeyExchange", "دریافت کلید فعال سازی");
        resource.put("ActivationKeySent", "کلید فعال سازی با موفقیت ارسال گردید");
        resource.put("ActivationKeyExchangeStarted", "تبادل کلید فعال سازی آغاز شد");
        resource.put("SwitchExit", "برای ادامه عملیات لطفا برنامه را دوباره اجرا نمایید");
        // The 12-digit mobile length, like the 10-digit national code and the 24-digit IBAN below,
        // is stated only in message text, so any length check elsewhere and these texts have to be
        // kept in step by hand.
        resource.put("mobilelengthwrong", "شماره موبایل باید 12 رقم باشد");
        resource.put("pinlengthwrong", "طول کلید فعال سازی کوتاه می باشد");
        resource.put("wrongmobileentry", "شماره موبایل اشتباه است");
        resource.put("activationkeyisinvalid", "کلید فعال سازی نامعتبر است");
        resource.put("nationalcodeisinvalid", "کد ملی نامعتبر است");
        resource.put("nationalCodelengthwrong", "کد ملی باید 10 رقمی باشد");
        resource.put("enternationalcode", "کد ملی را وارد نمایید");
        resource.put("SerialWrongCheckDigit", "سریال برچسب الکترونیکی اشتباه است ");
        resource.put("accountpassmaxlengthwrong", "طول رمز حداقل 6 رقم است و باید از طریق شعبه دریافت گردد");
        resource.put("leavescount", " تعداد برگ");
        // These keys begin with digits ("10counts", "25counts", "50counts") and are ordinary
        // strings. A lookup must include the "counts" suffix exactly.
        resource.put("10counts", "ده برگی");
        resource.put("25counts", "بیست و پنج برگی");
        resource.put("50counts", "پنجاه برگی");
        resource.put("wrongshebacode", "لطفا کد شبا را درست وارد نمایید");
        resource.put("noreportfound", "گردشی موجود نمی باشد");
        resource.put("oldstatus", "وضعیت قبلی");
        resource.put("newstatus", "وضعیت جدید");
        resource.put("datechangestatus", "تاریخ تغییر وضعیت");
        resource.put("shebadestinationlbl", "کد شبا " + Constants._ACCOUNT_SEPORDE_LABEL + " مقصد ");
        // The cheque status texts are keyed by two upper-case letters. Lookups are case-sensitive,
        // so a status that arrives in lower case finds nothing unless it is upper-cased first.
        resource.put("CL", "باطل شده");
        resource.put("RT", "برگشت شده");
        resource.put("PS", "پاس شده");
        resource.put("NP", "پردازش نشده");
        resource.put("DB", "مسدود قطعی");
        resource.put("TB", "مسدود موقت");
        resource.put("PR", "برگشت شده بخشی");
        resource.put("wrongshebacodelength", " طول کد شبا می بایست   24  رقم باشد ");
        resource.put("status", "وضعیت");
        resource.put("paiatransactioncode", "کد پیگیری پایا");
        resource.put("paiatracecode", "کد استعلام پایا");
        resource.put("paymentorgin", "مبلغ بدهی سر رسید گذشته");
        resource.put("currentloanamount", "مبلغ قسط جاری");
        // "dueamount" and "paymenttype" hold the same text. Changing one leaves the other as it
        // is.
        resource.put("dueamount", "نوع تسهیلات");
        resource.put("paiacode", "کد پایا");
        resource.put("paymenttype", "نوع تسهیلات");
        resource.put("name", "نام");
        resource.put("chequedate", "تاریخ چک");
        resource.put("chequeamount", "مبلغ چک ");
        resource.put("statement", "صورت حساب");
        resource.put("treelasttransfers", "سه انتقال آخر");
        resource.put("treelastbills", "سه قبض آخر");
        resource.put("treelastevouchers", "سه شارژ آخر");
        resource.put("sendtofax", "ارسال صورتحساب به فکس");
        resource.put("dailycount", "تعداد روز");
        resource.put("transactioncount", "تعداد تراکنش");
        resource.put("changepass", "تغییر رمز سپرده");
        resource.put("firststep", "برای تغییر رمز سپرده مراحل زیر را انجام دهید");
        // The label is spliced in three times. Each occurrence takes the same value captured when
        // the constructor runs.
        resource.put("note", "تغییر رمز " + Constants._ACCOUNT_SEPORDE_LABEL + " در صورتی امکان پذیر است که یک " + Constants._ACCOUNT_SEPORDE_LABEL + " در منوی " + Constants._ACCOUNT_SEPORDE_LABEL + " های من موجود باشد");
        resource.put("addaccounttolist", "رمز " + Constants._ACCOUNT_SEPORDE_LABEL + " برای تمامی " + Constants._ACCOUNT_SEPORDE_LABEL + " های یک مشتری یکی می باشد");
        resource.put("selectaccountmenu", "به منوی  " + Constants._ACCOUNT_SEPORDE_LABEL + " های من بروید");
        resource.put("selectchangepassword", "منوی تغییر رمز " + Constants._ACCOUNT_SEPORDE_LABEL + " را انتخاب کنید");
        resource.put("enterpasswords", "رمز فعلی ورمزجدیدو تکرار رمز جدید را وارد کنید");
        resource.put("verifytosend", "ارسال تراکنش را تایید کنید");
        resource.put("installmentamountcoefficientexceeds", "مبلغ قسط بیشتر از سقف تعیین شده می باشد");
        resource.put("validate", "کاربر محترم،");
        // The card and deposit versions of this notice share most of their wording, and neither
        // takes the label. A change to the common part has to be made in both entries.
        resource.put("validatecard", "پس از انتخاب دکمه تایید، کارت مربوطه صرفا از طریق شماره همراه کنونی قابل استفاده خواهد بود. لطفا قبل از تغییر سیم کارت خود، گزینه \"عدم تخصیص\" را انتخاب نموده و یا به یکی از شعب بانک آزمون مراجعه نمایید.");
        resource.put("validateaccount", "پس از انتخاب دکمه تایید، سپرده مربوطه صرفا از طریق شماره همراه کنونی قابل استفاده خواهد بود. لطفا قبل از تغییر سیم کارت خود، گزینه \"عدم تخصیص\" را انتخاب نموده و یا به یکی از شعب بانک آزمون مراجعه نمایید.");
        resource.put("fname", "نام");
        resource.put("lname", "نام خانوادگی");
        resource.put("RecheckResponceButton", "بازخوانی پاسخ");
        resource.put("planfirst", "چنانچه پاسخ تراکنش خود را دریافت نکرده اید مراحل زیر راانجام دهید");
        resource.put("gotohistory", "به لیست تاریخچه بروید");
        resource.put("selectyellowtransaction", "روی تراکنش زرد رنگ مورد نظر انگشت،خود را به مدت چند ثانیه نگه دارید");
        resource.put("selectrecheck", "دکمه بازخوانی پاسخ را انتخاب نمایید");
        // Final entry. Once this put returns, the table is complete and Resource() exposes it.
        resource.put("WaitforResponce", "منتظر پاسخ تراکنش بمانید");
    }

    /**
     * Returns the field itself, not a copy. A put or remove made by any caller changes what later
     * callers of the same instance see. Each Hashtable method call is synchronized on the table,
     * but a sequence of calls is not treated as one unit.
     */
    @Override
    public Hashtable<String, String> Resource() {
        return resource;
    }
}
