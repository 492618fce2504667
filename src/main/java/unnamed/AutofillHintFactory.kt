package unnamed

/** Makes the autofill hint holder for one Android autofill hint string. */
internal object AutofillHintFactory {
    fun wrapString(hint: String): StringSetHolder = StringSetHolder(setOf(hint))
}
