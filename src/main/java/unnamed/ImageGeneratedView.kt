/*
 * Models one generated image as an item for a delegate adapter, holding its bitmap or URLs,
 * loading, selection, error and timing state. id() keys the item by its index. content() packs the
 * displayed fields into a Content object whose equals and hashCode compare exactly those fields,
 * so two contents differ whenever any shown field differs. creationId and nsfw stay outside both
 * id and content.
 */
package unnamed

import android.graphics.Bitmap
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

public data class ImageGeneratedView (
  public val creationId: Long = 0,
  public val index: Int = 0,
  public val bitmap: Bitmap? = null,
  public val imageUrl: String? = null,
  public val largePreview: String? = null,
  public val isLoading: Boolean = false,
  public val nsfw: Boolean = false,
  public val isSelected: Boolean = false,
  public val generationTimeExpected: Int = 0,
  public val generationStartTimeMs: Long = 0,
  public val errorMessage: String? = null,
  public val label: String? = null
) : DelegateAdapterItem {
  /**
   * Items from different creations that share an index return equal ids.
   */
  override fun id(): Any {
    return index
  }

  /**
   * A new Content is built on every call. A change to creationId or nsfw alone leaves the result
   * equal to the previous one.
   */
  override fun content(): Any {
    return Content(bitmap, imageUrl, largePreview, isLoading, isSelected, generationTimeExpected, generationStartTimeMs, errorMessage, label)
  }

  /**
   * Loading is checked before errorMessage, so a loading item that also has an error still reports
   * loading.
   */
  override fun accessibilityLabel(): String = if (isLoading) "GeneratedImage: loading" else if (errorMessage != null) "GeneratedImage: error" else "GeneratedImage: ready"

  public inner class Content(
    public val bitmap: Bitmap?,
    public val imageUrl: String?,
    public val largePreview: String?,
    public val isLoading: Boolean,
    public val isSelected: Boolean,
    public val generationTimeExpected: Int,
    public val generationStartTimeMs: Long,
    public val errorMessage: String?,
    public val label: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only another Content passes this check. The enclosing item is never compared.
      if (javaClass != other?.javaClass) return false
      other as Content
      if (bitmap != other.bitmap) return false
      if (imageUrl != other.imageUrl) return false
      if (largePreview != other.largePreview) return false
      if (isLoading != other.isLoading) return false
      if (isSelected != other.isSelected) return false
      if (generationTimeExpected != other.generationTimeExpected) return false
      if (generationStartTimeMs != other.generationStartTimeMs) return false
      if (errorMessage != other.errorMessage) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int {
      var result = bitmap?.hashCode() ?: 0
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (largePreview?.hashCode() ?: 0)
      result = 31 * result + isLoading.hashCode()
      result = 31 * result + isSelected.hashCode()
      // The Int field is its own hash, so it is added directly. For example, with result 7 and a
      // value of 30, this step gives 7 * 31 + 30 = 247.
      result = 31 * result + generationTimeExpected
      result = 31 * result + generationStartTimeMs.hashCode()
      result = 31 * result + (errorMessage?.hashCode() ?: 0)
      result = 31 * result + (label?.hashCode() ?: 0)
      return result
    }
  }
}
