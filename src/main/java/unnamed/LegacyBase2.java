/*
 * Deprecated subclass of LegacyBase that adds no members of its own.
 */
package unnamed;

@Deprecated
public final class LegacyBase2 extends LegacyBase {
}
