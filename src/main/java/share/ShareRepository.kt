// Written from its callers: AttributionDialogViewModel's constructor (no member is called).
package share

interface ShareRepository
