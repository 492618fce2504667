package unnamed

/** Styleable array read by RoundedCornerLayout: index 0 is the corner radius attribute. */
object CornerAttrs {
    @JvmField
    val attrs: IntArray = intArrayOf(com.google.android.material.R.attr.cornerRadius)
}
