package unnamed

/**
 * Periodic task that drives message transitions based on elapsed time.
 *
 * Checks total elapsed time since the start time and updates
 * the message if the time threshold has been crossed.
 */
class ElapsedTimeTicker(
    private val progressState: GeneratingMessageAdapter.GeneratingViewHolder,
    private val startTimeMillis: Long,
) : Runnable {

    override fun run() {
        val elapsed = System.currentTimeMillis() - startTimeMillis
        val binding = progressState.binding
        // Maps elapsed time to a message phase. Under 30 s gives 0, under 75 s gives 1, under 140
        // s gives 2, and anything later gives 3. For example, 80_000 ms gives 2.
        val elapsedIndex = when {
            elapsed < 30_000L  -> 0
            elapsed < 75_000L  -> 1
            elapsed < 140_000L -> 2
            else                -> 3
        }
        val rootCtx = binding.root.context

        if (elapsedIndex != progressState.phaseIndex) {
            val msgE = rootCtx.getString(GeneratingMessageAdapter.GENERATING_MESSAGES[elapsedIndex])
            val toPast = progressState.phaseIndex
            val tv2 = binding.labelTv
            // A phaseIndex of -1 means no message is shown yet, so the text is set at once.
            // Otherwise the text fades out over 130 ms, is swapped, and fades back in.
            if (toPast == -1) {
                tv2.text = msgE
            } else {
                tv2.animate()
                    .alpha(0f)
                    .setDuration(130)
                    .withEndAction { tv2.text = msgE; tv2.animate().alpha(1f).setDuration(130).start() }
                    .start()
            }

            progressState.phaseIndex = elapsedIndex
        }

        // Reposts itself every 5 s in every case. Stopping requires removing this runnable from
        // the handler.
        progressState.handler.postDelayed(this, 5_000L)
    }
}
