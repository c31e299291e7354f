package dml.math.ec;

import org.bouncycastle.math.ec.ECPoint;

/**
 * Class holding precomputation data for the WTNAF (Window
 * <code>&#964;</code>-adic Non-Adjacent Form) algorithm.
 */
class WTauNafPreCompInfo implements PreCompInfo {
    /**
     * Array holding the precomputed <code>ECPoint</code>s used for the Window
     * <code>&#964;</code>-adic Non-Adjacent Form (WTNAF) algorithm.
     */
    private ECPoint.F2m[] preComp = null;
    

    /**
     * Stores the caller's array reference as given, without copying it.
     */
    WTauNafPreCompInfo(ECPoint.F2m[] preComp) {
        this.preComp = preComp;
    }

    /**
     * @return The <code>ECPoint</code> array for the WTNAF algorithm.
     */
    protected ECPoint.F2m[] getPreComp() {
        // Returns the stored reference, so callers share and can alter the same array.
        return preComp;
    }
}
