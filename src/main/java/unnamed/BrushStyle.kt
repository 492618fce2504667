/*
 * Declares mutable brush settings: Long color, Float alpha, nullable Shader.
 */
package unnamed

import android.graphics.Shader

public interface BrushStyle {
    abstract var color: Long
        

    abstract var alpha: Float
        

    abstract var shader: Shader?
        
}
