/*
 * Registers itself in the shared ChipsHolder while attached and serves audio streams through
 * hitTester. openStream asks hitTester only while attached and remembers each non-null result in
 * lastResult. When detached, or when hitTester returns null, it returns the remembered stream,
 * which is AudioStream.Empty before any success. getFileSize goes through openStream, so it falls
 * back the same way.
 */
package unnamed

class DataBoundLayoutNode(
    var scopeHolder: ChipsHolder,
    var measureLambda: suspend () -> Unit,
    var layoutLambda: suspend () -> Unit,
    var hitTester: (AudioFileRef) -> AudioStream?
) : BaseNode(), MarkerInterface, AudioFileSource {
    var sessionState: LoggingExceptionHandler? = null
    private val dataDelegate = lazy(ActionInvoker(this, 21))
    override fun data() = dataDelegate.value
    override fun onAttach() {
        super.onAttach()
        this.scopeHolder.second = ScopeHolderState.Attached
        this.scopeHolder.first = this
    }

    override fun onDetach() {
        this.scopeHolder.second = ScopeHolderState.Detached
        this.scopeHolder.first = null
        super.onDetach()
    }

    var lastResult: AudioStream = AudioStream.Empty

    override fun getFileSize(audioUid: AudioFileRef): Long = openStream(audioUid).size()

    override fun openStream(audioUid: AudioFileRef): AudioStream {
        if (!isAttached()) return lastResult
        val freshResult = hitTester.invoke(audioUid) ?: return lastResult
        lastResult = freshResult
        return freshResult
    }
}
