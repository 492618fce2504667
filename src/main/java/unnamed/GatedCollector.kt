package unnamed

class GatedCollector(
    val holder: ActiveHolder,
    val collector: cy8
) {
    // Forwards the change only while this instance is the one the holder currently references.
    fun onChanged(value: ywb?, lastValue: ywb?) {
        // This is an identity check, so an equal but different collector is still ignored.
        if (holder.ref.get() === this@GatedCollector) collector.d(value, lastValue)
    }
}
