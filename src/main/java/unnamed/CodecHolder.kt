package unnamed

object CodecHolder {
    /**
     * Fetched on the first read of CODEC.value and then cached; lazy synchronizes that first read
     * by default.
     */
    val CODEC = lazy { CodecSingleton.getCodec() }
}
