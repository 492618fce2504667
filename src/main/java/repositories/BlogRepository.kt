// Written from its callers: BlogViewModel's constructor (no member is called).
package repositories

interface BlogRepository
