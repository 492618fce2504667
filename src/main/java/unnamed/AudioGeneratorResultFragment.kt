/*
 * Shows audio generation results in a bottom sheet, with a pager that holds one
 * AudioResultFragment for each generation id in the arguments. The view model is initialized with
 * those ids and the prompt, and its generations list is indexed by pager position. Both the page
 * callback and the generations flow re-run updateCompleteVisibility, so the share button follows
 * either a page change or a status change. The two action buttons read the same list, and
 * onDestroyView detaches the pager listeners and the adapter before it drops the binding.
 */
package unnamed

import android.net.Uri
import android.os.Build
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import unnamed.AudioGeneratorResultViewModel.GenerationStatus
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import androidx.viewpager2.adapter.FragmentStateAdapter

class AudioGeneratorResultFragment : BaseBottomSheetFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! use relies on being called
     * inside that window.
     */
    private var binding: AudioGeneratorResultBinding? = null

    private val viewModel: AudioGeneratorResultViewModel by viewModels()

    /**
     * Read on first use and then kept; it throws if arg_copy is missing or is not an
     * AudioResultCopy.
     */
    private val argsLazy by lazy { extractCopyArg(this) }

    private var currentPage: Int = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            updateCompleteVisibility()
        }
    }

    /**
     * Does nothing after the view is destroyed; getOrNull hides the share button while the list
     * has not yet reached the current page.
     */
    private fun updateCompleteVisibility() {
        val binding = binding ?: return
        val item = viewModel.generations.value.getOrNull(currentPage)
        binding.shareButton.isVisible = item?.status == GenerationStatus.COMPLETED
    }

    companion object {
        private fun extractCopyArg(fragment: AudioGeneratorResultFragment): AudioResultCopy {
            val bundle = fragment.requireArguments()
            // API 33 and later use the typed lookup and older versions cast the untyped result; a
            // null from either branch fails at the !!.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_copy", AudioResultCopy::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("arg_copy") as? AudioResultCopy
            }!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = AudioGeneratorResultBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The listener, indicator and adapter are released while binding still holds the views,
        // because after binding = null they can no longer be reached.
        binding!!.resultPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding!!.pageIndicatorView.unbindViewPager()
        binding!!.resultPager.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog or its sheet view, the sheet keeps its default behavior.
        val dialog = dialog ?: return
        val bottomSheet =
            dialog.findViewById<android.view.View>(R.id.design_bottom_sheet)
                ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)

        // Not hideable, so the sheet cannot be dragged away; the peek is 12% of screen height,
        // e.g. 240 px on a 2000 px screen.
        behavior.isHideable = false
        behavior.isFitToContents = true
        behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.12f).toInt()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!

        binding.root.updateLayoutParams {
            // 66% of screen height, e.g. 1320 px on a 2000 px screen.
            height = (resources.displayMetrics.heightPixels * 0.66f).toInt()
        }

        // Missing ids give an empty list, so the pager has no pages and the indicator stays
        // hidden.
        val generationIds = arguments?.getStringArrayList("arg_creation_ids")
            ?: emptyList()
        val prompt = arguments?.getString("arg_text").orEmpty()

        binding.titleTv.setText(argsLazy.title)
        binding.viewCreationButton.setText(argsLazy.viewCreation)

        binding.completedCloseButton.setOnClickListener { dismiss() }

        binding.viewCreationButton.setOnClickListener {
            // Opens the first generation once it has loaded.
            viewModel.generations.value.firstOrNull()?.creation?.let {
                startActivity(CreationDetailActivity.createIntent(requireContext(), it))
            }
            // Dismisses even when nothing was opened because the list was still empty.
            dismiss()
        }

        binding.shareButton.setOnClickListener {
            // Nothing is shared when the current page has no item or the item has no media yet.
            viewModel.generations.value.getOrNull(currentPage)?.media?.let { shareCreation(it) }
        }

        viewModel.initialize(generationIds, prompt)

        // The page count is fixed here from the id count and does not follow later changes to
        // generations.
        binding.resultPager.adapter = ResultPagerAdapter(generationIds.size)
        binding.resultPager.registerOnPageChangeCallback(pageChangeCallback)

        if (generationIds.size > 1) {
            binding.pageIndicatorView.isVisible = true
            binding.pageIndicatorView.setViewPager(binding.resultPager)
        } else {
            binding.pageIndicatorView.isVisible = false
        }

        // Tied to the view lifecycle, so collection stops with the view; each emission re-checks
        // the share button for the page shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.generations.collect {
                updateCompleteVisibility()
            }
        }
    }

    /** The share sheet for the generated file; without a preview the file itself is the preview. */
    private fun shareCreation(media: AudioGeneratorResultViewModel.GeneratedMedia) {
        val uri = Uri.parse(media.url)
        val preview = media.previewUrl?.let { Uri.parse(it) } ?: uri
        ShareMediaSheet().apply {
            arguments = bundleOf(
                "freepik:creation_id" to media.id,
                "freepik:share_uri" to uri,
                "freepik:preview_uri" to preview,
            )
        }.show(childFragmentManager, "ShareMediaSheet")
    }

    /**
     * Every page gets its own position and the same copy object from argsLazy.
     */
    private inner class ResultPagerAdapter(
        private val itemCount: Int,
    ) : FragmentStateAdapter(this@AudioGeneratorResultFragment) {

        override fun getItemCount(): Int = itemCount

        override fun createFragment(position: Int): Fragment {
            val arg = argsLazy
            return AudioResultFragment().apply {
                arguments = bundleOf(
                    "arg_position" to position,
                    "arg_copy" to arg,
                )
            }
        }
    }
}
