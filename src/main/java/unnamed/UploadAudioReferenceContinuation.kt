/*
 * Keeps uploadAudioReference's state between suspension points. The L$ and I$0 fields hold its
 * locals, label holds the resume point and result holds the value delivered on resumption.
 */
package unnamed

import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.daltarel.freepik.features.videoGenerator.framework.remote.VideoGenerationApiDataSource", f = "VideoGenerationApiDataSource.kt", l = [413], m = "uploadAudioReference", v = 2)
class UploadAudioReferenceContinuation(
  @JvmField internal val `this$0`: VideoGenerationApiDataSource,
  uq: ContinuationImpl?
) : ContinuationImpl(uq) {

  @JvmField internal var `L$0`: Any? = null
  @JvmField internal var `L$1`: Any? = null
  @JvmField internal var `L$2`: Any? = null
  @JvmField internal var `L$3`: Any? = null
  @JvmField internal var `L$4`: Any? = null
  @JvmField internal var `I$0`: Int = 0
  @JvmField internal var result: Any? = null
  @JvmField internal var label: Int = 0

  override fun invokeSuspend(data: Any?): Any? {
    result = data
    // Setting the sign bit marks the call as a resumption, so uploadAudioReference re-enters at
    // label using this continuation's saved state.
    label = label or Int.MIN_VALUE
    return `this$0`.uploadAudioReference(null, null, 0, this)
  }
}
