/*
 * A named value whose type code picks the toString form: int, float, eight-digit hex after '#', or
 * the text null.
 */
package unnamed;

public final class TaggedValue2 {
	public short type;
	public int intValue;
	public float floatValue;
	public String name;

	@Override
	public String toString() {
		String s = name + ":";
		switch (type) {
			case 900:
				s += intValue;
				break;
			case 901:
				s += floatValue;
				break;
			case 902:
				// eight zero-padded hex digits
				String s2 = "00000000" + Integer.toHexString(intValue);
				// Example: intValue 255 pads to "00000000ff" and keeps "000000ff"; -1 is already
				// "ffffffff".
				s += "#" + s2.substring(s2.length() - 8);
				break;
			case 903:
				s += "null";
				break;
			default:
				s += "????";
				break;
		}
		return s;
	}
}
