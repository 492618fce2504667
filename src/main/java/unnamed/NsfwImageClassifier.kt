/*
 * Scores a bitmap for NSFW content with a TFLite interpreter, loading the model lazily on first
 * use. getOrLoadModel reads the JSON config and memory-maps the model from assets, then caches the
 * interpreter, config and one direct input buffer in loadedModel. classify resizes the bitmap,
 * writes normalized floats into that buffer through preprocessBitmap and runs the interpreter;
 * warmUp only triggers loading. Both run on dispatcher under lock, because loadedModel, loadFailed
 * and the input buffer are shared mutable state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Objects
import org.json.JSONObject
import org.tensorflow.lite.Interpreter
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * On-device NSFW classifier. It runs a TFLite model from the app assets, configured by a JSON file
 * (labels, input size, per-channel mean/std and tensor layout). The config must contain an "NSFW"
 * label (matched case-insensitively).
 *
 * Pixels are scaled to [0,1] and normalized with the configured mean/std, written in NCHW (the
 * default) or NHWC order into a float32 buffer.
 *
 * If the model fails to load, the failure is logged and loading is not retried.
 */
public class NsfwImageClassifier(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
) : ImageClassifier {
    /**
     * Guards loadedModel, loadFailed and the single input buffer, and is held across loading and
     * across each preprocess-and-run pass.
     */
    val lock = Mutex()

    /**
     * Settings parsed from the config asset; mean and std are indexed by channel, with 0, 1 and 2
     * standing for red, green and blue.
     */
    class ModelConfig(
        val inputSize: Int,
        val mean: FloatArray,
        val std: FloatArray,
        val nsfwLabelIndex: Int,
        val labelCount: Int,
        val nchwLayout: Boolean
    )

    /**
     * Everything one inference needs; inputBuffer is reused by every call rather than allocated
     * per image.
     */
    class LoadedModel(
        val interpreter: Interpreter,
        val config: ModelConfig,
        val inputBuffer: ByteBuffer
    )

    /**
     * Cached after the first successful load and stays null until loading succeeds.
     */
    var loadedModel: LoadedModel? = null
    /**
     * Set once loading throws and never cleared here, so later calls return null without retrying.
     */
    var loadFailed = false

    /**
     * The NSFW score in [0,1] from the model's output, or null when there is no bitmap or the
     * model could not be loaded. Calls are serialized because the input buffer is shared.
     */
    override suspend fun classify(bitmap: Bitmap?): Any? {
        return withContext(dispatcher) {
            lock.withLock {
                val model = getOrLoadModel()
                // Loading happens first, so a null bitmap still loads the model before null is
                // returned.
                if (bitmap == null || model == null) return@withLock null
                preprocessBitmap(model, bitmap)
                // One batch row with a slot per label, sized by labelCount from the config.
                val output = Array(1) { FloatArray(model.config.labelCount) }
                model.interpreter.run(model.inputBuffer, output)
                // Picks the score at the index where the NSFW label sat in the config's labels
                // array.
                output[0][model.config.nsfwLabelIndex]
            }
        }
    }

    override suspend fun warmUp() {
        withContext(dispatcher) { lock.withLock { getOrLoadModel() } }
    }

    fun getOrLoadModel(): LoadedModel? {
        loadedModel?.let {
            return it
        }

        return if (loadFailed) {
            null
        } else {
            try {
                // A null config makes !! throw a NullPointerException, which the catch below
                // records as a load failure.
                val modelConfig = this.loadModelConfig()!!
                val modelBuffer = this.loadModelBuffer()
                val interpreterOptions = Interpreter.Options()
                    .setNumThreads(2)
                    .setUseXNNPACK(false)

                val interpreter = Interpreter(modelBuffer, interpreterOptions)
                // Float32 room for inputSize by inputSize pixels with 3 channels; for inputSize
                // 224 that is 224*224*3*4 = 602112 bytes. Native byte order is set because the
                // interpreter reads the buffer's raw bytes.
                val byteBuffer = ByteBuffer.allocateDirect(modelConfig.inputSize * modelConfig.inputSize * 3 * java.lang.Float.BYTES).order(ByteOrder.nativeOrder())
                return LoadedModel(
                    interpreter=interpreter, config=modelConfig, inputBuffer=Objects.requireNonNull(byteBuffer)
                )
                    .also {
                        loadedModel = it
                    }
            } catch (thr: Exception) {
                Timber.i("Acme Debug")
                Timber.e(thr, "Acme debug - image safety model failed to load")

                loadFailed = true
                return null
            }
        }
    }


    fun loadModelBuffer(): MappedByteBuffer {
        // openFd needs the asset stored uncompressed in the APK and throws otherwise, which
        // getOrLoadModel catches.
        val assetFd = context.assets.openFd(MODEL_ASSET)
        return assetFd.use {
            val stream = assetFd.createInputStream()
            val channel = stream.channel

            val mappedByteBuffer: MappedByteBuffer
            // Holds the asset's start offset within the containing file, used as the mapping
            // position.
            val channelSize = assetFd.startOffset
            val mapMode = FileChannel.MapMode.READ_ONLY

            // The mapping stays valid after the channel and descriptor are closed, so the returned
            // buffer outlives both use blocks.
            mappedByteBuffer = channel.use {
                channel.map(mapMode, channelSize, assetFd.declaredLength)
            }
            mappedByteBuffer
        }
    }

    fun loadModelConfig(): ModelConfig? {
        val json = context.assets.open(CONFIG_ASSET).bufferedReader().use { it.readText() }
        val configJson = JSONObject(json)
        val labels = configJson.getJSONArray("labels")
        // Label positions address the model's output row, so their order here must match the
        // model's output order.
        val labelList = List(labels.length()) { labels.getString(it) }
        // Case-insensitive match where the first occurrence wins; labels ["safe", "nsfw"] give
        // index 1. A missing layout means NCHW, and any value other than exactly "NCHW" selects
        // NHWC.
        return labelList.indexOfFirst { it.equals("NSFW", ignoreCase = true) }
                .takeIf { it >= 0 }?.let { nsfwLabelIndex ->
                ModelConfig(
                    inputSize = configJson.getInt("inputSize"), mean = configJson.getJSONArray("mean").let { jsonArray ->
                        FloatArray(jsonArray.length()) { jsonArray.getDouble(it).toFloat() }
                    }, std = configJson.getJSONArray("std").let { jsonArray ->
                        FloatArray(jsonArray.length()) { jsonArray.getDouble(it).toFloat() }
                    }, nsfwLabelIndex = nsfwLabelIndex, labelCount = labelList.size, nchwLayout = configJson.optString("layout", "NCHW") == "NCHW"
                )
            } ?: run {
                // Reached when no label matches; if failArgument returns, the null below becomes a
                // load failure through the caller's !!.
                failArgument("no NSFW label in $labelList")
                null
            }
    }

    fun preprocessBitmap(model: LoadedModel, bitmap: Bitmap) {
        val modelConfig = model.config
        val inputSize = modelConfig.inputSize
        val scaledBitmap: Bitmap
        // Bitmaps already at inputSize are used as they are; others are stretched to a square with
        // filtering, not cropped.
        if (bitmap.width == inputSize && bitmap.height == inputSize) {
            scaledBitmap = bitmap
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, inputSize, inputSize, true)
        }

        val pixels = IntArray(inputSize * inputSize)
        scaledBitmap.getPixels(pixels, 0, inputSize, 0, 0, inputSize, inputSize)
        // Only the temporary scaled copy is recycled, so the caller's bitmap stays usable.
        if (scaledBitmap !== bitmap) {
            scaledBitmap.recycle()
        }

        val modelMean = modelConfig.mean
        val modelStd = modelConfig.std
        val byteBuffer = model.inputBuffer.apply {
            // Writing starts at position 0, so each call overwrites the previous image.
            rewind()
        }

        // Planar order puts every pixel's red first, then all greens, then all blues.
        if (modelConfig.nchwLayout) {
            for (i in 0..2) {
                // Shifts of 16, 8 and 0 pick red, green and blue from the ARGB int; alpha is
                // ignored.
                val rgbShift = 16 - (i * 8)
                for (element in pixels) {
                    val colorValue = (element shr rgbShift) and 255

                    // A red value of 255 with mean 0.5 and std 0.5 gives (1.0 - 0.5) / 0.5 = 1.0,
                    // and a red value of 0 gives -1.0.
                    byteBuffer.putFloat(((colorValue.toFloat() / 255.0f) - modelMean[i]) / modelStd[i])
                }
            }
        } else {
            // Interleaved order writes red, green and blue for one pixel before moving to the
            // next.
            for (element2 in pixels) {
                for (j in 0..2) {
                    val colorValue = (element2 shr (16 - (j * 8))) and 255

                    byteBuffer.putFloat(((colorValue.toFloat() / 255.0f) - modelMean[j]) / modelStd[j])
                }
            }
        }
        // Resets the position so the interpreter reads from the first float.
        byteBuffer.rewind()
    }

    /**
     * Paths are relative to the assets root and are read by loadModelBuffer and loadModelConfig.
     */
    internal companion object {
        // Model and config asset paths.
        internal const val MODEL_ASSET: String = "ml/nsfw_marqo_vit_tiny_384.tflite"

        internal const val CONFIG_ASSET: String = "ml/nsfw_marqo_vit_tiny_384.json"
    }
}
