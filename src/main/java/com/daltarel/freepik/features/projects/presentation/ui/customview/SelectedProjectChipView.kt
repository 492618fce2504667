/*
 * Shows a folder's name beside a gradient icon; the layout is inflated and attached once at
 * construction, and bindProject fills it and makes the chip visible.
 */
package com.daltarel.freepik.features.projects.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.daltarel.freepik.R

import unnamed.FolderItem
import unnamed.GradientPalettes
import unnamed.SelectedProjectViewBinding

class SelectedProjectChipView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding: SelectedProjectViewBinding = run {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.selected_project_view, this, false)
        // The inflated root is added by hand because it was inflated with attachToRoot false.
        addView(view)
        // The failure names the first required view (arrow, icon, name) that the layout lacks.
        SelectedProjectViewBinding.bind(view)
    }

    fun bindProject(folder: FolderItem) {
        val name = folder.name
        binding.projectNameTv.text = name
        binding.folderIcon.background =
            GradientPalettes.gradientForKey(folder.type, folder.reference, name)
        // Only visibility is switched on here; nothing in this class hides the chip again.
        isVisible = true
    }
}
