/*
 * A zero-argument function object that builds a new NewCharacterItem on each call; FACTORY holds
 * one shared instance.
 */
package unnamed

internal class NewCharacterItemFactory : CallableReferenceImpl(
    0,
    NewCharacterItem::class.java, "<init>", "<init>(Ljava/lang/String;)V", 0
), Function0<Any?> {
    override fun invoke(): NewCharacterItem {
        return NewCharacterItem(
        )
    }

    companion object {
        val FACTORY = NewCharacterItemFactory()
    }
}
