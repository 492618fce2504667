/*
 * Lets the checker be called like a function, running isBannedFromUnlimited on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend operator fun BannedFromUnlimitedChecker.invoke(): Boolean =
        withContext(Dispatchers.IO) {
            isBannedFromUnlimited()
        }
