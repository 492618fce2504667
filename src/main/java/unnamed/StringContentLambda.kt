/*
 * Passes text to nxb.d with the composer; when composer.o, given bits of changed, returns false,
 * it skips to the group end instead.
 */
package unnamed

class StringContentLambda(val text: String) : Function3<i7a, Composer, Int, Unit> {

    override fun invoke(scope: i7a, composer: Composer, changed: Int) {
        if (composer.o(changed and 1, (changed and 0x11) != 16)) {
            nxb.d(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
