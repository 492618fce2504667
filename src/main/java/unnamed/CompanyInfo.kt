package unnamed

/**
 * Device locale, language, app version and country, read once by graph case 16 and sent with the
 * requests that need them. The country stays null when neither the SIM nor the network gives a
 * two-letter code.
 */
class CompanyInfo {
    @JvmField var locale: String = ""
    @JvmField var language: String = ""
    @JvmField var appVersion: String? = null
    @JvmField var countryCode: String? = null
}
