/*
 * Parses a decimal float from part of a string and cross-fades an ImageView to a new drawable. The
 * shared position field links the two: parseFloat sets it to the start index and leaves it just
 * past the consumed text, and test passes whatever value it then holds as the transition duration,
 * so a parse between fades changes how long the next fade runs. The two tables hold float powers
 * of ten that scale the parsed mantissa by its decimal exponent.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class ImageFadeTransition implements ImageTarget {
	/**
	 * Entry i is 10^i for i from 0 to 38; parseFloat indexes it with a positive exponent, which
	 * the magnitude check keeps at 38 or less because at least one significant digit is always
	 * counted.
	 */
	public static final float[] POSITIVE_POWERS_OF_TEN = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};
	/**
	 * Entry i is 10^-i for i from 0 to 38; smaller exponents are first brought into this range by
	 * the loop in parseFloat.
	 */
	public static final float[] NEGATIVE_POWERS_OF_TEN = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
	public int position;

	/**
	 * Always returns true. An empty view fades in from a transparent ColorDrawable instead of from
	 * null, so the two-layer transition always has a starting layer.
	 */
	@Override
	public boolean test(Object drawable, ImageLoadTarget imageTarget) {
		Drawable newDrawable = (Drawable) drawable;
		ImageView imageView = imageTarget.imageView;
		Drawable currentDrawable = imageView.getDrawable();
		if (currentDrawable == null) {
			currentDrawable = new ColorDrawable(0);
		}
		TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{currentDrawable, newDrawable});
		// With cross-fade off, the old drawable stays fully drawn while the new one fades in over
		// it.
		transitionDrawable.setCrossFadeEnabled(false);
		// The duration argument is in milliseconds.
		transitionDrawable.startTransition(this.position);
		imageView.setImageDrawable(transitionDrawable);
		return true;
	}

	/**
	 * Parses a float from input between start and end, leaving position after the consumed text.
	 * Returns NaN when no valid number is found.
	 */
	public float parseFloat(int start, int end, String input) {
		this.position = start;
		if (start >= end) {
			return Float.NaN;
		}
		// An optional leading sign is consumed; any other character is left for the digit loop.
		char sign = input.charAt(start);
		boolean negative;
		if (sign != '+') {
			if (sign != '-') {
				negative = false;
			} else {
				negative = true;
				this.position++;
			}
		} else {
			negative = false;
			this.position++;
		}
		int digitsStart = this.position;
		long mantissa = 0L;
		int significantDigits = 0;
		// Pending zeros after the last significant digit, later the decimal exponent
		int exponent = 0;
		// Zeros before the first nonzero digit add nothing to the mantissa but shift the exponent
		// when a dot is present.
		int leadingZeros = 0;
		boolean seenDot = false;
		// Number of characters before the dot, measured from digitsStart.
		int dotOffset = 0;
		while (true) {
			int current = this.position;
			if (current >= end) {
				break;
			}
			int ch = input.charAt(current);
			if (ch == '0') {
				if (significantDigits == 0) {
					leadingZeros++;
				} else {
					exponent++;
				}
			} else if (ch >= '1' && ch <= '9') {
				// Pending zeros are multiplied in only once a later nonzero digit shows they lie
				// inside the number; for 1200 the trailing zeros stay pending and become exponent
				// 2, giving 12 times 100.
				significantDigits += exponent;
				for (; exponent > 0; exponent--) {
					// 922337203685477580 is Long.MAX_VALUE / 10, so checking before each multiply
					// stops the long from wrapping.
					if (mantissa > 922337203685477580L) {
						return Float.NaN;
					}
					mantissa *= 10L;
				}
				if (mantissa > 922337203685477580L) {
					return Float.NaN;
				}
				mantissa = mantissa * 10L + (ch - '0');
				significantDigits++;
				// Adding the final digit can still pass Long.MAX_VALUE, which shows up as a
				// negative value.
				if (mantissa < 0L) {
					return Float.NaN;
				}
			} else {
				// A second dot or any other non-digit ends the mantissa without error, and
				// position is left on that character.
				if (ch != '.' || seenDot) {
					break;
				}
				dotOffset = this.position - digitsStart;
				seenDot = true;
			}
			this.position++;
		}
		// A dot with no digit after it, as in 5. or a lone dot, gives NaN; a leading dot as in .5
		// is accepted.
		if (seenDot && this.position == digitsStart + dotOffset + 1) {
			return Float.NaN;
		}
		// Input of only zeros, as in 000, parses as zero, and setting significantDigits to 1 keeps
		// the magnitude check meaningful. No digits at all gives NaN.
		if (significantDigits == 0) {
			if (leadingZeros == 0) {
				return Float.NaN;
			}
			significantDigits = 1;
		}
		if (seenDot) {
			// With a dot, the exponent is recomputed from the dot's place: for 12.50, dotOffset 2
			// minus 0 leading zeros minus 3 significant digits gives -1, so mantissa 125 becomes
			// 12.5; for 0.05, 1 - 2 - 1 gives -2 on mantissa 5.
			exponent = dotOffset - leadingZeros - significantDigits;
		}
		int afterMantissa = this.position;
		if (afterMantissa < end) {
			char marker = input.charAt(afterMantissa);
			if (marker == 'E' || marker == 'e') {
				int exponentPosition = this.position + 1;
				this.position = exponentPosition;
				// An e at the very end of the range is a malformed exponent and gives NaN.
				if (exponentPosition == end) {
					return Float.NaN;
				}
				char exponentSign = input.charAt(exponentPosition);
				boolean skipExponent;
				boolean negativeExponent;
				if (exponentSign != '+') {
					if (exponentSign != '-') {
						switch (exponentSign) {
							case '0':
							case '1':
							case '2':
							case '3':
							case '4':
							case '5':
							case '6':
							case '7':
							case '8':
							case '9':
								negativeExponent = false;
								skipExponent = false;
								break;
							default:
								// An e followed by neither a sign nor a digit is not an exponent,
								// so position steps back onto the e and the number ends before it.
								this.position--;
								skipExponent = true;
								negativeExponent = false;
								break;
						}
					} else {
						negativeExponent = true;
						this.position++;
						skipExponent = false;
					}
				} else {
					negativeExponent = false;
					this.position++;
					skipExponent = false;
				}
				if (!skipExponent) {
					int exponentStart = this.position;
					int exponentValue = 0;
					while (true) {
						int current = this.position;
						if (current >= end) {
							break;
						}
						int ch = input.charAt(current);
						if (ch < '0' || ch > '9') {
							break;
						}
						if (exponentValue > 922337203685477580L) {
							return Float.NaN;
						}
						exponentValue = exponentValue * 10 + (ch - '0');
						this.position++;
					}
					// A sign with no digits after it, as in 1e+, gives NaN.
					if (this.position == exponentStart) {
						return Float.NaN;
					}
					if (negativeExponent) {
						exponent -= exponentValue;
					} else {
						exponent += exponentValue;
					}
				}
			}
		}
		// This is roughly the decimal order of the value; outside -44 to 39 the result is NaN
		// rather than infinity or zero. For 1.5e3 the exponent is -1 + 3 = 2 and there are 2
		// digits, giving 4.
		int magnitude = significantDigits + exponent;
		if (magnitude <= 39 && magnitude >= -44) {
			float result = mantissa;
			// A zero mantissa skips scaling, so -0 returns negative zero.
			if (mantissa != 0L) {
				if (exponent > 0) {
					result *= POSITIVE_POWERS_OF_TEN[exponent];
				} else if (exponent < 0) {
					while (exponent < -38) {
						// The table stops at 1e-38, so below that the value first takes 1e-20
						// steps in double. For example, exponent -40 becomes ×1e-20, then ×1e-20.
						result = (float) (result * 1e-20);
						exponent += 20;
					}
					result *= NEGATIVE_POWERS_OF_TEN[-exponent];
				}
			}
			return negative ? -result : result;
		}
		return Float.NaN;
	}

}
