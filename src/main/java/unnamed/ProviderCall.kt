/*
 * Wraps a TransitionState as a no-argument function; each invocation calls its e() again and
 * returns that result.
 */
package unnamed

class ProviderCall(val source: TransitionState) : () -> DiagnosticReport {
    override fun invoke(): DiagnosticReport = source.e()
}
