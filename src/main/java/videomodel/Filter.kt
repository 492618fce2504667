// Written from its callers: VideosFragmentViewModel's filter (no member is read).
package videomodel

class Filter
