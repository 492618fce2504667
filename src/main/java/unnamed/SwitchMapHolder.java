/*
 * Builds a lookup from each TypedRecord.Kind ordinal to an int case label, so a switch can branch
 * on the label instead of the enum. The table is sized to the number of Kind values and filled
 * once in the static block.
 */
package unnamed;

public final class SwitchMapHolder {
    // Maps TypedRecord.Kind ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$TypedRecord$Kind = new int[((TypedRecord.Kind) null).values().length];

    static {
        // Ordinals 0 through 13 get labels one higher, e.g. ordinal 5 maps to 6. A slot never
        // assigned stays 0, which no label uses since labels start at 1.
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // From here ordinals and labels no longer run in step: ordinal 16 gets 15, 15 gets 16
            // and 14 gets 17.
            $SwitchMap$unnamed$TypedRecord$Kind[16] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[14] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // Likewise 19 gets 18, 17 gets 19 and 18 gets 20, so a switch over these labels must
            // go through this table and not the raw ordinal.
            $SwitchMap$unnamed$TypedRecord$Kind[19] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[17] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TypedRecord$Kind[18] = 20;
        } catch (NoSuchFieldError e) {}
    }
}
