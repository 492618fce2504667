/*
 * Parcelable value holding a creation's creator, like and prompt details; every field has a
 * default, so an empty instance can be built.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalInfo(
  val creatorId: Int = 0,
  val creatorFreepikId: Int = 0,
  val creatorAvatar: String? = null,
  val creatorUsername: String = "",
  val creationId: Int = 0,
  val creationSqid: String = "",
  val originId: Long = 0L,
  val isLiked: Boolean = false,
  val likes: Int = 0,
  val highlighted: Boolean = false,
  val prompt: String? = null,
) : Parcelable
