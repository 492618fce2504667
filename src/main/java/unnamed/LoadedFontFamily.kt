/*
 * A FontFamilies case that carries one typeface value and has data-class equality.
 */
package unnamed

data class LoadedFontFamily(
    val typeface: AppUtils
) : FontFamilies()
