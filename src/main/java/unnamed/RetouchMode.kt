package unnamed

/** How the retouch tool treats the painted mask: regenerate it from a prompt, or erase it. */
enum class RetouchMode {
    REPLACE,
    ERASE,
}
