package dml.math.ec;

import dml.java.math.BigInteger;

/**
 * Computes k times p, optionally reusing precomputed data.
 */
interface ECMultiplier {
	ECPoint multiply(ECPoint p, BigInteger k, PreCompInfo preCompInfo);
}
