/*
 * Builds Android typefaces from a family name, a FontWeight and a style code where 1 means italic.
 * createDefault and createNamed pass straight to the static createTypeface; createAsync maps
 * generic family names directly, treats any other path as a family name and returns null when it
 * resolves only to a default typeface, then applies font variations.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

internal class TypefaceFactory : TypefaceSource
{

    companion object {

        // Create typeface using font family name
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // With no family and style 0, Regular and Bold return the shared DEFAULT and
            // DEFAULT_BOLD instances.
            if (fontStyle == 0 && fontWeight == FontWeight.Regular && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            if (fontStyle == 0 && fontWeight == FontWeight.Bold && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT_BOLD
            }
            // Otherwise the family at NORMAL is reweighted; only style 1 sets italic, so style 2
            // stays upright.
            val base = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
            return Typeface.create(base, fontWeight.weight, fontStyle == 1)
        }
    }

    override fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface? {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun createNamed(family: ShapeToken, fontWeight: FontWeight, fontStyle: Int): Typeface? {
        return createTypeface(family.name, fontWeight, fontStyle)
    }

    override fun createAsync(
        resourcePath: String,
        weight: FontWeight,
        style: Int,
        variants: FontVariationSpec.PathList,
        pathResolver: Context
    ): Typeface? {
        val typeface = when {
            resourcePath == FontFamilies.sansSerif.name -> createTypeface(FontFamilies.sansSerif.name, weight, style)
            resourcePath == FontFamilies.serif.name -> createTypeface(FontFamilies.serif.name, weight, style)
            resourcePath == FontFamilies.monospace.name -> createTypeface(FontFamilies.monospace.name, weight, style)
            resourcePath == FontFamilies.cursive.name -> createTypeface(FontFamilies.cursive.name, weight, style)
            // An empty path yields null without any lookup.
            resourcePath.isEmpty() -> null
            else -> {
                val result = createTypeface(resourcePath, weight, style)
                // A result equal to a default typeface means the named family was not found
                if (result == PlatformApi.createTypeface(Typeface.DEFAULT, weight.weight, style == 1) ||
                    result == createTypeface(null, weight, style)
                ) {
                    null
                } else {
                    result
                }
            }
        }
        // Variations are applied to the chosen typeface, null included.
        return typeface.applyFontVariations(variants, pathResolver)
    }
}
