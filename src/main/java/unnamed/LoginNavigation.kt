package unnamed

/** Navigation of the login flow. The graph (case 210) binds one [Events] for the application. */
class LoginNavigation {
    class Events
}
