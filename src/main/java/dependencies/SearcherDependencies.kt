// Written from its callers: SearcherActivityViewModel's constructor (no member is called).
package dependencies

interface SearcherDependencies
