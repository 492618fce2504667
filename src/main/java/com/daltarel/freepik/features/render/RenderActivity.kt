/*
 * Shows a render preview. onCreate binds the layout by hand, reads the use case id, form pages and
 * preview URL from the intent, sets up the toolbar and back handling, and passes the three values
 * to a RenderPreviewFragment in the container. The fields fall back to an empty id, an empty list
 * and a null URL, so the fragment always gets a non-null id and list. The toolbar's navigation
 * button goes through the back dispatcher, so it reaches the same RenderBackPressedHandler as
 * system back.
 */
package com.daltarel.freepik.features.render

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityTransitions
import androidx.viewbinding.ViewBindings
import unnamed.ActivityRenderBinding
import unnamed.RenderActivityBase
import unnamed.RenderBackPressedHandler
import unnamed.RenderPreviewFragment
import unnamed.UseCaseFormPage

class RenderActivity : RenderActivityBase() {

    private var useCaseId : String = ""
    private var formPages : List<UseCaseFormPage> = emptyList()
    private var previewUrl : String? = null

    private lateinit var binding : ActivityRenderBinding
    private var backPressedCallback : RenderBackPressedHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityTransitions.applyActivityInsets(this, 15)

        val view = layoutInflater.inflate(R.layout.activity_render, null, false)
        // Records which required view to report. It starts as the container and becomes the
        // toolbar once the container is found, so the exception names the first view that is
        // missing.
        var missingViewId = R.id.container
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
        if (container != null) {
            // An unchecked cast: a layout whose root is not a ConstraintLayout throws
            // ClassCastException here.
            val layout = view as ConstraintLayout
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                binding = ActivityRenderBinding(layout, container, toolbar)

                setContentView(layout)

                ActivityTransitions.applyWindowInsets(15, binding.root as ConstraintLayout)

                useCaseId = intent.getStringExtra("freepik:extra_use_case_id").orEmpty()
                // API 33 and later use the typed overload, older versions the deprecated one. A
                // missing extra gives null from either, which becomes an empty list.
                formPages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra("freepik:extra_form_pages", UseCaseFormPage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<UseCaseFormPage>("freepik:extra_form_pages")
                } ?: emptyList()

                previewUrl = intent.getStringExtra("freepik:extra_preview_url")

                (binding.toolbar as MaterialToolbar).apply {
                    ActivityTransitions.applyToolbarInsets(
                        this@RenderActivity,
                        this,
                        resources.getString(R.string.render_preview),
                        10
                    )

                    // Calling the dispatcher rather than finish() lets the registered back
                    // callback decide what happens.
                    setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                }

                backPressedCallback = RenderBackPressedHandler(this)
                onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

                ActivityTransitions.replaceFragment(
                    this,
                    RenderPreviewFragment()
                        .apply {
                            arguments = bundleOf(
                                "freepik:arg_use_case_id" to useCaseId,
                                "freepik:arg_form_pages" to ArrayList(formPages),
                                "freepik:arg_preview_url" to previewUrl
                            )
                        },
                    RenderPreviewFragment::class.java.simpleName,
                    R.id.container,
                    504
                )
                // This return skips the throw below, so reaching it means the container or the
                // toolbar was not found.
                return
            }
            missingViewId = R.id.toolbar
        }
        // getResourceName gives the full resource name of the missing id, such as the package,
        // type and entry.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    /**
     * Always null, so this activity supplies no snackbar container.
     */
    override val snackbarContainerView: View? get() = null

    companion object {
        const val DEFAULT_CODE = 0
    }
}
