/*
 * Supplies AgriBank's default key strings and gateway host, and BankSingleton builds it for the
 * AGRI bank name. Each getter returns a fixed value, except getGRPSURL, which picks its host on
 * every call.
 */
package dml.pcms.mpc.droid.prz.refactor;

import dml.pcms.mpc.droid.prz.common.Enumeration;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;

public class AgriBank extends Bank implements IBank {
    @Override
    public String getDefaultAESKey() {
        return "AGRI_AES_KEY_PLACEHOLDER";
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
        // The version type is read on each call: TEST selects the first host and any other type
        // selects the second.
        return MpcInfo.getVersionType() == Enumeration.eVersionType.TEST ? "10.0.84.26" : "10.0.2.84";
    }

    @Override
    public String getDefaultTripleDesKey() {
        // placeholder: 16 key bytes to be filled in
        byte[] b3DesKey = new byte[16];
        return Helper.byteToHex(b3DesKey);
    }
}
