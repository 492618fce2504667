/*
 * Runs an integrity detection task through MtmlEngine on the given text and reports whether it
 * produced a positive label. Any failure is passed to Analytics2.report, and the method then
 * answers false. When Analytics2.blocked contains this object, the check is skipped and the answer
 * is false.
 */
package unnamed

object IntegrityChecker {
    var detectionAvailable: Boolean = false
    var detectionEnabled: Boolean = false

    fun isIntegrityValid(text: String): Boolean {
        // A blocked checker answers false without running the engine.
        if (Analytics2.blocked.contains(this)) {
            return false
        }
        var result: String? = null
        try {
            val token = Analytics2.blocked
            if (!token.contains(this)) {
                try {
                    // The task takes a fixed 30-value feature vector, here all zeros, alongside
                    // the text.
                    val features = FloatArray(30)
                    for (i in 0 until 30) {
                        features[i] = 0.0f
                    }
                    // A null result array or null first element becomes "none", which counts as
                    // negative.
                    result = MtmlEngine.run(
                        MtmlEngine.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(features),
                        arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (e: Throwable) {
                    // An engine error leaves result null, so the method then returns false.
                    Analytics2.report(
                        this,
                        e
                    )
                }
            }
            // True only when a label came back and it is not "none".
            return result != null && "none" != result
        } catch (e: Throwable) {
            Analytics2.report(
                this,
                e
            )
            return false
        }
    }
}
