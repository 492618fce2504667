package routing

/** The older main screen imports the navigator under this package. */
typealias Navigator = navigation.Navigator
