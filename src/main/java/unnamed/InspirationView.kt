/*
 * List item for an inspiration entry, made of text, a type and optional metadata. content()
 * bundles all three for change comparison, while id() depends on the text and type only.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class InspirationView(
  val text: String,
  val type: InspirationType,
  val metadata: ImageGenerationMetadata?,
) : DelegateAdapterItem {

  override fun content(): Any = Content(text, type, metadata)

  /**
   * Metadata is left out of the id, so items differing only in metadata share an id and are told
   * apart through content().
   */
  override fun id(): Any = text.hashCode() + type.hashCode()

  /**
   * The label is the type's enum name, a colon and a space, then the text.
   */
  override fun accessibilityLabel(): String = "${type.name}: $text"

  class Content(
    val text: String,
    val type: InspirationType,
    val metadata: ImageGenerationMetadata?,
  ) {
    /**
     * Equality requires the exact same class and equal text, type and metadata.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as Content
      if (text != other.text) return false
      if (type != other.type) return false
      if (metadata != other.metadata) return false
      return true
    }

    override fun hashCode(): Int {
      var result = text.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + (metadata?.hashCode() ?: 0)
      return result
    }
  }
}
