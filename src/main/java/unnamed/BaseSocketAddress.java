/*
 * Abstract SocketAddress subtype adding only a serialVersionUID fixed at 0.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class BaseSocketAddress extends SocketAddress {
    private static final long serialVersionUID = 0L;
}
