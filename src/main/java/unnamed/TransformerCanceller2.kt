/*
 * Wraps a media3 Transformer so that running it cancels the transformation.
 */
package unnamed

import androidx.media3.transformer.Transformer

class TransformerCanceller2(private val transformer: Transformer) : Runnable {

    override fun run() = transformer.cancel()
}
