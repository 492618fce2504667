// Written from its callers: InfoFragmentViewModel's constructor (no member is called).
package config

interface ConfigRepository
