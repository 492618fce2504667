/*
 * Holds the Identity data class, pairing an optional email with an optional googleSub.
 */
package unnamed

internal object IdentityModels {
  data class Identity(val email: String?, val googleSub: String?)
}
