package unnamed

/**
 * Tag use case that [TagsViewModel] holds twice, once to assign tags and once to unassign them;
 * the view model calls none of its members.
 */
class TagUseCase
