/*
 * Supplies MaskanBank's default key strings and gateway host. BankSingleton builds this class both
 * for MASKAN and in its default branch, so bank names without a case of their own get these
 * values.
 */
package dml.pcms.mpc.droid.prz.refactor;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;

public class MaskanBank extends Bank implements IBank {

    @Override
    public String getDefaultAESKey() {
        return "MASKAN_AES_KEY_PLACEHOLDER";
    }

    @Override
    public  String getDefaultPublicRSAKey()
    {
        return  "pbMThXZmSjqdHcr8qfZ8yOY3qaAMBz5naCX11KNu+GeWideEBcmEvptWIY9lN48LDKGLsnYBvUqHtuSXbCuYMh/oJKv+rvzyByNyaa2QBo/Awg4w9iiNjRG9bgs/D0dATBl7SfbmaBuZHyRjmv/lshGJCP1gejJg4elOlotzCV0=,AQAB";
    }

    @Override
    public  String getDefaultPrivateRSAKey()
    {
        return "RSA_PRIVATE_KEY_PLACEHOLDER";
    }

    @Override
    public  String getGRPSURL()
    {
        // The host depends on MpcInfo.getVersionType() at call time: TEST picks the first literal
        // and every other type the second.
        return  MpcInfo.getVersionType() == Enumeration.eVersionType.TEST ? "192.168.50.136" : "gprs.lender-a.example";
    }

    @Override
    public String getDefaultTripleDesKey() {
        // placeholder: 16 key bytes to be filled in
        byte[] b3DesKey = new byte[16];
        return Helper.byteToHex(b3DesKey);
    }
}
