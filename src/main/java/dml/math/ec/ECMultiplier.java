/*
 * Declares scalar multiplication of a curve point, taking precomputation data.
 */
package dml.math.ec;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;

interface ECMultiplier {
	ECPoint multiply(ECPoint p, BigInteger k, PreCompInfo preCompInfo);
}
