package unnamed

/**
 * As a fun interface it can be given as a lambda and also acts as a Modifier2.Element.
 */
fun interface OnConfirmListener : Modifier2.Element {
  fun onConfirm()
}
