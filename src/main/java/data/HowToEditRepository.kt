// Written from its callers: HowToEditPagerViewModel's constructor (no member is called).
package data

interface HowToEditRepository
