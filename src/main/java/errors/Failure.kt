// Written from its callers: VideosFragmentViewModel's failure state (no member is read).
package errors

class Failure
