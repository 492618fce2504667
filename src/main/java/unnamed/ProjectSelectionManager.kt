/*
 * Fetches a project's shares and, after a success, makes sure a default project is selected.
 * Language comes from localeProvider and the user id from the first value of sessionProvider's
 * flow; both feed the share request and the folder lookup. When fetchAllFolders yields nothing, it
 * loads "project" folders and saves the first one typed PROJECT_DEFAULT as the folder preference.
 * The fetched result is logged and returned unchanged.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.firstOrNull

class ProjectSelectionManager(
    private val projectRepository: FoldersApi,
    private val localeProvider: AnalyticsTracking,
    private val sessionProvider: FlowWrapper,
) {
    suspend fun selectDefaultProject(userId: Long?, lang: String) {
        val currentSelection = projectRepository.fetchAllFolders()
        // Any non-null result counts as an existing selection and skips the lookup.
        if (currentSelection != null) return // Already have a selection

        Log.d("Acme Debug", "Acme debug - No project selected, loading projects to select default")
        
        val foldersResult = projectRepository.fetchFolderList(
            "project",
            1,
            50,
            lang,
            userId
        )
        
        // A failed load or a list without a PROJECT_DEFAULT folder leaves the selection untouched.
        if(foldersResult is Result2.Success) {
            val default = foldersResult.value.folders.firstOrNull { it.type == ProjectType.PROJECT_DEFAULT }
            if(default != null) {
                Log.d("Acme Debug", "Acme debug - Selecting default project: ${default.name}")
                projectRepository.saveFolderPreferences(default.toFolderItem())
            }
        }
    }

    suspend fun fetchProjectShares(reference: String): Any? {
        val lang = localeProvider.getLanguage()
        // An empty flow gives a null user id.
        val userId = (sessionProvider.asFlow().firstOrNull() as Int?)?.toLong()
        
        Log.d("Acme Debug", "Acme debug - GetProjectSharesUseCase: reference=$reference, lang=$lang, userId=$userId")
        
        return projectRepository.fetchFolderContent(reference, lang, userId).also { result ->
            when(result) {
                is ResultWrapper.Success<*> -> {
                    val shares = result.value as? ProjectShares
                    Log.d("Acme Debug", "Acme debug - GetProjectSharesUseCase success: teamId=${shares?.teamId}, users=${shares?.users?.size}")
                    // Runs inside also, so the caller receives the result only after this
                    // selection step finishes.
                    selectDefaultProject(userId, lang)
                }
                is ResultWrapper.Failure -> {
                    Log.e("Acme Debug", "Acme debug - GetProjectSharesUseCase error: ${result.value}")
                }
            }
        }
    }
}

/** The same folder as a selectable folder item; the owner is not carried over. */
internal fun Folder.toFolderItem() = FolderItem(
    id, name, reference, userId, parentId, parentReference, createdAt, updatedAt, deletedAt, isPublic,
    totalFiles, totalFolders, type, shared, sharedWithMe, projectReference = projectReference,
)
