/*
 * Implements TrackingListener with no overrides, so every member keeps the interface's own default
 * behavior.
 */
package unnamed

class EmptyTrackingListener : TrackingListener
