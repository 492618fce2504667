/*
 * Builds a static table from each FeatureFlagType index to a switch case number. For example,
 * index 3 maps to 1 and index 4 maps to 5.
 */
package app.data;

import unnamed.FeatureFlagType;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$FeatureFlagType;

    static {
        // Sized by the number of FeatureFlagType values, so any index not assigned below stays 0.
        int[] iArr = new int[FeatureFlagType.values().length];
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[0] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$unnamed$FeatureFlagType = iArr;
    }
}
