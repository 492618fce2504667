package unnamed

interface DefaultConfig {
    companion object {
        /**
         * This is a compile-time constant, read as DefaultConfig.serialVersionUID without an
         * instance.
         */
        const val serialVersionUID: Int = 0
    }
}
