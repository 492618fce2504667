package unnamed

/**
 * Supplies its AudioFileRef state and receives progress updates per ProgressState.
 */
internal interface FrameCallback2 : DensityConverter {
    val state: AudioFileRef

    fun onProgress(progressState: ProgressState, progress: Float)
}
