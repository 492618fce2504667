// The app's general preferences under the name TextToImageFragmentViewModel imports.
package storage

typealias Preferences = preferences.Preferences
