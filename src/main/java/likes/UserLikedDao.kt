// Written from its callers: the DAO ResourcesUserLikedDatabase declares (no member of it is called).
package likes

interface UserLikedDao
