// Written from its callers: AttributionDialogViewModel's constructor (no member is called).
package data

interface ApiRepository
