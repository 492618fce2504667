package unnamed

/**
 * A single unit of work with no arguments or result.
 */
internal interface Action {
  /**
   * Runs this action.
   */
  fun run()
}
