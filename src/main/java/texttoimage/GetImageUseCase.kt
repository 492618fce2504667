// Written from its callers: TextToImageFragmentViewModel's constructor (no member is called).
package texttoimage

interface GetImageUseCase
