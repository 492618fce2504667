/*
 * Converts a remote FolderScheme into the domain Folder, copying most fields directly and
 * converting the type, the owner and the access role.
 */
package unnamed

import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderTypeScheme

internal object FolderMapper {

    fun toFolder(scheme: FolderScheme): Folder {
        // An owner is built only when both the owner block and its userId are present. Its email
        // defaults to empty, its shareRole is always EDITOR and isCurrentUser is false. isViewer
        // is true only when the role string is exactly viewer.
        return Folder(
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
                FolderTypeScheme.PROJECT -> FolderType.PROJECT
                // ROOT has no domain counterpart and maps to FOLDER. Because the when is
                // exhaustive, a new FolderTypeScheme entry fails to compile here.
                FolderTypeScheme.FOLDER, FolderTypeScheme.ROOT -> FolderType.FOLDER
                FolderTypeScheme.PROJECT_DEFAULT -> FolderType.PROJECT_DEFAULT
                FolderTypeScheme.WORKSPACE -> FolderType.WORKSPACE
            },
            shared = scheme.shared,
            sharedWithMe = scheme.sharedWithMe,
            owner = scheme.owner?.let { ownerScheme ->
                ownerScheme.userId?.let { userId ->
                    FolderOwner(
                        userId = userId,
                        email = ownerScheme.email.orEmpty(),
                        displayName = ownerScheme.displayName,
                        avatar = ownerScheme.avatar,
                        shareRole = ShareRole.EDITOR,
                        isCurrentUser = false,
                    )
                }
            },
            projectReference = scheme.projectReference,
            isViewer = scheme.allowedAccess?.role == "viewer",
        )
    }
}
