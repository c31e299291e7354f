/*
 * Picks one IBank from the bank name that MpcInfo reports and caches it for the rest of the
 * process.
 */
package dml.pcms.mpc.droid.prz.refactor;

import dml.pcms.mpc.droid.prz.common.MpcInfo;

public class BankSingleton {
    /**
     * Stays null until the first getActiveBank call. After that, the same instance is returned
     * even if MpcInfo's bank name later changes.
     */
    private static IBank ActiveBank = null;

    protected BankSingleton(){

    }

    public static IBank getActiveBank(){
        if (ActiveBank == null){
            // banks without their own implementation fall back to MaskanBank
            switch (MpcInfo.getBankName()){
                case MASKAN:
                    ActiveBank = new MaskanBank();
                    break;
                case AGRI:
                    ActiveBank = new AgriBank();
                    break;
                case EN:
                    ActiveBank = new ENBank();
                    break;
                default:
                    ActiveBank = new MaskanBank();
                    break;
            }
        }

        return ActiveBank;
    }

}
