/*
 * Carries one boolean describing a picture-in-picture mode change.
 */
package unnamed

class PictureInPictureModeChangedInfo(val flag: Boolean)
