// Written from its callers: CategoryDetailFragmentViewModel's constructor (no member is called).
package categorydata

interface CategoryTopicsRepository
