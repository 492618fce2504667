/*
 * Builds requests over placeholder text of ten "H" characters per line, and packs two values taken
 * from a one-line request into a single Long.
 */
package unnamed

object RequestUtils {
  val defaultLabel = "H".repeat(10)

  fun toPackedLong(
    style: myb,
    density: uc3,
    fontFamilyResolver: br4.a
  ): Long {
    val prepared = createRequest(style, density, fontFamilyResolver, maxLines = 1, ellipsis = false)
    // The first value fills the high 32 bits. Masking with 0xffffffff keeps a negative second
    // value from overwriting the high half.
    return (bvb.a(prepared.a.c()).toLong() shl 32) or (bvb.a(prepared.f).toLong() and 0xffffffffL)
  }

  fun createRequest(
    style: myb,
    density: uc3,
    fontFamilyResolver: br4.a,
    maxLines: Int,
    ellipsis: Boolean
  ): zq {
    // maxLines copies of the label are joined with newlines; a maxLines of 0 gives empty text.
    val text = (0 until maxLines).joinToString("\n") { defaultLabel }
    val renderText =
      cr(
        text,
        style,
        emptyList(),
        emptyList(),
        fontFamilyResolver,
        density,
        ellipsis
      )

    return zq(renderText, maxLines, 1, rf2.b(0, 0, 0, 0, 15))
  }
}
