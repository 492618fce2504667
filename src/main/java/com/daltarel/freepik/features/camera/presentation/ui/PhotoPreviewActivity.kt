package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.update
import unnamed.BackPressedHandler
import unnamed.BaseActivity
import unnamed.DimensionUtils
import unnamed.PhotoPreviewArgs
import unnamed.ViewBindingUtils
import unnamed.collectWhenStarted

class PhotoPreviewActivity : BaseActivity() {

    override val snackbarContainerView: View?
        get() = null

    /** The views of activity_photo_preview that the activity reads after binding. */
    internal class Binding(
        val bottomSheet: LinearLayout,
        val content: ConstraintLayout,
        val root: CoordinatorLayout,
        val bottomSheetHandle: View,
    )

    internal lateinit var binding: Binding

    private val viewModel: PhotoPreviewActivityViewModel by viewModels()

    private lateinit var onBackPressedCallback: BackPressedHandler
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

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
                val bottomSheetHandle = ViewBindingUtils.findChildViewById<View>(R.id.bottomSheetHandle, view)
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
                            binding = Binding(bottomSheetContainer, container, rootView, bottomSheetHandle)
                            // The content view is set before state collection starts, so collected
                            // state always has bound views.
                            setContentView(rootView)

                            viewModel.state.collectWhenStarted(this, { it.imageUri }, ::showImage)

                            // The same surface colour is used for both bars in light and dark
                            // mode.
                            val color = getColor(R.color.mc_surface_content)
                            enableEdgeToEdge(
                                SystemBarStyle.auto(color, color),
                                SystemBarStyle.auto(color, color)
                            )

                            // Left, top and right padding come from the system bars; the current
                            // bottom padding is kept. The insets are returned as received.
                            ViewCompat.setOnApplyWindowInsetsListener(binding.content) { v, insets ->
                                val bars = insets.getInsets(SYSTEM_INSETS)
                                v.setPadding(bars.left, bars.top, bars.right, v.paddingBottom)
                                insets
                            }

                            // Only the bottom padding is replaced with the system inset.
                            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(SYSTEM_INSETS).bottom)
                                insets
                            }

                            // The callback is tied to this activity's lifecycle, so the dispatcher
                            // drops it when the activity is destroyed.
                            onBackPressedCallback = BackPressedHandler(this, 7.toByte())
                            onBackPressedDispatcher.addCallback(
                                this,
                                onBackPressedCallback
                            )

                            // The sheet is fully configured here, before either posted runnable
                            // below runs. Posted runnables only run on a later main-thread turn,
                            // after onCreate returns.
                            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
                                isFitToContents = false

                                isHideable = false
                                state = BottomSheetBehavior.STATE_COLLAPSED

                                // 200 dp is converted to pixels for this device's density.
                                peekHeight = DimensionUtils.dpToPx(200)

                                isDraggable = true
                            }

                            binding.root.post(SheetShowRunnable(this))

                            // Once laid out, the sheet's expanded offset follows the top system
                            // inset (0 when no insets are known).
                            binding.root.post {
                                val insets = ViewCompat.getRootWindowInsets(binding.root)
                                bottomSheetBehavior.expandedOffset = insets?.getInsets(SYSTEM_INSETS)?.top ?: 0
                            }

                            bottomSheetBehavior.addBottomSheetCallback(PhotoPreviewSheetCallback(this))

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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    /**
     * Adds the preview and the bottom sheet fragments for the image, each only when its container
     * does not already hold one, then clears the handled uri from the state. A null uri changes
     * nothing.
     */
    private fun showImage(uri: Uri?) {
        if (uri == null) return
        if (supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) !is PhotoPreviewFragment) {
            // The two fragments read the same uri under different argument keys.
            val fragment = PhotoPreviewFragment().apply { arguments = Bundle().apply { putParcelable("freepik:image_uri", uri) } }
            supportFragmentManager.commit { add(R.id.mainFragmentContainer, fragment) }
        }
        if (supportFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer) !is NavHostFragment) {
            // The sheet is the start of its own navigation graph, whose taps open the photo chat or the paywall.
            val sheet = NavHostFragment.create(R.navigation.photo_preview_navigation, Bundle().apply { putParcelable("photo_uri", uri) })
            supportFragmentManager.commit { add(R.id.bottomSheetFragmentContainer, sheet) }
            supportFragmentManager.executePendingTransactions()
        }
        viewModel.uiState.update { it.copy(imageUri = null) }
    }

    /** Shows the sheet at its peek height once the root has been laid out. */
    private class SheetShowRunnable(private val activity: PhotoPreviewActivity) : Runnable {
        override fun run() {
            activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Fades the sheet handle out as the sheet slides towards expanded. */
    private class PhotoPreviewSheetCallback(private val activity: PhotoPreviewActivity) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            activity.binding.bottomSheetHandle.alpha = 1f - slideOffset.coerceIn(0f, 1f)
        }
    }

    private companion object {
        /** Status, navigation and caption bars and system overlays (type mask 519). */
        val SYSTEM_INSETS = WindowInsetsCompat.Type.systemBars()
    }
}
