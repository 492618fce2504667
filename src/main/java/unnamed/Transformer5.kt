package unnamed

interface Transformer5 {
    /**
     * The return type is Any?, so callers must cast the result.
     */
    fun apply(params: SfxGenerationParams, c: GenerateContinuation): Any?
}
