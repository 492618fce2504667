/*
 * Associates paragraph intrinsics with a start index and an end index.
 */
package unnamed

data class ParagraphIntrinsicInfo(
    val intrinsics: CreationParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
