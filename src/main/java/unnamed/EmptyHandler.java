/*
 * Memberless final class that SwitchingProvider builds for id 2.
 */
package unnamed;

public final class EmptyHandler {}
