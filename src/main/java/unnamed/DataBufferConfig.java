/*
 * Holds a fixed retry count of 3 plus three Kotlin functions. The function stored in clock is
 * built around one static serializer shared by every instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DataBufferConfig {
    public static final bo.app.wa SERIALIZER;
    public static final String TAG;
    public final byte maxRetries;
    public final Function0<bo.app.s9> eventBuffer;
    public final Function1<Long, Unit> clock;
    public final Function0<Boolean> sessionFlag;

    static {
        bo.app.wa defaultSerializer = new bo.app.wa();
        SERIALIZER = defaultSerializer;
        TAG = BrazeLogger.buildTag(DataBufferConfig.class);
    }

    public DataBufferConfig(SwitchSupplier5 switchSupplier5, int i) {
        // Bit 2 of i picks the default InvokeSwitch over the passed supplier. The no-arg
        // constructor passes 15, which has that bit set, so its null supplier is never stored.
        Function0 supplier = (i & 2) != 0 ? new InvokeSwitch((byte) 8) : switchSupplier5;
        bo.app.ua clockFunction = new bo.app.ua(SERIALIZER);
        ConfigValueSupplier configValueSupplier = new ConfigValueSupplier((byte) 29);
        this.maxRetries = 3;
        this.eventBuffer = supplier;
        this.clock = clockFunction;
        this.sessionFlag = configValueSupplier;
    }

    public DataBufferConfig() {
        this(null, 15);
    }
}
