/*
 * Shows the photo editor screen. onCreate copies the "freepik:uri" intent extra into the
 * activity's view model and inflates the layout. It then holds the enter transition until the
 * image has loaded. On a first creation only, it adds PhotoEditorFragment to the container,
 * passing the same URI as the fragment's argument.
 */
package com.daltarel.freepik.features.editor.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HiltEditorActivityBase
import unnamed.PhotoEditorBinding
import unnamed.PhotoEditorFragment
import unnamed.addFragment
import unnamed.delayEnterTransitionForImageLoading
import unnamed.setupTransitions

@AndroidEntryPoint
class PhotoEditorActivity() : HiltEditorActivityBase() {

    /**
     * The view model outlives configuration changes, so imageUrl is kept across recreation and the
     * fragment argument and the activity agree.
     */
    private val viewModel: PhotoEditorActivityViewModel by viewModels()

    private var binding: PhotoEditorBinding? = null

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is missing, so imageUrl and the fragment's
        // "freepik:uri" argument are then null.
        viewModel.imageUrl = intent.getStringExtra("freepik:uri")
        // Draws behind the system bars on all four sides, as the other web tools' activities do.
        setupTransitions(15)
        val view = layoutInflater.inflate(R.layout.activity_photo_editor, null, false)
        binding = PhotoEditorBinding.bind(view)
        binding!!.run {
            setContentView(root)
            delayEnterTransitionForImageLoading(root)
            // After recreation the fragment manager restores the fragment added before, so a new
            // one is added only when there is no saved state.
            if (savedInstanceState == null) addFragment(
                PhotoEditorFragment().apply { arguments = bundleOf("freepik:uri" to this@PhotoEditorActivity.viewModel.imageUrl) },
                "PhotoEditorFragment",
                R.id.container
            )
        }
    }

}
