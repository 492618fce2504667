package com.daltarel.freepik.features.camera.presentation.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BackPressedCallback
import unnamed.BaseActivity
import unnamed.DimensionUtils
import unnamed.LayoutBinding
import unnamed.PhotoPreviewArgs
import unnamed.PhotoPreviewSheetCallback
import unnamed.SheetLayoutRunnable
import unnamed.SheetShowRunnable
import unnamed.StateCollector
import unnamed.StateSelector
import unnamed.ThrowHelper
import unnamed.ValueRef
import unnamed.ViewBindingUtils
import unnamed.collectOnLifecycle

class PhotoPreviewActivity : BaseActivity() {

    override val snackbarContainerView: View?
        get() = null

    private lateinit var binding: LayoutBinding

    private val viewModel: PhotoPreviewActivityViewModel by viewModels()

    private lateinit var onBackPressedCallback: BackPressedCallback
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_photo_preview, null, false)

        // Id of the first required child view that could not be found
        var missingViewId = R.id.bottomSheetContainer
        // Each found view moves missingViewId on to the next id before that lookup. Any null
        // lookup skips to the failure at the end with the id that was not found.
        val bottomSheetContainer =
            ViewBindingUtils.findChildViewById(R.id.bottomSheetContainer, view) as LinearLayout?
        if (bottomSheetContainer != null) {
            missingViewId = R.id.bottomSheetFragmentContainer
            if ((ViewBindingUtils.findChildViewById(R.id.bottomSheetFragmentContainer, view) as FragmentContainerView?) != null) {
                missingViewId = R.id.bottomSheetHandle
                val bottomSheetHandle = ViewBindingUtils.findChildViewById(R.id.bottomSheetHandle, view)
                if (bottomSheetHandle != null) {
                    missingViewId = R.id.container
                    val container =
                        ViewBindingUtils.findChildViewById(R.id.container, view) as ConstraintLayout?
                    if (container != null) {
                        missingViewId = R.id.mainFragmentContainer
                        if ((ViewBindingUtils.findChildViewById(R.id.mainFragmentContainer, view) as FragmentContainerView?) != null) {
                            // This cast requires the layout root to be a CoordinatorLayout. Any
                            // other root throws ClassCastException.
                            val rootView = view as CoordinatorLayout
                            binding = LayoutBinding(bottomSheetContainer, container, rootView, rootView, bottomSheetHandle)
                            // The content view is set before state collection starts, so collected
                            // state always has bound views.
                            setContentView(rootView)

                            viewModel.state.collectOnLifecycle(
                                this,
                                StateSelector(7.toByte()),
                                StateCollector(this, 27.toByte())
                            )

                            // The same surface colour is used for both bars in light and dark
                            // mode.
                            val color = getColor(R.color.mc_surface_content)
                            enableEdgeToEdge(
                                SystemBarStyle.auto(color, color),
                                SystemBarStyle.auto(color, color)
                            )

                            // The listener replaces this view's own inset handling and returns the
                            // insets unconsumed, so the view itself adds no system-bar padding.
                            ViewCompat.setOnApplyWindowInsetsListener(
                                binding.content as ConstraintLayout,
                                { _, insets -> insets })

                            ViewCompat.setOnApplyWindowInsetsListener(
                                binding.root as CoordinatorLayout,
                                { _, insets -> insets }
                            )

                            // The callback is tied to this activity's lifecycle, so the dispatcher
                            // drops it when the activity is destroyed.
                            onBackPressedCallback = BackPressedCallback(this, 3.toByte())
                            onBackPressedDispatcher.addCallback(
                                this,
                                onBackPressedCallback
                            )

                            // The sheet is fully configured here, before either posted runnable
                            // below runs. Posted runnables only run on a later main-thread turn,
                            // after onCreate returns.
                            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet as LinearLayout).apply {
                                N(false)

                                K = false
                                P(BottomSheetBehavior.STATE_COLLAPSED)

                                // 200 dp is converted to pixels for this device's density.
                                O(DimensionUtils.dpToPx(200))

                                M(true)
                            }

                            (binding.root as CoordinatorLayout).post(
                                SheetShowRunnable(this, 9.toByte())
                            )

                            val layoutRef = ValueRef()
                            (binding.root as CoordinatorLayout).post(
                                SheetLayoutRunnable(layoutRef, this, 28.toByte())
                            )

                            bottomSheetBehavior.x(PhotoPreviewSheetCallback(this))

                            // If the args carry no URI extra, the view model records an "Invalid
                            // image URI" error instead of loading.
                            val photoArgs = PhotoPreviewArgs(intent.extras)
                            viewModel.loadImageFromArgs(photoArgs)
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returned null. Both fragment containers are
        // checked here even though binding does not keep them.
        ThrowHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }
}
