/*
 * Parcelable value of limit, ban, relaxed-mode, usage, tier, reset-date and unlimited-mode fields;
 * only the last two may be null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnlimitedStatus(
    val fastGenerationLimit: Int,
    val isBanned: Boolean,
    val isRelaxedMode: Boolean,
    val usedImages30Days: Int,
    val tier: Int,
    val unlimitedCycleResetDate: String?,
    val usagePercent: Int,
    val isUnlimitedModeEnabled: Boolean?,
) : Parcelable
