// The file repository under the name TextToImageFragmentViewModel imports.
package storage

typealias FileRepository = unnamed.FileRepository
