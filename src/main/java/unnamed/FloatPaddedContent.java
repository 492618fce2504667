/*
 * Adds one padded content item, built from the stored radius, to a restyle event sink.
 */
package unnamed;

import kotlin.Unit;

public final class FloatPaddedContent implements OneArgFunction {
	public final float radius;

	public final byte multiplier;

	public FloatPaddedContent(int multiplier, float radius) {
		// addItem receives twice this value, so 3 gives 6; ints outside the byte range wrap at
		// this cast.
		this.multiplier = (byte) multiplier;
		this.radius = radius;
	}

	@Override // unnamed.OneArgFunction
	public final Object invoke(Object obj) {
		RestyleEventSink restyleEventSink = (RestyleEventSink) obj;
		restyleEventSink.getClass();
		int count = this.multiplier * 2;
		PaddedContent content = new PaddedContent(this.radius);
		RestyleEventSink.addItem(restyleEventSink, count, null, new ComposeState(-1953054412, content, true), 14);
		return Unit.INSTANCE;
	}
}
