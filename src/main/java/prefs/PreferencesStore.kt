// Written from its callers: TextToImageFragmentViewModel's constructor (no member is called).
package prefs

interface PreferencesStore
