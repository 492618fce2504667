// A stand-in for the camera device (tests only): CameraX gets one back camera, and a still capture writes a solid-colour JPEG.
package com.daltarel.freepik.features.camera.presentation.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor

object StandInCamera {
    private val size = Size(640, 480)
    private var reader: Reader? = null

    /** CameraX's own configuration with the device parts replaced: give it to ProcessCameraProvider.configureInstance. */
    fun config(context: Context): CameraXConfig {
        val defaults = Camera2Config.defaultConfig()
        val useCases = defaults.getUseCaseConfigFactoryProvider(null)!!.newInstance(context)
        return CameraXConfig.Builder.fromConfig(defaults)
            .setCameraFactoryProvider { _, _, _, _, _, _ -> factory() }
            .setDeviceSurfaceManagerProvider { _, _, _ -> surfaces() }
            .setUseCaseConfigFactoryProvider {
                UseCaseConfigFactory { type, mode ->
                    MutableOptionsBundle.from(useCases.getConfig(type, mode)!!).apply {
                        // The still capture's frames come from this stand-in, not from an ImageReader on a camera stream.
                        if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                            insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                                ImageReaderProxyProvider { w, h, format, max, _ -> Reader(w, h, format, max).also { reader = it } })
                        }
                    }
                }
            }
            .build()
    }

    private fun factory(): CameraFactory {
        val camera = camera()
        val presence = LiveDataObservable<Any>().apply { postValue(emptyList<Any>()) }
        return standIn(mapOf(
            "getCamera" to { _ -> camera },
            "getAvailableCameraIds" to { _ -> setOf("0") },
            "getCameraPresenceSource" to { _ -> presence },
        ))
    }

    private fun surfaces(): CameraDeviceSurfaceManager = standIn(mapOf(
        "transformSurfaceConfig" to { _ -> SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW) },
        "getSuggestedStreamSpecs" to { a ->
            @Suppress("UNCHECKED_CAST")
            val configs = (a[3] as Map<UseCaseConfig<*>, *>).keys
            SurfaceStreamSpecQueryResult(configs.associateWith { StreamSpec.builder(size).build() }, emptyMap(), 30)
        },
    ))

    private fun camera(): CameraInternal {
        val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.OPEN) }
        val info: CameraInfoInternal = standIn(mapOf(
            "getCameraId" to { _ -> "0" },
            "getLensFacing" to { _ -> 1 },
            "getCameraQuirks" to { _ -> Quirks(emptyList()) },
            "getSupportedOutputFormats" to { _ -> setOf(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888) },
            "getSupportedResolutions" to { _ -> listOf(size) },
            "getSensorRect" to { _ -> Rect(0, 0, size.width, size.height) },
            "getImplementationType" to { _ -> "stand-in" },
        ))
        val control: CameraControlInternal = standIn(mapOf(
            "submitStillCaptureRequests" to { a ->
                @Suppress("UNCHECKED_CAST")
                val captures = a[0] as List<CaptureConfig>
                captures.forEach { shoot(it) }
                Futures.immediateFuture(captures.map { null })
            },
            "getSensorRect" to { _ -> Rect(0, 0, size.width, size.height) },
        ))
        return standIn(mapOf(
            "getCameraInfoInternal" to { _ -> info },
            "getCameraControlInternal" to { _ -> control },
            "getCameraState" to { _ -> state },
            // As a real camera does once its session runs: the use cases may capture. Video needs a codec Robolectric
            // lacks, so its start fails and it stays out.
            "attachUseCases" to { a -> (a[0] as Collection<*>).forEach { runCatching { (it as UseCase).onSessionStart() } } },
            "detachUseCases" to { a -> (a[0] as Collection<*>).forEach { (it as UseCase).onSessionStop() } },
            "release" to { _ -> Futures.immediateFuture(null) },
        ))
    }

    /** The shot: the capture callbacks hear it started and completed, and the reader gets one solid-colour JPEG. */
    private fun shoot(capture: CaptureConfig) {
        capture.cameraCaptureCallbacks.forEach {
            it.onCaptureStarted(capture.id)
            it.onCaptureCompleted(capture.id, CameraCaptureResult.EmptyCameraCaptureResult.create())
        }
        val reader = reader ?: return
        val bitmap = Bitmap.createBitmap(reader.width, reader.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        reader.deliver(Shot(jpeg, reader.width, reader.height, ImmutableImageInfo.create(capture.tagBundle, System.nanoTime(), 0, Matrix(), 0)))
    }

    private class Reader(private val w: Int, private val h: Int, private val format: Int, private val max: Int) : ImageReaderProxy {
        private val shots = ArrayDeque<ImageProxy>()
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null
        private val surface = Surface(SurfaceTexture(0))

        fun deliver(shot: ImageProxy) {
            shots.addLast(shot)
            listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
        }

        override fun acquireLatestImage(): ImageProxy? = shots.removeLastOrNull().also { shots.clear() }
        override fun acquireNextImage(): ImageProxy? = shots.removeFirstOrNull()
        override fun close() = shots.clear()
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = max
        override fun getSurface(): Surface = surface
        override fun setOnImageAvailableListener(l: ImageReaderProxy.OnImageAvailableListener, executor: Executor) { listener = l to executor }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    private class Shot(private val jpeg: ByteArray, private val w: Int, private val h: Int, private val info: ImageInfo) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImageInfo() = info
        override fun getImage() = null
    }

    /** An interface answered by name; the rest keep their default bodies or answer empty. */
    private inline fun <reified T> standIn(answers: Map<String, (Array<Any?>) -> Any?>): T = standIn(T::class.java, answers) as T

    private fun standIn(type: Class<*>, answers: Map<String, (Array<Any?>) -> Any?>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            val a = args ?: emptyArray()
            when {
                m.name in answers -> answers.getValue(m.name)(a)
                m.name == "equals" -> proxy === a[0]
                m.name == "hashCode" -> System.identityHashCode(proxy)
                m.name == "toString" -> "stand-in ${type.simpleName}"
                m.isDefault -> InvocationHandler.invokeDefault(proxy, m, *a)
                else -> empty(m.returnType)
            }
        }

    private fun empty(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 1f
        List::class.java -> emptyList<Any>()
        Set::class.java -> emptySet<Any>()
        Map::class.java -> emptyMap<Any, Any>()
        ListenableFuture::class.java -> Futures.immediateFuture(null)
        LiveData::class.java -> MutableLiveData<Any>()
        else -> if (type.isInterface) standIn(type, emptyMap()) else null
    }
}
