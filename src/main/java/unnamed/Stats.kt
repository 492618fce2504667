package unnamed

/** Download and like counts of a resource; filled in after creation. */
class Stats {
    var downloads: Int = 0
    var likes: Int = 0
}
