/*
 * Acts as a no-argument function that always returns the VoiceGeneratorFragment it was built with.
 */
package unnamed

class ThisProvider(
    private val fragment: VoiceGeneratorFragment,
) : Function0<Any?> {
    override fun invoke(): Any? = fragment
}
