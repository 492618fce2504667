/*
 * Reads a flat list of numbers from a JSON reader and builds gradient stops from it. The first
 * colorStopCount groups of four are a position followed by red, green and blue in 0..1. Any values
 * after them are pairs of opacity position and opacity. When such pairs exist, colour and opacity
 * positions are merged into one list, and each merged position takes a colour and an alpha
 * interpolated from the other list. colorStopCount is instance state that decode reads and may
 * overwrite, so a value set by one call carries into the next.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientColorParser implements Decoder2 {
    /**
     * A value of -1 makes decode derive the count as size / 4; once set, whether from that or from
     * the four-value case, it is reused by later calls.
     */
    public int colorStopCount;

    @Override
    public final Object decode(vz6 jsonReader, float f) throws IOException {
        int i;
        ArrayList arrayList = new ArrayList();
        if (jsonReader.n() == vz6.b.BEGIN_ARRAY) {
            i = 1;
        } else {
            i = 0;
        }
        // P0 and L0 run only when the values are wrapped in an array; otherwise the numbers are
        // read from the reader's current position.
        if (i != 0) {
            jsonReader.P0();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        // A four-value list that starts with 1 becomes two stops of the same colour: [1, .2, .4,
        // .6] turns into [0, .2, .4, .6, 1, .2, .4, .6].
        if (arrayList.size() == 4 && ((Number) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add(arrayList.get(1));
            arrayList.add(arrayList.get(2));
            arrayList.add(arrayList.get(3));
            this.colorStopCount = 2;
        }
        if (i != 0) {
            jsonReader.L0();
        }
        if (this.colorStopCount == -1) {
            // Integer division: 12 values give 3 stops, and 14 values also give 3.
            this.colorStopCount = arrayList.size() / 4;
        }
        float[] positions = new float[this.colorStopCount];
        int[] colors = new int[this.colorStopCount];
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5;
        // Index % 4 picks the field and index / 4 the stop; red and green wait in i3 and i4 until
        // blue arrives and the colour is written with alpha 255; each channel is × 255 and
        // truncated, so 0.5 gives 127.
        while (true) {
            i5 = this.colorStopCount;
            if (i2 >= i5 * 4) {
                break;
            }
            int i6 = i2 / 4;
            double floatValue = ((Number) arrayList.get(i2)).floatValue();
            int i7 = i2 % 4;
            if (i7 != 0) {
                if (i7 != 1) {
                    if (i7 != 2) {
                        if (i7 == 3) {
                            colors[i6] = Color.argb(255, i3, i4, (int) (floatValue * 255.0d));
                        }
                    } else {
                        i4 = (int) (floatValue * 255.0d);
                    }
                } else {
                    i3 = (int) (floatValue * 255.0d);
                }
            } else if (i6 > 0) {
                float f2 = positions[i6 - 1];
                float f3 = (float) floatValue;
                // A position not above the previous stop's position is replaced by its own value +
                // 0.01: 0.5 followed by 0.5 becomes 0.51.
                if (f2 >= f3) {
                    positions[i6] = f3 + 0.01f;
                } else {
                    positions[i6] = (float) floatValue;
                }
            } else {
                positions[i6] = (float) floatValue;
            }
            i2++;
        }
        GradientStops gradientStops = new GradientStops(positions, colors);
        // With fewer than two values beyond the colour groups, colour-only stops are returned.
        if (arrayList.size() < i5 * 4 + 2) {
            return gradientStops;
        }
        // Two values per opacity entry: 2 colour stops with 13 values give (13 − 8) / 2 = 2
        // entries, and the odd leftover is dropped.
        int size = (arrayList.size() - (this.colorStopCount * 4)) / 2;
        float[] opacityPositions = new float[size];
        float[] opacities = new float[size];
        int i8 = 0;
        // Starts at an even index, so even indexes are positions and odd ones are opacities; i8
        // advances after each opacity.
        for (int i9 = i5 * 4; i9 < i5 * 4 + size * 2; i9++) {
            if (i9 % 2 == 0) {
                opacityPositions[i8] = ((Number) arrayList.get(i9)).floatValue();
            } else {
                opacities[i8] = ((Number) arrayList.get(i9)).floatValue();
                i8++;
            }
        }
        float[] mergedPositions = gradientStops.positions;
        // With no colour stops, the opacity positions serve as the merged list directly.
        if (mergedPositions.length == 0) {
            mergedPositions = opacityPositions;
        } else if (size != 0) {
            int length = mergedPositions.length + size;
            float[] merged = new float[length];
            int duplicates = 0;
            int colorIndex = 0;
            int opacityIndex = 0;
            // merges both sorted position lists; a position found in both is written once
            for (int i10 = 0; i10 < length; i10++) {
                float opacityPosition = Float.NaN;
                float colorPosition;
                if (colorIndex < mergedPositions.length) {
                    colorPosition = mergedPositions[colorIndex];
                } else {
                    colorPosition = Float.NaN;
                }
                if (opacityIndex < size) {
                    opacityPosition = opacityPositions[opacityIndex];
                }
                // The smaller head is taken first, and NaN marks a list that has run out; colours
                // [0, 1] with opacities [0, .5] give 0 (one duplicate), .5, 1, then a spare slot.
                if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                    if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                        merged[i10] = colorPosition;
                        colorIndex++;
                        opacityIndex++;
                        duplicates++;
                    } else {
                        merged[i10] = opacityPosition;
                        opacityIndex++;
                    }
                } else {
                    merged[i10] = colorPosition;
                    colorIndex++;
                }
            }
            if (duplicates == 0) {
                mergedPositions = merged;
            } else {
                // Drops the trailing slots left unused by duplicates, so the example above shrinks
                // from 4 to 3.
                mergedPositions = Arrays.copyOf(merged, length - duplicates);
            }
        }
        int length4 = mergedPositions.length;
        int[] mergedColors = new int[length4];
        for (int i15 = 0; i15 < length4; i15++) {
            float f5 = mergedPositions[i15];
            // binarySearch assumes both arrays are sorted; a negative result means the position is
            // absent from that list.
            int binarySearch = Arrays.binarySearch(positions, f5);
            int binarySearch2 = Arrays.binarySearch(opacityPositions, f5);
            // The colour-stop path is taken when the position is a colour stop and is either
            // absent from the opacity positions or equal to the first of them.
            if (binarySearch >= 0 && binarySearch2 <= 0) {
                int color = colors[binarySearch];
                int argb;
                computeAlpha: {
                    // With one opacity entry, or at or before the first opacity position,
                    // opacities[0] is used; otherwise the scan stops at the first opacity position
                    // not below f5, or at the last one, and passes lerp the fraction (f5 − f7) /
                    // (f6 − f7), e.g. 0.5 between 0 and 1.
                    if (size >= 2 && !(f5 <= opacityPositions[0])) {
                        int i16 = 1;
                        while (i16 < size) {
                            float f6 = opacityPositions[i16];
                            if (f6 < f5 && i16 != size - 1) {
                                i16++;
                                continue;
                            }
                            float opacity;
                            if (f6 <= f5) {
                                opacity = opacities[i16];
                            } else {
                                int previous = i16 - 1;
                                float f7 = opacityPositions[previous];
                                opacity = Interpolation.lerp(opacities[previous], opacities[i16], (f5 - f7) / (f6 - f7));
                            }
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            break computeAlpha;
                        }
                        WindowInsetsHandler.throwError("Unreachable code.");
                        return null;
                    }
                    argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                }
                mergedColors[i15] = argb;
            } else {
                // Turns a missing result of −(insertion point) − 1 into the insertion point: −3
                // becomes 2.
                if (binarySearch2 < 0) {
                    binarySearch2++;
                    binarySearch2 = -binarySearch2;
                }
                float opacity = opacities[binarySearch2];
                int argb;
                computeColor: {
                    // With fewer than two colour stops, or exactly at the first stop, colors[0] is
                    // used as it is, alpha 255 included; at or past the last stop, the last colour
                    // is used; otherwise neighbours are blended, e.g. 0.3 between 0.2 and 0.6
                    // gives a fraction of 0.25.
                    if (this.colorStopCount >= 2 && f5 != positions[0]) {
                        int i16 = 1;
                        while (i16 < this.colorStopCount) {
                            float f6 = positions[i16];
                            if (f6 < f5 && i16 != this.colorStopCount - 1) {
                                i16++;
                                continue;
                            }
                            if (i16 == this.colorStopCount - 1 && f5 >= f6) {
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(colors[i16]), Color.green(colors[i16]),
                                        Color.blue(colors[i16]));
                                break computeColor;
                            }
                            int previous = i16 - 1;
                            float f7 = positions[previous];
                            int endColor = colors[i16];
                            int blended = ColorInterpolation.blend((f5 - f7) / (f6 - f7), colors[previous], endColor);
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(blended), Color.green(blended), Color.blue(blended));
                            break computeColor;
                        }
                        WindowInsetsHandler.throwError("Unreachable code.");
                        return null;
                    }
                    argb = colors[0];
                }
                mergedColors[i15] = argb;
            }
        }
        return new GradientStops(mergedPositions, mergedColors);
    }
}
