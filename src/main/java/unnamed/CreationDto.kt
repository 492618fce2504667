package unnamed

/** The data layer's name for a creation as the service returns it: the same record as [Creation]. */
typealias CreationDto = Creation
