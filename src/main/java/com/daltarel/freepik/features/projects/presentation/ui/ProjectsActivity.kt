/*
 * Shows the projects screen drawn edge to edge behind transparent system bars. The root view is
 * padded by the current system bar insets, so content stays clear of the bars while the background
 * fills the window. The same root is handed to the base activity as the snackbar container.
 */
package com.daltarel.freepik.features.projects.presentation.ui

import android.os.Bundle
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import base.BaseActivity
import com.daltarel.freepik.R

class ProjectsActivity : BaseActivity() {

    /**
     * Looked up again on every read, so this is null until setContentView has inflated the layout.
     */
    override val snackbarContainerView: View? get() = findViewById(R.id.projects_root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView so the window is already edge to edge when the layout is
        // attached.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT
            )
        )

        setContentView(R.layout.activity_projects)

        val rootView = findViewById<View>(R.id.projects_root)

        // Runs on each inset change and replaces all four paddings, so padding set in the layout
        // for the root is overwritten.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->

            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.updatePadding(
                left = bars.left,
                top = bars.top,
                right = bars.right,
                bottom = bars.bottom
            )

            // Returning the insets unconsumed lets child views still read them.
            insets
        }
    }
}
