package unnamed

/** Injected into the email login / sign-up host; the host reads none of its members. */
class LazyHelper
