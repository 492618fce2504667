package unnamed

import com.daltarel.freepik.features.comments.framework.remote.model.CommentPinRequestScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CommentReactionRequestScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CreateCommentRequestScheme
import com.daltarel.freepik.features.comments.framework.remote.model.EditCommentRequestScheme
import com.daltarel.freepik.features.profile.domain.model.UserInfo
import java.util.Locale

/**
 * The comments of one creation over the projects comment endpoints. Every call is made for the
 * stored user in the device language; a failed call gives [Result2.Failure].
 */
class CommentsDataSource(
    private val api: FreepikApi,
    private val userInfoRepository: UserInfoRepository,
) {
    val lang: String get() = Locale.getDefault().language

    suspend fun currentUser(): UserInfo = userInfoRepository.loadUserInfo()

    private suspend fun userId(): Long = currentUser().id.toLong()

    private suspend fun <T> call(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result2.Failure(ApiError.Generic(e.message.orEmpty()))
        }

    private fun check(response: retrofit2.Response<Unit>) {
        if (!response.isSuccessful) throw Exception("HTTP ${response.code()}")
    }

    /**
     * Up to 100 comments, flattened: each top-level comment that is not deleted, followed by its
     * children that are not deleted.
     */
    suspend fun getComments(creationId: Long, folderReference: String): Result2<List<Comment>> = call {
        val data = api.getProjectComments(creationId, folderReference, 0, 100, lang, userId()).data.orEmpty()
        data.filter { it.parentId == null && it.isDeleted != true }.flatMap { parent ->
            listOf(parent.toDomain()) + parent.children.orEmpty().filter { it.isDeleted != true }.map { it.toDomain() }
        }
    }

    /** Who can see the folder [reference]: its shared users, group members and team. */
    suspend fun getProjectShares(reference: String): Result2<ProjectShares> = call {
        ProjectSharesMapper.toSharesModel(api.getFolderShares(reference, lang, userId()))
    }

    /** The members of the team [teamId] (the first 100), who see its team folders unless a folder excludes them. */
    suspend fun getTeamMembers(teamId: String): Result2<List<SharedUser>> = call {
        api.searchTeamMembers(teamId, "", 1, 100, null, lang, userId()).data.members.filter { !it.exMember }
            .map { SharedUser(it.userId, it.email, it.username, it.avatar, Role.VIEWER, isOwner = false) }
    }

    /** A new top-level comment, or a reply when [rootId] is given; the stored comment comes back. */
    suspend fun post(
        creationId: Long,
        folderReference: String,
        text: String,
        pin: PlaybackPosition?,
        rootId: Long?,
    ): Result2<Comment> = call {
        val pins = when (pin) {
            is PlaybackPosition.MediaTime -> listOf(CommentPinRequestScheme.MediaTime(pin.seconds))
            is PlaybackPosition.ImagePosition ->
                listOf(CommentPinRequestScheme.ImagePosition(pin.x, pin.y, pin.imageWidth, pin.imageHeight))
            null -> null
        }
        val body = CreateCommentRequestScheme(creationId, folderReference, text, pins)
        if (rootId == null) {
            api.createProjectComment(lang, userId(), body).toDomain()
        } else {
            api.replyToComment(rootId, lang, userId(), body).toDomain()
        }
    }

    suspend fun edit(commentId: Long, creationId: Long, folderReference: String, text: String): Result2<Unit> = call {
        check(api.editProjectComment(commentId, lang, userId(), EditCommentRequestScheme(text, creationId, folderReference)))
    }

    suspend fun delete(commentId: Long, creationId: Long, folderReference: String): Result2<Unit> = call {
        check(api.deleteProjectComment(commentId, creationId, folderReference, lang, userId()))
    }

    suspend fun addReaction(commentId: Long, creationId: Long, folderReference: String, emoji: String): Result2<Unit> = call {
        check(api.addCommentReaction(commentId, lang, userId(), CommentReactionRequestScheme(creationId, folderReference, emoji)))
    }

    suspend fun removeReaction(commentId: Long, creationId: Long, folderReference: String, emoji: String): Result2<Unit> = call {
        check(api.removeCommentReaction(commentId, creationId, folderReference, emoji, lang, userId()))
    }
}
