/*
 * Enumerates the three mode values AUTO, ON and OFF, in that ordinal order.
 */
package unnamed;

public enum AutoOnOffMode {
    AUTO,
    ON,
    OFF
}
