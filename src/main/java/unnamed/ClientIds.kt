package unnamed

import java.util.UUID

/** Ids the app gives its own messages, so the server's echo can be matched to them. */
object ClientIds {
    fun newClientMessageId(): String = UUID.randomUUID().toString()
}
