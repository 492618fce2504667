/*
 * Hosts the sketch screen: it sets the keyboard mode, inflates the binding with a
 * CoordinatorLayout root, wires transitions around it and attaches a SketchFragment to the
 * container.
 */
package com.daltarel.freepik.features.sketch.presentation.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.daltarel.freepik.R

import unnamed.ActivitySketchBinding
import unnamed.SketchActivityBase
import unnamed.SketchFragment
import unnamed.addFragment
import unnamed.applyTransitionTarget
import unnamed.setupTransitions

class SketchActivity : SketchActivityBase() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val sketchViewModel: SketchActivityViewModel by viewModels()

    lateinit var binding: ActivitySketchBinding

    override val snackbarContainerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pans the window rather than resizing it when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Runs before setContentView; the same value 15 goes to applyTransitionTarget once the
        // root is set.
        setupTransitions(15)
        binding = ActivitySketchBinding.inflate(layoutInflater)
        setContentView(binding.root as CoordinatorLayout)
        applyTransitionTarget(15, binding.root as CoordinatorLayout)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding again would duplicate it.
        if (savedInstanceState == null) addFragment(SketchFragment(), "SketchFragment", R.id.container)
    }
}
