/*
 * A Runnable that cancels the given Media3 Transformer when it runs.
 */
package unnamed

import androidx.media3.transformer.Transformer

class CancelTransformerTask(val transformer: Transformer) : Runnable {
    override fun run() {
        transformer.cancel()
    }
}
