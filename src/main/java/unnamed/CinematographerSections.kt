/*
 * Builds the option sections of the sheet from one custom-models request. Each fixed section
 * definition filters the merged model list by its type and picks a starting option from its
 * default value. A failed request comes back as a failed Result, and the mapping runs only on
 * success.
 */
package unnamed

import com.daltarel.freepik.R
import java.util.Locale

/**
 * The cinematographer sections of the image options sheet. Their options are the custom models
 * (GET custom-models, user models first) whose type is the section's type (cinematicCamera, ...):
 * the model's name is the option's value and its label the text shown.
 */
class CinematographerSections(
    private val repository: TextToImageRepositoryImpl,
    private val resources: ResourceProvider,
) {
    /**
     * key identifies the section in the built item. type must equal a model's type for that model
     * to appear. defaultValue picks the initial option and fills the fallback option.
     */
    data class SectionDef(
        val key: String,   // ej: "camera"
        val type: String,  // ej: "cinematicCamera"
        val titleResId: Int,
        val iconRes: Int,
        val defaultValue: String
    )

    /**
     * The order here is the order of the returned sections.
     */
    private companion object {
        val sections = listOf(
            SectionDef(
                "camera",
                "cinematicCamera",
                R.string.cinematographer_section_camera,
                R.drawable.ic_cinematic_camera,
                "Standard"
            ),
            SectionDef(
                "lensBrand",
                "cinematicLensBrand",
                R.string.cinematographer_section_lens_brand,
                R.drawable.ic_cinematic_lens,
                "Standard"
            ),
            SectionDef(
                "focalLength",
                "cinematicFocalLength",
                R.string.cinematographer_section_focal_length,
                R.drawable.ic_cinematic_focal,
                "50mm"
            ),
            SectionDef(
                "aperture",
                "cinematicAperture",
                R.string.cinematographer_section_aperture,
                R.drawable.ic_cinematic_aperture,
                "f/4"
            ),
        )
    }

    suspend fun loadSections(): Result<List<CinematographerSectionItem>> {
        // Sends the default locale's language code, such as "en", and passes null as the second
        // argument.
        return runCatching { repository.api.getCustomModels(Locale.getDefault().language, null) }.map { response ->
            val effects = response.userCustomModels.orEmpty() + response.publicCustomModels.orEmpty()

            sections.map { def ->
                val options = effects
                    .filter { it.type == def.type }
                    .map { e -> CinematographerOption(id = e.id?.toString().orEmpty(), value = e.name.orEmpty(), label = e.label, imageUrl = e.preview) }
                    .ifEmpty { listOf(CinematographerOption(id = "auto", value = def.defaultValue, label = null)) }

                // Matches the default value without regard to case. For values ["Pro", "standard"]
                // and default "Standard", this gives index 1. With no match, indexOfFirst returns
                // -1 and the code falls back to index 0.
                val selectedIndex = options.indexOfFirst {
                    it.value.equals(def.defaultValue, ignoreCase = true)
                }.takeIf { it >= 0 } ?: 0

                CinematographerSectionItem(
                    selectedIndex = selectedIndex,
                    iconRes = def.iconRes,
                    key = def.key,
                    title = resources.getString(def.titleResId),
                    options = options
                )
            }
        }
    }
}
