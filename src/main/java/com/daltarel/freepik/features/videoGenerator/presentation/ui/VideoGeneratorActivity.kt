/*
 * Opens the video generator: it lays the content out edge to edge, pads the root for the system
 * bars and keyboard, and copies every known extra from the launching intent into the hosted
 * fragment's arguments under the same keys. The fragment is added only on first creation and is
 * later found again by its class simple name, which is also the tag the credits collector looks
 * up. Credits flow from the view model's uiState into the fragment's badge, and are refreshed on
 * every resume. IntentFactory builds the two launch intents: frames with an optional use case and
 * reference, or a saved configuration alone.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import unnamed.ActivityTransitions
import unnamed.BaseActivity
import unnamed.CreationDetails
import unnamed.ErrorUtils
import unnamed.FlowObservers
import unnamed.InjectableVideoGeneratorActivity
import unnamed.LayoutBinding5
import unnamed.Template
import unnamed.UseCaseView
import unnamed.VideoGeneratorFragment
import unnamed.ViewBindingUtils

class VideoGeneratorActivity : InjectableVideoGeneratorActivity() {
    private var _binding: LayoutBinding5? = null

    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the credits state outlives configuration changes.
     */
    val viewModel: VideoGeneratorActivityViewModel by viewModels()

    private lateinit var backPressCallback: OnBackPressedCallback

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_generator, null, false)
        if ((ViewBindingUtils.findChildViewById(R.id.container, view) as FrameLayout?) != null) {
            val layout = view as ConstraintLayout
            _binding = LayoutBinding5(layout)
            setContentView(layout)

            // With the decor no longer fitting system windows, content draws behind the bars,
            // which is why the listener below pads the root itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Example: with system bars of 48 bottom and a keyboard of 300, the bottom padding
            // becomes 300; when the keyboard closes, ime.bottom is 0 and the padding returns to
            // 48.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The bottom padding follows the keyboard only while it rises above the system
                // bars; otherwise it matches the system bars.
                v.setPadding(v.paddingLeft, bars.top, v.paddingRight, if (ime.bottom > bars.bottom) ime.bottom else bars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }

            // Back closes the screen.
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = finish()
            }
            onBackPressedDispatcher.addCallback(this, backPressCallback)

            // Each parcelable extra uses the typed getter on API 33 and up and an untyped read
            // with a safe cast below it; absent or wrongly typed extras become null and are stored
            // as null in the arguments.
            val startFrameUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:start_frame_url", Uri::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:start_frame_url") as? Uri
            }
            val endFrameUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:end_frame_url", Uri::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:end_frame_url") as? Uri
            }
            val useCaseParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:use_case_params", UseCaseView::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:use_case_params") as? UseCaseView
            }
            val genConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:video_gen_config", CreationDetails::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:video_gen_config") as? CreationDetails
            }
            val videoMetadata = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:video_reference", ImageMetadata::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:video_reference") as? ImageMetadata
            }

            // Extract audio parameters from intent
            val audioUrl = intent.getStringExtra("freepik:audio_reference_url")
            val audioPreview = intent.getStringExtra("freepik:audio_reference_preview")
            val audioCreationId = intent.getStringExtra("freepik:audio_reference_creation_id")
            // Absent extras fall back to 0.0 here and to false for the premium flag, so the
            // fragment always finds both keys.
            val audioDuration = intent.getDoubleExtra("freepik:audio_reference_duration", 0.0)

            val isPremiumLocked = intent.getBooleanExtra("freepik:is_premium_locked", false)
            val template = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:template", Template::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:template") as? Template
            }

            // The fragment and its arguments are built on every onCreate, but are used only when
            // the activity is not being restored.
            val f = VideoGeneratorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("freepik:start_frame_url", startFrameUrl)
                    putParcelable("freepik:end_frame_url", endFrameUrl)
                    putParcelable("freepik:use_case_params", useCaseParams)
                    putParcelable("freepik:video_gen_config", genConfig)
                    putParcelable("freepik:video_reference", videoMetadata)
                    putString("freepik:audio_reference_url", audioUrl)
                    putString("freepik:audio_reference_preview", audioPreview)
                    putString("freepik:audio_reference_creation_id", audioCreationId)
                    putDouble("freepik:audio_reference_duration", audioDuration)
                    putBoolean("freepik:is_premium_locked", isPremiumLocked)
                    putParcelable("freepik:template", template)
                }
            }

            // The simple class name passed here is the tag the credits collector uses to find the
            // fragment.
            if (savedInstanceState == null) ActivityTransitions.addFragment(
                this,
                f,
                VideoGeneratorFragment::class.java.simpleName,
                R.id.container,
                504
            )

            // If the fragment is not found or its binding is null, the safe calls skip the update;
            // a null credits value or current count sets the text to null.
            FlowObservers.collectMapped(
                viewModel.uiState,
                this,
                { it.userCredits }
            ) { credits ->
                // The hosted fragment's credits badge shows what is left of the plan.
                (supportFragmentManager.findFragmentByTag(VideoGeneratorFragment::class.java.simpleName) as? VideoGeneratorFragment)
                    ?.binding?.userCredits?.creditsTv?.text = credits?.current?.toString()
            }

            // Credit observation runs in the view model's own scope, not in the activity's.
            viewModel.observeUserCredits()

            // Download completion is watched by the base activity's receiver; BaseActivity
            // unregisters it in onDestroy.
            registerReceiver()
            return
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Credits are fetched again each time the activity comes back to the foreground.
        viewModel.refreshUserCredits()
    }

    override fun onStart() {
        super.onStart()
        isFinishing()
    }

    object IntentFactory {

        /**
         * Builds a frames-based launch; audio, template and configuration extras are never set, so
         * onCreate reads them as null, 0.0 or false.
         */
        fun createIntent(
            context: Context,
            startFrameUrl: Uri?,
            endFrameUrl: Uri?,
            useCaseParams: UseCaseView?,
            videoRef: ImageMetadata?,
            isPremiumLocked: Boolean
        ) = Intent(context, VideoGeneratorActivity::class.java).apply {
            // Both frame URIs are put even when null, while the use case and reference below are
            // added only when present.
            putExtra("freepik:start_frame_url", startFrameUrl)
            putExtra("freepik:end_frame_url", endFrameUrl)
            useCaseParams?.let { putExtra("freepik:use_case_params", it) }
            videoRef?.let { putExtra("freepik:video_reference", it) }
            putExtra("freepik:is_premium_locked", isPremiumLocked)
        }

        /**
         * Carries only the configuration; every other extra reads as its default, including a
         * premium lock of false.
         */
        fun createConfigIntent(
            context: Context,
            config: CreationDetails
        ) = Intent(context, VideoGeneratorActivity::class.java).apply {
            putExtra("freepik:video_gen_config", config)
        }
    }
}
