package unnamed

import com.daltarel.freepik.R

class CinematographerSections(
    private val repository: IrControlRepository,
    private val resources: ResourceProvider,
) {
    data class SectionDef(
        val key: String,   // ej: "camera"
        val type: String,  // ej: "cinematicCamera"
        val titleResId: Int,
        val iconRes: Int,
        val defaultValue: String
    )

    private companion object {
        /**
         * The returned sections keep this order. Each type must equal an effect's type for its
         * options to appear.
         */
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
        // A repository failure comes back as a failed Result, and no sections are built.
        return repository.getCinematics(null).map { effects -> // List<EffectItem>

            sections.map { def ->
                val options = effects
                    .filter { it.type == def.type }
                    .map { e -> CinematographerOption(id = e.id, value = e.value, label = e.label) }
                    .ifEmpty { listOf(CinematographerOption(id = "auto", value = def.defaultValue, label = null)) }

                // The default value is matched ignoring case, otherwise index 0 is used. For
                // example, options "35mm" and "50MM" with default "50mm" give 1.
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
