package unnamed

import java.security.cert.X509Certificate

/**
 * A set of certificate pins together with an optional certificate chain cleaner.
 */
public class CertificatePinner(
        val pins: Set<Pin>,
        val certificateChainCleaner: l21?
) {
    /**
     * Throws as soon as any pin exists. With no pins it returns without calling
     * peerCertificatesFn.
     */
    public fun check(hostname: String, peerCertificatesFn: () -> List<X509Certificate>) {
        val iterator = pins.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            // A pin keeps no host pattern, so matching against it fails on a null pattern.
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean = other is CertificatePinner &&
            other.pins == pins &&
            other.certificateChainCleaner == certificateChainCleaner

    override fun hashCode(): Int {
        // With no pins the set hashes to 0, giving 41 * 1517 = 62197, and the cleaner's hash or 0
        // is added to that.
        val result = 41 * (1517 + pins.hashCode())
        return result + (certificateChainCleaner?.hashCode() ?: 0)
    }

    public class Pin {
        /**
         * Pin has no fields, so any two pins are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pin) return false
            return true
        }

        // A pin holds no fields to hash or print.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }

    public object PinComputer {
        @JvmStatic
        public fun pin(certificate: X509Certificate): String {
            // The pin is "sha256/" plus the result of the SHA-256 step over the whole encoded
            // public key.
            val publicKeyBytes = certificate.publicKey.encoded
            val length = publicKeyBytes.size
            fyd.n(publicKeyBytes.size.toLong(), 0L, length.toLong())
            return "sha256/" + r21(publicKeyBytes.copyOfRange(0, length)).d("SHA-256").a()
        }
    }

    public companion object {
        @JvmField
        public val EMPTY: CertificatePinner = CertificatePinner(ArrayList<Pin>().toSet(), null)
    }
}
