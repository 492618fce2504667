/*
 * Memberless final class that SwitchingProvider builds for id 3.
 */
package unnamed;

public final class EmptyProvider {}
