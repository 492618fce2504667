package com.daltarel.freepik.features.videoGenerator.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import unnamed.ActivityCallback
import unnamed.ActivityStateHandler
import unnamed.ActivityTransitions
import unnamed.BackPressCallback
import unnamed.BaseActivity
import unnamed.ContextCompatUtils
import unnamed.CoroutineBuildersKt
import unnamed.CreationDetails
import unnamed.DownloadCompleteObserver
import unnamed.DownloadCompleteReceiver2
import unnamed.ErrorUtils
import unnamed.FlowObservers
import unnamed.InjectableVideoGeneratorActivity
import unnamed.LayoutBinding5
import unnamed.PaddingInsetsListener2
import unnamed.RefreshUserCreditsContinuation
import unnamed.Template
import unnamed.UiStateSelector
import unnamed.UseCaseView
import unnamed.VideoGeneratorFragment
import unnamed.ViewBindingUtils
import unnamed.ViewModelScopes

/**
 * Hosts VideoGeneratorFragment, passing on every launch extra. It also watches download completion
 * and user credits.
 */
class VideoGeneratorActivity : InjectableVideoGeneratorActivity() {
    private var _binding: LayoutBinding5? = null

    private val binding get() = _binding!!

    val viewModel: VideoGeneratorActivityViewModel by viewModels()

    private lateinit var backPressCallback: BackPressCallback

    private var downloadObserver: DownloadCompleteObserver? = null

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_video_generator, null, false)
        if ((ViewBindingUtils.findChildViewById(R.id.container, view) as FrameLayout?) != null) {
            val layout = view as ConstraintLayout
            _binding = LayoutBinding5(layout)
            setContentView(layout)

            // Content draws behind the system bars, so the insets listener on root must supply the
            // padding that keeps it clear of them.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            ViewCompat.setOnApplyWindowInsetsListener(
                binding.root,
                PaddingInsetsListener2(20)
            )

            backPressCallback = BackPressCallback(this, 7)
            onBackPressedDispatcher.addCallback(this, backPressCallback)

            // Each parcelable extra uses the typed getter on API 33+ and a safe cast below it. A
            // missing or wrongly typed extra reads as null.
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
            // An absent duration reads as 0.0 and is passed on unchanged, so the fragment cannot
            // tell absent from zero.
            val audioDuration = intent.getDoubleExtra("freepik:audio_reference_duration", 0.0)

            // Defaults to unlocked when the extra is absent.
            val isPremiumLocked = intent.getBooleanExtra("freepik:is_premium_locked", false)
            val template = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("freepik:template", Template::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("freepik:template") as? Template
            }

            // Every key is written even when its value is null, so the fragment always gets the
            // same set of keys whatever the intent carried.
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

            ActivityTransitions.addFragment(
                this,
                f,
                VideoGeneratorFragment::class.java.simpleName,
                R.id.container,
                504
            )

            // The UI state is collected with this activity as the lifecycle owner.
            FlowObservers.collectMapped(
                viewModel.uiState,
                this,
                UiStateSelector(15),
                ActivityStateHandler(this, 10)
            )

            // Credit observation runs in the scope that scopeOf returns for the view model, not in
            // the activity's own scope.
            val value = viewModel
            CoroutineBuildersKt.launch(
                ViewModelScopes.scopeOf(value),
                null,
                null,
                ObserveUserCreditsCoroutine(value, null),
                3
            )

            // Kept in a field so onDestroy can reach the receiver and unregister it.
            val observer = DownloadCompleteObserver(this, ActivityCallback(this, 9))
            downloadObserver = observer
            // The download receiver is registered only once per observer
            if (observer.receiver == null) {
                // The receiver is stored on the observer before registration. onDestroy reads that
                // same field to decide whether to unregister.
                val receiver = DownloadCompleteReceiver2(observer)
                observer.receiver = receiver
                ContextCompatUtils.registerReceiver(
                    this,
                    receiver,
                    IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"),
                    null,
                    4
                )
            }
            return
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // Unregisters only when a receiver is recorded, then clears it. Unregistering a receiver
        // twice throws IllegalArgumentException.
        val observer = downloadObserver
        if (observer != null) {
            val receiver = observer.receiver as DownloadCompleteReceiver2?
            if (receiver != null) {
                (observer.activity as BaseActivity).unregisterReceiver(receiver)
                observer.receiver = null
            }
        }
    }

    /**
     * Credits are refreshed on every resume, so the count updates after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        val value = viewModel
        CoroutineBuildersKt.launch(
            ViewModelScopes.scopeOf(value),
            null,
            null,
            RefreshUserCreditsContinuation(value, null),
            3
        )
    }

    override fun onStart() {
        super.onStart()
        isFinishing()
    }

    object IntentFactory {

        /**
         * Both frame URIs are always put, even when null. useCaseParams and videoRef are added
         * only when non-null. No config, audio or template extras are set, so the activity reads
         * null for those and 0.0 for the duration.
         */
        fun createIntent(
            context: Context,
            startFrameUrl: Uri?,
            endFrameUrl: Uri?,
            useCaseParams: UseCaseView?,
            videoRef: ImageMetadata?,
            isPremiumLocked: Boolean
        ) = Intent(context, VideoGeneratorActivity::class.java).apply {
            putExtra("freepik:start_frame_url", startFrameUrl)
            putExtra("freepik:end_frame_url", endFrameUrl)
            useCaseParams?.let { putExtra("freepik:use_case_params", it) }
            videoRef?.let { putExtra("freepik:video_reference", it) }
            putExtra("freepik:is_premium_locked", isPremiumLocked)
        }

        /**
         * Carries only the config. The activity then reads null frames and references, and false
         * for the premium lock.
         */
        fun createConfigIntent(
            context: Context,
            config: CreationDetails
        ) = Intent(context, VideoGeneratorActivity::class.java).apply {
            putExtra("freepik:video_gen_config", config)
        }
    }
}
