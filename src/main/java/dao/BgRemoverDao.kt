// Written from its callers: the DAO BgRemoverDataBase declares (no member of it is called).
package dao

interface BgRemoverDao
