/*
 * Declares seven suspending remote operations, each returning an untyped Any? that callers must
 * check and cast before use; parameters have only positional names, so argument order must match
 * exactly.
 */
package unnamed

interface VideoApiService {

    suspend fun queryPage(param1: Long, param2: Long, param3: String, param4: String): Any?
    suspend fun fetchPage(param1: Long, param2: Long, param3: String, param4: String): Any?
    suspend fun deleteItem(param1: Long, param2: String): Any?
    suspend fun requestSignedUrl(param1: Long, param2: String, param3: String, param4: PlaybackPosition): Any?
    suspend fun downloadFile(param1: Long, param2: Long, param3: String): Any?
    suspend fun submitFeedback(param1: Long, param2: Long, param3: String, param4: String): Any?
    suspend fun submitRating(param1: Long, param2: Long, param3: String, param4: String): Any?
}
