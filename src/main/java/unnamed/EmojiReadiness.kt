/*
 * Reports EmojiCompat readiness as an observable state. If loading has already succeeded, it
 * returns a constant true. Otherwise it returns a false state and registers a callback that flips
 * that state to true once initialization finishes.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

class EmojiReadiness {
    lateinit var readyState: ValueState<Boolean>

    fun getReadiness(): ValueState<Boolean> {
        val config = EmojiCompat.get()
        return if (config.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            ConstantState(true)
        } else {
            val stateHolder = CursorUtil.mutableStateOf(false)
            config.registerInitCallback(EmojiInitCallback(stateHolder, this))
            stateHolder
        }
    }

    class EmojiInitCallback(
        private val stateHolder: MutableValueState<Boolean>,
        private val readiness: EmojiReadiness,
    ) : EmojiCompat.InitCallback() {

        override fun onInitialized() {
            stateHolder.value = true
            readiness.readyState = ConstantState(true)
        }

        override fun onFailed(throwable: Throwable?) {
            // On failure the returned state stays false; only readyState is replaced.
            readiness.readyState = PaddingUtils.defaultState
        }
    }
}
