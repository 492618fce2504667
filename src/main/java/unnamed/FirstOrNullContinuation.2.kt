package unnamed

class FirstOrNullContinuation<T>(completion: vh2<Any?>?) : xh2(completion) {

	var i0: Int = 0

	var l0: Any? = null

	var l1: Any? = null

	var l2: Any? = null

	var l3: Any? = null

	var l4: Any? = null

	var label: Int = 0

	var result: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// The high bit marks a resumed call, so execution continues from label.
		label = label or Int.MIN_VALUE
		return yk4.d(null, null, this)
	}
}
