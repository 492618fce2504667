package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int i) {
        super(i);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i) {
        // Below API 30 the alpha clamped to 0..255 replaces bits 24 to 31 of the color and the low 24 RGB
        // bits are kept. For example, 0x80 on 0xFF112233 gives 0x80112233.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setColor((kotlin.ranges.RangesKt.coerceIn(i, 0, 255) << 24) | (getColor() & 16777215));
        } else {
            super.setAlpha(kotlin.ranges.RangesKt.coerceIn(i, 0, 255));
        }
    }

    // Text locales are ignored.
    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList locales) {
    }
}
