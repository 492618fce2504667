// Written from its callers: VideosFragmentViewModel drops the list items of this kind (no member is read).
package unsupported

interface UnsupportedItem
