/*
 * Holds one process-wide, mutable, nullable ImageVector that Java sees as a static field.
 */
package unnamed


import androidx.compose.ui.graphics.vector.ImageVector
object SharedHolder3 {
  @JvmField
  var shared: ImageVector? = null
}
