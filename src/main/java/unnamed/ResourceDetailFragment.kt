package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import unnamed.ResourceDetailsFragmentViewModel.ResourceDetailsEvent

/**
 * Detail screen for one resource. It handles the toolbar menu actions, the preview transition and
 * the related content list, and drives its views from the view model state.
 */
@AndroidEntryPoint
class ResourceDetailFragment : BaseFragment3(), MenuItemSelectionListener {

    // region Properties

    internal val viewModel by viewModels<ResourceDetailsFragmentViewModel>()

    // Schlüssel 0 bis 2 bestimmen den View-Typ der jeweiligen Delegates
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter>().apply {
            // The keys 0 to 2 are the view types. The header refresh further down rebinds the item
            // at adapter position 1, so that row has to stay at that position.
            put(0, ResourceSliderAdapter(::handleResourceTypeImageHighResUrl))
            put(1, PlaceholderAdapterDelegate())
            put(2, RelatedContentAdapter(NavigateToSeeAll::invoke, ::navigateToImageDetail))
        }
    )

    /**
     * Non-null only between onCreateView and onDestroyView. The `!!` uses below rely on the view
     * existing.
     */
    internal var binding: AgentBinding? = null

    private val menuProvider by lazy {
        ResourceDetailMenuProvider().also { it.hostMenuListener = this }
    }

    @Inject
    lateinit var resourceState: DialogLauncher

    @Inject
    lateinit var sessionStorage: SessionStorage

    // endregion

    // region Override

    override fun onStoragePermissionGranted() {
        // Continues the download that was deferred until the storage permission was granted before
        // Android 10.
        determineDownloadFormatAndClose()
    }

    override fun onStoragePermissionDenied() {
        Snackbar.make(binding!!.layout, R.string.storage_permissions_denied_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) { notifyStoragePermissionForDownload() }.show()
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        if (itemId == R.id.download_item) {
            // Vor Android 10 wird zuerst die Speicherberechtigung angefragt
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
            else arguments?.getParcelable<Parcelable>(PREF_CONTENTACCESS) as? ResourceContentAccess

        viewModel.initWithResourceDetails(contentAccess)
        // Missing arguments fall back to an empty URL and a size of 0.
        viewModel.updatePreview(
            OverscrollState(
                previewUrl = arguments?.getString(PREVIEW_URL).orEmpty(),
                previewWidth = arguments?.getInt(PREVIEW_WIDTH) ?: 0,
                previewHeight = arguments?.getInt(PREVIEW_HEIGHT) ?: 0,
            )
        )

        // With a preview URL, UiReady is not sent here. Only the enter transition is postponed and
        // a listener is attached to it.
        arguments?.run {
            if (getString(PREVIEW_URL) != null) {
                // Mit Vorschau wartet der Übergang, bis die Transition gestartet werden kann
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
        val view = inflater.inflate(R.layout.fragment_resource_detail, container, false)
        binding = AgentBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        requireActivity().addMenuProvider(menuProvider)

        arguments?.run {
            // Missing sizes read as 0, and adjustPreviewHeight then leaves the height unchanged.
            adjustPreviewHeight(binding, getInt(PREVIEW_WIDTH), getInt(PREVIEW_HEIGHT))
        }

        binding.run {
            authorNameTv.setOnClickListener { navigateToUserProfile() }
            // This listener can later be replaced by handleResourceTypeImageHighResUrl.
            imageResourceIv.setOnClickListener { determineDownloadFormatAndClose() }

            generateVideoBtn.setOnClickListener { _ -> navigateToVideoGenerationOptions() }
            useImageBtn.setOnClickListener { navigateToImageCustomization() }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        val uiState = viewModel.uiStateFlow
        // Unlike the collectors below, this one is not given the STARTED state.
        uiState.collectMapped(viewLifecycleOwner, { it.images }) {
            adapter.items = it
        }
        val started = Lifecycle.State.STARTED
        uiState.collectMapped(viewLifecycleOwner, { it.showVideoTabs }, started) {
            binding.generateVideoBtn.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showCustomizerTab }, started) {
            binding.useImageBtn.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.title }, started) {
            binding.titleTv.text = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.authorName }, started) {
            binding.authorNameTv.text = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isPremium }, started) {
            binding.premiumBadgeView.root.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isImage }, started) {
            binding.imageResourceIv.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isLoading }, started) {
            binding.layoutShimmerPlaceholder.root.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showRelatedContentHeader }, started) {
            // The header row reads showRelatedContentHeader when it is bound, so only that row is
            // rebound.
            adapter.notifyItemChanged(1)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showEmptyState }, started) {
            binding.emptyView.root.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showRetryButton }, started) {
            binding.emptyView.retryView.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isLightStatusBar }, started) {
            activity?.run {
                WindowCompat.getInsetsController(window, window.decorView)?.apply {
                    isAppearanceLightStatusBars = it
                }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isLiked }, started) {
            // Rebuilds the menu so the like item reflects the new state.
            requireActivity().invalidateMenu()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isPreviewReady }, started) {
            // Pairs with postponeEnterTransition in onCreate. Until preview readiness turns true,
            // the screen stays hidden.
            if (it) startPostponedEnterTransition()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showAuthor }, started) {
            binding.authorAvatarIv.isVisible = it
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isDownloading }, started) {
            requireActivity().invalidateMenu()
        }
        uiState.collectMapped(viewLifecycleOwner, { it.errorMessage }, started) {
            // Null and empty messages show nothing.
            if (!it.isNullOrEmpty()) {
                Snackbar.make(binding.layout, it, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    // endregion Lifecycle

    // region Private

    // Passt die Höhe des Vorschaubilds an das Seitenverhältnis und die Bildschirmbreite an.
    private fun adjustPreviewHeight(binding: AgentBinding, width: Int, height: Int) {
        if (arguments != null) {
            val imageView = binding.imageResourceIv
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

    /**
     * Only when a resource is loaded, this replaces the download click on the image with opening
     * the preview pager.
     */
    private fun handleResourceTypeImageHighResUrl(position: Int, gallery: ResourceGallery) {
        viewModel.resource?.apply {
            binding!!.imageResourceIv.setOnClickListener { view ->
                navigateToImagePreviewPager(position, thumbnailUrlExt)
            }
        }
    }

    private fun determineDownloadFormatAndClose() {
        val data = viewModel.getResourceDetail().formats

        // More than one format opens the selector. Null, empty or a single format downloads
        // directly with no format chosen.
        if (!data.isNullOrEmpty() && data.size != 1) {
            selectFormat(data)
        } else {
            viewModel.onEvent(ResourceDetailsEvent.DoDownload(null))
        }
    }

    private fun selectFormat(formats: List<FormatView>) {
        val fragmentManager = resourceState.fragmentManager
        val alert = ResourceFormatSelectorDialog().apply {
            arguments = Bundle().apply {
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(PREF_FORMATS, ArrayList<FormatView>(formats))
            }
            callback = { viewModel.onEvent(ResourceDetailsEvent.DoDownload(it)) }
        }
        alert.show(fragmentManager, "ResourceFormatSelectorDialog")
    }

    // endregion

    // region Navigation

    private fun navigateToImageCustomization() {
        // Does nothing while no resource is loaded. Logged-out users are sent to the signup tab
        // instead.
        viewModel.resource?.run {
            inner.id
                .whenLoggedIn {
                    requireContext().startActivity(
                        ImageCustomizerActivity.createIntent(
                            requireContext(),
                            username,
                            imagesInternal?.first()?.highResUrl ?: thumbnailUrlExt
                        )
                    )
                }
                .whenLoggedOut {
                    signUp()
                }
        }
    }

    private fun navigateToImageDetail(item: RelatedImage, index: Int, images: List<RelatedImage>, urlParams: Map<String, String>?) {
        val originalScreenName = arguments?.getString(PREF_ORIGINALSCREEN)
        // The referrer path is stored only when this screen was opened without an originating
        // screen name, which then defaults to "image_details".
        if (originalScreenName == null) {
            viewModel.resource?.run { sessionStorage.setReferrersPath(referrersPath, view = true) }
        }

        ImageDetailActivity.createIntent(
            requireContext(),
            images = images,
            initialPosition = index,
            registerForResult = false,
            sharedView = null,
            originalScreenName = originalScreenName ?: "image_details",
            searchTerm = urlParams?.get("query"),
            filters = urlParams
        ).also(::startActivity)
    }

    private fun navigateToImagePreviewPager(position: Int, ext: String?) {
        // Requires viewModel.resource to be non-null. It is only reached from the listener
        // installed while the resource was present.
        val item = RelatedImage(
            id = viewModel.resource!!.inner.id,
            previewUrlExt = viewModel.resource!!.thumbnailUrlExt,
            previewUrl = viewModel.resource!!.thumbnailUrl,
            title = null,
            author = null
        )
        ImagePreviewPagerActivity.createIntent(
            requireContext(),
            position,
            listOf(item),
            binding!!.imageResourceIv,
            ext
        ).also(::startActivity)
    }

    private fun Fragment.signUp() {
        startActivity(LoginActivity.createIntentToStartTabSignup(requireContext()))
    }

    /**
     * Does nothing when the resource, the author or the username is missing.
     */
    private fun navigateToUserProfile() = viewModel.resource?.run {
        author?.username?.also {
            requireActivity().addAuthorWorkTask(
                UserProfileActivity.getStartIntent(
                    requireContext(), it, sessionStorage.screenHeader, ProfileNavOrigin.DETAIL
                )
            )
        }
    }

    private fun navigateToVideoGenerationOptions() {
        viewModel.resource?.run {
            // Only runs when a thumbnail URL exists. The activity's finish is passed along to the
            // started intent.
            thumbnailUrl?.also {
                requireActivity().addAuthorWorkTask(
                    VideoGenerationOptionsActivity.createIntent(
                        requireContext(), thumbnailUrl!!, requireActivity()::finish
                    )
                )
            }
        }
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
