// Written from its callers: the DAO BlogDatabase declares (no member of it is called).
package dao

interface BlogDao
