/*
 * Builds four values through cwa.a when the class is initialized, and keeps the second and third
 * as primaryInstance and secondaryInstance. Each Callable returns a static field of its own nested
 * holder class. The JVM initializes a holder, and so constructs its instance, only when that field
 * is first read, and does so once even across threads. Here that read happens only inside call().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazySingletons {
    public static final wza primaryInstance;
    public static final wza secondaryInstance;

    static {
        cwa.a(new HandlerSupplier());
        primaryInstance = cwa.a(new PrimarySupplier());
        secondaryInstance = cwa.a(new SecondarySupplier());
        int marker = ovc.b;
        cwa.a(new ThirdSupplier());
    }

    /**
     * Backs primaryInstance; PrimaryHolder, and with it its cl2 instance, is initialized on the
     * first call.
     */
    public static final class PrimarySupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return PrimaryHolder.instance;
        }
    }

    public static final class HandlerSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return HandlerHolder.instance;
        }
    }

    public static final class ThirdSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ThirdHolder.instance;
        }
    }

    public static final class SecondarySupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SecondaryHolder.instance;
        }
    }

    public static final class ThirdHolder {
        public static final uq8 instance = new uq8();
    }

    public static final class SecondaryHolder {
        public static final k97 instance = new k97();
    }

    public static final class PrimaryHolder {
        public static final cl2 instance = new cl2();
    }

    public static final class HandlerHolder {
        public static final jsb instance = new jsb();
    }
}
