/*
 * Read-only holder for a resource's details, with hand-written equality, hashing and string output
 * over all twenty-four properties. It also provides a shared EMPTY default for when no real
 * details exist.
 */
package unnamed

public class ResourceDetail(
  public val id: Int,
  public val name: String,
  public val created: String,
  public val premium: Boolean,
  public val license: ContentTypeModel?,
  public val author: Author,
  public val width: Int,
  public val height: Int,
  public val type: String,
  public val previewUrl: String,
  public val isAiGenerated: Boolean,
  public val modelType: String,
  public val modelSubtype: String,
  public val hasPrompt: Boolean,
  public val prompt: String?,
  public val isEditable: Boolean,
  public val link: String,
  public val downloadSize: Int,
  public val keywords: List<Keyword>?,
  public val seriesResources: List<SerieResource>?,
  public val relatedResources: List<ResourceImageRemote>?,
  public val authorResources: List<ResourceImageRemote>?,
  public val availableFormats: List<FormatDetail>?,
  public val creationIdentifier: String?
) {
  /**
   * Compares every property with ==, so lists and nested objects compare through their own equals,
   * after a quick identity check. A new property must be added here, to hashCode and to toString
   * together, or equal objects could hash differently.
   */
  override fun equals(o: Any?): Boolean =
    this === o || (
      o is ResourceDetail &&
        (id == o.id) &&
        (name == o.name) &&
        (created == o.created) &&
        (premium == o.premium) &&
        (license == o.license) &&
        (author == o.author) &&
        (width == o.width) &&
        (height == o.height) &&
        (type == o.type) &&
        (previewUrl == o.previewUrl) &&
        (isAiGenerated == o.isAiGenerated) &&
        (modelType == o.modelType) &&
        (modelSubtype == o.modelSubtype) &&
        (hasPrompt == o.hasPrompt) &&
        (prompt == o.prompt) &&
        (isEditable == o.isEditable) &&
        (link == o.link) &&
        (downloadSize == o.downloadSize) &&
        (keywords == o.keywords) &&
        (seriesResources == o.seriesResources) &&
        (relatedResources == o.relatedResources) &&
        (authorResources == o.authorResources) &&
        (availableFormats == o.availableFormats) &&
        (creationIdentifier == o.creationIdentifier)
      )

  /**
   * Folds each property into the running value with multiplier 31, starting from id. Int fields
   * are added directly, while Booleans and objects go through hashCode. For example, with id 1 and
   * a name hash of 5, the second step gives 31*1+5 = 36. Overflow simply wraps around, which keeps
   * the result a valid Int.
   */
  override fun hashCode(): Int {
    var result: Int = id
    result = (31 * result) + name.hashCode()
    result = (31 * result) + created.hashCode()
    result = (31 * result) + premium.hashCode()
    // A null nullable property contributes 0 instead of calling hashCode, so nulls never throw
    // here.
    result = (31 * result) + (license?.hashCode() ?: 0)
    result = (31 * result) + author.hashCode()
    result = (31 * result) + width
    result = (31 * result) + height
    result = (31 * result) + type.hashCode()
    result = (31 * result) + previewUrl.hashCode()
    result = (31 * result) + isAiGenerated.hashCode()
    result = (31 * result) + modelType.hashCode()
    result = (31 * result) + modelSubtype.hashCode()
    result = (31 * result) + hasPrompt.hashCode()
    result = (31 * result) + (prompt?.hashCode() ?: 0)
    result = (31 * result) + isEditable.hashCode()
    result = (31 * result) + link.hashCode()
    result = (31 * result) + downloadSize
    result = (31 * result) + (keywords?.hashCode() ?: 0)
    result = (31 * result) + (seriesResources?.hashCode() ?: 0)
    result = (31 * result) + (relatedResources?.hashCode() ?: 0)
    result = (31 * result) + (authorResources?.hashCode() ?: 0)
    result = (31 * result) + (availableFormats?.hashCode() ?: 0)
    result = (31 * result) + (creationIdentifier?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every property in declaration order; nullable ones print as null, and lists print
   * through their own toString.
   */
  override fun toString(): String {
    return buildString {
      append("ResourceDetail(id=$id")
      append(", name=$name")
      append(", created=$created")
      append(", premium=$premium")
      append(", license=$license")
      append(", author=$author")
      append(", width=$width")
      append(", height=$height")
      append(", type=$type")
      append(", previewUrl=$previewUrl")
      append(", isAiGenerated=$isAiGenerated")
      append(", modelType=$modelType")
      append(", modelSubtype=$modelSubtype")
      append(", hasPrompt=$hasPrompt")
      append(", prompt=$prompt")
      append(", isEditable=$isEditable")
      append(", link=$link")
      append(", downloadSize=$downloadSize")
      append(", keywords=$keywords")
      append(", seriesResources=$seriesResources")
      append(", relatedResources=$relatedResources")
      append(", authorResources=$authorResources")
      append(", availableFormats=$availableFormats")
      append(", creationIdentifier=$creationIdentifier")
      append(")")
    }
  }

  public companion object {
    /**
     * Placeholder with zeros, empty strings, false, Author.EMPTY and null for every nullable
     * property. Because equals is structural, any instance built with the same values compares
     * equal to it.
     */
    @JvmField
    public val EMPTY: ResourceDetail =
      ResourceDetail(
        0,
        "",
        "",
        false,
        null,
        Author.EMPTY,
        0,
        0,
        "",
        "",
        false,
        "",
        "",
        false,
        null,
        false,
        "",
        0,
        null,
        null,
        null,
        null,
        null,
        null
      )
  }
}
