package unnamed

import android.graphics.Bitmap

/**
 * Judges an image on the device. classify gives the classifier's result for the bitmap (null when
 * it cannot judge); warmUp loads the model ahead of the first call.
 */
interface ImageClassifier {
    suspend fun classify(bitmap: Bitmap?): Any?

    suspend fun warmUp()
}
