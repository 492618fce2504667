/*
 * Backs a comments sheet for one creation. It loads comments from CommentsDataSource into
 * CommentView rows, keeps everything the screen shows in one UiState flow, and turns UiEvent
 * values into posts, edits, deletes and reaction toggles through the injected use cases.
 * setSheetData must run first, because it stores pageNumber and currentQuery, which every
 * data-source and use-case call receives, and it starts the lookup of users who can be mentioned.
 * Edits and reaction toggles change the state at once and put a saved comment list back on
 * failure. Posts and replies are added only after the server returns the new Comment. The cached
 * currentUser decides authorship, reaction ownership and the author shown on comments built
 * locally.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.domain.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The comment and reply use cases come in pairs of the same type; notifyUiEvent and delete pick
 * one by ComposerMode or by the comment's isReply flag.
 */
class CreationCommentsViewModel(
  val dataSource: CommentsDataSource,
  val postComment: PostCommentUseCase,
  val updateComment: UpdateCommentUseCase,
  val deleteComment: DeleteCommentUseCase,
  val postReply: PostCommentUseCase,
  val updateReply: UpdateCommentUseCase,
  val deleteReply: DeleteCommentUseCase,
  val projectSelectionManager: ProjectSelectionManager,
  val folderRepository: FolderRepository,
  val toggleReaction: ToggleReactionUseCase,
  val resourceProvider: ResourceProvider,
) : BaseViewModel() {

  /**
   * The only writable state; every change goes through update with copy, so each change gives
   * observers of uiState a new UiState.
   */
  private val _uiState = MutableStateFlow(UiState())
  val uiState: StateFlow<UiState> = _uiState.asStateFlow()

  /**
   * Set from the creation id in setSheetData and passed as is to every data-source and use-case
   * call; it stays 0 until then.
   */
  var pageNumber = 0L
  /**
   * Set from the folder reference in setSheetData; refreshUsers returns at once while it is blank.
   */
  var currentQuery = ""
  /**
   * Replaced as a whole by each successful refreshUsers and keyed by user id. loadComments uses it
   * to resolve id mentions in a comment's text that the comment's own list lacks, so comments
   * loaded before it is filled do not get those mentions.
   */
  var mentionableUsersById: Map<Long, MentionRef> = mapOf<Long, MentionRef>()
  /**
   * Cached by loadCurrentUser and null until a read succeeds; while it is null, no comment counts
   * as written by the user or reacted to by them.
   */
  var currentUser: UserInfo? = null

  /**
   * Loads the comments and updates the UI state.
   */
  suspend fun loadComments() {
    // hasError is cleared at the start, so a retry after a failure shows only the loading state.
    _uiState.update { it.copy(isLoading = true, hasError = false) }

    // Runs before the mapping, because authorship and reactedByMe are checked against currentUser.
    loadCurrentUser()
    when (val result = dataSource.getComments(pageNumber, currentQuery)) {
      is Result2.Success -> {
        // A null authorId or a null current user never counts as the user's own comment.
        val updated = result.value.map { comment ->
          val isAuthor = comment.authorId != null && comment.authorId == currentUser?.id
          // Holds the mentions the comment carries, keyed by user id; for a duplicate id the last
          // entry wins, since associateBy keeps the last.
          val mentions = comment.mentions
            .associateBy { it.userId.toLong() }
            .mapValues { (_, mention) ->
              MentionRef(
                username = MentionUtils.normalizeQuery(mention.displayName),
                userId = mention.userId.toLong(),
                displayName = mention.displayName,
              )
            }
            .toMutableMap()
          val rawText = comment.text
          // Ids of users mentioned in the text, unique and in order of appearance
          val mentionedIds = MentionUtils.mentionRegex.findAll(rawText)
            .mapNotNull { it.groupValues[1].toLongOrNull() }
            .distinct()
            .toList()
          // Group values that are not numbers were dropped above. An id found in the text but
          // absent from the comment's own list is added from mentionableUsersById when known, and
          // is otherwise left out.
          mentionedIds.forEach { id ->
            if (!mentions.containsKey(id)) {
              mentionableUsersById[id]?.let { mentions[id] = it }
            }
          }
          val finalMentions = mentions.values.toList()
          // Both MentionUtils passes get the same final mention list and an identity transform;
          // the id pass runs first and its output feeds the name pass.
          val text = MentionUtils.replaceNameMentions(
            MentionUtils.replaceUserIdMentions(rawText, finalMentions) { it },
            finalMentions,
          ) { it }
          // When this is null, the current time is given as both arguments below, so the age
          // passed for formatting is zero.
          val createdAt = parseTimestampMillis(comment.createdAt)
          // rootId is parentId, or the comment's own id, so a root is its own root and replies
          // group under their parent, which buildReactionItems and delete rely on; a missing
          // authorId becomes 0.
          CommentView(
            id = comment.id,
            text = text,
            authorName = comment.authorName.orEmpty().takeIf { it.isNotBlank() }
              ?: resourceProvider.translate(R.string.comments_unknown_author),
            authorAvatar = comment.authorAvatar,
            authorId = comment.authorId?.toLong() ?: 0L,
            relativeTime = resourceProvider.formatRelativeTime(
              createdAt ?: System.currentTimeMillis(),
              System.currentTimeMillis(),
            ),
            isReply = comment.depth >= 1,
            rootId = comment.parentId ?: comment.id,
            canDelete = isAuthor,
            canEdit = isAuthor,
            reactions = if (comment.reactions.isEmpty()) {
              emptyList()
            } else {
              val currentUserId = currentUser?.id
              // Reactions are grouped per emoji in the order each emoji first appears: (a, user
              // 1), (a, user 2), (b, user 3) with current user 2 give a with count 2 and
              // reactedByMe true, and b with count 1 and reactedByMe false.
              comment.reactions.groupBy({ it.emoji }, { it.userId }).map { (emoji, userIds) ->
                CommentReactionView(
                  emoji,
                  userIds.size,
                  currentUserId != null && userIds.any { it == currentUserId },
                )
              }
            },
            showActions = false,
            mentions = finalMentions,
            pinnedSeconds = comment.pinnedSeconds,
            pinnedImageX = comment.pinnedImageX,
            pinnedImageY = comment.pinnedImageY,
          )
        }

        // isEmpty follows the mapped list, so a successful empty result shows the empty state
        // rather than the error.
        _uiState.update {
          it.copy(
            isLoading = false,
            comments = updated,
            isEmpty = updated.isEmpty(),
            hasError = false,
          )
        }
      }

      is Result2.Failure -> {
        // The comments already held stay in the state and only the flags change; isEmpty is forced
        // false so the error and empty states are never both set.
        _uiState.update { it.copy(isLoading = false, isEmpty = false, hasError = true) }
      }
    }
  }

  /** Reads the signed-in user once; their avatar and subscription go into the UI state. */
  private suspend fun loadCurrentUser() {
    // Once set, the user is never read again; a failed read leaves null, so the next call tries
    // again.
    if (currentUser != null) return
    currentUser = try {
      dataSource.currentUser()
    } catch (e: kotlinx.coroutines.CancellationException) {
      // Cancellation is rethrown so a cancelled coroutine stops instead of being treated as a
      // missing user.
      throw e
    } catch (e: Exception) {
      null
    }
    // Runs even when the read failed, which sets the avatar to null and the subscription flag to
    // false.
    _uiState.update {
      it.copy(currentUserAvatar = currentUser?.avatar, isCurrentUserSubscribed = currentUser?.profile?.hasSubscriptions == true)
    }
  }

  /**
   * Loads the users that can be mentioned and updates the UI state.
   */
  suspend fun refreshUsers() {
    // With no folder reference there is nothing to look up, and the mentionable users held before
    // stay as they are.
    if (!currentQuery.isNotBlank()) return
    loadCurrentUser()
    val sharesResult = dataSource.getProjectShares(currentQuery)
    // A failed share lookup returns without touching the state or the map.
    val shares = when (sharesResult) {
      is Result2.Failure -> return
      is Result2.Success -> sharesResult.value
    }
    // As the shares use case does, a successful lookup also makes sure a default project is chosen.
    projectSelectionManager.selectDefaultProject(currentUser?.id?.toLong(), dataSource.lang)
    val currentUserId = currentUser?.id?.toLong()
    // The owner comes among the shared users; in a team folder the rest of the team has access too,
    // except the team members the shares list as excluded (listed only when the folder has a team).
    // For duplicate ids the first occurrence wins, in the order direct users, group members, then
    // team roster.
    val team = shares.teamId?.let { (dataSource.getTeamMembers(it) as? Result2.Success)?.value }.orEmpty()
    val excludedIds = shares.excludedUsers.map { it.id }.toSet()
    // Example: users [1, 2], group members [2, 3], team [3, 4] and excluded {4} give ids 1, 2, 3.
    val filtered = (shares.users + shares.groupMembers + team).distinctBy { it.id }.filter { it.id !in excludedIds }
    val mapped = filtered.map {
      // A null or blank display name falls back to the part of the email before '@'.
      val displayName = it.displayName?.takeIf { name -> name.isNotBlank() } ?: it.email.substringBefore('@')
      MentionUserItem(
        id = it.id,
        displayName = displayName,
        username = MentionUtils.normalizeQuery(displayName),
        avatar = it.avatarUrl,
      )
    }
    // The map holds the filtered users plus the current user, so the user's own id mentions
    // resolve even when the shares do not list them.
    mentionableUsersById = mapped.associate { user ->
      user.id to MentionRef(
        username = user.username,
        userId = user.id,
        displayName = user.displayName,
      )
    }.toMutableMap().apply {
      currentUser?.let { user ->
        val displayName = user.name.takeIf { name -> name.isNotBlank() }
          ?: user.email.substringBefore('@')
        // A user whose name and email part are both blank is left out of the map.
        if (displayName.isNotBlank()) {
          this[user.id.toLong()] = MentionRef(
            username = MentionUtils.normalizeQuery(displayName),
            userId = user.id.toLong(),
            displayName = displayName,
          )
        }
      }
    }
    // Mentioning is offered only when some listed user is not the current user, so a list holding
    // just the user, or an empty list, gives false.
    val canMention = mapped.any { it.id != currentUserId }
    // mentionableUsers is only the filtered list; the current user added to the map above is not
    // added here.
    _uiState.update {
      it.copy(
        mentionableUsers = mapped,
        canMention = canMention,
      )
    }
  }

  /**
   * Sets the creation and folder the sheet shows and the media its comments can be pinned to; a
   * timestamp pin needs the video, an image pin the image.
   */
  fun setSheetData(creationId: Long, folderReference: String, videoUrl: String?, imageUrl: String?) {
    // Must run before loadComments, which reads these two fields.
    pageNumber = creationId
    currentQuery = folderReference
    _uiState.update {
      it.copy(videoUrl = videoUrl, canPinTimestamp = videoUrl != null, imageUrl = imageUrl, canPinImage = imageUrl != null)
    }
    // Only the user lookup starts here; comments are loaded by loadComments or by a Retry event.
    viewModelScope.launch { refreshUsers() }
  }

  /**
   * The list rows: each root comment, then, when it has replies, its thread toggle and, while the
   * thread is expanded, the replies in their loaded order.
   */
  fun buildReactionItems(): List<DelegateAdapterItem> {
    val state = _uiState.value
    // A reply whose rootId matches no loaded root comment gives no row.
    val repliesByRoot = state.comments.filter { it.isReply }.groupBy { it.rootId }
    return state.comments.filter { !it.isReply }.flatMap { root ->
      val replies = repliesByRoot[root.id].orEmpty()
      // Example: root 1 with replies 2 and 3 gives [1, toggle(1, 2, false)] when collapsed and [1,
      // toggle(1, 2, true), 2, 3] when expanded.
      val expanded = root.id in state.expandedThreads
      when {
        replies.isEmpty() -> listOf(root)
        expanded -> listOf(root, ThreadToggleItem(root.id, replies.size, true)) + replies
        else -> listOf(root, ThreadToggleItem(root.id, replies.size, false))
      }
    }
  }

  /**
   * Starts choosing a reaction: any reply or edit in the composer is left, and a non-null [comment]
   * becomes the reaction target (the one comment showing its actions); null keeps the current one.
   */
  fun startCommentReaction(comment: CommentView?) {
    // Attached pins and the draft are kept; only the composer mode and the action flags change.
    _uiState.update { state ->
      state.copy(
        composer = ComposerMode.Normal,
        comments = if (comment == null) state.comments else state.comments.map { it.copy(showActions = it.id == comment.id) },
      )
    }
  }

  /** Keeps the composer's current text; the send button is enabled only for non-blank text. */
  fun setDraft(text: String) {
    _uiState.update { it.copy(draft = text) }
  }

  /**
   * Single entry point for screen events: state changes here happen synchronously, and network
   * work is launched in viewModelScope.
   */
  fun notifyUiEvent(event: UiEvent) {
    when (event) {
      is UiEvent.Retry -> {
        viewModelScope.launch { loadComments() }
      }

      is UiEvent.Submit -> {
        // Blank text is ignored, and further submits are dropped while isSubmitting is true, so
        // only one post runs at a time.
        val trimmed = event.text.trim()
        if (trimmed.isNotEmpty() && !_uiState.value.isSubmitting) {
          // resolved is the text sent to the server; mentioned, which also goes through the id
          // pass and a second name pass, is the text the local list shows.
          val resolved = MentionUtils.replaceNameMentions(trimmed, event.mentions) { it }
          val mentioned = MentionUtils.replaceNameMentions(
            MentionUtils.replaceUserIdMentions(resolved, event.mentions) { it },
            event.mentions,
          ) { it }
          when (val mode = _uiState.value.composer) {
            is ComposerMode.Reply -> {
              // isSubmitting is set before the launch, so a second submit that arrives before the
              // coroutine runs is already dropped.
              _uiState.update { it.copy(isSubmitting = true) }
              viewModelScope.launch {
                submitReply(mode.rootId, resolved, mentioned, event.mentions)
              }
            }

            is ComposerMode.Edit -> {
              // The list as it was before the edit is saved, for submitEdit to put back on
              // failure.
              val previousComments = _uiState.value.comments
              _uiState.update { state ->
                val updated = state.comments.map { c ->
                  if (c.id == mode.commentId) {
                    c.copy(text = mentioned, mentions = event.mentions)
                  } else {
                    c
                  }
                }
                state.copy(isSubmitting = true, comments = updated)
              }
              viewModelScope.launch {
                submitEdit(mode.commentId, resolved, previousComments)
              }
            }

            ComposerMode.Normal -> {
              val state = _uiState.value
              // A timestamp pin takes precedence over an image pin when both are attached; with
              // neither, the post has no pin.
              val mediaTime =
                state.attachedPinSeconds?.let { seconds -> PlaybackPosition.MediaTime(seconds) } ?: state.attachedImagePin
              _uiState.update { it.copy(isSubmitting = true) }
              viewModelScope.launch {
                submitNew(resolved, mediaTime, mentioned, event.mentions)
              }
            }
          }
        }
      }

      is UiEvent.DeleteComment -> {
        viewModelScope.launch { delete(event.commentId) }
      }

      is UiEvent.ToggleActions -> {
        // At most one comment shows its actions: tapping a comment toggles it, and any other open
        // one closes.
        _uiState.update { state ->
          state.copy(
            comments = state.comments.map { comment ->
              if (comment.id == event.commentId) {
                comment.copy(showActions = !comment.showActions)
              } else if (comment.showActions) {
                comment.copy(showActions = false)
              } else {
                comment
              }
            },
          )
        }
      }

      is UiEvent.StartReply -> {
        // An unknown id does nothing.
        val comment = _uiState.value.comments.firstOrNull { it.id == event.commentId } ?: return
        // The reply goes to the target's rootId, so replying to a reply joins the same thread and
        // threads stay one level deep. Pins are cleared because replies are posted without one.
        _uiState.update { state ->
          state.copy(
            comments = state.comments.map { c -> if (c.showActions) c.copy(showActions = false) else c },
            composer = ComposerMode.Reply(
              rootId = comment.rootId,
              authorName = comment.authorName,
              text = comment.text,
            ),
            attachedPinSeconds = null,
            attachedImagePin = null,
          )
        }
      }

      is UiEvent.StartEdit -> {
        val comment = _uiState.value.comments.firstOrNull { it.id == event.commentId } ?: return
        // The editable text is rebuilt from the stored text and mentions through the same two
        // passes that loading uses.
        val editableText = MentionUtils.replaceNameMentions(
          MentionUtils.replaceUserIdMentions(comment.text, comment.mentions) { it },
          comment.mentions,
        ) { it }
        // Pins are cleared because updateComment is sent only the text.
        _uiState.update { state ->
          state.copy(
            comments = state.comments.map { c -> if (c.showActions) c.copy(showActions = false) else c },
            composer = ComposerMode.Edit(
              commentId = event.commentId,
              text = editableText,
              mentions = comment.mentions,
            ),
            attachedPinSeconds = null,
            attachedImagePin = null,
          )
        }
      }

      is UiEvent.CancelComposer -> {
        // Leaves the draft and the pins as they are.
        _uiState.update { it.copy(composer = ComposerMode.Normal) }
      }

      is UiEvent.ToggleReaction -> {
        val previousComments = _uiState.value.comments
        val comment = previousComments.firstOrNull { it.id == event.commentId } ?: return
        // Read from the list before the change and passed on, so the request matches what the tap
        // meant.
        val reactedByMe = comment.reactions.any { it.emoji == event.emoji && it.reactedByMe }
        // Updates the reaction locally, then sends it
        _uiState.update { state ->
          state.copy(
            comments = state.comments.map { c ->
              if (c.id == event.commentId) {
                val existing = c.reactions.firstOrNull { it.emoji == event.emoji }
                // Cases: not reacted and no entry adds the emoji with count 1; not reacted with an
                // entry adds one to its count; reacted with count 3 gives 2 with reactedByMe
                // false; reacted with count 1 or less removes the emoji.
                val reactions = if (!reactedByMe && existing == null) {
                  c.reactions + CommentReactionView(event.emoji, 1, true)
                } else if (!reactedByMe) {
                  c.reactions.map { reaction ->
                    if (reaction.emoji == event.emoji) {
                      reaction.copy(count = reaction.count + 1, reactedByMe = true)
                    } else {
                      reaction
                    }
                  }
                } else if (existing != null && existing.count <= 1) {
                  c.reactions.filter { it.emoji != event.emoji }
                } else {
                  c.reactions.map { reaction ->
                    if (reaction.emoji == event.emoji) {
                      reaction.copy(count = reaction.count - 1, reactedByMe = false)
                    } else {
                      reaction
                    }
                  }
                }
                // The action bar closes after a reaction.
                c.copy(reactions = reactions, showActions = false)
              } else {
                c
              }
            },
          )
        }
        // On failure the whole saved list comes back, including the showActions flags changed just
        // above.
        viewModelScope.launch {
          toggleReaction(reactedByMe, event.commentId, event.emoji, previousComments)
        }
      }

      is UiEvent.ToggleThread -> {
        _uiState.update { state ->
          val ids = state.expandedThreads
          // Example: expandedThreads {5, 8} with rootId 5 gives {8}, and with rootId 9 gives {5,
          // 8, 9}.
          state.copy(
            expandedThreads = if (ids.contains(event.rootId)) ids - event.rootId else ids + event.rootId,
          )
        }
      }

      is UiEvent.ErrorShown -> {
        // errorMessage is a one-shot value; the UI sends this event after showing it so it is not
        // shown again.
        _uiState.update { it.copy(errorMessage = null) }
      }

      is UiEvent.CountConsumed -> {
        // Clears the total emitted after a post or delete once the UI has read it.
        _uiState.update { it.copy(pendingCountUpdate = null) }
      }

      is UiEvent.AttachTimestamp -> {
        _uiState.update { it.copy(attachedPinSeconds = event.seconds) }
      }

      is UiEvent.ClearTimestamp -> {
        _uiState.update { it.copy(attachedPinSeconds = null) }
      }

      is UiEvent.AttachImagePin -> {
        _uiState.update { it.copy(attachedImagePin = event.position) }
      }

      is UiEvent.ClearImagePin -> {
        _uiState.update { it.copy(attachedImagePin = null) }
      }
    }
  }

  /** Attaches an image pin given as fractions (0..1) of the image's width and height. */
  fun setPendingImagePin(x: Float, y: Float) {
    // Goes through notifyUiEvent, so attaching here behaves the same as an AttachImagePin event.
    notifyUiEvent(UiEvent.AttachImagePin(imagePinAt(x, y)))
  }

  /**
   * Used by both post paths on failure; the composer and draft are left unchanged so the same text
   * can be sent again.
   */
  fun showPostError() {
    _uiState.update {
      it.copy(
        isSubmitting = false,
        errorMessage = resourceProvider.translate(R.string.comments_post_error),
      )
    }
  }

  /**
   * Builds the view of a comment written by the current user.
   */
  fun buildLocalComment(
    comment: Comment,
    text: String,
    isReply: Boolean,
    rootId: Long,
    mentions: List<MentionRef>,
    pinnedSeconds: Int?,
    pinnedImageX: Float?,
    pinnedImageY: Float?,
  ): CommentView {
    // The author falls back from the name to the full email and then to a translated placeholder,
    // unlike refreshUsers, which keeps only the part before '@'.
    val authorName = currentUser?.name?.takeIf { it.isNotBlank() }
      ?: currentUser?.email?.takeIf { it.isNotBlank() }
      ?: resourceProvider.translate(R.string.comments_unknown_author)
    val createdAt = parseTimestampMillis(comment.createdAt)
    // The current user wrote it, so edit and delete are allowed and there are no reactions yet.
    return CommentView(
      id = comment.id,
      text = text,
      authorName = authorName,
      authorAvatar = currentUser?.avatar,
      authorId = currentUser?.id?.toLong() ?: 0L,
      relativeTime = resourceProvider.formatRelativeTime(
        createdAt ?: System.currentTimeMillis(),
        System.currentTimeMillis(),
      ),
      isReply = isReply,
      rootId = rootId,
      canDelete = true,
      canEdit = true,
      reactions = emptyList(),
      showActions = false,
      mentions = mentions,
      pinnedSeconds = pinnedSeconds,
      pinnedImageX = pinnedImageX,
      pinnedImageY = pinnedImageY,
    )
  }

  private suspend fun submitNew(text: String, pin: PlaybackPosition?, displayText: String, mentions: List<MentionRef>) {
    // A new comment is its own root, so its id is passed as rootId.
    when (val result = postComment(pageNumber, currentQuery, text, pin)) {
      is Result2.Success -> addPosted(result.value, displayText, false, result.value.id, mentions)
      is Result2.Failure -> showPostError()
    }
  }

  private suspend fun submitReply(rootId: Long, text: String, displayText: String, mentions: List<MentionRef>) {
    // Replies are posted without a pin.
    when (val result = postReply(pageNumber, currentQuery, text, null, rootId)) {
      is Result2.Success -> addPosted(result.value, displayText, true, rootId, mentions)
      is Result2.Failure -> showPostError()
    }
  }

  /** Adds a posted comment or reply, opens its thread and resets the composer. */
  private fun addPosted(comment: Comment, displayText: String, isReply: Boolean, rootId: Long, mentions: List<MentionRef>) {
    val view = buildLocalComment(
      comment, displayText, isReply, rootId, mentions, comment.pinnedSeconds, comment.pinnedImageX, comment.pinnedImageY,
    )
    _uiState.update {
      // Appended at the end, so a new reply shows last in its thread; pendingCountUpdate is the
      // total of roots and replies.
      val comments = it.comments + view
      // rootId is added to expandedThreads only for replies; a new root leaves the set unchanged.
      it.copy(
        isSubmitting = false, comments = comments, isEmpty = false, draft = "", composer = ComposerMode.Normal,
        attachedPinSeconds = null, attachedImagePin = null, pendingCountUpdate = comments.size,
        expandedThreads = if (isReply) it.expandedThreads + rootId else it.expandedThreads,
      )
    }
  }

  /** The edit is already shown; a failure puts [previousComments] back. */
  private suspend fun submitEdit(commentId: Long, text: String, previousComments: List<CommentView>) {
    // On success the text already shown stays; the server's version is not read back.
    when (updateComment(commentId, pageNumber, currentQuery, text)) {
      is Result2.Success -> _uiState.update { it.copy(isSubmitting = false, draft = "", composer = ComposerMode.Normal) }
      is Result2.Failure -> _uiState.update {
        it.copy(
          comments = previousComments, isSubmitting = false, composer = ComposerMode.Normal,
          errorMessage = resourceProvider.translate(R.string.comments_edit_error),
        )
      }
    }
  }

  /** Deleting a top-level comment removes its replies too. */
  private suspend fun delete(commentId: Long) {
    // An id not found in the list is treated as a root, so deleteComment is used.
    val isReply = _uiState.value.comments.firstOrNull { it.id == commentId }?.isReply == true
    when (if (isReply) deleteReply(commentId, pageNumber, currentQuery) else deleteComment(commentId, pageNumber, currentQuery)) {
      is Result2.Success -> _uiState.update { state ->
        val comments = state.comments.filter { it.id != commentId && !(it.isReply && it.rootId == commentId) }
        // Example: deleting root 4 also drops every reply with rootId 4, while deleting a reply
        // removes only that reply.
        state.copy(comments = comments, isEmpty = comments.isEmpty(), pendingCountUpdate = comments.size)
      }
      is Result2.Failure -> _uiState.update { it.copy(errorMessage = resourceProvider.translate(R.string.comments_delete_error)) }
    }
  }

  /** The change is already shown; a failure puts [previousComments] back. */
  private suspend fun toggleReaction(reactedByMe: Boolean, commentId: Long, emoji: String, previousComments: List<CommentView>) {
    // this.toggleReaction is the use-case property, not this method, so there is no recursion.
    if (this.toggleReaction.invoke(reactedByMe, commentId, pageNumber, currentQuery, emoji) is Result2.Failure) {
      _uiState.update {
        it.copy(comments = previousComments, errorMessage = resourceProvider.translate(R.string.comments_reaction_error))
      }
    }
  }

  /** Millis of an ISO-8601 instant or offset date-time, or null when it does not parse. */
  private fun parseTimestampMillis(value: String): Long? =
    runCatching { java.time.OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
      ?: runCatching { java.time.Instant.parse(value).toEpochMilli() }.getOrNull()

  /**
   * Edit holds the id, text and mentions being edited; Reply holds the root to post under and the
   * target's author and text; Normal posts a new root comment.
   */
  sealed interface ComposerMode {
    data class Edit(
      val commentId: Long,
      val text: String,
      val mentions: List<MentionRef>,
    ) : ComposerMode

    data object Normal : ComposerMode

    data class Reply(
      val rootId: Long,
      val authorName: String,
      val text: String,
    ) : ComposerMode
  }

  /**
   * Each event is handled in notifyUiEvent; the data objects carry no values.
   */
  sealed interface UiEvent {
    data class AttachImagePin(val position: PlaybackPosition.ImagePosition) : UiEvent

    data class AttachTimestamp(val seconds: Int) : UiEvent

    data object CancelComposer : UiEvent

    data object ClearImagePin : UiEvent

    data object ClearTimestamp : UiEvent

    data object CountConsumed : UiEvent

    data class DeleteComment(val commentId: Long) : UiEvent

    data object ErrorShown : UiEvent

    data object Retry : UiEvent

    data class StartEdit(val commentId: Long) : UiEvent

    data class StartReply(val commentId: Long) : UiEvent

    data class Submit(val text: String, val mentions: List<MentionRef>) : UiEvent

    data class ToggleActions(val commentId: Long) : UiEvent

    data class ToggleReaction(val commentId: Long, val emoji: String) : UiEvent

    data class ToggleThread(val rootId: Long) : UiEvent
  }

  /**
   * The screen's single state; comments keeps roots and replies in one flat list, and
   * buildReactionItems builds the rows from it together with expandedThreads.
   */
  data class UiState(
    val isLoading: Boolean = false,
    val comments: List<CommentView> = emptyList(),
    val isEmpty: Boolean = false,
    val hasError: Boolean = false,
    val isSubmitting: Boolean = false,
    val currentUserAvatar: String? = null,
    val errorMessage: String? = null,
    val composer: ComposerMode = ComposerMode.Normal,
    val pendingCountUpdate: Int? = null,
    val expandedThreads: Set<Long> = emptySet(),
    val mentionableUsers: List<MentionUserItem> = emptyList(),
    val canMention: Boolean = false,
    val videoUrl: String? = null,
    val canPinTimestamp: Boolean = false,
    val attachedPinSeconds: Int? = null,
    val imageUrl: String? = null,
    val canPinImage: Boolean = false,
    val attachedImagePin: PlaybackPosition.ImagePosition? = null,
    val draft: String = "",
    val isCurrentUserSubscribed: Boolean = false,
  )


  companion object {
    /** The sheets give pins as fractions; a pin is sent as a point on an image of this size. */
    private const val PIN_GRID = 10_000

    /**
     * Fractions are scaled and truncated: x 0.25 and y 0.33333 give the point (2500, 3333) on a
     * 10000 by 10000 grid.
     */
    fun imagePinAt(x: Float, y: Float) = PlaybackPosition.ImagePosition(
      (x * PIN_GRID).toInt(), (y * PIN_GRID).toInt(), PIN_GRID, PIN_GRID,
    )
  }
}
