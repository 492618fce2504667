/*
 * Shows the progress sheet for one download. onCreate copies the arguments written by newInstance
 * into the view model, and onCreateView resolves every required child view into a PlansBinding.
 * onViewCreated then subscribes to slices of uiState before starting the request. Each slice
 * drives one helper: the status code picks the process layout, the filename toggles the actions,
 * the count and limit fill the subtitle, and the limit flag swaps in a limit panel. Every helper
 * dereferences viewBinding with !!, so it must run after onCreateView has assigned it.
 */
package unnamed

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Configured only through the argument bundle built in Factory.newInstance, and onCreate reads the
 * same keys back, so a key renamed on one side makes the other side fall back to its defaults.
 */
class DownloadingFragment : HiltAppCompatBase() {

    @JvmField
    var pageState: EventsController? = null

    /**
     * Read only by closeAfterDownload for its navigator and context; it must be assigned before
     * the image click fires, or the lateinit access throws.
     */
    lateinit var downloadState: DownloadNavigator

    /**
     * Assigned only at the end of a successful onCreateView; every other method uses it with !!
     * and throws while it is null.
     */
    @JvmField
    var viewBinding: PlansBinding? = null

    /**
     * Scoped to this fragment by viewModels(), so the values written in onCreate are the ones the
     * collectors and helpers read later.
     */
    val viewModel: DownloadingViewModel by viewModels()

    /**
     * Without arguments nothing is written and the view model keeps the values it already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val vm = viewModel
            val mutableState = vm.mutableState
            vm.screen = args.getString("freepik:screen") ?: ""
            vm.id = args.getInt("freepik:id", 0)
            vm.authorId = args.getInt("freepik:authorId", 0)
            vm.category = args.getString("freepik:category") ?: ""
            // A stored 0 means no size: newInstance writes 0 for a null size and takeIf turns it
            // back into null, while 1200 stays 1200.
            vm.size = args.getInt("freepik:size", 0).takeIf { it > 0 }
            vm.format = args.getString("freepik:format")
            // No default is given, so when newInstance left this key out for a null formatId,
            // getInt yields 0 rather than null.
            vm.formatId = args.getInt("freepik:formatId")
            // Author and preview image go into mutableState rather than plain fields, as two
            // separate compare-and-set updates.
            val authorName = args.getString("freepik:author") ?: ""
            // Retry until the state is swapped without a concurrent change in between
            do {
                val current = mutableState.value
            } while (!mutableState.compareAndSet(current, current.copy(author = authorName)))
            val imageUrl = args.getString("freepik:image") ?: ""
            do {
                val current = mutableState.value
            } while (!mutableState.compareAndSet(current, current.copy(imagePreview = imageUrl)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated detached from container, and the lookups below fetch each required
        // child by id; any missing one ends in a NullPointerException naming it.
        val view = inflater.inflate(R.layout.downloading_fragment, container, false)
        // Holds the last id searched directly in the root, so the final throw can name the missing
        // view.
        var id = R.id.downloadProcessVg
        // There are three nested labeled blocks, one per parent view, each with its own id
        // tracker. A failed lookup returns from the block of the parent it searched, and the throw
        // after that block reports the tracker. The only normal exit is the return of the root
        // inside the innermost block.
        run outer@{
            val processView = ViewLookup.findChildViewById<View>(R.id.downloadProcessVg, view) ?: return@outer
            // Set just before each lookup in processView, so it names the child being searched
            // when return@process runs.
            var processId = R.id.attributionGroup
            run process@{
                val attributionGroup =
                    ViewLookup.findChildViewById(R.id.attributionGroup, processView) as Group? ?: return@process
                processId = R.id.attributionInfoIv
                val attributionInfoIv =
                    ViewLookup.findChildViewById(R.id.attributionInfoIv, processView) as ImageView? ?: return@process
                processId = R.id.attributionMessageTv
                val attributionMessageTv =
                    ViewLookup.findChildViewById(R.id.attributionMessageTv, processView) as TextView? ?: return@process
                processId = R.id.attributionTitleTv
                val attributionTitleTv =
                    ViewLookup.findChildViewById(R.id.attributionTitleTv, processView) as TextView? ?: return@process
                processId = R.id.barrierAttribution
                // These four lookups only check that the views exist; their results are not passed
                // to DownloadProcessBinding.
                ViewLookup.findChildViewById(R.id.barrierAttribution, processView) as Barrier? ?: return@process
                processId = R.id.downloadErrorLl
                ViewLookup.findChildViewById(R.id.downloadErrorLl, processView) as LinearLayout? ?: return@process
                processId = R.id.downloadErrorMessageTv
                ViewLookup.findChildViewById(R.id.downloadErrorMessageTv, processView) as TextView? ?: return@process
                processId = R.id.downloadErrorTv
                ViewLookup.findChildViewById(R.id.downloadErrorTv, processView) as TextView? ?: return@process
                processId = R.id.downloadGroup
                val downloadGroup =
                    ViewLookup.findChildViewById(R.id.downloadGroup, processView) as Group? ?: return@process
                processId = R.id.downloadProgressPb
                val downloadProgressPb =
                    ViewLookup.findChildViewById(R.id.downloadProgressPb, processView) as LinearProgressIndicator?
                        ?: return@process
                processId = R.id.downloadStateTv
                val downloadStateTv =
                    ViewLookup.findChildViewById(R.id.downloadStateTv, processView) as TextView? ?: return@process
                processId = R.id.downloadsCountTv
                val downloadsCountTv =
                    ViewLookup.findChildViewById(R.id.downloadsCountTv, processView) as TextView? ?: return@process
                processId = R.id.errorGroup
                val errorGroup =
                    ViewLookup.findChildViewById(R.id.errorGroup, processView) as Group? ?: return@process
                processId = R.id.premiumUserGap
                val premiumUserGap =
                    ViewLookup.findChildViewById<View>(R.id.premiumUserGap, processView) ?: return@process
                // The same ConstraintLayout goes in as first and last constructor argument; if the
                // layout type changes, the cast throws ClassCastException rather than the
                // missing-view exception.
                val processLayout = processView as ConstraintLayout
                val processBinding = DownloadProcessBinding(
                    processLayout, attributionGroup, attributionInfoIv, attributionMessageTv,
                    attributionTitleTv, downloadGroup, downloadProgressPb, downloadStateTv,
                    downloadsCountTv, errorGroup, premiumUserGap, processLayout
                )
                // Although nested in the process block, these lookups search the root and leave
                // with return@outer, so failures are reported through id, not processId.
                id = R.id.imagePreviewIv
                val imagePreview =
                    ViewLookup.findChildViewById(R.id.imagePreviewIv, view) as ShapeableImageView? ?: return@outer
                id = R.id.imagePreviewMaskIv
                val imagePreviewMask =
                    ViewLookup.findChildViewById(R.id.imagePreviewMaskIv, view) as ShapeableImageView? ?: return@outer
                id = R.id.limitReachAnonymousVg
                val anonymousView = ViewLookup.findChildViewById<View>(R.id.limitReachAnonymousVg, view) ?: return@outer
                var anonymousId = R.id.goToLoginTv
                run anonymous@{
                    ViewLookup.findChildViewById(R.id.goToLoginTv, anonymousView) as TextView? ?: return@anonymous
                    anonymousId = R.id.limitMessageTv
                    ViewLookup.findChildViewById(R.id.limitMessageTv, anonymousView) as TextView? ?: return@anonymous
                    anonymousId = R.id.limitReachedAnonymousIv
                    ViewLookup.findChildViewById(R.id.limitReachedAnonymousIv, anonymousView) as ImageView?
                        ?: return@anonymous
                    anonymousId = R.id.limitReachedTitleTv
                    ViewLookup.findChildViewById(R.id.limitReachedTitleTv, anonymousView) as TextView?
                        ?: return@anonymous
                    // Only the layout itself, passed twice, reaches LimitReachAnonymousBinding;
                    // the four children above are only checked for presence.
                    val anonymousLayout = anonymousView as ConstraintLayout
                    val limitReachAnonymous = LimitReachAnonymousBinding(anonymousLayout, anonymousLayout)
                    id = R.id.limitReachFreeVg
                    val freeView = ViewLookup.findChildViewById<View>(R.id.limitReachFreeVg, view) ?: return@outer
                    val limitReachFree = LimitReachFreeBinding.bind(freeView)
                    id = R.id.limitReachPaidVg
                    val paidView = ViewLookup.findChildViewById<View>(R.id.limitReachPaidVg, view) ?: return@outer
                    val limitReachPaid = LimitReachPaidBinding.bind(paidView)
                    val root = view as ConstraintLayout
                    viewBinding = PlansBinding(
                        root, processBinding, imagePreview, imagePreviewMask,
                        limitReachAnonymous, limitReachFree, limitReachPaid
                    )
                    // This return is the only way out without an exception, so the three throws
                    // below run only after a failed lookup.
                    return root
                }
                // Reached only via return@anonymous, so anonymousId names the missing child of
                // limitReachAnonymousVg.
                throw NullPointerException(
                    "Missing required view with ID: " + anonymousView.resources.getResourceName(anonymousId)
                )
            }
            throw NullPointerException(
                "Missing required view with ID: " + processView.resources.getResourceName(processId)
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Order matters: everything starts hidden, the collectors are registered, status 1 is applied
     * directly, and only then is the download requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding!!.processBinding.contentGroup.isVisible = false
        viewBinding!!.processBinding.buttonView.isVisible = false
        viewBinding!!.processBinding.groupView.isVisible = false
        viewBinding!!.limitReachAnonymous.root.isVisible = false
        viewBinding!!.limitReachFree.root.isVisible = false
        viewBinding!!.limitReachPaid.root.isVisible = false
        // Tapping this view leaves the sheet for the author's profile through closeAfterDownload.
        viewBinding!!.processBinding.imageView.setOnClickListener {
            closeAfterDownload(this)
        }
        // Kept uncancelable until requestDownload has been called below.
        dialog?.setCancelable(false)
        val state = viewModel.uiState
        // Each collectMapped call selects one value from uiState and hands it to its block, tied
        // to viewLifecycleOwner with Lifecycle.State.CREATED.
        collectMapped(state, viewLifecycleOwner, { it.downloadStatus }, Lifecycle.State.CREATED) { status ->
            updateDownloadStatus(status)
        }
        collectMapped(state, viewLifecycleOwner, { it.filename.isNotEmpty() }, Lifecycle.State.CREATED) { hasFile ->
            updateActionsState(hasFile)
        }
        // Count and limit each have a collector that reads the other value from uiState.value, so
        // whichever changes, the subtitle is rebuilt from both current numbers.
        collectMapped(state, viewLifecycleOwner, { it.downloadsCount }, Lifecycle.State.CREATED) { current ->
            val downloadsLimit = viewModel.uiState.value.userDownloadsLimit
            updateDownloadsCount(current, downloadsLimit)
        }
        collectMapped(state, viewLifecycleOwner, { it.userDownloadsLimit }, Lifecycle.State.CREATED) { limit ->
            val current = viewModel.uiState.value.downloadsCount
            updateDownloadsCount(current, limit)
        }
        collectMapped(state, viewLifecycleOwner, { it.startDownload }, Lifecycle.State.CREATED) { isUpdating ->
            viewBinding!!.processBinding.indicatorView.isVisible = isUpdating
        }
        // A null shouldShowAttribution counts as false, so the group stays hidden until the flag
        // is explicitly true.
        collectMapped(state, viewLifecycleOwner, { it.shouldShowAttribution == true }, Lifecycle.State.CREATED) { show ->
            viewBinding!!.processBinding.groupView.isVisible = show
        }
        collectMapped(state, viewLifecycleOwner, { it.error != null }, Lifecycle.State.CREATED) { shouldShow ->
            viewBinding!!.processBinding.buttonView.isVisible = shouldShow
        }
        // Only true acts; a later false does not remove the limit panel.
        collectMapped(state, viewLifecycleOwner, { it.limitReached == true }, Lifecycle.State.CREATED) { reached ->
            if (reached) {
                showAnonymousLimitReached()
            }
        }
        // These four collectors only log slices that already drive the UI above.
        collectMapped(state, viewLifecycleOwner, { it.downloadsCount }, Lifecycle.State.CREATED) { value ->
            logError("TESTS - updateDownloadsCurrent: $value")
        }
        collectMapped(state, viewLifecycleOwner, { it.downloadStatus }, Lifecycle.State.CREATED) { value ->
            logError("TESTS - handleDownloadStatus: $value")
        }
        collectMapped(state, viewLifecycleOwner, { it.filename.isNotEmpty() }, Lifecycle.State.CREATED) { value ->
            logError("TESTS - updateActionsState: $value")
        }
        collectMapped(state, viewLifecycleOwner, { it.startDownload }, Lifecycle.State.CREATED) { value ->
            logError("TESTS - updateLabelIndicatorState: $value")
        }
        logError("TESTS - updateUIForReadyToDownload")
        // Clears any limit panel, dimming or grey filter before status 1 lays out the preparing
        // state.
        hideLimitViews()
        resetPreview()
        updateDownloadStatus(1)
        // The download request starts, and the sheet can be dismissed again.
        viewModel.requestDownload()
        dialog?.setCancelable(true)
    }

    /**
     * With current 3 and limit 10, downloads_count_message is formatted with 3 and 10 and shown.
     * If either value is 0 or below, the text becomes INVISIBLE and keeps its space in the layout.
     */
    fun updateDownloadsCount(current: Int, limit: Int) {
        val textView = viewBinding!!.processBinding.subtitleView
        if (current > 0 && limit > 0) {
            textView.text = getString(R.string.downloads_count_message, current, limit)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the codes 1, 2, 8 and 16 change anything; any other value leaves every view as it is.
     */
    fun updateDownloadStatus(downloadState: Int) {
        when (downloadState) {
            1 -> {
                with(viewBinding!!.processBinding) {
                    titleView.text = getString(R.string.download_status_title_preparing)
                    val progressBar = inputView
                    progressBar.isVisible = true
                    progressBar.setIndicatorColor(
                        requireContext().getColor(R.color.download_progress_color)
                    )
                    buttonView.visibility = View.INVISIBLE
                    contentGroup.isVisible = true
                    // The subtitle appears only once downloadsCount is above 0, matching the rule
                    // in updateDownloadsCount.
                    subtitleView.visibility =
                        if (viewModel.uiState.value.downloadsCount > 0) View.VISIBLE else View.INVISIBLE
                    rootLayout.isVisible = true
                }
            }

            // Only the title changes and the bar is shown; its colour stays as code 1 set it.
            2 -> {
                with(viewBinding!!.processBinding) {
                    titleView.text = getString(R.string.download_status_title_downloading)
                    inputView.isVisible = true
                }
            }

            // Sets progress to 100 and switches the bar and subtitle to the complete colour,
            // without changing any visibility.
            8 -> {
                with(viewBinding!!.processBinding) {
                    titleView.text = getString(R.string.download_status_title_complete)
                    inputView.apply {
                        setProgress(100)
                        setIndicatorColor(
                            requireContext().getColor(R.color.download_complete_color)
                        )
                    }
                    subtitleView.setTextColor(
                        requireContext().getColor(R.color.download_complete_color)
                    )
                }
            }

            // Dims and disables the actions instead of showing a limit panel.
            16 -> showLimitReached()
        }
    }

    /**
     * GONE takes the three panels out of the layout until one is shown again.
     */
    fun hideLimitViews() {
        viewBinding!!.apply {
            limitReachAnonymous.root.visibility = View.GONE
            limitReachFree.root.visibility = View.GONE
            limitReachPaid.root.visibility = View.GONE
        }
    }

    /**
     * Shows one of two panels chosen by canDownloadResourcePremium: true shows the paid panel, and
     * false shows the free panel and wires its action button. All panels are hidden and the
     * preview reset first, so only the chosen panel is visible afterwards.
     */
    fun showAnonymousLimitReached() {
        dialog?.setCancelable(true)
        viewBinding!!.processBinding.contentGroup.visibility = View.INVISIBLE
        hideLimitViews()
        resetPreview()
        val isPaidUser = viewModel.uiState.value.canDownloadResourcePremium
        val binding = viewBinding!!
        val limitReachFree = binding.limitReachFree
        if (isPaidUser) {
            binding.limitReachPaid.root.visibility = View.VISIBLE
        } else {
            limitReachFree.root.visibility = View.VISIBLE
            limitReachFree.actionButton.setOnClickListener {
                attachSlideDismiss()
            }
        }
        // resetPreview hid the mask just above; it is shown again to cover the preview behind the
        // panel.
        viewBinding!!.imagePreviewMask.isVisible = true
        // Passing false hides groupView and dividerView whether or not a file exists.
        updateActionsState(false)
    }

    /**
     * Sets the views resetPreview restores to the opposite values: half alpha, disabled actions, a
     * grey preview and a visible mask. The sheet becomes cancelable.
     */
    fun showLimitReached() {
        dialog?.setCancelable(true)
        with(viewBinding!!.processBinding) {
            contentGroup.visibility = View.INVISIBLE
            buttonView.isVisible = true
            indicatorView.alpha = 0.5f
            progressView.apply {
                alpha = 0.5f
                isEnabled = false
            }
            imageView.apply {
                alpha = 0.5f
                isEnabled = false
            }
        }
        // A saturation of 0 makes the preview greyscale; resetPreview's saturation of 1 gives the
        // identity matrix and restores the colours.
        viewBinding!!.imagePreview.colorFilter =
            ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0.0f) })
        viewBinding!!.imagePreviewMask.isVisible = true
    }

    /**
     * Runs before the preparing layout and before a limit panel is shown, so earlier dimming never
     * carries over.
     */
    fun resetPreview() {
        with(viewBinding!!) {
            processBinding.apply {
                buttonView.visibility = View.GONE
                indicatorView.alpha = 1.0f
                progressView.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                imageView.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
            }
            imagePreview.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1.0f) })
            imagePreviewMask.visibility = View.INVISIBLE
        }
    }

    /**
     * true restores full alpha and enables the actions; false only hides groupView and
     * dividerView, leaving alpha and enabled states as they were.
     */
    fun updateActionsState(hasFilePath: Boolean) {
        with(viewBinding!!.processBinding) {
            if (hasFilePath) {
                groupView.isVisible = true
                // INVISIBLE keeps the divider's space, while the false branch uses GONE and
                // collapses it.
                dividerView.isInvisible = true
                val alphaValue = 1.0f
                indicatorView.alpha = alphaValue
                progressView.apply {
                    alpha = alphaValue
                    isEnabled = true
                }
                imageView.apply {
                    alpha = alphaValue
                    isEnabled = true
                }
            } else {
                groupView.visibility = View.GONE
                dividerView.visibility = View.GONE
            }
        }
    }

    companion object Factory {
        /**
         * Opens the profile with the view model's authorId and category, which are 0 and "" when
         * the arguments lacked them. downloadState must already be assigned.
         */
        @JvmStatic
        fun closeAfterDownload(fragment: DownloadingFragment) {
            val downloadState = fragment.downloadState
            val authorId = fragment.viewModel.authorId
            val category = fragment.viewModel.category
            downloadState.navigator.openPhotoAuthorProfile(downloadState.context, authorId, category)
            // Skipped when the fragment has no activity. On API 34 and later the opening
            // transition goes through overrideActivityTransition; older versions use the
            // deprecated overridePendingTransition with the same two animations.
            fragment.activity?.let { activity ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_OPEN,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
            fragment.attachSlideDismiss()
        }

        /**
         * The download sheet for one option of a stock video: [textTitle] is the video id,
         * [videoOptionId] the option (as the format id), [optionType] the category ("video"); the
         * video's [license] travels under freepik:license.
         */
        fun newVideoInstance(
            directory: String,
            textTitle: Int,
            image: String,
            optionType: String,
            license: String,
            videoOptionId: Int,
        ): DownloadingFragment =
            newInstance(screen = directory, id = textTitle, image = image, category = optionType, formatId = videoOptionId)
                .apply { requireArguments().putString("freepik:license", license) }

        fun newInstance(
            screen: String?,
            id: Int,
            image: String,
            category: String,
            authorId: Int? = null,
            author: String? = null,
            size: Int? = null,
            format: String? = null,
            formatId: Int? = null
        ): DownloadingFragment {
            val fragment = DownloadingFragment()
            val args = Bundle().apply {
                putString("freepik:screen", screen)
                putInt("freepik:id", id)
                putString("freepik:image", image)
                putString("freepik:category", category)
                // A null authorId or size is stored as 0, which onCreate reads back as 0 and as a
                // null size.
                putInt("freepik:authorId", authorId ?: 0)
                putString("freepik:author", author)
                putInt("freepik:size", size ?: 0)
                putString("freepik:format", format)
                // formatId is the only optional value whose key is left out when null; onCreate's
                // getInt then reads 0.
                if (formatId != null) {
                    putInt("freepik:formatId", formatId)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
