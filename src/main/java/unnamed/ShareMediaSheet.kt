package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.SocialViewModel.ShareEvent

/**
 * Bottom sheet that lists share targets for one creation. Arguments are read once the view exists,
 * and share requests coming back from the view model are turned into intents here.
 */
class ShareMediaSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var packageUtils: PackageChecker

    @Inject
    lateinit var eventsController: EventsController

    var onDismissListener: (() -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below relies on
     * running inside that window.
     */
    private var binding: FragmentShareMediaBottomSheetBinding? = null

    private val viewModel: SocialViewModel by viewModels()

    data class MediaData(val uri: Uri, val mimeType: String, val clipData: ClipData)

    private val adapter: DelegateAdapter2 by lazy {
        DelegateAdapter2(
            listOf(
                ImageDelegateAdapter { option ->
                    onShareTargetSelected(option)
                },
                ActionDelegateAdapter { option ->
                    onShareTargetSelected(option)
                },
                MoreDelegateAdapter {
                    // This adapter's callback passes no option, so MORE is supplied here.
                    onShareTargetSelected(ShareOption.MORE)
                }
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShareMediaBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.mainShareBtn.setOnClickListener {
            // quickShareOption may be null. The button is hidden in that case, and
            // onShareTargetSelected returns on null anyway.
            onShareTargetSelected(viewModel.uiState.value.quickShareOption)
        }

        val ui = viewModel.uiState

        ui.observe(viewLifecycleOwner, { it.options }) { options ->
            adapter.submit(options)
        }

        ui.onEach(viewLifecycleOwner, { it.loading }, Lifecycle.State.STARTED) { loading ->
            binding!!.loadingOverlay.isVisible = loading
        }

        ui.onEach(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                ColorResolver.showToast(
                    requireContext(),
                    duration = Toast.LENGTH_LONG,
                    message = getString(error)
                )
            }
        }

        ui.onEach(viewLifecycleOwner, { it.previewUri }, Lifecycle.State.STARTED) { previewUri ->
            if (previewUri != null) {
                binding!!.previewIv.setImageURI(previewUri)
            }
        }

        ui.onEach(viewLifecycleOwner, { it.isVideo }, Lifecycle.State.STARTED) { isVideo ->
            binding!!.playOverlayIv.isVisible = isVideo
        }

        ui.onEach(viewLifecycleOwner, { it.quickShareOption }, Lifecycle.State.STARTED) { option ->
            binding!!.mainShareBtn.isVisible = option != null
        }

        // Collected in the view lifecycle scope, so collection stops with the view. shareToTarget
        // needs requireContext and startActivity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareRequests.collect { request ->
                shareToTarget(request.uri, request.packageName)
            }
        }

        binding?.optionsRv!!.also {
            val layoutManager = GridLayoutManager(requireContext(), 4)

            it.layoutManager = layoutManager
            it.adapter = adapter
            val animator = ScaleFadeItemAnimator().apply {
                addDuration = 400
                removeDuration = 200
            }
            it.setItemAnimator(animator)
        }

        val creationId = requireArguments().getLong(ARG_CREATION_ID)
        val shareUri = requireArguments().getParcelableCompat<Uri>(ARG_SHARE_URI)
        // The preview falls back to the share URI. The arguments must contain ARG_SHARE_URI, or
        // the !! below throws.
        val previewUri = requireArguments().getParcelableCompat<Uri>(ARG_PREVIEW_URI) ?: shareUri
        viewModel.onEvent(ShareEvent.UiReady(creationId, shareUri!!, previewUri!!))
    }

    /**
     * Null options are ignored. Installed-app targets go through shareIfInstalled, which checks
     * the package before tracking anything.
     */
    private fun onShareTargetSelected(option: ShareOption?) {
        if (option == null) return
        when (option) {
            ShareOption.INSTAGRAM -> {
                shareIfInstalled(PACKAGE_INSTAGRAM, option)
            }

            ShareOption.TIKTOK -> {
                shareIfInstalled(PACKAGE_TIKTOK, option)
            }

            ShareOption.YOUTUBE -> {
                shareIfInstalled(PACKAGE_YOUTUBE, option)
            }

            ShareOption.DOWNLOAD -> {
                // The listener runs before the download event. The sheet does not dismiss itself
                // here.
                onDismissListener?.invoke()
                viewModel.onEvent(ShareEvent.DownloadClicked)
            }

            ShareOption.MORE -> {
                eventsController.trackShareTarget(
                    when (option) {
                        ShareOption.INSTAGRAM -> "instagram"
                        ShareOption.TIKTOK -> "tiktok"
                        ShareOption.YOUTUBE -> "youtube"
                        else -> "other"
                    }
                )
                viewModel.onEvent(ShareEvent.ShareClicked(option))
            }

            else -> return
        }
    }

    private fun shareToTarget(uri: Uri, targetPackage: String) {
        val data = createMediaData(uri)
        // YouTube and TikTok get dedicated intents. Any other package gets the generic intent
        // pinned to that package.
        val intent = when (targetPackage) {
            PACKAGE_YOUTUBE -> shareForYoutube(data)
            PACKAGE_TIKTOK -> shareForTiktok(data)
            else -> createShareIntent(data, targetPackage)
        }
        startShareIntent(intent)
    }

    private fun createMediaData(uri: Uri): MediaData {
        val state = viewModel.uiState.value
        val type = state.mimeType ?: if (state.isVideo) "video/*" else "image/*"
        // The read grant also covers URIs in the clip data, so the receiving app can open this
        // content URI.
        val clipData = ClipData.newUri(requireContext().contentResolver, "media", uri)
        return MediaData(uri, type, clipData)
    }

    /**
     * A null targetPackage leaves the intent unpinned, so the system resolves the receiver.
     */
    private fun createShareIntent(data: MediaData, targetPackage: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = data.mimeType
            putExtra(Intent.EXTRA_STREAM, data.uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = data.clipData
            targetPackage?.let { setPackage(it) }
        }
        return intent
    }

    private fun shareForTiktok(data: MediaData): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = data.mimeType
            putExtra(Intent.EXTRA_STREAM, data.uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = data.clipData
            setPackage(PACKAGE_TIKTOK)
            // TikTok gets extras asking for a result and marking the content as video.
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
            putExtra(EXTRA_VIDEO, true)
        }
    }

    private fun shareForYoutube(data: MediaData): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = data.mimeType
            putExtra(Intent.EXTRA_STREAM, data.uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = data.clipData
            setPackage(PACKAGE_YOUTUBE)
            putExtra("android.intent.extra.IS_MULTIPLE", false)
        }
    }

    private fun startShareIntent(intent: Intent) {
        try {
            // YouTube is launched through a chooser even though the package is set. Every other
            // intent starts directly.
            if (intent.`package` == PACKAGE_YOUTUBE) {
                val chooser = Intent.createChooser(intent, getString(R.string.share))
                startActivity(chooser)
            } else {
                startActivity(intent)
            }
        } catch (_: ActivityNotFoundException) {
            ColorResolver.showToast(
                requireContext(),
                duration = Toast.LENGTH_LONG,
                message = getString(R.string.app_not_installed)
            )
        }
    }

    private fun shareIfInstalled(packageName: String, option: ShareOption) {
        // Tracking and both view model events happen only for installed apps. ShareClicked is sent
        // before the quick-share option is updated.
        if (packageUtils.isPackageInstalled(packageName)) {
            eventsController.trackShareTarget(
                when (option) {
                    ShareOption.INSTAGRAM -> "instagram"
                    ShareOption.TIKTOK -> "tiktok"
                    ShareOption.YOUTUBE -> "youtube"
                    else -> "other"
                }
            )
            viewModel.onEvent(ShareEvent.ShareClicked(option))
            viewModel.onEvent(ShareEvent.UpdateQuickShareOption(option))
        } else {
            ColorResolver.showToast(
                requireContext(),
                duration = Toast.LENGTH_LONG,
                message = getString(R.string.app_not_installed)
            )
        }
    }

    companion object {
        private const val ARG_CREATION_ID = "freepik:creation_id"
        private const val ARG_SHARE_URI = "freepik:share_uri"
        private const val ARG_PREVIEW_URI = "freepik:preview_uri"
        private const val PACKAGE_INSTAGRAM = "com.instagram.android"
        private const val PACKAGE_TIKTOK = "com.zhiliaoapp.musically"
        private const val PACKAGE_YOUTUBE = "com.google.android.youtube"
        private const val EXTRA_VIDEO = "com.zhiliaoapp.musically.extra.EXTRA_VIDEO"
    }
}
