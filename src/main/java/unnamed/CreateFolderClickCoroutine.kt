/*
 * Handles a create-folder click by checking the user's permissions, then showing either a
 * GoPremiumFragment upsell or a CreateProjectBottomSheet set up for a new folder under the clicked
 * one, whose confirmed name goes to createFolder.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

suspend fun FolderLockPresenter.handleCreateFolderClick(folderItem: FolderItem) {
        val checkUserPermissionsUseCase = lazyDependencies.value.useCase
        val userPermissions = checkUserPermissionsUseCase()

        // The lock is released before the attachment check, so it is cleared even when nothing is
        // shown.
        locked = false

        // The permission call suspends, so the fragment may be detached by now, and
        // parentFragmentManager would then throw.
        if (!fragment.isAdded) return

        if (!userPermissions.canCreateProjects) {
            GoPremiumFragment().apply {
                arguments = bundleOf(
                    "freepik:type" to 3,
                    "freepik:screen" to lockKey
                )
            }.show(
                fragment.parentFragmentManager,
                "GoPremiumFragment"
            )
        } else {

            CreateProjectBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("freepik:isEditMode", false)
                    putString("freepik:parentReference", folderItem.reference)
                    putBoolean("freepik:isFolder", true)
                }
                onCreate = { name -> createFolder(name, folderItem) }
            }.show(
                fragment.parentFragmentManager,
                "CreateProjectBottomSheetFragment"
            )
        }
    }
