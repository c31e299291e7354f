package dml.pcms.mpc.droid.prz.common;

import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.Enumeration.eEncrypotionMethod;
import dml.pcms.mpc.droid.prz.common.Enumeration.eSendType;
import dml.pcms.mpc.droid.prz.common.Enumeration.eVersionType;
import dml.pcms.mpc.droid.prz.common.Enumeration.eWebServiceProtocol;

/**
 * Build settings of this application: the bank, the version type and how messages are protected
 * and sent.
 */
public class Constants {
	public static final eBankName _BANK_NAME = eBankName.EN;
	public static final eVersionType _VERSION_TYPE = eVersionType.PRODUCT;
	public static final eEncrypotionMethod _ENCRYPTION_METHOD = eEncrypotionMethod.TripleDes;
	public static final eWebServiceProtocol _WEB_SERVICE_PROTOCOL = eWebServiceProtocol.HTTP;
	// Set again from the user's choice before each send.
	public static eSendType _MESSAGE_TYPE_SEND = eSendType.SMS;
	// The bank's default 3DES key (16 zero bytes), used until keys are exchanged.
	public static final byte[] _DEFAULT_KEY = new byte[16];
	public static final String _DefaultPublicKey = "pbMThXZmSjqdHcr8qfZ8yOY3qaAMBz5naCX11KNu+GeWideEBcmEvptWIY9lN48LDKGLsnYBvUqHtuSXbCuYMh/oJKv+rvzyByNyaa2QBo/Awg4w9iiNjRG9bgs/D0dATBl7SfbmaBuZHyRjmv/lshGJCP1gejJg4elOlotzCV0=,AQAB";
	// Intent extra key of the LogInfo shown with a response.
	public static final String _LOGINFO = "LOGINFO";
	public static final String _ACCOUNT_SEPORDE_LABEL = "سپرده";
	public static final String _BUILD = "40100";
}
