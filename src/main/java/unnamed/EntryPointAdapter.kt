package unnamed

/** Wraps one graph object (the graph itself, a repository, CompanyInfo) for a collaborator; [tag] tells wrappers apart. */
class EntryPointAdapter @JvmOverloads constructor(val source: Any, val tag: Byte = 0)
