package unnamed

class HasBeenPendingResetAction(private val hasBeenPending: MutableValue<Boolean>) :
  Function0<Unit> {
  /**
   * Clears the pending flag; repeated calls leave it false.
   */
  override fun invoke() {
    hasBeenPending.value = false
  }
}
