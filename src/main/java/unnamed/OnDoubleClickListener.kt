// Written from its callers: DoubleTapImageView.setOnDoubleClickListener (which keeps no listener, so no member is called).
package unnamed

interface OnDoubleClickListener
