package unnamed

import kotlinx.coroutines.Dispatchers

suspend operator fun BannedFromUnlimitedChecker.invoke(): Boolean =
        withContext(Dispatchers.IO) {
            // Runs on IO; a failed fetch counts as not banned.
            fetchBannedFromUnlimited().getOrElse { false }
        }
