package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.CreationView
import unnamed.Result2
import unnamed.UserTag

/**
 * The body of CreationVideoDetailFragmentViewModel.onRemoveTag: takes [tag] off [creation] in its
 * project. A failure leaves the UI state and tags untouched and shows nothing; onTagsChanged runs
 * only after a success, once the new tag list has been stored.
 */
class VideoDetailRemoveTagContinuation(
    private val viewModel: CreationVideoDetailFragmentViewModel,
    private val projectReference: String, private val creation: CreationView,
    private val tag: UserTag,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.removeTag(projectReference, creation.id, tag.id)) {
            is Result2.Success -> {
                // Every tag with a matching id is dropped; if none match, the list keeps the same
                // contents.
                viewModel.dropUserTag(tag.id)
                viewModel.onTagsChanged()
            }

            is Result2.Failure -> {
            }
        }
    }
}
