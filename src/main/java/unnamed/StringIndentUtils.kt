/*
 * Line-based text helpers that indent each line by four spaces, remove the smallest shared indent,
 * or strip a leading "|" margin. The last two drop a blank first or last line and join the rest
 * with "\n".
 */
package unnamed

object StringIndentUtils {
  /**
   * An empty string still yields four spaces, because its line sequence holds one empty line.
   */
  @JvmStatic
  fun reindentLines(
    s: String
  ): String = s.lineSequence().map { "    $it" }.joinToString("\n")

  @JvmStatic
  fun trimIndentLines(
    s: String
  ): String {
    val lines = s.lines()
    // Blank lines are skipped when measuring. With lines indented by 4 and 6 spaces the minimum is
    // 4, and drop then removes up to 4 characters from every kept line.
    val minCommonIndent: Int = lines.filterNot { it.isBlank() }
        .map { it.indices.firstOrNull { i -> !it[i].isWhitespace() } ?: it.length }
        .minOrNull() ?: 0
    val firstIdx: Int = 0
    val lastIdx: Int = lines.size - 1
    return lines.mapIndexed otherwiseSelectResult@{ index: Int, line: String ->
      if (((index == firstIdx) || (index == lastIdx)) && line.isBlank()) {
        return@otherwiseSelectResult null
      }
      return@otherwiseSelectResult line.drop(minCommonIndent)
    }
        .filterNotNull()
        .joinToString("\n")
  }

  @JvmStatic
  fun stripMarginPrefix(
    s: String
  ): String {
    val marginPrefix: String = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = s.lines()
    val firstIdx: Int = 0
    val lastIdx: Int = lines.lastIndex
    return lines.mapIndexed otherwiseSelectResult@{ index: Int, line: String ->
      if (((index == firstIdx) || (index == lastIdx)) && line.isBlank()) {
        return@otherwiseSelectResult null
      }
      // A whitespace-only line in the middle gets -1 here.
      val firstNonWhitespaceIdx = line.indices.firstOrNull { !line[it].isWhitespace() } ?: -1
      // Lines without the margin prefix are kept unchanged
      if (firstNonWhitespaceIdx == -1) {
        return@otherwiseSelectResult line
      }
      if (!line.startsWith(marginPrefix, firstNonWhitespaceIdx)) {
        return@otherwiseSelectResult line
      }
      // Both the leading whitespace and the "|" are cut, so "  |a" becomes "a".
      return@otherwiseSelectResult line.substring(firstNonWhitespaceIdx + marginPrefix.length)
    }
        .filterNotNull()
        .joinToString("\n")
  }
}
