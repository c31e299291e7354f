package dml.crypto.prng;

/** random generators - prngs to be used in cryptography must be instances of this. */
public interface RandomGenerator {
	/**
	 * Mixes the given bytes into the generator's seed state.
	 */
	void addSeedMaterial(byte[] seed);

	void addSeedMaterial(long seed);

	void nextBytes(byte[] bytes);

	void nextBytes(byte[] bytes, int start, int len);
}
