/*
 * Parcelable creator profile with follow state and top creations; avatar may be null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityCreator(
    val id: Int,
    val username: String,
    val avatar: String?,
    val isFollowed: Boolean,
    val topCreations: List<Creation>
) : Parcelable
