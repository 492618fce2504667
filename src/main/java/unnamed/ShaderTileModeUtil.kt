package unnamed

import android.graphics.Shader

/**
 * Provides `Shader.TileMode.DECAL`.
 */
object ShaderTileModeUtil {

    /**
     * Returns [Shader.TileMode.DECAL].
     *
     * @return [Shader.TileMode.DECAL].
     */
    @JvmStatic
    fun decalTileMode(): Shader.TileMode = Shader.TileMode.DECAL
}
