/*
 * Shows the image generator as a full-screen bottom sheet hosting ImageGeneratorFragment in a
 * child container. onCreateView checks that each required child view exists and keeps them in a
 * ViewBindingHolder, which onViewCreated then uses to wire the buttons and add the child fragment.
 * The holder lives only from view creation to onDestroyView, and add-frame clicks go to handler,
 * doing nothing while it is null.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import unnamed.BaseBottomSheetDialogFragment
import unnamed.ErrorUtils
import unnamed.ScreenMode
import unnamed.VideoFrameSelectorHandler
import unnamed.ViewBindingHolder
import unnamed.ViewBindingUtils
import unnamed.setInvisibleIf

class ImageGeneratorModalFragment: BaseBottomSheetDialogFragment() {

    var binding: ViewBindingHolder? = null
    var handler: VideoFrameSelectorHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = R.layout.fragment_modal_image_generator
        val rootView = inflater.inflate(layoutResId, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.addFrameButtonTv
        val addFrameButton = ViewBindingUtils.findChildViewById(R.id.addFrameButtonTv, rootView) as MaterialButton?
        if (addFrameButton != null) {
            missingId = R.id.cancelButtonTv
            val cancelButton = ViewBindingUtils.findChildViewById(R.id.cancelButtonTv, rootView) as TextView?
            if (cancelButton != null) {
                missingId = R.id.closeButtonIv
                val closeButton = ViewBindingUtils.findChildViewById(R.id.closeButtonIv, rootView)
                if (closeButton != null) {
                    missingId = R.id.container
                    val containerView = ViewBindingUtils.findChildViewById(R.id.container, rootView) as FragmentContainerView?
                    if (containerView != null) {
                        missingId = R.id.topGuide
                        // The guideline is only checked for presence; it is not kept in the
                        // holder.
                        if ((ViewBindingUtils.findChildViewById(R.id.topGuide, rootView) as Guideline?) != null) {
                            // The cast assumes the layout root is a ConstraintLayout; any other
                            // root type throws ClassCastException.
                            val layout = rootView as ConstraintLayout
                            binding = ViewBindingHolder(layout, addFrameButton, cancelButton, closeButton, containerView)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view, e.g.
        // R.id.container when the first three were found.
        ErrorUtils.raise("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Cleared so the holder does not keep views of a destroyed layout.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView returns a view only after setting binding.
        val b = binding!!
        (b.addFrameButtonTv as MaterialButton).setInvisibleIf(false)
        (b.cancelButtonTv as TextView).setOnClickListener { dismiss() }
        (b.addFrameButtonTv as MaterialButton).setOnClickListener { handler?.onAddFrame() }
        // pendingOption points the child fragment back at this modal.
        val fragment = ImageGeneratorFragment.newInstance().apply {
            this.pendingOption = this@ImageGeneratorModalFragment
        }

        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, instead of adding a second.
        childFragmentManager.beginTransaction()
            .replace((b.container as FragmentContainerView).id, fragment, "ImageGeneratorResultsFragment")
            .commit()
    }
}
