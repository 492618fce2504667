package unnamed

/**
 * Maps the value of [source] through [mapper] each time the value is read; returns
 * [initialValue] while no source is set.
 */
class MappedLiveData<I, O>(
	private val initialValue: O,
	private val mapper: TaggedCallback3<I, O>
) : vr7<O>() {
	
	var source: androidx.lifecycle.n<I>? = null
	
	override fun d(): O {
		val source = source ?: return initialValue
		// The mapper runs on every read, and no mapped value is cached.
		return mapper.transform(source.d())
	}
	
}
