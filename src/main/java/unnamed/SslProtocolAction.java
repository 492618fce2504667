/*
 * Looks up SSLSocket.getApplicationProtocol by reflection as a privileged action;
 * NoSuchMethodException propagates if the runtime lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLSocket;

public final class SslProtocolAction implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws Exception {
        return SSLSocket.class.getMethod("getApplicationProtocol", null);
    }
}
