/*
 * Verifies TLS hostnames: verify rejects non-ASCII hostnames, then checks the first peer
 * certificate with verifyHostname. IP-address hostnames are compared, after canonicalizing both
 * sides, with IP subject alternative names. Other hostnames are compared with DNS names,
 * lowercased when ASCII, with a trailing dot added to both sides and with a single leading
 * wildcard label allowed. isAsciiOnly counts UTF-8 bytes and compares the count with the character
 * count. An SSLException while reading peer certificates, or a CertificateParsingException while
 * reading alternative names, yields no match rather than an exception.
 */
package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

object OkHostnameVerifier : HostnameVerifier {
    /**
     * The && short-circuits, so certificates are never read for a non-ASCII hostname; only the
     * peer's own certificate at index 0 is checked.
     */
    override fun verify(hostname: String, session: SSLSession): Boolean = hostname.isAsciiOnly && try {
        val certificates = session.peerCertificates
        verifyHostname(hostname, certificates[0] as X509Certificate)
    } catch (e: SSLException) {
        false
    }

    private fun getSubjectAltNames(
        certificate: X509Certificate,
        type: Int
    ): List<String> {
        val result: MutableList<String> = mutableListOf()

        return try {
            // A certificate without the extension gives an empty list, so nothing can match.
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            for (subjectAltName in subjectAltNames) {
                // Each entry is a type followed by a value; entries that are null or have fewer
                // than two items are skipped.
                if (subjectAltName == null || subjectAltName.size < 2) continue
                if (subjectAltName[0] != type) continue
                val altName: String = subjectAltName[1] as String? ?: continue
                result.add(altName)
            }
            result
        } catch (e: CertificateParsingException) {
            emptyList()
        }
    }

    // True when the UTF-8 encoded size of the string equals its length.
    val String.isAsciiOnly: Boolean
        get() {
            var utf8Size = 0
            val string: String = this
            val start = 0
            val endIndex = string.length

            // start is 0 and endIndex is the full length, so both range checks pass and neither
            // exception is thrown.
            if (endIndex >= start) {
                if (endIndex <= string.length) {
                    var result = 0L
                    var index = start
                    while (index < endIndex) {
                        val code = string[index]
                        // Chars below 0x80 take one UTF-8 byte, chars below 0x800 take two, and
                        // other non-surrogates take three.
                        if (code < '\u0080') {
                            result++
                            index += 1
                        } else if (code < '\u0800') {
                            result += 2
                            index += 1
                        } else if (code < '\ud800' || code > '\udfff') {
                            result += 3
                            index += 1
                        } else {
                            val nextIndex = index + 1
                            val nextChar = if (nextIndex < endIndex) string[nextIndex] else '\u0000'
                            // A high surrogate followed by a low one is one code point of four
                            // bytes, so the pair adds 4 and advances by 2.
                            if (code <= '\udbff' && nextChar >= '\udc00' && nextChar <= '\udfff') {
                                result += 4
                                index += 2
                            } else {
                                // An unpaired surrogate is counted as a single replacement byte.
                                result += 1
                                index += 1
                            }
                        }
                    }
                    utf8Size = result.toInt()
                } else {
                    throw IllegalArgumentException("endIndex > string.length: $endIndex > ${string.length}")
                }
            } else {
                throw IllegalArgumentException("endIndex < beginIndex: $endIndex < $start")
            }
            // For example "héllo" has length 5 but a UTF-8 size of 6, because é takes two bytes,
            // so it is not ASCII-only.
            return this.length == utf8Size
        }

    fun verifyHostname(hostname: String, certificate: X509Certificate): Boolean {
        // An IP hostname skips lowercasing and wildcards; a name matches only if both sides are
        // equal after canonicalizeHost.
        return if (HostUtil.ipAddressPattern.matches(hostname)) {
            val canonicalHost: String = hostname.canonicalizeHost()
            // Subject alternative name type 7 is an IP address.
            getSubjectAltNames(certificate, 7).any { canonicalHost == it.canonicalizeHost() }
        } else {
            val asciiHostname: String

            // Lowercasing with Locale.US keeps the result independent of the device locale, such
            // as the Turkish dotless i.
            if (!hostname.isAsciiOnly) {
                asciiHostname = hostname
            } else {
                asciiHostname = hostname.lowercase(Locale.US)
            }
            // Subject alternative name type 2 is a DNS name.
            val subjectAltNames: List<String> = getSubjectAltNames(
                certificate,
                2
            )
            var match = false
            for (pattern in subjectAltNames) {
                // Empty names, names starting with a dot and names ending with two dots never
                // match; the loop goes on to the next pattern.
                if (asciiHostname.isNotEmpty() && !asciiHostname.startsWith(".") && (!asciiHostname.endsWith("..")) && pattern.isNotEmpty() && !pattern.startsWith(
                        "."
                    ) && (!pattern.endsWith(".."))
                ) {
                    // Adding a trailing dot to both sides makes absolute and relative forms equal,
                    // e.g. "example.com" and "example.com." both become "example.com.".
                    val cleanHostname = if (asciiHostname.endsWith(".")) asciiHostname else "${asciiHostname}."
                    val tmpPattern: String = if (pattern.endsWith(".")) pattern else "${pattern}."
                    val cleanPattern = if (tmpPattern.isAsciiOnly) tmpPattern.lowercase(Locale.US) else tmpPattern
                    if (cleanPattern.contains("*")) {
                        match = false
                        // A wildcard counts only as the whole first label: a single '*' at the
                        // start followed by a dot, not "*." alone, and the hostname must be at
                        // least as long as the pattern.
                        if (cleanPattern.startsWith("*.") && cleanPattern.indexOf(
                                '*',
                                1
                            ) == -1 && cleanHostname.length >= cleanPattern.length && cleanPattern != "*."
                        ) {
                            // The suffix keeps its leading dot, e.g. ".example.com." for the
                            // pattern "*.example.com.".
                            val suffix = cleanPattern.substring(1)
                            if (cleanHostname.endsWith(
                                    suffix
                                )
                            ) {
                                // For "a.example.com." the suffix starts at 1 and no dot precedes
                                // it, so it matches; "a.b.example.com." has a dot at index 1
                                // before the suffix start at 3, so it does not.
                                val suffixStartIndexInHostname = cleanHostname.length - suffix.length
                                // The wildcard only covers a single label.
                                if (suffixStartIndexInHostname <= 0 || cleanHostname.lastIndexOf(
                                        '.',
                                        suffixStartIndexInHostname - 1
                                    ) == -1
                                ) {
                                    match = true
                                }
                            }
                        }
                    } else {
                        match = cleanHostname == cleanPattern
                    }
                } else {
                    match = false
                }
                // The first matching name returns true; after all names, including when there are
                // none, the result is false.
                if (match) return true
            }
            false
        }
    }
}
