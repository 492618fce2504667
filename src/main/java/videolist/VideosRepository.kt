// Written from its callers: VideosFragmentViewModel's constructor (no member is called).
package videolist

interface VideosRepository
