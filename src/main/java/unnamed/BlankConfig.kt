/*
 * Supplies a ConversationConfig whose text and hint are fixed empty values.
 */
package unnamed

class BlankConfig : ConversationConfig() {
  val text: String = ""

  val hint: String = ""
}
