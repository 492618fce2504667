package unnamed

/**
 * count is a separate mutable field; nothing here keeps it in step with entries.
 */
object Registry2 {
  val entries = EntryCollection<Any>()
  var count = 0
}
