/*
 * Base queue whose offer always throws UnsupportedOperationException, so subclasses cannot enqueue
 * through it.
 */
package unnamed;

public abstract class AbstractNoOfferQueue<T> implements ItemQueue<T> {
	
	@Override
	public final boolean offer(T e) {
		throw new UnsupportedOperationException(
				"Should not be called"
		);
	}

}
