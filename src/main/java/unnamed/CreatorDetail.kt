/*
 * Creator profile values made Parcelable by @Parcelize, which generates the parcel writing and
 * reading; only coverUrl and location may be null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatorDetail(
    val creatorId: Int,
    val userId: Int,
    val userName: String,
    val avatar: String,
    val isFollowed: Boolean,
    val isAiPartner: Boolean,
    val followersCount: Int,
    val followingsCount: Int,
    val active: Boolean,
    val bio: String,
    val link: String,
    val coverUrl: String?,
    val location: String?
) : Parcelable
