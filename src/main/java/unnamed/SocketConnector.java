/*
 * Connects to a socket address, returning a BaseSocketAddress or throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;

public interface SocketConnector {
    public BaseSocketAddress connect(InetSocketAddress address) throws IOException;
}
