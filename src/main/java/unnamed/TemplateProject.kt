package unnamed

/**
 * A project created from a template: its print, its id, how many objects it holds and the
 * template's files (the watermarked preview and the full one). Missing fields read null.
 */
data class TemplateProject(
    @JsonFieldName(name = "print") val printResponse: String? = null,
    @JsonFieldName(name = "project_id") val projectId: String? = null,
    @JsonFieldName(name = "total_objects") val totalObjects: Int? = null,
    @JsonFieldName(name = "template") val template: ProjectTemplate? = null,
) {
    data class ProjectTemplate(
        @JsonFieldName(name = "files") val files: Files? = null,
    )

    data class Files(
        @JsonFieldName(name = "wm") val wm: String? = null,
        @JsonFieldName(name = "full") val full: String? = null,
    )
}
