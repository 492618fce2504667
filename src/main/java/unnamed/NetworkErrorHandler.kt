package unnamed

/** Shared by the rest clients' call-adapter factories (graph case 15). */
class NetworkErrorHandler
