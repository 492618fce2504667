// Written from its callers: InfoFragmentViewModel's constructor (no member is called).
package base

interface DeviceConfigHandler
