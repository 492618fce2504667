package y2

/** The authors screens import the user session under this package. */
typealias UserSession = session.UserSession
