package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

/**
 * The screens' assisted view-model factory: builds a screen's view model for the activity that
 * hosts it (ElementsFragment.viewModelFactory, VideoGeneratorFragment.viewModelAssistedFactory,
 * the fragment component's id-10 provider, PhotoPreviewBottomSheet.factory).
 */
interface ViewModelFactory {
    fun create(owner: FragmentActivity): ViewModel
}
