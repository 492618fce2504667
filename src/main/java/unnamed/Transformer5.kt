package unnamed

interface Transformer5 {
    /**
     * Generates sound effects for the given params.
     */
    suspend fun generate(params: SfxGenerationParams): Result2<GenerationResult>
}
