/*
 * Identity lambda that returns its String argument unchanged, used as a joinToString transform.
 */
package ly.img.engine.internal.android.codec

internal val IDENTITY_STRING_MAPPER = { it: String -> it }
