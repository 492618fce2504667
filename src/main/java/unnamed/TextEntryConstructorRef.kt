/*
 * Zero-argument function reference to the TextEntry constructor. INSTANCE is the shared reference,
 * and each invoke builds a new TextEntry with argument 0.
 */
package unnamed

class TextEntryConstructorRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, owner, name, signature, flags), NoArgFunction<Any?> {
    override fun invoke(): Any? = TextEntry(0)

    companion object {
        @JvmField
        val INSTANCE = TextEntryConstructorRef(0, TextEntry::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0)
    }
}
