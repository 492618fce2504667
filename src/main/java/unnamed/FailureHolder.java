/*
 * Declares one abstract method through which subclasses report a failure Throwable.
 */
package unnamed;

public abstract class FailureHolder {
	public abstract Throwable tryInternalFastPathGetFailure();
}
