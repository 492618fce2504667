package unnamed

/**
 * One edit applied to the text buffer (the commands DeleteSurroundingTextCommand,
 * SetComposingRegionCommand ... and ViewBindings.applyEditCommands pass the buffer). As a fun
 * interface it can be given as a lambda.
 */
internal fun interface ResultCallback10 {
    fun onResult(buffer: Event3)
}
