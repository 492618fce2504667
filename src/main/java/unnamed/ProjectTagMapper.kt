package unnamed

import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme

/** Maps tags from the API to their domain form. */
object ProjectTagMapper {
    /** A missing colour becomes ""; the tag takes the given project reference. */
    fun toDomain(scheme: ProjectTagScheme, projectReference: String): UserTag =
        UserTag(scheme.id, scheme.name, scheme.color.orEmpty(), scheme.isDefault, projectReference)
}
