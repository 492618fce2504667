/*
 * Declares a closeable factory that creates transports for socket addresses, reports which
 * SocketAddress subclasses it supports and exposes its scheduled executor. TransportOptions
 * carries per-transport settings (authority, attributes, proxy settings) and defines value
 * equality over them, so option sets can be compared and hashed.
 */
package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

public interface TransportFactory3 extends Closeable {
    final class TransportOptions {
        public String authority;
        public io.grpc.a attributes;
        public ProxySettings proxySettings;

        @Override
        public final boolean equals(Object o) {
            return o instanceof TransportOptions that
                    && this.authority.equals(that.authority)
                    && this.attributes.equals(that.attributes)
                    && ComposeUtilsKt.equalsNullSafe(null, null)
                    && ComposeUtilsKt.equalsNullSafe(this.proxySettings, that.proxySettings);
        }

        @Override
        public final int hashCode() {
            // Hashes the same fields that equals compares, plus a constant null slot, so two
            // options equal under equals always produce the same hash.
            return Arrays.hashCode(new Object[]{authority, attributes, null, proxySettings});
        }
    }

    AttributesProvider newTransport(
            SocketAddress address, TransportOptions transportOptions, TransportCallbacks.EventHandler eventHandler
    );

    Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes();

    ScheduledExecutorService getScheduledExecutor();
}
