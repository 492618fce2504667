/*
 * Recognizes SSL sockets by the package prefix of their runtime class and wraps the nearest
 * superclass named OpenSSLSocketImpl; matchesSocket is the cheap name check, and buildAdapter does
 * the class walk.
 */
package unnamed

import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter : LazySocketAdapter.Factory {

    override fun matchesSocket(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith(
            "com.google.android.gms.org.conscrypt."
        )

    override fun buildAdapter(socket: SSLSocket): SocketAdapter? {
        val socketClass = socket.javaClass

        var providerSocketClass: Class<*>? = socketClass
        // Climbs the superclass chain, and leaves null once it passes the top without a match.
        while (providerSocketClass != null &&
            providerSocketClass.simpleName != "OpenSSLSocketImpl"
        ) {
            providerSocketClass = providerSocketClass.superclass
        }

        if (providerSocketClass == null) {
            assertionThrow(
                "No OpenSSLSocketImpl superclass of socket of type $socketClass"
            )
            return null
        }

        return ConscryptSocketWrapper(providerSocketClass)
    }
}
