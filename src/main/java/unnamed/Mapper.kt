package unnamed

interface Mapper {
    /**
     * Suspends while mapping and may return null; the result type is an unchecked Any.
     */
    public suspend fun map(source: AudioFileSource): Any?
}
