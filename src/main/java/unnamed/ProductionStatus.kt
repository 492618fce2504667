package unnamed

/** Release state of a production; Unknown covers any value the app does not list. */
enum class ProductionStatus {
    Available,
    InProduction,
    ComingSoon,
    Draft,
    Unknown,
}
