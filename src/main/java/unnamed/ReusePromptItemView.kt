/*
 * Adapter row data for one reusable prompt, using its own id as the row id and itself as the
 * content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One earlier generation offered for reuse (ReusePromptFragment); Java callers name it ReusePromptItem. */
data class ReusePromptItem(
  val id: Long,
  val prompt: String,
  val modelName: String,
  val modelLogoUrl: String?,
  val timeAgo: String?,
  val specs: List<String>,
  val badgeIcons: List<Int>,
) : DelegateAdapterItem {
  override fun id() = id

  override fun content(): Any = this

  override fun accessibilityLabel() = "ReusePrompt: $prompt"

  /**
   * Example: modelName "M", timeAgo null and specs ["1080p", ""] give "M · 1080p", because blank
   * parts are dropped.
   */
  val specsSummary: String = listOf(
    modelName,
    *listOfNotNull(timeAgo).toTypedArray(),
    *specs.toTypedArray(),
  ).filter { it.isNotBlank() }.joinToString(" · ")
}
