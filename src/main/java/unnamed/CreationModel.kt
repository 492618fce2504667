package unnamed

/** A creation as the projects home and the creation screens act on it. */
typealias CreationModel = Creation
