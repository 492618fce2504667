/*
 * Maps a remote FolderScheme into the CreationItem domain model field by field. The only real
 * logic is translating the folder type and turning the owner into a SharedUser. The when over
 * FolderTypeScheme is an expression without an else branch, so any new scheme type must be given a
 * mapping here before the code compiles.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderTypeScheme

/**
 * Data Mappers for Projects feature
 */
class FolderMappers {
    /**
     * Convert FolderScheme to CreationItem domain model
     */
    object FolderConverter {
        /**
         * The owner is dropped when either the owner or its userId is null. A missing email
         * becomes an empty string. The role is always EDITOR and isOwner is always false.
         */
        fun fromScheme(scheme: FolderScheme): CreationItem {
            // Every field except type and owners is passed through as-is, so nullability, date
            // formats and counts follow the scheme unchanged.
            return CreationItem(
                id = scheme.id,
                name = scheme.name,
                reference = scheme.reference,
                userId = scheme.userId,
                parentId = scheme.parentId,
                parentReference = scheme.parentReference,
                createdAt = scheme.createdAt,
                updatedAt = scheme.updatedAt,
                deletedAt = scheme.deletedAt,
                isPublic = scheme.isPublic,
                totalFiles = scheme.totalFiles,
                totalFolders = scheme.totalFolders,
                type = when (scheme.type) {
                    // FOLDER, PROJECT_DEFAULT, PROJECT and WORKSPACE each map to the domain
                    // constant of the same name.
                    FolderTypeScheme.FOLDER -> CreationFolder.FOLDER
                    FolderTypeScheme.PROJECT_DEFAULT -> CreationFolder.PROJECT_DEFAULT
                    FolderTypeScheme.PROJECT -> CreationFolder.PROJECT
                    FolderTypeScheme.WORKSPACE -> CreationFolder.WORKSPACE
                    // ROOT has no domain constant of its own and becomes an ordinary FOLDER, so
                    // after mapping a root cannot be told apart from a plain folder.
                    FolderTypeScheme.ROOT -> CreationFolder.FOLDER
                },
                shared = scheme.shared,
                sharedWithMe = scheme.sharedWithMe,
                owners = scheme.owner?.let { owner ->
                    owner.userId?.let { userId ->
                        SharedUser(
                            id = userId,
                            email = owner.email ?: "",
                            displayName = owner.displayName,
                            avatarUrl = owner.avatar,
                            role = Role.EDITOR,
                            isOwner = false
                        )
                    }
                },
                projectReference = scheme.projectReference,
            )
        }
    }
}
