/*
 * Wraps a SignUpFragment as a no-argument function that returns that same fragment on every call.
 */
package unnamed

public class FragmentOwnerProvider(public val fragment: SignUpFragment) : Function0<Any> {

    public override fun invoke(): SignUpFragment = fragment
}
