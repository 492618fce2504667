// Written from its callers: TextToImageActivityViewModel's constructor (no member is called).
package reimagine

interface ReimagineRepository
