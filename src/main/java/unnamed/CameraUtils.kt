package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.text.InputType
import android.view.DragEvent
import android.widget.EditText
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.util.packFloats
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelResponseScheme
import com.google.android.material.shape.ShapePath
import java.io.File
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass

/**
 * getFile always returns null, write does nothing, and onAction throws unless overridden.
 */
open class CameraUtils : FileStore {

    override fun getFile(key: CacheKey2): File? = null

    override fun write(key: CacheKey2, binding: GoPremiumBinding) {}

    open fun onAction(builder: ShapePath, dx: Float, dy: Float) {
        throw NullPointerException()
    }

    companion object {
        /**
         * For start 10 and end 20: forward offset 15 gives 5, reverse offset 25 gives 15, and
         * reverse offset 12 gives 2. An empty range gives 0 in reverse and end - start forward.
         */
        fun adjustOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
            if (start >= end) {
                return if (reverse) 0 else end - start
            }
            if (if (!reverse) start <= offset else end - start > offset) {
                if (!reverse) return offset - start
            } else {
                if (if (reverse) start > offset else end - start <= offset) {
                    return if (!reverse) 0 else end - start
                }
                if (reverse) return offset - start
            }
            return offset
        }

        /** Orders by each selector in turn; the first one that tells two values apart decides. */
        @Suppress("UNCHECKED_CAST")
        fun <T> composeAll(vararg functions: (T) -> Comparable<*>?): Comparator<T> {
            // Throws IllegalArgumentException when called with no functions.
            require(functions.isNotEmpty())
            return Comparator { a, b ->
                functions.firstNotNullOfOrNull { fn -> compareNullable(fn(a) as Comparable<Any?>?, fn(b) as Comparable<Any?>?).takeIf { it != 0 } } ?: 0
            }
        }

        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            return when {
                // The identity check comes first, so two nulls compare equal; null sorts before
                // any value.
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        // Both sizes are packed as two floats; returns the smaller of the width and height ratios dstSize / srcSize.
        fun minRatio(srcSize: Long, dstSize: Long): Float {
            // Width is in the high 32 bits and height in the low 32 bits, e.g. src 200x100 and dst
            // 100x80 give min(0.5, 0.8) = 0.5. A zero source side yields Infinity or NaN, not an
            // exception.
            return minOf(
                Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
                Float.fromBits((dstSize and 4294967295L).toInt()) / Float.fromBits((srcSize and 4294967295L).toInt())
            )
        }

        /**
         * For example, "settings.pb" resolves to filesDir/datastore/settings.pb.
         */
        fun datastoreFile(context: Context, name: String): File =
            File(context.applicationContext.filesDir, "datastore/$name")

        /**
         * Follows baseContext through each ContextWrapper layer, and throws IllegalStateException
         * if the chain ends without an Application.
         */
        fun Context.findApplication(): Application {
            if (this is Application) return this
            var context: Context = this
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is Application) return context
            }
            throw IllegalStateException("Could not find an Application in the given context: $this")
        }

        /**
         * The class a descriptor was captured for, through nullable wrappers (the serialization
         * library's capturedKClass); a descriptor with no class behind it yields null.
         */
        @OptIn(ExperimentalSerializationApi::class)
        fun resolveRoot(descriptor: SerialDescriptor): KClass<*>? {
            return when (descriptor) {
                is NullContextDescriptor -> null
                else -> descriptor.capturedKClass
            }
        }

        const val DEFAULT_A = 0
        const val DEFAULT_B = 0
        const val DEFAULT_C = 0
        const val DEFAULT_D = 0
        const val DEFAULT_E = 0
        const val DEFAULT_F = 0
        const val DEFAULT_G = 0
        const val DEFAULT_H = 0
        const val DEFAULT_I = 0
        const val DEFAULT_J = 0
        const val DEFAULT_K = 0
        const val DEFAULT_L = 0
        const val DEFAULT_M = 0
        const val DEFAULT_N = 0
        const val DEFAULT_O = 0
        const val DEFAULT_P = 0
        const val DEFAULT_Q = 0

        fun dragPosition(tracking: DragAndDropEvent): Long {
            // x goes to the high bits and y to the low bits, the layout minRatio reads.
            val dragEvent: DragEvent = tracking.toAndroidDragEvent()
            return packFloats(dragEvent.x, dragEvent.y)
        }

        /**
         * Handlers run in order, and one throwing ExceptionSuccessfullyProcessed ends handling at
         * once. A handler failing otherwise is reported to the thread's uncaught handler, wrapped
         * unless it rethrew the same exception, and the loop goes on.
         */
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            for (handler in exceptionHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    // ExceptionSuccessfullyProcessed is internal to kotlinx.coroutines, so it is matched by name.
                    if (t.javaClass.name == "kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed") return
                    val cause: Throwable = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) }
                    val thread = Thread.currentThread()
                    try {
                        thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
                    } catch (_: Throwable) {
                    }
                }
            }
            try {
                // Attaches the coroutine context as a suppressed diagnostic before the final
                // report; failures here are ignored.
                // (kotlinx's DiagnosticCoroutineContextException is internal: the same message, no stack trace.)
                exception.addSuppressed(object : RuntimeException(context.toString()) {
                    override fun fillInStackTrace(): Throwable = apply { stackTrace = arrayOf(StackTraceElement("_COROUTINE", "_CREATION", "", -1)) }
                })
            } catch (_: Throwable) {
            }
            val thread = Thread.currentThread()
            try {
                // Errors from the uncaught handler are swallowed, so this call never throws back
                // into the caller.
                thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
            } catch (_: Throwable) {
            }
        }

        /** The platform's coroutine exception handlers, found by the service loader as kotlinx does. */
        private val exceptionHandlers: List<CoroutineExceptionHandler> by lazy {
            ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
        }

        fun EditText.hasInputType(): Boolean = this.inputType != InputType.TYPE_NULL

        /**
         * With no other values, the receiver is returned unchanged.
         */
        fun Int.maxOf(vararg others: Int): Int {
            var result = this
            for (i in others) result = max(result, i)
            return result
        }

        /**
         * Only id, name, preview, premium and owned come from the response; category, weight, lock
         * and the flags are fixed.
         */
        fun CreateCustomModelResponseScheme.toCustomModel(): CustomModelResult {
            // A new model is still training; the other flags are off and the strength is the default 1.
            return CustomModelResult(
                jobId = jobId,
                model = LoraModel(
                    id = customModel.id,
                    name = customModel.name,
                    previewUrl = customModel.preview,
                    isPremium = customModel.premium,
                    type = "character",
                    isFavorited = false,
                    isFeatured = false,
                    strength = 1.0f,
                    isPublic = false,
                    modes = emptyList(),
                    isOwned = customModel.owned,
                    isTraining = true
                )
            )
        }
    }
}

/** A custom model just created: the training job's id and the model as the pickers list it. */
data class CustomModelResult(val jobId: String, val model: LoraModel)
