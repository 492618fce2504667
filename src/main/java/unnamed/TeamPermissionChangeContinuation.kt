/*
 * Applies a new team sharing permission to the view model's project. It marks the state as
 * loading, then either reshares with the selected individual users (adding the team only for
 * EDITOR) or unshares entirely. Finally it clears loading and sets a success or error message.
 */
package unnamed

import android.util.Log
import com.daltarel.freepik.R
import io.sentry.android.core.d1
import kotlinx.coroutines.flow.update

internal suspend fun ShareProjectBottomSheetViewModel.handleTeamPermissionChanged(newPermission: ShareProjectBottomSheetViewModel.SharePermission) {
        _state.update { it.copy(isLoading = true) }
        
        // Team entries are dropped, so only individual users keep their access.
        val currentUserIds = _state.value.selectedUsers
            .filter { !it.isTeam }
            .map { it.id }
        
        val teamIdToShare = if (newPermission == ShareProjectBottomSheetViewModel.SharePermission.EDITOR) teamId else null
        
        Log.d("Freepik Debug", "Freepik debug - Team permission change: currentUserIds=$currentUserIds, newTeamId=$teamIdToShare")
        
        // Unsharing happens only when no individual users remain and the permission is NO_ACCESS;
        // for example, zero users with a non-EDITOR permission still reshares, passing a null
        // team.
        val shouldUpdate = currentUserIds.isNotEmpty() || newPermission != ShareProjectBottomSheetViewModel.SharePermission.NO_ACCESS
        
        if (shouldUpdate) {
            Log.d("Freepik Debug", "Freepik debug - Calling shareProjectUseCase: reference=$reference, userIds=$currentUserIds, teamId=$teamIdToShare")
            when (val result = shareUseCase(reference, currentUserIds, teamIdToShare)) {
                is Result.Success -> {
                    Log.d("Freepik Debug", "Freepik debug - shareProject success")
                    _state.update { it.copy(isLoading = false, successMessage = str(context, R.string.share_permission_updated)) }
                    // The share state is reloaded only after success; on failure the previously
                    // loaded state stays.
                    loadShareState()
                }
                is Result.Failure -> {
                    d1.c("Freepik Debug", "Freepik debug - shareProject error: ${result.error}")
                    _state.update { it.copy(isLoading = false, error = str(context, R.string.share_project_error)) }
                }
            }
        } else {
            Log.d("Freepik Debug", "Freepik debug - Calling unshareProjectUseCase")
            when (unshareUseCase(reference)) {
                is Result.Success -> {
                    _state.update { it.copy(isLoading = false, successMessage = str(context, R.string.share_permission_updated)) }
                    loadShareState()
                }
                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false, error = str(context, R.string.share_project_error)) }
                }
            }
        }
}
