/*
 * Routes RandomBase's generator methods to the java.util.Random returned by random(), which
 * defaults to the calling thread's ThreadLocalRandom. Subclasses may override random() but not the
 * final methods.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

abstract class RandomNumberSource : RandomBase() {
    final override fun nextBits(bitCount: Int): Int {
        // Upper bitCount bits of a random int; 0 when bitCount is 0
        return (random().nextInt().ushr(32 - bitCount)) and (-bitCount shr 31)
    }

    final override fun nextInt(): Int {
        return random().nextInt()
    }

    final override fun nextInt(until: Int): Int {
        return random().nextInt(until)
    }

    final override fun nextLong(): Long {
        return random().nextLong()
    }

    /**
     * Each draw calls this again rather than caching one instance.
     */
    open fun random(): Random {
        return ThreadLocalRandom.current()
    }

    fun nextDouble(): Double {
        return random().nextDouble()
    }
}
