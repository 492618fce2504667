package unnamed

import java.io.IOException
import java.net.UnknownServiceException
import java.util.Arrays
import javax.net.ssl.SSLSocket

/**
 * Picks, from a list of connection specs, the next one that is compatible with a socket and
 * configures the socket's TLS versions and cipher suites from it.
 */
class ConnectionSpecSelector(
    val connectionSpecs: List<ConnectionSpec>
) {
    /**
     * Index of the first spec not yet tried. Each successful call moves it past the chosen spec,
     * so the next call picks the next compatible spec.
     */
    var nextModeIndex: Int = 0
    var isFallback = false
    /**
     * Set on every successful call: true only if some spec after the chosen one is also compatible
     * with this socket.
     */
    var isFallbackPossible: Boolean = false

    /**
     * Configures `sslSocket` with the next compatible connection spec and returns that spec.
     * Throws [UnknownServiceException] if no remaining spec is compatible.
     */
    @Throws(IOException::class)
    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {
        var tlsConfiguration: ConnectionSpec? = null
        for (i in nextModeIndex until connectionSpecs.size) {
            var candidate = connectionSpecs[i]
            if (candidate.isCompatible(sslSocket)) {
                tlsConfiguration = candidate
                nextModeIndex = i + 1
                break
            }
        }

        // Reached when no spec from nextModeIndex on is compatible, which includes an empty list
        // or one that is already used up.
        if (tlsConfiguration == null) {
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=$isFallback" +
                    ", modes=$connectionSpecs, supported protocols=${sslSocket.enabledProtocols.contentToString()}"
            )
        }

        isFallbackPossible = run {
            // isFallbackPossible is true if any remaining connectionSpecs are compatible
            for (i in nextModeIndex until connectionSpecs.size) {
                if (connectionSpecs[i].isCompatible(sslSocket)) {
                    return@run true
                }
            }
            false
        }

        // isFallback is passed as supportedSuites, so only fallback attempts append
        // TLS_FALLBACK_SCSV.
        val specToApply = tlsConfiguration.supportedSpec(sslSocket, isFallback)

        if (specToApply.tlsVersions() != null) {
            sslSocket.enabledProtocols = specToApply.tlsVersionsOrNull
        }
        if (specToApply.cipherSuites() != null) {
            sslSocket.enabledCipherSuites = specToApply.cipherSuitesOrNull
        }

        return tlsConfiguration
    }

    /**
     * Returns a copy of this that omits cipher suites and TLS versions not enabled by the SSL
     * socket.
     */
    private fun ConnectionSpec.supportedSpec(
        sslSocket: SSLSocket,
        supportedSuites: Boolean
    )
    : ConnectionSpec {
        val spec = this
        val specCipherSuites = spec.cipherSuitesOrNull
        val specTlsVersions = spec.tlsVersionsOrNull
        // A spec with no cipher list keeps every suite the socket enables. Otherwise only suites
        // in both lists remain, matched with ORDER_BY_NAME.
        var cipherSuitesIntersection: Array<String> = if (specCipherSuites != null) {
            sslSocket.enabledCipherSuites.intersect(specCipherSuites, CipherSuite.ORDER_BY_NAME)
        } else {
            sslSocket.enabledCipherSuites
        }

        var tlsVersionsIntersection: Array<String> = if (specTlsVersions != null) {
            sslSocket.enabledProtocols.intersect(specTlsVersions, naturalOrder())
        } else {
            sslSocket.enabledProtocols
        }

        val supportedCipherSuites = sslSocket.supportedCipherSuites
        // -1 when the socket does not support the signalling suite, and then nothing is appended.
        val indexOfFallbackScsv = supportedCipherSuites.indices.firstOrNull {
            CipherSuite.ORDER_BY_NAME.compare(supportedCipherSuites[it], "TLS_FALLBACK_SCSV") == 0
        } ?: -1
        // A fallback attempt also offers TLS_FALLBACK_SCSV
        if (supportedSuites && indexOfFallbackScsv != -1) {
            // The array grows by one and the suite goes last. For example, 3 suites become 4, with
            // SCSV at index 3.
            cipherSuitesIntersection = Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.size + 1)
            cipherSuitesIntersection[cipherSuitesIntersection.size - 1] = supportedCipherSuites[indexOfFallbackScsv]
        }

        return ConnectionSpec.Builder(spec).apply {
            cipherSuites(*cipherSuitesIntersection)
            tlsVersions(*tlsVersionsIntersection)
        }.build()
    }
}
