package unnamed

public class CallbackTransform : ProfileHolder() {
    /**
     * Must be assigned before transform runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var listener: (RequestContext) -> Unit

    // Notifies the listener and passes the context through unchanged.
    override fun transform(context: RequestContext): RequestContext {
        listener(context)
        return context
    }
}
