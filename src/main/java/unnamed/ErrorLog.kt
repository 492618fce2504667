/*
 * Records an error message with its creation time in epoch seconds and serializes both as JSON.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

class ErrorLog {

    var timestamp: Long? = null
    var errorMessage: String? = null
    lateinit var fileName: String

    constructor(errorMessage: String?) {
        // Timestamp and file name share this seconds value.
        val now = System.currentTimeMillis() / 1000
        timestamp = now
        this.errorMessage = errorMessage
        fileName = "error_log_$now.json"
    }

    constructor()

    override fun toString(): String {
        val logObject = JSONObject()
        try {
            // A null timestamp is skipped, and org.json drops a key put with null.
            timestamp?.let { logObject.put("timestamp", it) }
            logObject.put("error_message", errorMessage)
        } catch (e: JSONException) {
            return super.toString()
        }
        return logObject.toString()
    }

}
