/*
 * Wraps a GL external texture id in a SurfaceTexture sized width by height and exposes a Surface
 * that producers draw into. updateTexImage latches the newest frame into the texture, and release
 * frees both objects once.
 */
package ly.img.engine.internal.android

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.util.Log
import android.view.Surface

import androidx.annotation.Keep

@Keep
class TextureSurface(val textureId: Int, width: Int, height: Int) {
  private val surfaceTexture: SurfaceTexture
  var isReleased = false
    private set
  val surface: Surface

  init {
    surfaceTexture = SurfaceTexture(textureId)
    surfaceTexture.setDefaultBufferSize(width, height)
    Log.i(TAG, "SurfaceTexture created, with handle $textureId")
    surface = Surface(surfaceTexture)
    Log.i(TAG, "Surface created, with handle $textureId isValid: ${surface.isValid}")
  }

  fun isInvalid(): Boolean {
    return !surface.isValid
  }

  fun release() {
    // The flag makes repeated calls no-ops.
    if (!isReleased) {
      isReleased = true
      Log.i(TAG, "SurfaceTexture released, with handle $textureId")
      surface.release()
      surfaceTexture.release()
    }
  }

  fun updateTexImage(): String? {
    return JniError.guarded {
      // Returns null on success or a message, which is also logged as an error; the released check
      // comes first so that its more specific message wins.
      if (isReleased) {
        message("Surface is already released.")
      } else if (!surface.isValid) {
        message("Surface is invalid.")
      } else {
        guardTextureBinding(GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
          surfaceTexture.updateTexImage()
        }
      }
    }?.also { Log.e(TAG, it) }
  }

  companion object {
    const val TAG = "CodecService-TextureSurface"
  }
}
