package com.daltarel.freepik.features.projects.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

import unnamed.FolderItem
import unnamed.GradientPalettes
import unnamed.MessageLayoutBinding
import unnamed.ViewLookup

class SelectedProjectChipView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Construction fails if selected_project_view lacks a required view.
     */
    @JvmField
    val binding: MessageLayoutBinding = run {
        // Inflated without attaching, then added once by addView, so the view is never added
        // twice.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.selected_project_view, this, false)
        addView(view)
        // missingId always holds the view being checked, so the failure names the first missing
        // one.
        var missingId = R.id.dropdownArrow
        // The arrow is only required to exist; it is not kept in the binding
        if (ViewLookup.findChildViewById(R.id.dropdownArrow, view) as ImageView? != null) {
            missingId = R.id.folderIcon
            val folderIcon = ViewLookup.findChildViewById(R.id.folderIcon, view) as ShapeableImageView?
            if (folderIcon != null) {
                missingId = R.id.projectNameTv
                val projectNameTv = ViewLookup.findChildViewById(R.id.projectNameTv, view) as TextView?
                if (projectNameTv != null) {
                    // 10 selects this layout in the shared binding class
                    return@run MessageLayoutBinding(view as ConstraintLayout, folderIcon, projectNameTv, 10.toByte())
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The casts assume primaryView is the folder icon and secondaryView the name label.
     */
    fun bindProject(folder: FolderItem) {
        val name = folder.name
        (binding.secondaryView as TextView).text = name
        (binding.primaryView as ShapeableImageView).background =
            GradientPalettes.gradientForKey(folder.type, folder.key, name)
        isVisible = true
    }
}
