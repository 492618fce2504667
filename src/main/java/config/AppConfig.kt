// Written from its callers: ConfigAppScheme.toConfigApp (built empty, then its three fields set).
package config

class AppConfig {
    var domain: String = ""
    var path: String = ""
    var apiKey: String = ""
}
