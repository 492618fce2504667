/*
 * Hash function object that creates hashers mixing 16-byte blocks, plus equality, hashCode and a
 * string form, all based on its seed. INSTANCE is built with seed 0. newHasher starts both 64-bit
 * state lanes at the seed with no bytes counted. Each process call then consumes exactly two longs
 * from the buffer and updates both lanes.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * MurmurHash3 x64 128-bit hash function with a fixed seed.
 */
public final class Murmur3128Function extends EntityInsertionAdapter implements Serializable {
    public static final Murmur3128Function INSTANCE = new Murmur3128Function();

    static {
        // Only forces initialization of HashSeeds.
        int defaultSeed = HashSeeds.DEFAULT_SEED;
    }

    final private int seed;

    public Murmur3128Function() {
        super(false);
        this.seed = 0;
    }

    public final Murmur3128Hasher newHasher() {
        int seed = this.seed;
        Murmur3128Hasher hasher = new Murmur3128Hasher((byte) 0);
        // Both lanes start at the int seed widened to long, so seed 0 gives h1 = h2 = 0.
        hasher.h2 = hasher.h1 = seed;
        hasher.length = 0;
        return hasher;
    }

    public static final class Murmur3128Hasher extends ListBase {
        public long h1;
        public long h2;
        public int length;

        public Murmur3128Hasher(byte b) {
            super(b);
        }

        @Override
        public final void process(ByteBuffer buffer) {
            // Each call reads 16 bytes at the buffer's position in its current byte order. Fewer
            // than 16 remaining throws BufferUnderflowException.
            long k1 = buffer.getLong();
            long k2 = buffer.getLong();
            h1 ^= mixK1(k1);
            h1 = Long.rotateLeft(h1, 27);
            // h1 mixes in h2 before h2 changes, and h2 then mixes in the new h1, so within one
            // block the two lanes depend on each other.
            h1 += h2;
            h1 = h1 * 5 + 0x52dce729;
            h2 ^= mixK2(k2);
            h2 = Long.rotateLeft(h2, 31);
            h2 += h1;
            h2 = h2 * 5 + 0x38495ab5;
            // length counts processed bytes in steps of 16.
            length += 16;
        }

        /**
         * The two mixers apply the same multipliers in opposite order, with rotations of 31 and
         * 33.
         */
        private static long mixK1(long k1) {
            k1 *= MIX_MULTIPLIER_1;
            k1 = Long.rotateLeft(k1, 31);
            k1 *= MIX_MULTIPLIER_2;
            return k1;
        }

        private static long mixK2(long k2) {
            k2 *= MIX_MULTIPLIER_2;
            k2 = Long.rotateLeft(k2, 33);
            k2 *= MIX_MULTIPLIER_1;
            return k2;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Murmur3128Function) {
            Murmur3128Function other = (Murmur3128Function) object;
            return seed == other.seed;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equality and hashCode depend only on the seed, so instances with equal seeds behave as
        // the same key.
        return getClass().hashCode() ^ seed;
    }

    @Override
    public String toString() {
        return "Hashing.murmur3_128(" + seed + ")";
    }

    private static final long MIX_MULTIPLIER_1 = 0x87c37b91114253d5L;
    private static final long MIX_MULTIPLIER_2 = 0x4cf5ad432745937fL;

    private static final long serialVersionUID = 0L;
}
