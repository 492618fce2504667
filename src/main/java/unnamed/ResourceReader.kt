package unnamed

/** Read side of the resource source, handed to the session tracker (graph case 33). */
class ResourceReader(val source: ResourceSourceImpl)
