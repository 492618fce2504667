package unnamed

/** A screen that tells its name (the name the analytics screen views are tracked under). */
interface ScreenNameProvider {
    val screenName: String
}
