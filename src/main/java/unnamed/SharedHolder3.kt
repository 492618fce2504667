package unnamed

object SharedHolder3 {
  @JvmField
  var shared: ImageVector? = null
}
