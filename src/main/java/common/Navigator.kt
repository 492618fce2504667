package common

/** The collection detail screen imports the navigator under this package. */
typealias Navigator = navigation.Navigator
