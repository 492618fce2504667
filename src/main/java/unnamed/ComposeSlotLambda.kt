/*
 * Wraps seven slot arguments in a composable lambda that, when invoked, either skips its group or
 * passes them to ComposeSlotContent. The flags are narrowed to a Byte, so only their low eight
 * bits are kept.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeSlotLambda(
	flags: Int,
	private val header: (Composer, Int) -> Unit,
	private val toolbar: ComposableLambdaWrapper,
	private val body: (Composer, Int) -> Unit,
	private val footer: (Composer, Int) -> Unit,
	private val shape: LazyDelegate,
	private val overlay: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
	private val flags: Byte = flags.toByte()

	override fun invoke(p1: Composer, p2: Int) {
		// When the low two bits of p2 equal 2, no inputs are marked changed, and
		// Composer.shouldExecute then decides whether the group may be skipped.
		val p1 = if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) p1 else {
			p1.skipToGroupEnd()
			return
		}

		ComposeSlotContent(
			flags,
			header,
			toolbar,
			body,
			footer,
			shape,
			overlay,
			p1,
			0,
		)
	}
}
