/*
 * Subclasses d1d with the type argument List<ListEntry>, naming it as a class.
 */
package unnamed

class ListEntryListType : d1d<List<ListEntry>>()
