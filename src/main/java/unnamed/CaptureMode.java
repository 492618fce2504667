/*
 * Two-valued enum that selects a capture mode: CANVAS or PIXEL_COPY.
 */
package unnamed;

public enum CaptureMode {
    CANVAS,
    PIXEL_COPY
}
