package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity
import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity
import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.ResourceDetailsFragmentViewModel.ResourceDetailsEvent

/**
 * Detail screen for one stock resource: the preview, title, author and access badge, the toolbar
 * actions (download, share, info), the keyword chips and the series / related / author resource
 * sliders, each driven by the view model state. What each state field does follows the original
 * handlers (DetailsStateConsumer, ToolLaunchHandler, ResourceStateHandler).
 */
@AndroidEntryPoint
class ResourceDetailFragment : BaseFragment3(), MenuItemSelectionListener {

    // region Properties

    internal val viewModel by viewModels<ResourceDetailsFragmentViewModel>()

    /**
     * Keyword chips (a tap searches the keyword), section headers and the resource sliders (a tap
     * opens that resource). The adapter belongs to the fragment, so a recreated view reuses it.
     */
    internal val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, MetadataDelegateAdapter(::searchBadge))
            put(1, SectionSmallViewAdapter())
            put(2, ResourceSliderAdapter(::openSerieResource))
        }
    )

    /**
     * Non-null only between onCreateView and onDestroyView. The `!!` uses below rely on the view
     * existing.
     */
    internal var binding: FragmentResourceDetailBinding? = null

    /** The error whose snackbar was shown; the state keeps it for the retry button. */
    private var shownError: ApiError? = null

    private val menuProvider by lazy {
        ResourceDetailMenuProvider().also { it.hostMenuListener = this }
    }

    @Inject
    lateinit var resourceState: DialogLauncher

    @Inject
    lateinit var sessionStorage: AnalyticsTracker

    // endregion

    // region Override

    override fun onStoragePermissionGranted() {
        // Continues the download that was deferred until the storage permission was granted before
        // Android 10.
        determineDownloadFormatAndClose()
    }

    override fun onStoragePermissionDenied() {
        Snackbar.make(binding!!.coordinator, R.string.storage_permissions_denied_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) { notifyStoragePermissionForDownload() }.show()
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        if (itemId == R.id.download_item) {
            // Before Android 10 the storage permission is asked first.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestStoragePermissionOnDownload()
                return true
            }
            determineDownloadFormatAndClose()
            return true
        }
        if (itemId == R.id.share_item) {
            val state = resourceState
            val link = viewModel.getResourceDetail().shareLink
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            val context = state.context
            // The share link is embedded in a formatted string, and the chooser is started from
            // the context held by resourceState.
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_link_text, link))
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, null))
            return true
        }
        if (itemId == R.id.info_item) {
            viewModel.onEvent(ResourceDetailsEvent.ShowInfo)
            return true
        }
        if (itemId == R.id.like_item) {
            viewModel.onEvent(ResourceDetailsEvent.DoCollect)
            return true
        }
        // Returning false leaves unknown item ids to other menu handlers.
        return false
    }
    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelable is used. On older releases the untyped result is
        // cast with `as?`, so a value of another type becomes null.
        val contentAccess =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                PREF_CONTENTACCESS, ResourceContentAccess::class.java
            )
            else @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(PREF_CONTENTACCESS) as? ResourceContentAccess

        viewModel.initWithResourceDetails(contentAccess)
        // Missing arguments fall back to an empty URL and a size of 0.
        viewModel.updatePreview(
            previewUrl = arguments?.getString(PREVIEW_URL).orEmpty(),
            previewWidth = arguments?.getInt(PREVIEW_WIDTH) ?: 0,
            previewHeight = arguments?.getInt(PREVIEW_HEIGHT) ?: 0,
        )

        // With a preview URL, UiReady is not sent here. Only the enter transition is postponed and
        // a listener is attached to it.
        arguments?.run {
            if (getString(PREVIEW_URL) != null) {
                // With a preview the transition waits until it can start.
                postponeEnterTransition()
                requireActivity().window.enterTransition?.addListener(TransitionEndListener(this@ResourceDetailFragment))
            } else {
                val tracking = getString(PREF_ORIGINALSCREEN).orEmpty()
                // A missing IMAGE_ID reads as 0, and a missing screen name is sent as an empty
                // string.
                viewModel.onEvent(ResourceDetailsEvent.UiReady(getInt(IMAGE_ID), tracking))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentResourceDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        binding?.dataListRv?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)

        arguments?.run {
            // Missing sizes read as 0, and adjustPreviewHeight then leaves the height unchanged.
            adjustPreviewHeight(binding, getInt(PREVIEW_WIDTH), getInt(PREVIEW_HEIGHT))
        }

        binding.run {
            authorName.setOnClickListener { navigateToUserProfile() }
            imageView.setOnClickListener { onMenuItemSelected(R.id.download_item) }
            title.setOnClickListener { viewModel.onEvent(ResourceDetailsEvent.ChangeTitleVisibility) }
            generateVideoBtn.setOnClickListener { viewModel.onEvent(ResourceDetailsEvent.GenerateVideo) }
            useImageBtn.setOnClickListener { navigateToImageCustomization() }
            emptyView.actionButton.setOnClickListener { viewModel.onEvent(ResourceDetailsEvent.OnRefresh) }

            dataListRv.layoutManager = LinearLayoutManager(dataListRv.context)
            dataListRv.adapter = adapter
        }

        val uiState = viewModel.uiStateFlow
        val started = Lifecycle.State.STARTED
        uiState.collectMapped(viewLifecycleOwner, { it.data }, started) { data ->
            // A null list leaves the adapter unchanged.
            if (data != null) adapter.submitList(data)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showSkeleton }, started) { loading ->
            // While loading, the content and image are INVISIBLE rather than GONE, so they keep
            // their space.
            binding.loadingView.isVisible = loading
            binding.contentView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            binding.imageView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        }
        uiState.collectMapped(viewLifecycleOwner, { it.previewImage }, started) { image ->
            // A null image leaves the current preview untouched.
            if (image != null) showPreview(binding, image)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showAIBadged }, started) {
            binding.aiBadge.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.contentAccess }, started) { access ->
            // Null leaves the badge unchanged; unlocked and locked differ only in the crown icon.
            when (access) {
                null -> Unit
                ResourceContentAccess.FREE -> binding.accessBadge.visibility = View.GONE
                ResourceContentAccess.UNLOCKED -> {
                    binding.accessBadge.visibility = View.VISIBLE
                    binding.accessBadge.setImageResource(R.drawable.ic_crown_check)
                }
                ResourceContentAccess.LOCKED -> {
                    binding.accessBadge.visibility = View.VISIBLE
                    binding.accessBadge.setImageResource(R.drawable.ic_crown)
                }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.authorView }, started) { author ->
            if (author != null) {
                binding.authorName.text = author.name
                binding.authorName.visibility = View.VISIBLE
                // An empty avatar loads nothing.
                ImageRequestBuilder(binding.authorAvatar).fetchById(300)
                    .loadImage(author.avatar.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })
                binding.authorAvatar.visibility = View.VISIBLE
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.titleState }, started) { (text, collapsed) ->
            binding.title.text = text
            // A collapsed title is limited to 2 lines. Otherwise it has no practical line limit.
            binding.title.maxLines = if (collapsed) 2 else Int.MAX_VALUE
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showVideoTabs }, started) {
            binding.generateVideoBtn.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isImage }, started) {
            binding.useImageBtn.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showEmptyState }, started) {
            binding.emptyView.root.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showRetryButton }, started) {
            binding.emptyView.actionButton.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isLightStatusBar }, started) {
            activity?.run {
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = it
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isCollected }, started) { collected ->
            // Only true changes the icon, and only once the menu and its like item exist.
            if (collected) {
                menuProvider.menu?.findItem(R.id.like_item)?.setIcon(R.drawable.ic_stock_collections_filled)
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showCollect }, started) { show ->
            // Only true opens the collect sheet; resetState consumes the event either way.
            if (show) {
                showCollectSheet()
                viewModel.resetState()
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isPreviewReady }, started) {
            // Pairs with postponeEnterTransition in onCreate. Until preview readiness turns true,
            // the screen stays hidden.
            if (it) startPostponedEnterTransition()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.info }, started) { info ->
            // The info rows open in their own sheet, once.
            if (info != null) {
                ResourceInfoFragment().apply {
                    arguments = Bundle().apply { putParcelableArrayList("freepik:info", ArrayList(info)) }
                }.let { it.show(resourceState.fragmentManager, it.tag) }
                viewModel.uiState.update { it.copy(info = null) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.messageToUser }, started) { messageRes ->
            // The value is a string resource id; it is shown once.
            if (messageRes != null) {
                binding.coordinator.showSnackbar(getString(messageRes))
                viewModel.uiState.update { it.copy(messageToUser = null) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.error }, started) { error ->
            // Network and provider errors get their own messages; every other error falls back to
            // the generic one.
            if (error != null && error !== shownError) {
                shownError = error
                val messageRes = when (error) {
                    is ApiError.NetworkError -> R.string.failure_network_connection
                    is ApiError.ProviderError -> R.string.failure_server_error
                    else -> R.string.failure_unknown_error
                }
                binding.coordinator.showSnackbar(getString(messageRes))
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.readyToDownload }, started) { ready ->
            if (ready) {
                showDownloadDialog()
                viewModel.uiState.update { it.copy(readyToDownload = false) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showGoPremium }, started) { show ->
            if (show) {
                val context = resourceState.context
                context.startActivity(SubscriptionsActivity.callingIntent(context))
                viewModel.uiState.update { it.copy(showGoPremium = false) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.openVideoGenerator }, started) { open ->
            if (open) {
                navigateToVideoGenerationOptions()
                viewModel.uiState.update { it.copy(openVideoGenerator = false) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.aiToolAccess }, started) { request ->
            // A null request does nothing; any other launches its tool, then is cleared.
            if (request != null) {
                launchTool(request)
                viewModel.uiState.update { it.copy(aiToolAccess = null) }
            }
        }
    }

    // endregion Lifecycle

    // region Private

    // Fits the preview height to the image's aspect ratio and the screen width.
    private fun adjustPreviewHeight(binding: FragmentResourceDetailBinding, width: Int, height: Int) {
        if (arguments != null) {
            val imageView = binding.imageView
            // Non-positive sizes leave the layout height as it is.
            if (width > 0 && height > 0) {
                // The ratio is rounded to two decimals before use. For example, 1000x333 gives
                // 3.003, which rounds to 3.00, so a screen 1080 px wide gets a height of 360 px.
                val bigDecimal = BigDecimal(width.toDouble() / height)
                val check = bigDecimal.setScale(2, RoundingMode.HALF_UP).toFloat()
                val screenWidth = imageView.context.resources.displayMetrics.widthPixels
                val imageHeight = screenWidth / check

                val contentLayoutParams = imageView.layoutParams
                contentLayoutParams.height = imageHeight.toInt()

                imageView.requestLayout()
            }
        }
    }

    /** The preview height is set from the image size before loading starts; an empty URL loads nothing. */
    private fun showPreview(binding: FragmentResourceDetailBinding, image: ImageItem2) {
        adjustPreviewHeight(binding, image.width, image.height)
        ImageRequestBuilder(binding.imageView)
            .loadImage(image.url.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })
    }

    private fun determineDownloadFormatAndClose() {
        val data = viewModel.getResourceDetail().availableFormats

        // More than one format opens the format list; null, empty or a single format downloads
        // directly with no format chosen.
        if (!data.isNullOrEmpty() && data.size != 1) {
            selectFormat(data)
        } else {
            viewModel.onEvent(ResourceDetailsEvent.DoDownload(null))
        }
    }

    private fun selectFormat(formats: List<FormatDetailItem>) {
        val fragmentManager = resourceState.fragmentManager
        val alert = ResourceFormatSelectorDialog().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(PREF_FORMATS, ArrayList<FormatDetailItem>(formats))
            }
            callback = { viewModel.onEvent(ResourceDetailsEvent.DoDownload(it)) }
        }
        alert.show(fragmentManager, "ResourceFormatSelectorDialog")
    }

    /**
     * The download sheet for the loaded resource and the chosen format. A resource with id zero
     * or below, or none at all, opens nothing.
     */
    private fun showDownloadDialog() {
        val detail = viewModel.getResourceDetail()
        if (detail.id <= 0) return
        val format = viewModel.selectedFormat
        val dialog = DownloadingFragment.newInstance(
            "/resource",
            detail.id,
            detail.image?.url.orEmpty(),
            detail.type,
            authorId = detail.author?.id,
            author = detail.author?.name,
            size = format?.size,
            format = format?.name,
            formatId = format?.formatId,
        )
        dialog.show(resourceState.fragmentManager, dialog.tag)
    }

    /**
     * The collect sheet for the loaded resource, with its id, its file name and its type; nothing
     * opens while no resource is loaded. A collection it collects into shows the "saved in"
     * message, and its result marks the resource collected or not.
     */
    private fun showCollectSheet() {
        val detail = viewModel.resourceDetail?.resourceDetailView ?: return
        var file = detail.image?.url.orEmpty()
        try {
            // The name is the part of the URL's file after the last '/'. For a file part
            // /a/b/pic.jpg the name is pic.jpg, and any query stays attached because getFile
            // includes it.
            val path = URL(file).file
            file = path.substring(path.lastIndexOf('/') + 1)
        } catch (e: Exception) {
            // keep the full URL as the name
        }
        val sheet = ResourceActionsBottomSheet()
        sheet.arguments = Bundle().apply {
            putInt("freepik:resourceId", detail.id)
            putString("freepik:name", file)
            putString("freepik:type", detail.type)
        }
        // Both callbacks are wired before show, so the sheet has them from its first action.
        sheet.onAction = { collection -> ShowCollectedMessageContinuation(this, collection).invokeSuspend() }
        sheet.onResult = { collected -> viewModel.uiState.update { it.copy(isCollected = collected) } }
        sheet.show(resourceState.fragmentManager, sheet.tag)
    }

    /**
     * Tools are matched by id: background remover, upscaler and dialog tool open their options
     * sheet; reimagine, retouch and expand open with the image URL; the designer with the
     * resource id; the video generator with the image.
     */
    private fun launchTool(request: ToolLaunchRequest) {
        val state = resourceState
        val detail = viewModel.getResourceDetail()
        val context = state.context
        val imageUrl = detail.image?.url
        when (request.id) {
            ContentTypeInfo.BG_REMOVER.id, ContentTypeInfo.UPSCALER.id, ContentTypeInfo.DIALOG_TOOL.id ->
                state.showToolOptionsDialog(detail, request.id)
            ContentTypeInfo.REIMAGINE.id -> context.startActivity(
                Intent(context, ReimagineActivity::class.java).apply { if (imageUrl != null) putExtra("freepik:url", imageUrl) }
            )
            ContentTypeInfo.DESIGNER.id -> context.startActivity(
                Intent(context, DesignerActivity::class.java).putExtra("freepik:id", detail.id)
            )
            ContentTypeInfo.RETOUCH.id -> context.startActivity(
                Intent(context, RetouchActivity::class.java).apply { if (imageUrl != null) putExtra("freepik:url", imageUrl) }
            )
            ContentTypeInfo.EXPAND.id -> context.startActivity(
                Intent(context, ExpandActivity::class.java).apply { if (imageUrl != null) putExtra("freepik:url", imageUrl) }
            )
            ContentTypeInfo.VIDEO_GENERATOR.id -> navigateToVideoGenerationOptions()
        }
    }

    // endregion

    // region Navigation

    /** A keyword chip searches that keyword in the resource's type, then this screen closes. */
    private fun searchBadge(badge: DetailBadge) {
        val iconType = when (viewModel.getResourceDetail().type) {
            "template" -> IconType.Template
            "mockup" -> IconType.Mockups
            "vector" -> IconType.Vector
            "psd" -> IconType.Psd
            "icon" -> IconType.Icon
            "photo" -> IconType.Photo
            "video" -> IconType.Video
            else -> IconType.Resources
        }
        resourceState.navigator.openSearch(resourceState.context, prompt = badge.text, resourceType = iconType, orderBy = "/resource")
        requireActivity().finish()
    }

    /**
     * A resource of a slider opens in the details screen named when this one was opened (the
     * details activity when none), then this resource is loaded again.
     */
    private fun openSerieResource(item: SerieResourceView) {
        val state = resourceState
        state.navigator.openResourceDetailsByName(
            viewModel.originalActivityClassName,
            item.id,
            state.context,
            ResourceDetailsActivity::class.java.name,
        )
        viewModel.onEvent(ResourceDetailsEvent.OnRefresh)
    }

    /** The image editor with the resource's image; nothing while no image is loaded. */
    private fun navigateToImageCustomization() {
        val image = viewModel.getResourceDetail().image ?: return
        if (image.url.isEmpty()) return
        resourceState.navigator.openImageEditor(requireContext(), imageUrl = image.url, title = viewModel.getResourceDetail().title)
    }

    /**
     * Does nothing when no author is loaded.
     */
    private fun navigateToUserProfile() {
        val author = viewModel.getResourceDetail().author ?: return
        resourceState.navigator.openAuthorProfile(requireContext(), author.id, author.name, author.avatar, viewModel.getResourceDetail().type)
    }

    /** The video generator, started from the resource's image (none when it has no URL). */
    private fun navigateToVideoGenerationOptions() {
        val url = viewModel.getResourceDetail().image?.url
        val uri = url?.takeIf { it.isNotEmpty() }?.let { runCatching { Uri.parse(it) }.getOrNull() }
        resourceState.navigator.openVideoGenerator(resourceState.context, uri)
    }
    // endregion Navigation

    companion object {
        /**
         * Argument keys for this fragment.
         */
        const val IMAGE_ID = "freepik:imageId"

        const val PREVIEW_URL = "freepik:previewUrl"
        const val PREVIEW_WIDTH = "freepik:previewWidth"
        const val PREVIEW_HEIGHT = "freepik:previewHeight"

        const val PREF_ORIGINALSCREEN = "freepik:originalScreenName"
        const val PREF_CONTENTACCESS = "freepik:contentAccess"

        const val PREF_FORMATS = "freepik:formats"
    }
}
