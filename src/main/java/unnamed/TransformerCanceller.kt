/*
 * Wraps the Transformer's cancel call as a Runnable so it can be scheduled or posted.
 */
package unnamed

import androidx.media3.transformer.Transformer

class TransformerCanceller(val transformer: Transformer) : Runnable {
    override fun run() {
      transformer.cancel()
    }
}
