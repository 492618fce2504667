/*
 * Supplies TLS plumbing from one Conscrypt provider instance created per object: SSL contexts,
 * socket factories, the platform's default trust manager and application-protocol negotiation on
 * sockets. newSSLSocketFactory builds on createSslContext, so every factory it returns uses that
 * same provider. The protocol methods act only on sockets Conscrypt recognises; on other sockets
 * they do nothing or return null. The companion's isSupported is computed once, when the companion
 * is initialised, and reports whether the Conscrypt classes are present and recent enough.
 */
package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.conscrypt.Conscrypt
import org.conscrypt.ConscryptHostnameVerifier

class ConscryptProvider : PlatformRegistry() {
    private val provider = Conscrypt.newProvider()

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets that Conscrypt does not recognise are left untouched, so no session tickets or
        // protocol list are set on them.
        if (!Conscrypt.isConscrypt(sslSocket)) return
        Conscrypt.setUseSessionTickets(sslSocket, true)
        // HTTP_1_0 is removed before the names are passed, so a list of HTTP_1_0 and HTTP_1_1
        // advertises only the HTTP_1_1 string.
        Conscrypt.setApplicationProtocols(
            sslSocket,
            protocols.filterNot { it === Protocol.HTTP_1_0 }.map { it.toString() }.toTypedArray()
        )
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        if (!Conscrypt.isConscrypt(sslSocket)) return null
        return Conscrypt.getApplicationProtocol(sslSocket)
    }

    override fun createSslContext(): SSLContext {
        return SSLContext.getInstance("TLS", provider)
    }

    override fun newSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext = createSslContext()
        // Null key managers and a null random source let the JSSE defaults apply, while the given
        // trust manager decides which servers are accepted.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

        return sslContext.socketFactory
    }

    override fun newTrustManager(): X509TrustManager {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trust anchors.
        tmf.init(null as KeyStore?)

        val trustManagers = tmf.trustManagers
        // check throws IllegalStateException, listing what was returned, unless the factory yields
        // exactly one manager and it is an X509TrustManager.
        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
            "Unexpected default trust managers: ${trustManagers.contentToString()}"
        }

        val trustManager = trustManagers[0] as X509TrustManager

        Conscrypt.setHostnameVerifier(trustManager, DefaultHostnameVerifier)

        return trustManager
    }

    companion object {
        /**
         * forName with initialize set to false only probes for Conscrypt$Version without running
         * static initialisers; if Conscrypt is absent, either error becomes false instead of
         * breaking class loading.
         */
        val isSupported: Boolean = try {
            Class.forName(
                "org.conscrypt.Conscrypt\$Version",
                false,
                ConscryptVersionCheck::class.java.classLoader
            )

            Conscrypt.isAvailable() && ConscryptVersionCheck.isRequiredVersion()
        } catch (e: NoClassDefFoundError) {
            false
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Checks that the available Conscrypt is at least version 2.1.0.
     */
    internal object ConscryptVersionCheck {
        /**
         * Compares major, then minor, then patch: 3.0.0 passes on major and 2.2.5 on minor, while
         * 2.0.9 and 1.9.0 fail.
         */
        fun isRequiredVersion(): Boolean {
            val version = Conscrypt.version()
            return version.major() > 2 ||
                (version.major() == 2 && (
                    version.minor() > 1 ||
                        (version.minor() == 1 && version.patch() >= 0)
                    ))
        }
    }

    internal object DefaultHostnameVerifier : ConscryptHostnameVerifier {
        override fun verify(
            certs: Array<out X509Certificate>?,
            hostname: String?,
            session: SSLSession?
        ): Boolean {
            // The http client verifies the hostname itself after the handshake.
            return true
        }
    }
}
