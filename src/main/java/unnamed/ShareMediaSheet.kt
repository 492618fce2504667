/*
 * Shows a bottom sheet of share targets for one media item and turns the chosen target into a
 * share intent. Taps from the grid cells or the main button go through onShareTargetSelected. For
 * app targets it first checks that the app is installed; it then records the target and sends
 * ShareClicked to SocialViewModel. Each request that the view model then emits on its events flow
 * is built into an intent by shareToTarget and launched by startShareIntent. The options grid,
 * loading overlay, error toast, preview, play icon and main button all follow fields of the view
 * model's uiState. The sheet's arguments are read in onViewCreated and sent as UiReady only after
 * the collectors and the grid are set up.
 */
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
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.SocialViewModel.ShareEvent

class ShareMediaSheet : BottomSheetDialogFragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    @Inject
    lateinit var packageUtils: PackageChecker

    @Inject
    lateinit var eventsController: EventsController

    /**
     * Invoked only when Download is chosen, just before DownloadClicked is sent; nothing else in
     * this class calls it.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads of it hold only between
     * those two calls.
     */
    private var binding: FragmentShareMediaBottomSheetBinding? = null

    private val viewModel: SocialViewModel by viewModels()

    /**
     * Built per share request by createMediaData; the same uri is carried both as EXTRA_STREAM and
     * inside clipData.
     */
    data class MediaData(val uri: Uri, val mimeType: String, val clipData: ClipData)

    /**
     * Created on first use. The three delegates claim items by their isFoViewType tests on
     * tintWithForeground and option. App and action cells report their own option on click, while
     * the More delegate always reports ShareOption.MORE.
     */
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
                    onShareTargetSelected(ShareOption.MORE)
                }
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShareMediaBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment holds no view reference once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The quick share option is read at tap time, not when the listener is set. If it is null,
        // onShareTargetSelected does nothing, and the button is hidden in that case anyway.
        binding!!.mainShareBtn.setOnClickListener {
            onShareTargetSelected(viewModel.uiState.value.quickShareOption)
        }

        val ui = viewModel.uiState

        ui.collectWhenStarted(viewLifecycleOwner, { it.options }) { options ->
            adapter.submitList(options)
        }

        // The overlay shows while either flag is true; for example, isPreparingShare false with
        // downloadStart true still shows it.
        ui.collectMapped(viewLifecycleOwner, { it.isPreparingShare || it.downloadStart }, Lifecycle.State.STARTED) { loading ->
            binding!!.loadingOverlay.isVisible = loading
        }

        // error holds a string resource id; null means no error and shows nothing.
        ui.collectMapped(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                ColorResolver.showToast(
                    requireContext(),
                    duration = Toast.LENGTH_LONG,
                    message = getString(error)
                )
            }
        }

        // A null preview leaves whatever image was shown before.
        ui.collectMapped(viewLifecycleOwner, { it.previewUri }, Lifecycle.State.STARTED) { previewUri ->
            if (previewUri != null) {
                binding!!.previewIv.setImageURI(previewUri)
            }
        }

        ui.collectMapped(viewLifecycleOwner, { it.isVideo }, Lifecycle.State.STARTED) { isVideo ->
            binding!!.playOverlayIv.isVisible = isVideo
        }

        ui.collectMapped(viewLifecycleOwner, { it.quickShareOption }, Lifecycle.State.STARTED) { option ->
            binding!!.mainShareBtn.isVisible = option != null
        }

        // Each request carries the uri to share and the chosen option. packageOf turns the option
        // into a package, so MORE gives null and the intent goes through the system chooser.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { request ->
                shareToTarget(request.uri, packageOf(request.option))
            }
        }

        binding?.optionsRv!!.also {
            // Four cells per row; the add and remove durations are in milliseconds.
            val layoutManager = GridLayoutManager(requireContext(), 4)

            it.layoutManager = layoutManager
            it.adapter = adapter
            val animator = ScaleFadeItemAnimator().apply {
                addDuration = 400
                removeDuration = 200
            }
            it.setItemAnimator(animator)
        }

        // A missing creation id reads as 0. The preview uri falls back to the share uri, and the
        // share uri must be present or the !! below throws.
        val creationId = requireArguments().getLong(ARG_CREATION_ID)
        val shareUri = BundleCompat.getParcelable(requireArguments(), ARG_SHARE_URI, Uri::class.java)
        val previewUri = BundleCompat.getParcelable(requireArguments(), ARG_PREVIEW_URI, Uri::class.java) ?: shareUri
        // Sent last, after every collector and the grid are set up.
        viewModel.onEvent(ShareEvent.UiReady(creationId, shareUri!!, previewUri!!))
    }

    /**
     * null, such as an unset quick share option, is ignored. App targets go through
     * shareIfInstalled. DOWNLOAD notifies the dismiss listener and then the view model. MORE is
     * tracked and sent on with no install check, and any other option does nothing.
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
                onDismissListener?.invoke()
                viewModel.onEvent(ShareEvent.DownloadClicked)
            }

            ShareOption.MORE -> {
                // option is always MORE in this branch, so the tracked name is always other.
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

    /** The app a target shares to; null for targets the system resolves. */
    private fun packageOf(option: ShareOption): String? = when (option) {
        ShareOption.INSTAGRAM -> PACKAGE_INSTAGRAM
        ShareOption.TIKTOK -> PACKAGE_TIKTOK
        ShareOption.YOUTUBE -> PACKAGE_YOUTUBE
        else -> null
    }

    /**
     * Picks the intent builder by package. PACKAGE_TIKTOK and PACKAGE_YOUTUBE get their own
     * builders. Anything else, including null for MORE, uses createShareIntent, which sets a
     * package only when one is given.
     */
    private fun shareToTarget(uri: Uri, targetPackage: String?) {
        val data = createMediaData(uri)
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
        // Putting the uri in ClipData as well lets FLAG_GRANT_READ_URI_PERMISSION cover it for the
        // receiving app.
        val clipData = ClipData.newUri(requireContext().contentResolver, "media", uri)
        return MediaData(uri, type, clipData)
    }

    private fun createShareIntent(data: MediaData, targetPackage: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = data.mimeType
            putExtra(Intent.EXTRA_STREAM, data.uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = data.clipData
            // With no package, the intent is left open, which makes startShareIntent wrap it in a
            // chooser.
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
            // Both extras are set whatever the mime type is.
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
            // Marks the share as a single item.
            putExtra("android.intent.extra.IS_MULTIPLE", false)
        }
    }

    private fun startShareIntent(intent: Intent) {
        try {
            // YouTube is launched through a chooser even though the package is set, and an intent
            // with no package goes through the system chooser. Every other intent starts directly.
            if (intent.`package` == PACKAGE_YOUTUBE || intent.`package` == null) {
                val chooser = Intent.createChooser(intent, getString(R.string.share))
                startActivity(chooser)
            } else {
                startActivity(intent)
            }
        } catch (_: ActivityNotFoundException) {
            // Reached when startActivity finds no handler, for instance when a package is set but
            // not installed.
            ColorResolver.showToast(
                requireContext(),
                duration = Toast.LENGTH_LONG,
                message = getString(R.string.app_not_installed)
            )
        }
    }

    /**
     * Only an installed app is tracked and shared, and its option is then sent as the new quick
     * share option after ShareClicked. If the app is missing, a toast is shown and no event
     * reaches the view model.
     */
    private fun shareIfInstalled(packageName: String, option: ShareOption) {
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
        /**
         * Argument keys, read back in onViewCreated.
         */
        private const val ARG_CREATION_ID = "freepik:creation_id"
        private const val ARG_SHARE_URI = "freepik:share_uri"
        private const val ARG_PREVIEW_URI = "freepik:preview_uri"
        /**
         * Package names compared in packageOf, shareToTarget and startShareIntent, and checked by
         * shareIfInstalled.
         */
        private const val PACKAGE_INSTAGRAM = "com.instagram.android"
        private const val PACKAGE_TIKTOK = "com.zhiliaoapp.musically"
        private const val PACKAGE_YOUTUBE = "com.google.android.youtube"
        private const val EXTRA_VIDEO = "com.zhiliaoapp.musically.extra.EXTRA_VIDEO"
    }
}

/** Holds one share target cell of share_option_item. */
internal class ShareOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById(R.id.container)
    val card: MaterialCardView = view.findViewById(R.id.shareCard)
    val icon: ImageView = view.findViewById(R.id.iconIv)
    val label: TextView = view.findViewById(R.id.labelTv)

    /** A disabled target ignores clicks and is dimmed. */
    fun bind(item: ShareOptionItem, onClick: () -> Unit) {
        // A disabled cell is dimmed to 40 percent alpha. The click listener is still set but
        // rechecks enabled, so a disabled cell ignores taps.
        card.isEnabled = item.enabled
        container.alpha = if (item.enabled) 1f else 0.4f
        card.setOnClickListener { if (item.enabled) onClick() }
        icon.setImageResource(item.iconRes)
        // The tint is cleared with null when not wanted, so a recycled holder never keeps the tint
        // of an earlier item.
        icon.imageTintList = if (item.tintWithForeground) {
            ColorStateList.valueOf(itemView.context.getColor(R.color.mc_text_foreground_1))
        } else {
            null
        }
        label.setText(item.labelRes)
    }

    companion object {
        /**
         * Inflated unattached; the RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup) =
            ShareOptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_option_item, parent, false))
    }
}

/** App targets, shown with their own colour icons. */
internal class ImageDelegateAdapter(private val onClick: (ShareOption) -> Unit) :
    DelegateAdapter<ShareOptionItem, ShareOptionHolder>(ShareOptionItem::class.java) {
    /**
     * Claims any item without foreground tint.
     */
    override fun isFoViewType(item: ShareOptionItem): Boolean = !item.tintWithForeground

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ShareOptionHolder.create(parent)

    override fun bindViewHolder(model: ShareOptionItem, holder: ShareOptionHolder, payloads: List<DelegateAdapterItem.Payload>) =
        holder.bind(model) { onClick(model.option) }
}

/** Actions on the device (Download), shown with tinted icons. */
internal class ActionDelegateAdapter(private val onClick: (ShareOption) -> Unit) :
    DelegateAdapter<ShareOptionItem, ShareOptionHolder>(ShareOptionItem::class.java) {
    /**
     * Claims tinted items other than MORE, which MoreDelegateAdapter takes.
     */
    override fun isFoViewType(item: ShareOptionItem): Boolean = item.tintWithForeground && item.option != ShareOption.MORE

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ShareOptionHolder.create(parent)

    override fun bindViewHolder(model: ShareOptionItem, holder: ShareOptionHolder, payloads: List<DelegateAdapterItem.Payload>) =
        holder.bind(model) { onClick(model.option) }
}

/** The More target, which opens the system share sheet. */
internal class MoreDelegateAdapter(private val onClick: () -> Unit) :
    DelegateAdapter<ShareOptionItem, ShareOptionHolder>(ShareOptionItem::class.java) {
    /**
     * Claims MORE whatever its tint; its click carries no option, so the sheet supplies MORE
     * itself.
     */
    override fun isFoViewType(item: ShareOptionItem): Boolean = item.option == ShareOption.MORE

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ShareOptionHolder.create(parent)

    override fun bindViewHolder(model: ShareOptionItem, holder: ShareOptionHolder, payloads: List<DelegateAdapterItem.Payload>) =
        holder.bind(model, onClick)
}
