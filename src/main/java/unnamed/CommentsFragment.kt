/*
 * Runs a full-screen comments sheet for one creation. It reads the creation id, folder reference
 * and optional video or image from its arguments, hands them to CreationCommentsViewModel and
 * draws that model's uiState through one collector for each slice of state. Clicks in the list,
 * the input bar, the emoji row and the child bottom sheets go back to the model as UiEvent values,
 * and the child sheets reply through fragment results under fixed keys. The fragment itself keeps
 * three pieces of state: the pending mentions, the cached mention candidates and inputMode, which
 * decides whether send posts a comment or a reaction. Reply, edit and like clear the current
 * composer mode before they act.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.textview.MaterialTextView

class CommentsFragment : BaseFragment2() {
    companion object Factory {
        /**
         * Caps how many suggestions show at once, both for an empty query and after ranking.
         */
        private const val MAX_MENTION_SUGGESTIONS = 8

        /**
         * The argument keys must match the ones onCreate reads back. A null URL is stored as a
         * null string, so onCreate sees it as absent.
         */
        fun newInstance(
            creationId: Long,
            folderReference: String,
            videoUrl: String? = null,
            videoPositionSeconds: Int = 0,
            imageUrl: String? = null,
        ): CommentsFragment {
            return CommentsFragment().apply {
                arguments = Bundle().apply {
                    putLong("freepik:creation_id", creationId)
                    putString("freepik:folder_reference", folderReference)
                    putString("freepik:video_url", videoUrl)
                    putInt("freepik:video_position_seconds", videoPositionSeconds)
                    putString("freepik:image_url", imageUrl)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so every listener and collector is tied to viewLifecycleOwner or to a view.
     */
    private var _binding: CommentsSheetBinding? = null

    val binding get() = _binding!!

    val viewModel by viewModels<CreationCommentsViewModel>()

    private var reactionsAdapter: DelegateAdapter2? = null
    private var mentionAdapter: DelegateAdapter2? = null
    private var reactionDividerDecoration: ThreadLineDecoration? = null
    /**
     * Mirrors isCurrentUserSubscribed from uiState. While false, a mention query shows the
     * call-to-action text instead of users.
     */
    var mentionUsersEnabled: Boolean = false
    /**
     * Cached from uiState and filtered by updateMentionSuggestion. A change here does not redraw
     * an open popup until the text changes again.
     */
    private var mentionCandidates: List<MentionUserItem> = emptyList()
    /**
     * Filled by onMentionPicked, replaced when an edit starts, sent with Submit and then emptied.
     * Picking the same user twice adds them twice.
     */
    val pendingMentions = ArrayList<MentionRef>()
    /**
     * Stays null until the selected-comment collector first emits. Any value other than Reaction
     * makes send post a new comment.
     */
    private var inputMode: CommentsInputMode? = null
    /**
     * getLong returns 0 when the id argument is missing.
     */
    private var sheetCreationId: Long = 0L
    private var folderReference: String = ""
    private var sheetVideoUrl: String? = null
    private var sheetVideoPositionSeconds: Int = 0
    private var imageUrl: String? = null

    /**
     * Back is consumed, returning true, only to leave a non-Normal composer mode. In Normal mode
     * it returns false, so the caller handles it.
     */
    override fun onBackPressed(): Boolean {
        return if (viewModel.uiState.value.composer !is CreationCommentsViewModel.ComposerMode.Normal) {
            cancelComposerState()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
        arguments?.let { args ->
            sheetCreationId = args.getLong("freepik:creation_id")
            // A missing folder reference becomes an empty string, while missing URLs stay null. A
            // null URL later stops the timestamp or image pin sheet from opening.
            folderReference = args.getString("freepik:folder_reference").orEmpty()
            sheetVideoUrl = args.getString("freepik:video_url")
            sheetVideoPositionSeconds = args.getInt("freepik:video_position_seconds", 0)
            imageUrl = args.getString("freepik:image_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CommentsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Everything built for the view is dropped here and rebuilt on the next onViewCreated, because
     * the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reactionsAdapter = null
        mentionAdapter = null
        reactionDividerDecoration = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are created before collectState, so the first emissions find
        // reactionsAdapter and mentionAdapter set. Sheet data goes to the model only after the
        // collectors are attached. The Retry event that follows is the same one the retry button
        // sends.
        setupRecyclerView()
        setupMentionSuggestions()
        setupInputBar()
        setupEmojiRow()
        setupTimestampPin()
        setupImagePinResultListener()
        setupEmojiPickerResultListener()
        collectState()
        val sheetVideoUrl = sheetVideoUrl
        val sheetImageUrl = imageUrl
        viewModel.setSheetData(sheetCreationId, folderReference, sheetVideoUrl, sheetImageUrl)
        viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.Retry)
    }

    private fun setupRecyclerView() {
        // View type 0 is a comment row. View type 1 is the toggle that opens or closes a thread by
        // its root id.
        reactionsAdapter = DelegateAdapter2(
            SparseArray<DelegateAdapter<*, *>>().apply {
                // Reply, like and edit first call cancelComposerState, so an edit's loaded text is
                // cleared before the next mode starts. Reaction chips, emoji picks and long
                // presses leave the composer as it is.
                put(
                    0,
                    CommentItemDelegate(
                        previewUrl = sheetVideoUrl,
                        imageUrl = imageUrl,
                        onReactionClick = { comment, reaction ->
                            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(comment.id, reaction.emoji))
                        },
                        onReplyClick = { comment ->
                            cancelComposerState()
                            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.StartReply(comment.id))
                        },
                        // The add-reaction button opens the row's emoji picker, as a long press does.
                        onAddReactionClick = { comment -> viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleActions(comment.id)) },
                        onEmojiClick = { comment, emoji -> viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(comment.id, emoji)) },
                        onMoreReactionsClick = ::showEmojiPickerDialog,
                        // pinnedSeconds is null for an image pin.
                        onPinPreviewClick = { seconds, comment ->
                            if (seconds != null) previewTimestamp(comment) else previewImagePin(comment)
                        },
                        onLongPress = { comment -> viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleActions(comment.id)) },
                        onLikeClick = { comment ->
                            cancelComposerState()
                            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(comment.id, CommentItemDelegate.LIKE_EMOJI))
                        },
                        onEditClick = { comment ->
                            cancelComposerState()
                            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.StartEdit(comment.id))
                        },
                    ),
                )
                put(
                    1,
                    ThreadToggleDelegate {
                        viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleThread(it.rootId))
                    },
                )
            },
        )
        reactionDividerDecoration = ThreadLineDecoration(requireContext())
        binding.commentsRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = reactionsAdapter
            reactionDividerDecoration?.let(::addItemDecoration)
        }
        // Swiping a row starts a reply to it. canSwipe rejects rows that are not comments, such as
        // thread toggles. While a reply is being composed only reply rows can be swiped; in the
        // other modes any comment row can.
        val swipeCallback = SwipeReplyCallback(
            canSwipe = { position ->
                val comment = reactionsAdapter?.getItemAtPosition(position) as? CommentView
                comment != null &&
                    (viewModel.uiState.value.composer !is CreationCommentsViewModel.ComposerMode.Reply || comment.isReply)
            },
            onReply = { position ->
                (reactionsAdapter?.getItemAtPosition(position) as? CommentView)?.let { comment ->
                    cancelComposerState()
                    viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.StartReply(comment.id))
                }
            },
        )
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.commentsRv)
    }

    private fun setupInputBar() {
        // Each keystroke re-checks the mention popup and pushes the draft to the model. The
        // model's draft collector then enables or disables send.
        binding.commentInputEt.addTextChangedListener(
            onTextChanged = { _, _, _, _ -> updateMentionSuggestion() },
            afterTextChanged = {
                viewModel.setDraft(it?.toString().orEmpty())
            },
        )
        binding.commentInputEt.setOnClickListener { hideMentionSuggestion() }
        // Send starts disabled until the draft collector sees non-blank text.
        binding.sendBtn.isEnabled = false
        binding.sendBtn.setOnClickListener {
            // The text is trimmed, so input made only of whitespace sends nothing.
            val content = binding.commentInputEt.text?.toString().orEmpty().trim()
            if (content.isNotEmpty()) {
                // Clearing the field runs the text watcher, which pushes an empty draft and so
                // disables send again.
                binding.commentInputEt.setText("")
                val mode = inputMode
                // While a comment is the reaction target, the typed text is sent as a reaction on
                // it and pendingMentions is kept. Otherwise the text is submitted with a copy of
                // the mentions, made by toList before the list is cleared.
                if (mode is CommentsInputMode.Reaction) {
                    viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(mode.commentId, content))
                } else {
                    viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.Submit(content, pendingMentions.toList()))
                    pendingMentions.clear()
                }
            }
        }
        binding.composerBannerCancel.setOnClickListener {
            cancelComposerState()
        }
        binding.retryBtn.setOnClickListener {
            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.Retry)
        }
    }

    private fun setupMentionSuggestions() {
        // Suggestions scroll horizontally and use a single view type, 0.
        mentionAdapter = DelegateAdapter2(
            SparseArray<DelegateAdapter<*, *>>().apply {
                put(0, MentionUserAdapter(::onMentionPicked))
            },
        )
        binding.mentionRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mentionAdapter
        }
        // The button toggles. When the popup is visible it hides it; otherwise it inserts "@" at
        // the cursor, and that edit runs updateMentionSuggestion through the text watcher.
        binding.mentionBtn.setOnClickListener {
            if (binding.mentionSuggestions.isVisible) {
                hideMentionSuggestion()
            } else {
                insertTextAtCursor("@")
                binding.commentInputEt.requestFocus()
            }
        }
    }

    private fun setupEmojiRow() {
        binding.emojiBtn.setOnClickListener {
            viewModel.startCommentReaction(null)
            // The row shows only while a comment is the reaction target, so the picker reacts to it.
            showEmojiPickerDialog(null)
        }
        // The first eight emojis get quick buttons. A tap acts only while inputMode is Reaction,
        // then leaves that mode through cancelComposerState.
        val quickEmojis = EmojiReactions.emojis.take(8)
        for (emoji in quickEmojis) {
            binding.emojiRowContainer.addView(
                createEmoji(emoji) {
                    val mode = inputMode
                    if (mode is CommentsInputMode.Reaction) {
                        viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(mode.commentId, emoji))
                        cancelComposerState()
                    }
                },
            )
        }
        // The last entry is dimmed and opens the full picker instead of reacting.
        binding.emojiRowContainer.addView(
            createEmoji(getString(R.string.comments_reaction_more)) {
                showEmojiPickerDialog(null)
            }.apply {
                setTextColor(requireContext().getColor(R.color.mc_text_foreground_3))
            },
        )
    }

    private fun setupEmojiPickerResultListener() {
        // A picker result applies only to the current reaction target. A missing key reads as
        // empty and, like a blank emoji, is ignored.
        childFragmentManager.setFragmentResultListener("freepik:emoji_picker_result", viewLifecycleOwner) { _, bundle ->
            val emoji = bundle.getString(EmojiPickerBottomSheet.EMOJI_RESULT_KEY).orEmpty()
            val mode = inputMode
            if (mode is CommentsInputMode.Reaction && emoji.isNotBlank()) {
                viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ToggleReaction(mode.commentId, emoji))
                cancelComposerState()
            }
        }
    }

    /**
     * Emojis the comment already carries are left out of the picker. A null comment excludes none.
     */
    private fun showEmojiPickerDialog(comment: CommentView?) {
        EmojiPickerBottomSheet.show(
            fragmentManager = childFragmentManager,
            excludedEmojis = comment?.reactions?.map { reaction -> reaction.emoji }?.toSet().orEmpty(),
            monthUnlocked = viewModel.uiState.value.isCurrentUserSubscribed,
        )
    }

    private fun setupTimestampPin() {
        // Passing null opens the sheet for the draft, starting from its attached pin or the
        // sheet's video position.
        binding.timestampBtn.setOnClickListener {
            previewTimestamp(null)
        }
        // The chip is hidden at once here. The attachedPinSeconds collector also sets its
        // visibility from state.
        binding.composerTimestampChip.setOnCloseIconClickListener {
            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.ClearTimestamp)
            binding.composerTimestampChip.isVisible = false
        }
        childFragmentManager.setFragmentResultListener("freepik:comment_timestamp_result", viewLifecycleOwner) { _, bundle ->
            val seconds = bundle.getInt(CommentTimestampBottomSheet.SECONDS_RESULT_KEY, -1)
            // The -1 default marks a result without seconds, and any negative value attaches
            // nothing.
            if (seconds < 0) return@setFragmentResultListener

            viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.AttachTimestamp(seconds))
        }
    }

    private fun setupImagePinResultListener() {
        childFragmentManager.setFragmentResultListener("freepik:comment_image_pin_result", viewLifecycleOwner) { _, bundle ->
            val normalizedX = bundle.getFloat(CommentImagePinBottomSheet.PIN_X_RESULT_KEY, Float.NaN)
            val normalizedY = bundle.getFloat(CommentImagePinBottomSheet.PIN_Y_RESULT_KEY, Float.NaN)
            if (normalizedX.isNaN() || normalizedY.isNaN()) return@setFragmentResultListener

            viewModel.setPendingImagePin(normalizedX, normalizedY)
        }
    }

    private fun collectState() {
        collectWhenStarted(viewModel.uiState, viewLifecycleOwner, { it.isLoading }) { isLoading ->
            binding.loadingPb.isVisible = isLoading
        }
        // Each collectMapped call maps one slice of uiState and updates only the views for that
        // slice, within the STARTED state of the view lifecycle.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.isSubmitting }, Lifecycle.State.STARTED) { isSending ->
            binding.sendingPb.isVisible = isSending
        }
        // Banner and quote show for Reply and Edit. The author line shows only for Reply.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.composer }, Lifecycle.State.STARTED) { composer ->
            binding.composerBanner.isVisible = composer is CreationCommentsViewModel.ComposerMode.Reply ||
                composer is CreationCommentsViewModel.ComposerMode.Edit
            binding.composerBannerText.isVisible = composer is CreationCommentsViewModel.ComposerMode.Reply
            binding.composerBannerQuote.isVisible = composer is CreationCommentsViewModel.ComposerMode.Reply ||
                composer is CreationCommentsViewModel.ComposerMode.Edit
            // Each emission first sets the quote to italic with foreground_3. The Edit branch then
            // overrides both with bold and foreground_4.
            binding.composerBannerQuote.setTypeface(binding.composerBannerQuote.typeface, android.graphics.Typeface.ITALIC)
            binding.composerBannerQuote.setTextColor(requireContext().getColor(R.color.mc_text_foreground_3))
            when (composer) {
                is CreationCommentsViewModel.ComposerMode.Normal -> {
                    binding.composerBannerText.text = ""
                    binding.composerBannerQuote.text = ""
                    binding.commentInputEt.hint = getString(R.string.comments_input_hint)
                    binding.composerBannerCancel.isVisible = false
                }
                is CreationCommentsViewModel.ComposerMode.Reply -> {
                    binding.composerBannerText.text = getString(
                        R.string.comments_replying_to_format,
                        composer.authorName,
                    )
                    binding.composerBannerQuote.text = composer.text
                    binding.commentInputEt.hint = getString(R.string.comments_input_hint)
                    binding.composerBannerCancel.isVisible = true
                }
                is CreationCommentsViewModel.ComposerMode.Edit -> {
                    binding.composerBannerText.text = ""
                    binding.composerBannerQuote.text = composer.text
                    binding.composerBannerQuote.setTextColor(requireContext().getColor(R.color.mc_text_foreground_4))
                    binding.composerBannerQuote.setTypeface(binding.composerBannerQuote.typeface, android.graphics.Typeface.BOLD)
                    binding.commentInputEt.hint = getString(R.string.comments_input_hint)
                    binding.composerBannerCancel.isVisible = true
                }
            }
        }
        // Emits the Edit mode or null. Entering Edit loads the comment's text into the input with
        // the cursor at the end. A null changes nothing here, so that text stays until
        // cancelComposerState clears it.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.composer as? CreationCommentsViewModel.ComposerMode.Edit }, Lifecycle.State.STARTED) { comment ->
            if (comment != null) {
                // The comment's own mentions become the pending ones, so they are sent again.
                pendingMentions.clear()
                pendingMentions.addAll(comment.mentions)
                binding.commentInputEt.setText(comment.text)
                binding.commentInputEt.setSelection(binding.commentInputEt.text?.length ?: 0)
            }
        }
        collectMapped(viewModel.uiState, viewLifecycleOwner, { state -> state.comments.firstOrNull { it.showActions } }, Lifecycle.State.STARTED) { reactionTarget ->
            // A comment showing its actions is the selected one; the selection toolbar (reply, edit, delete,
            // close) shows with it, as the first commit's state handler binds it.
            CommentsStateHandler(this@CommentsFragment, 0).invoke(reactionTarget)
            // The first comment with showActions is the reaction target, and send and the emoji
            // row act on its id. With no target, the input returns to composing and the row hides.
            if (reactionTarget != null) {
                inputMode = CommentsInputMode.Reaction(reactionTarget.id)
                binding.commentInputEt.hint = getString(R.string.comments_reaction_input_hint)
                binding.emojiRow.isVisible = true
            } else {
                inputMode = CommentsInputMode.Composer
                binding.commentInputEt.hint = getString(R.string.comments_input_hint)
                binding.emojiRow.isVisible = false
            }
        }
        // A change in the comments or in which threads are open rebuilds the whole list from the view
        // model, not from the emitted value.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.comments to it.expandedThreads }, Lifecycle.State.STARTED) {
            // The list is rebuilt from buildReactionItems, so the emitted pair is only the
            // trigger.
            reactionsAdapter?.addDataToList(viewModel.buildReactionItems())
        }
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { errorMessage ->
            binding.errorGroup.isVisible = errorMessage != null
            // An error also empties the list, so no rows show next to the error group.
            if (errorMessage != null) {
                reactionsAdapter?.addDataToList(emptyList())
            }
        }
        // Send is enabled only for a non-blank draft, and the click handler trims the text again.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.draft }, Lifecycle.State.STARTED) { draft ->
            binding.sendBtn.isEnabled = draft.isNotBlank()
        }
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.mentionableUsers }, Lifecycle.State.STARTED) { mentionedUsers ->
            mentionCandidates = mentionedUsers.map {
                MentionUserItem(
                    id = it.id,
                    displayName = it.displayName,
                    username = it.username,
                    avatar = it.avatar,
                )
            }
        }
        // Subscription gates mention suggestions through mentionUsersEnabled.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.isCurrentUserSubscribed }, Lifecycle.State.STARTED) { isSubscribed ->
            mentionUsersEnabled = isSubscribed
        }
        // The button is hidden without timestamp permission, and previewTimestamp also returns
        // early in that case.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.canPinTimestamp }, Lifecycle.State.STARTED) { canPinTimestamp ->
            binding.timestampBtn.isVisible = canPinTimestamp
        }
        // The chip shows whenever the draft has attached seconds, including 0.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.attachedPinSeconds }, Lifecycle.State.STARTED) { pendingTimestampSeconds ->
            binding.composerTimestampChip.isVisible = pendingTimestampSeconds != null
        }
        // A pending image pin shows as the selected state of the same timestamp button.
        collectMapped(viewModel.uiState, viewLifecycleOwner, { it.attachedImagePin }, Lifecycle.State.STARTED) { pendingImagePin ->
            binding.timestampBtn.isSelected = pendingImagePin != null
        }
    }

    private fun focusInput() {
        binding.commentInputEt.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.commentInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only Edit loads text into the input, so only Edit clears it here. A reply keeps what the
     * user has typed.
     */
    private fun cancelComposerState() {
        if (viewModel.uiState.value.composer is CreationCommentsViewModel.ComposerMode.Edit) {
            binding.commentInputEt.setText("")
        }
        viewModel.notifyUiEvent(CreationCommentsViewModel.UiEvent.CancelComposer)
    }

    /**
     * Needs canPinTimestamp and a video URL. The start second is the comment's pin, else the
     * draft's attached pin, else the sheet position. For example, with no comment, no attached pin
     * and a position of 42, the sheet opens at 42.
     */
    private fun previewTimestamp(comment: CommentView?) {
        val currentUiState = viewModel.uiState.value
        if (!currentUiState.canPinTimestamp) return
        val currentVideoUrl = sheetVideoUrl ?: return

        CommentTimestampBottomSheet.show(
            fragmentManager = childFragmentManager,
            videoUrl = currentVideoUrl,
            seconds = comment?.pinnedSeconds ?: currentUiState.attachedPinSeconds ?: sheetVideoPositionSeconds,
        )
    }

    /**
     * Needs an image URL and canPinImage. It offers the comment's pin, else the draft's attached
     * pin, which may itself be null.
     */
    private fun previewImagePin(comment: CommentView?) {
        val currentUiState = viewModel.uiState.value
        val currentImageUrl = imageUrl ?: return
        if (!currentUiState.canPinImage) return

        CommentImagePinBottomSheet.show(
            fragmentManager = childFragmentManager,
            imageUrl = currentImageUrl,
            pendingPin = comment?.imagePin ?: currentUiState.attachedImagePin,
        )
    }

    /**
     * Reads the mention query ending at the cursor. With none, the popup hides. Without a
     * subscription, only the call-to-action shows.
     */
    private fun updateMentionSuggestion() {
        val text = binding.commentInputEt.text
        val cursor = binding.commentInputEt.selectionEnd
        val mentionQuery = text?.let { MentionUtils.findMentionQuery(it, cursor) }
        if (mentionQuery == null) {
            hideMentionSuggestion()
            return
        }
        if (!mentionUsersEnabled) {
            binding.mentionSuggestions.isVisible = true
            binding.mentionCtaTv.isVisible = true
            binding.mentionRv.isVisible = false
            return
        }
        // Matching is done on normalized forms of the query and of each user's names.
        val query = TextNormalizer.normalize(mentionQuery.query)
        // An empty query, such as a bare "@", lists the first candidates in cached order.
        val candidates = if (query.isEmpty()) {
            mentionCandidates.take(MAX_MENTION_SUGGESTIONS)
        } else {
            // 0: prefix of name, 1: prefix of a word in the display name, 2: substring
            val filteredCandidates = mentionCandidates.mapNotNull { user ->
                val username = TextNormalizer.normalize(user.username)
                // With the normalized query "an": username "anna" ranks 0; display name "maria
                // angel" ranks 1 through the word "angel"; username "joanna" ranks 2 by substring;
                // a user matching none is dropped.
                val displayName = TextNormalizer.normalize(user.displayName)
                val matchPriority = when {
                    username.startsWith(query) || displayName.startsWith(query) -> 0
                    displayName.split(TextNormalizer.separatorPattern).any { it.startsWith(query) } -> 1
                    username.contains(query) || displayName.contains(query) -> 2
                    else -> null
                }
                matchPriority?.let { priority -> user to priority }
            }
            // Ranked by priority, then by normalized display name, then by normalized username,
            // and cut to the cap.
            filteredCandidates
                .sortedWith(
                    compareBy<Pair<MentionUserItem, Int>> { it.second }
                        .thenBy { TextNormalizer.normalize(it.first.displayName) }
                        .thenBy { TextNormalizer.normalize(it.first.username) },
                )
                .take(MAX_MENTION_SUGGESTIONS)
                .map { it.first }
        }
        // With no matches the popup hides rather than showing an empty list.
        if (candidates.isEmpty()) {
            hideMentionSuggestion()
            return
        }
        binding.mentionSuggestions.isVisible = true
        binding.mentionCtaTv.isVisible = false
        binding.mentionRv.isVisible = true
        // Fresh items replace the list, and the scroll goes back to the first, best-ranked one.
        mentionAdapter?.addDataToList(
            candidates.map {
                MentionUserItem(
                    id = it.id,
                    displayName = it.displayName,
                    username = it.username,
                    avatar = it.avatar,
                )
            },
        )
        binding.mentionRv.scrollToPosition(0)
    }

    private fun hideMentionSuggestion() {
        binding.mentionSuggestions.isVisible = false
    }

    /**
     * The query is found again at the current cursor, because the text may have changed since the
     * popup opened. With no query, nothing is inserted or recorded.
     */
    private fun onMentionPicked(user: MentionUserItem) {
        val text = binding.commentInputEt.text ?: return
        val cursor = binding.commentInputEt.selectionEnd
        val mentionQuery = MentionUtils.findMentionQuery(text, cursor) ?: return
        val insertion = MentionUtils.insertMention(text, mentionQuery.start, cursor, user.username)
        // The text from the query start to the cursor is replaced with the insertion. The new
        // cursor is clamped to the text length so setSelection stays in range.
        binding.commentInputEt.setText(text.replace(mentionQuery.start, cursor, insertion.text))
        binding.commentInputEt.setSelection(insertion.newCursor.coerceAtMost(binding.commentInputEt.text?.length ?: 0))
        hideMentionSuggestion()
        // Recorded only after a successful insertion. Submit later sends it along with the
        // comment.
        pendingMentions.add(MentionRef(user.username, user.id, user.displayName))
    }

    /**
     * A missing selection reads as -1 and becomes 0. min and max handle a selection made
     * backwards. The Editable is edited in place, so the text watchers run.
     */
    private fun insertTextAtCursor(value: String) {
        val text = binding.commentInputEt.text ?: return
        val start = binding.commentInputEt.selectionStart.coerceAtLeast(0)
        val end = binding.commentInputEt.selectionEnd.coerceAtLeast(0)
        text.replace(minOf(start, end), maxOf(start, end), value)
    }

    /**
     * Inflated with the row container as parent for its layout params but not attached; the caller
     * adds it.
     */
    private fun createEmoji(emoji: String, onClick: () -> Unit): MaterialTextView {
        return (LayoutInflater.from(requireContext()).inflate(R.layout.item_reaction_emoji, binding.emojiRowContainer, false) as MaterialTextView).apply {
            text = emoji
            setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Composer means send posts a comment. Reaction means send and emoji picks react to the
     * comment with that id.
     */
    private sealed interface CommentsInputMode {
        data object Composer : CommentsInputMode

        data class Reaction(val commentId: Long) : CommentsInputMode
    }
}
