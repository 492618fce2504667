/*
 * Configures ALPN on Bouncy Castle JSSE sockets. configureTlsExtensions returns early unless
 * matchesSocket accepts the socket; otherwise it encodes the protocol list and writes it into the
 * socket's parameters. getSelectedProtocol reads the negotiated name back, and the companion
 * factory builds a fresh adapter for each socket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BcAlpnSocketSupport : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket) = false

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (!matchesSocket(sslSocket)) return

        (sslSocket as BCSSLSocket).apply {
            // Read, change, then assign back: the new protocol list reaches the socket only
            // through the assignment below.
            val parameters = this.parameters
            parameters.setApplicationProtocols(
                ProtocolEncoder.encode(protocols).toTypedArray()
            )
            this.parameters = parameters
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // An empty name counts as no selection, so callers get null either way.
        return (sslSocket as BCSSLSocket).getApplicationProtocol().takeIf { it != null && it != "" }
    }

    override fun isSupported() = SupportFlags.isBcAvailable

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = false

            override fun create(sslSocket: SSLSocket): SocketAdapter = BcAlpnSocketSupport()
        }
    }
}
