package unnamed

/**
 * Leitura de un [TimeSource].
 */
fun interface PositionReader {
    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    fun read(source: TimeSource, position: Long, length: Int): Int
}
