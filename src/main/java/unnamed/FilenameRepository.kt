package unnamed

import java.util.UUID

/**
 * Names the files a creation request uploads. Each name is a new random UUID, so two requests never
 * share one (it also serves as the request's idempotency key).
 */
class FilenameRepository {
    companion object {
        fun newFilename(): String = UUID.randomUUID().toString()
    }
}
