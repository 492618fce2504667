package unnamed

// Keeps the list's element type available at runtime
class GenericItemListToken : TypeToken<List<ListEntry>>()
