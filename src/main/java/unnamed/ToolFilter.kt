package unnamed

/** Category of AI tools picked by a tab of the tools screen; [ALL] shows every tool. */
enum class ToolFilter {
    ALL,
    IMAGE,
    VIDEO,
}
