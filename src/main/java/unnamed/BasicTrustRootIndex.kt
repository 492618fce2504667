/*
 * Indexes CA certificates by subject name so that an issuer can be found for a given certificate.
 * The constructor groups the certificates into insertion-ordered sets keyed by subject principal.
 * A lookup takes the set matching the certificate's issuer name and returns the first member whose
 * public key verifies the certificate's signature. Equality and hash code depend only on that map.
 */
package unnamed

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg certificates: X509Certificate) : okhttp3.internal.tls.TrustRootIndex {
    val subjectToCaCerts: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap<X500Principal, MutableSet<X509Certificate>>().apply {
            for (certificate in certificates) {
                // Certificates that are equal collapse into one set entry, while distinct
                // certificates sharing a subject are all kept, in the order they were given.
                getOrPut(certificate.subjectX500Principal) { LinkedHashSet() }.add(certificate)
            }
        }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        // Check each potential issuer's public key...
        val conformingIssuers = subjectToCaCerts[certificate.issuerX500Principal]
        // Any exception from verify counts as a non-match. The result is null when no subject
        // matches the issuer name or when no candidate verifies.
        return conformingIssuers?.firstOrNull { issuer ->
            try {
                certificate.verify(issuer.publicKey)
                return@firstOrNull true
            } catch (_: Exception) {
                return@firstOrNull false
            }
        }
    }

    override fun equals(other: Any?): Boolean = other === this ||
        other is BasicTrustRootIndex &&
        other.subjectToCaCerts == this.subjectToCaCerts

    override fun hashCode(): Int = subjectToCaCerts.hashCode()
}
