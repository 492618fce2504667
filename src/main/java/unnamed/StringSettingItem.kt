package unnamed

class StringSettingItem : Modifier2.ModifierNode(), StateListener2 {

    var value: String? = null

    /**
     * Writes the current value, null included, under the TEXT key.
     */
    override fun applySemantics(receiver: DrawState) {
        val x = value
        receiver.set(SemanticsKeys.TEXT, x)
    }
}
