// Written from its callers: AttributionGuideViewModel's constructor (no member is called).
package attribution

interface AttributionRepository
