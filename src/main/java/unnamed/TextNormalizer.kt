package unnamed

import java.text.Normalizer
import java.util.Locale

object TextNormalizer {
    /**
     * Returns a normalized representation of [text] useful for accent-insensitive
     * and case-insensitive matching.
     *
     */
    @JvmStatic
    fun normalize(text: String): String =
        Normalizer.normalize(
            text.trim().lowercase(Locale.ROOT),
            Normalizer.Form.NFD
        )
            .replace(diacriticsPattern, "")

    /**
     * Matches runs of combining marks that NFD splits off, so "Élan" normalizes to "elan".
     */
    private val diacriticsPattern = "\\p{Mn}+".toRegex()
    val separatorPattern = "[\\s._-]+".toRegex()
}
