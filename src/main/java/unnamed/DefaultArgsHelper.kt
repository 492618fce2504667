package unnamed

object DefaultArgsHelper {

    /**
     * Llama a [ValueConsumer.accept]; si el bit 2 de [mask] está activo,
     * usa 0f como segundo argumento en lugar de [horizontal].
     */
    @JvmStatic
    fun applyWithDefault(target: ValueConsumer, ctx: ValueSource.Entry, horizontal: Float, mask: Int) {
        // Only the bit with value 2 matters, so mask 3 passes 0f and mask 1 passes horizontal.
        target.accept(ctx, if ((mask and 2) != 0) 0f else horizontal)
    }
}
