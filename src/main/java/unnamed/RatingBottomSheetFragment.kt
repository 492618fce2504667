/*
 * Runs a rating prompt in a bottom sheet that opens fully expanded. Star taps, feedback text and
 * button clicks become events for RatingModalViewModel. Each part of its uiState is collected
 * while the view is at least STARTED, and each part drives one view. UiReady is sent only after
 * every listener and collector is registered. The preferences of reviewPromptManager record the
 * time the sheet was last shown and, when a rating exists at dismiss, a prompt counter and that
 * rating.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RatingBottomSheetFragment : BaseBottomSheetFragment() {
    val viewModel by viewModels<RatingModalViewModel>()

    @Inject
    lateinit var eventTracker: DfpEventTracker

    @Inject
    lateinit var reviewPromptManager: ReviewPromptManager

    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws outside that window;
     * every listener and collector here is tied to viewLifecycleOwner to stay inside it.
     */
    private var _binding: RatingBottomSheetBinding? = null

    private val binding get() = _binding!!

    /**
     * Rebuilt from the current binding on each read; position i holds the icon for rating i + 1.
     */
    private val ratingIcons get() = run {
        listOf(
            binding.rating1Iv,
            binding.rating2Iv,
            binding.rating3Iv,
            binding.rating4Iv,
            binding.rating5Iv,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rating_bottom_sheet, container, false)
        _binding = RatingBottomSheetBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Preferences change only when a star was chosen; closing without a rating leaves the
        // counter and the last rating untouched.
        if (viewModel.uiState.value.selectedRating != null) {
            viewModel.uiState.value.selectedRating?.let { rating ->
                // Count the finished prompts and remember the given rating
                val preferences = reviewPromptManager.preferences
                val editor = preferences.edit()
                // Starts from 0 when the key is absent, so the first finished prompt stores 1 and
                // a stored 2 becomes 3.
                editor.putInt("review_counter", preferences.getInt("review_counter", 0) + 1)
                editor.putInt("last_user_rating", rating)
                editor.apply()
            }
        }
        // Sent on every dismiss, with or without a rating, before the dialog finishes closing.
        viewModel.handleEvent(RatingModalViewModel.Event.OnDismiss)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the dialog is a BottomSheetDialog; expanding it on show makes the whole
        // form visible without dragging.
        dialog?.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        ratingIcons.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // Ratings are 1-based: the third icon (index 2) sends rating 3.
                viewModel.handleEvent(
                    RatingModalViewModel.Event.RatingSelected(rating = index + 1)
                )
            }
        }

        // Each edit is turned into a String and forwarded only while the view is at least STARTED.
        binding.feedbackEditText
            .editTextChanges()
            .collectMapped(viewLifecycleOwner, { it.toString() }, Lifecycle.State.STARTED) { text ->
                viewModel.handleEvent(
                    RatingModalViewModel.Event.FeedbackTextChanged(feedback = text)
                )
            }

        binding.closeHandle.setOnClickListener { dismiss() }
        binding.sendButton.setOnClickListener {
            viewModel.handleEvent(RatingModalViewModel.Event.SendButtonClicked)
        }

        val currentState = viewModel.uiState

        // A null rating leaves the icons as they are. For rating 2, indexes 0 and 1 get a filled
        // orange star and indexes 2 to 4 get a tinted outline.
        currentState.collectWhenStarted(viewLifecycleOwner, { it.selectedRating }) { selectedRating ->
            if (selectedRating != null) {
                ratingIcons.forEachIndexed { index, imageView ->
                    imageView.setImageResource(
                        if (index < selectedRating) {
                            R.drawable.ic_star
                        } else {
                            R.drawable.ic_star_outline
                        }
                    )
                    imageView.setColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            if (index < selectedRating) {
                                R.color.dfpOrange
                            } else {
                                R.color.dfpIconColor
                            }
                        )
                    )
                }
            }
        }

        currentState.collectMapped(viewLifecycleOwner, { it.title }, Lifecycle.State.STARTED) {
            binding.titleTv.text = it
        }
        currentState.collectMapped(viewLifecycleOwner, { it.question }, Lifecycle.State.STARTED) {
            binding.questionTv.text = it
        }
        currentState.collectMapped(viewLifecycleOwner, { it.feedbackHint }, Lifecycle.State.STARTED) {
            binding.feedbackEditText.hint = it
        }
        currentState.collectMapped(viewLifecycleOwner, { it.feedbackTitle }, Lifecycle.State.STARTED) {
            binding.feedbackTitleTv.text = it
        }
        currentState.collectMapped(viewLifecycleOwner, { it.sendButtonText }, Lifecycle.State.STARTED) {
            binding.sendButton.text = it
        }
        currentState.collectMapped(viewLifecycleOwner, { it.thanksMessage }, Lifecycle.State.STARTED) {
            binding.thanksMessageTv.text = it
        }

        // Ratings 1-3 ask for written feedback; the feedback section and its send button hide
        // once the rating is sent.
        currentState.collectMapped(
            viewLifecycleOwner,
            { state -> state.ratingState == RatingState.RATING_WITH_FEEDBACK && !state.showThanksMessage },
            Lifecycle.State.STARTED
        ) {
            binding.feedbackSection.isVisible = it
            binding.sendButton.isVisible = it
        }

        currentState.collectMapped(viewLifecycleOwner, { it.isSendButtonEnabled }, Lifecycle.State.STARTED) {
            binding.sendButton.isEnabled = it
        }

        currentState.collectMapped(viewLifecycleOwner, { it.showThanksMessage }, Lifecycle.State.STARTED) {
            binding.thanksMessageTv.isVisible = it
        }

        // A high rating sent: the host launches the store's review flow and the sheet closes.
        currentState.collectMapped(viewLifecycleOwner, { it.shouldLaunchReviewFlow }, Lifecycle.State.STARTED) { launch ->
            if (launch) {
                // The isInitialized check lets the sheet still dismiss, without a lateinit
                // exception, if the tracker was never injected.
                if (::eventTracker.isInitialized) eventTracker(true)
                dismiss()
            }
        }

        // Sent after all collectors exist, so no state change that follows it is missed.
        viewModel.handleEvent(RatingModalViewModel.Event.UiReady)

        val editor = reviewPromptManager.preferences.edit()
        // Stores the current epoch milliseconds each time the view is created, whether or not the
        // user rates.
        editor.putLong("last_user_review", System.currentTimeMillis())
        editor.apply()
    }
}
