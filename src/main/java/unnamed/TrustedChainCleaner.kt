/*
 * Checks a server's certificate chain for a hostname through the platform's
 * X509TrustManagerExtensions and returns the chain that call gives back. A CertificateException is
 * turned into an SSLPeerUnverifiedException. Two instances are equal when they hold the same trust
 * manager object, which matches the identity-based hash code.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class TrustedChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions,
) : ChainCleaner(2.toByte()) {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(hostname: String, unverifiedChain: List<Certificate>): List<Certificate> {
        try {
            // The list is cast unchecked to X509Certificate and passed as an array, with "RSA" as
            // the auth type and the hostname.
            @Suppress("UNCHECKED_CAST")
            return trustManagerExtensions.checkServerTrusted(
                (unverifiedChain as List<X509Certificate>).toTypedArray(),
                "RSA",
                hostname,
            )
        } catch (ce: CertificateException) {
            // The original exception is kept as the cause, so its details survive the rethrow.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is TrustedChainCleaner && other.trustManager === this.trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
