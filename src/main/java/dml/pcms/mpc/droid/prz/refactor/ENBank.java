/*
 * Supplies ENBank's default key strings and gateway host, and BankSingleton builds it for the EN
 * bank name. Its public RSA key string is identical to the ones in AgriBank and MaskanBank.
 */
package dml.pcms.mpc.droid.prz.refactor;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;

public class ENBank extends Bank implements IBank {

    @Override
    public String getDefaultAESKey() {
        return "EN_AES_KEY_PLACEHOLDER";
    }

    @Override
    public String getDefaultPublicRSAKey() {
        return "pbMThXZmSjqdHcr8qfZ8yOY3qaAMBz5naCX11KNu+GeWideEBcmEvptWIY9lN48LDKGLsnYBvUqHtuSXbCuYMh/oJKv+rvzyByNyaa2QBo/Awg4w9iiNjRG9bgs/D0dATBl7SfbmaBuZHyRjmv/lshGJCP1gejJg4elOlotzCV0=,AQAB";
    }

    @Override
    public String getDefaultPrivateRSAKey() {
        return "RSA_PRIVATE_KEY_PLACEHOLDER";
    }

    @Override
    public String getGRPSURL() {
        // Evaluated per call: a TEST version type yields the first host and anything else yields
        // the second, so no new instance is needed when the type changes.
        return MpcInfo.getVersionType() == Enumeration.eVersionType.TEST ? "203.0.113.34" : "gateway-b.example";
    }

    @Override
    public String getDefaultTripleDesKey() {
        // placeholder: 16 key bytes to be filled in
        byte[] b3DesKey = new byte[16];
        return Helper.byteToHex(b3DesKey);
    }
}
