/*
 * Offers and reads the ALPN protocol on an SSLSocket through SSLParameters.applicationProtocols
 * and SSLSocket.applicationProtocol. setProtocols drops HTTP_1_0 before offering protocol names,
 * and getSelectedProtocol turns an empty or unsupported answer into null. isAlpnSupported is
 * computed once, when the companion loads.
 */
package unnamed

import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

/**
 * Platform that negotiates ALPN through the application protocol APIs of [SSLParameters] and [SSLSocket].
 */
internal class AndroidAlpnPlatform : Platform() {
    override fun setProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val sslParameters = sslSocket.sslParameters

        // Each remaining protocol is offered by its toString() name, so a list of [HTTP_1_0,
        // HTTP_1_1] offers one name.
        sslParameters.applicationProtocols =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()

        // The edited parameters only take effect once they are set back on the socket.
        sslSocket.sslParameters = sslParameters
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return try {
            // An empty string means no protocol was negotiated, and it is returned as null, the
            // same as when the socket throws UnsupportedOperationException.
            socket.applicationProtocol?.takeIf { it.isNotEmpty() }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        val isAlpnSupported: Boolean

        init {
            val sdkInt = System.getProperty("java.specification.version")?.toIntOrNull()
            // A value such as "11" parses and is compared with 9, while "1.8" gives null and falls
            // through to probing for getApplicationProtocol.
            isAlpnSupported = if (sdkInt != null) sdkInt >= 9 else {
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
            }
        }
    }
}
