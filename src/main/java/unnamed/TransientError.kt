// Written from its callers (the resilient JSON adapters): a transport failure, not a malformed document.
package unnamed

fun Exception.isTransientError(): Boolean =
    this is java.io.IOException && this !is com.squareup.moshi.JsonEncodingException
