/*
 * Holds one public static array of twelve int constants.
 */
package unnamed;

public final class ThemeAttrs {
	public static final int[] attrs = new int[] {
		0x010100c4,
		0x010100eb,
		0x010100f1,
		0x7f040232,
		0x7f040233,
		0x7f040234,
		0x7f040235,
		0x7f040236,
		0x7f040309,
		0x7f04049d,
		0x7f04051a,
		0x7f040530,
	};
}
