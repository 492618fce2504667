/*
 * One class serving many roles: each constructor stores a target object and a variant byte, and
 * each interface method casts target to the type its role needs. get returns target for variant 18
 * and otherwise wraps a value provided by target. approach animates a scroll with target as the
 * spec, encode copies a stream to a file through target as a byte-array pool, and fetchPhotos
 * queries target as a MediaSource. A method whose cast does not match the stored target throws
 * ClassCastException.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Holds a single [target] whose behaviour is selected by [variant].
 */
class VariantBox : ValueProvider, ScrollApproach, DataEncoder, LazyValue {
    /**
     * Fixed at construction; get only checks it against 18.
     */
    val variant: Byte
    val target: Any?

    // Builds a new list holding a copy of [values].
    constructor(values: LongArray?) {
        variant = 11
        val list: LongArrayList
        // If the copied values exceed the storage, storage grows to the larger of the required
        // size and 1.5 times its capacity. For example, 10 required with capacity 8 grows to 12.
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = LongArrayList(copy.size)
            val index = list.size
            if (index < 0) {
                Failures.throwIndexError("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + index
                var content = list.values
                if (content.size < required) {
                    content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                    list.values = content
                }
                val currentSize = list.size
                if (index != currentSize) {
                    ArrayCopies.copyInto(content, content, copy.size + index, index, currentSize)
                }
                ArrayCopies.copyInto(copy, content, index, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = LongArrayList()
        }
        target = list
    }

    companion object {
        @JvmStatic
        fun fetchPhotos(box: VariantBox, enabled: Boolean, continuation: SuspendLambda, mask: Int): Any? {
            // Bit 2 of [mask] marks [enabled] as omitted; it then defaults to false.
            val effectiveEnabled = if ((mask and 2) != 0) false else enabled
            return (box.target as MediaSource).fetch(MediaType.Photo, effectiveEnabled, 1, continuation)
        }
    }

    override fun get(): Any? {
        val variant = this.variant
        val target = this.target
        // Variant 18 hands back target unchanged. Every other variant needs target to be a
        // SourceProvider and wraps the provided value.
        return when (variant.toInt()) {
            18 -> target
            else -> {
                val value = (target as SourceProvider).provide()
                ProvidedValueWrapper(value as ProvidedValue)
            }
        }
    }

    override fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onStep: OneArgFunction,
        continuation: CallContinuation
    ): Any? {
        val offsetValue = offset
        val velocityValue = velocity
        // The animation starts from 0 with the fling velocity and aims at the offset's magnitude
        // in the velocity's direction. For example, offset -120 with velocity 800 targets +120.
        val state = AnimationStates.create(0.0f, velocityValue, 28)
        val distance = Math.abs(offsetValue)
        val result = ScrollAnimations.animateTo(
            scope,
            Math.signum(velocityValue) * distance,
            offsetValue,
            state,
            target as AnimSpec,
            onStep,
            continuation
        )
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimResult
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as ByteArrayPool
        // Copies in chunks through a byte array asked from the pool with size 65536. The finally
        // block returns that array to the pool whether or not copying succeeded.
        val buffer = pool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            // success turns true only after a full copy and close. An IOException while reading,
            // writing or closing leaves it false, so the method returns false instead of throwing.
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            // This close matters on the failure path; an error from it is ignored.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    constructor(target: Any?, variant: Byte) {
        this.variant = variant
        this.target = target
    }

    /**
     * Builds a chain of cached providers from deps, with target set to the outermost one, built
     * over the combined provider.
     */
    constructor(deps: ComponentDeps) {
        variant = 20
        val depsFactory = ProviderFactory(deps, 18)
        val provider = CachedProviders.of(ProviderFactory(depsFactory, 19))
        val dependentProvider = CachedProviders.of(DependentFactory(depsFactory, provider))
        val singleProvider = CachedProviders.of(SingleFactory(depsFactory, 14))
        val combinedProvider = CachedProviders.of(CombinedFactory(dependentProvider, singleProvider, depsFactory, 28))
        target = CachedProviders.of(SingleFactory(combinedProvider, 15))
    }

    constructor(source: WrappedSource) {
        variant = 16
        target = source
    }

    constructor(repository: VideoModelsRepository) {
        variant = 3
        target = repository
    }

    constructor(repository: WrappedRepository) {
        variant = 6
        target = repository
    }

    constructor(store: WrappedStore) {
        variant = 12
        target = store
    }

    constructor(service: WrappedService) {
        variant = 0
        target = service
    }

    constructor(handler: WrappedHandler) {
        variant = 1
        target = handler
    }

    constructor(reader: PaywallConfigReader) {
        variant = 4
        target = reader
    }

    /**
     * target is a LazyHolder whose callback is given this box.
     */
    constructor() {
        variant = 14
        val callback = BoxCallback(this, 4)
        target = LazyHolder<Any?>(callback)
    }

    constructor(group: ViewGroup, view: View, variant: Byte) {
        this.variant = variant
        target = view
    }
}
