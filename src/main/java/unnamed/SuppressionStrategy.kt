package unnamed

open class SuppressionStrategy : BaseSuppressionStrategy() {
    object SdkIntHolder {
        /**
         * Reads SDK_INT by reflection, so this also runs where android.os.Build is absent. Null
         * there, or for a non-positive value, and null means addSuppressed is used.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                ?.takeIf { it is Int }
                ?.let { it as Int }
                ?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Records [suppressed] as suppressed by [exception].
     *
     * Below API level 19 the base implementation is used.
     */
    final override fun recordSuppressed(exception: Throwable, suppressed: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // Only a known level below 19 takes the base path. An unknown level goes to the platform
        // call.
        if (sdkInt != null && sdkInt < 19) {
            super.recordSuppressed(exception, suppressed)
            return
        }
        exception.addSuppressed(suppressed)
    }

    /**
     * Returns the exceptions suppressed by [exception].
     *
     * Below API level 19 the base implementation is used.
     */
    final override fun getSuppressed(exception: Throwable): List<Throwable> {
        val sdkInt = SdkIntHolder.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            return super.getSuppressed(exception)
        }
        return exception.suppressed.asList()
    }
}
