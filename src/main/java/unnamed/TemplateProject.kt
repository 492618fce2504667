package unnamed

import com.squareup.moshi.Json

/**
 * A project created from a template: its print, its id, how many objects it holds and the
 * template's files (the watermarked preview and the full one). Missing fields read null.
 */
data class TemplateProject(
    @Json(name = "print") val printResponse: String? = null,
    @Json(name = "project_id") val projectId: String? = null,
    @Json(name = "total_objects") val totalObjects: Int? = null,
    @Json(name = "template") val template: ProjectTemplate? = null,
) {
    data class ProjectTemplate(
        @Json(name = "files") val files: Files? = null,
    )

    data class Files(
        @Json(name = "wm") val wm: String? = null,
        @Json(name = "full") val full: String? = null,
    )
}
