/*
 * Socket platform for Conscrypt: FACTORY picks it only when the Conscrypt provider is available
 * and the socket is a Conscrypt socket, and its TLS setup and ALPN lookup return early for any
 * other socket.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketPlatform : SocketPlatform {
    override fun isSupported(): Boolean = ConscryptProvider.available

    override fun isConscrypt(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun selectedProtocol(socket: SSLSocket): String? =
        if (isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (!isConscrypt(socket)) return /* Nothing to configure. */
        // Session tickets are enabled first; then the protocol list is encoded by AlpnProtocols
        // and set as the ALPN offer.
        Conscrypt.setUseSessionTickets(socket, true)
        Conscrypt.setApplicationProtocols(socket, AlpnProtocols.encode(protocols).toTypedArray())
    }

    companion object {
        val FACTORY = object : SocketPlatformFactory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return ConscryptProvider.available && Conscrypt.isConscrypt(socket)
            }

            override fun buildPlatform(socket: SSLSocket) = ConscryptSocketPlatform()
        }
    }
}
