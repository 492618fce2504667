/*
 * Coordinates a thumbnail request and a full request under one shared lock, and presents the pair
 * to an optional parent coordinator as a single Request. Each child has its own RequestState.
 * begin starts the thumbnail first, unless the full image already succeeded, and then the full
 * request. Parent-facing answers such as isRunning, isResourceSet and recycle look only at the
 * full request's state. A full success clears a thumbnail that is still unfinished, and only full
 * success or failure is passed up to the parent.
 */
package unnamed;

public final class RequestPairCoordinator implements RequestCoordinator, Request {
    public final RequestCoordinator parent;
    public final Object lock;
    /**
     * begin, clear, pause and isComplete use both request fields without checks, so they must be
     * assigned first; only isEquivalentTo tolerates null.
     */
    public volatile Request thumbRequest;
    public volatile SingleImageRequest fullRequest;
    /**
     * Both statuses start as CLEARED and change only inside the lock.
     */
    public RequestState fullStatus;
    public RequestState thumbStatus;
    public boolean beginning;

    public RequestPairCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.fullStatus = RequestState.CLEARED;
        this.thumbStatus = RequestState.CLEARED;
        lock = obj;
        parent = requestCoordinator;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            // Complete if either child is, so a finished thumbnail alone counts.
            z = thumbRequest.isComplete() || fullRequest.isComplete();
        }
        return z;
    }

    @Override
    public final boolean isResourceSet() {
        boolean z;
        synchronized (lock) {
            // Only the full request's success counts, and a thumbnail success leaves this false.
            z = fullStatus == RequestState.SUCCESS;
        }
        return z;
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z = false;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator == null || requestCoordinator.canSetImage(this)) {
                SingleImageRequest request2 = fullRequest;
                // The full request may always set its image, while the thumbnail may do so only
                // until the full request succeeds.
                if (request.equals(request2) || fullStatus != RequestState.SUCCESS) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z = false;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) {
                // Only the full request's clear is reported, and not while it is PAUSED.
                if (request.equals(fullRequest) && fullStatus != RequestState.PAUSED) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z = false;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) {
                // isComplete takes the same lock again, which Java monitors allow, and blocks the
                // notice once either child has finished.
                if (request.equals(fullRequest) && !isComplete()) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Any request other than thumbRequest is treated as the full one.
            if (!request.equals(thumbRequest)) {
                fullStatus = RequestState.SUCCESS;
                RequestCoordinator requestCoordinator = parent;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestSuccess(this);
                }
                // A still-running thumbnail is cleared once the full image arrives, and a finished
                // one is kept.
                if (!thumbStatus.isComplete()) {
                    thumbRequest.clear();
                    return;
                }
                return;
            }
            thumbStatus = RequestState.SUCCESS;
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (lock) {
            // Thumbnail failures are recorded here but never reported to the parent.
            if (!request.equals(fullRequest)) {
                thumbStatus = RequestState.FAILED;
                return;
            }
            fullStatus = RequestState.FAILED;
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator requestCoordinator;
        synchronized (lock) {
            RequestCoordinator requestCoordinator2 = parent;
            // Walks up through the parents, and this coordinator is the root when it has none.
            requestCoordinator = requestCoordinator2 != null ? requestCoordinator2.getRoot() : this;
        }
        return requestCoordinator;
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            beginning = true;
            try {
                // The thumbnail is skipped when the full image already succeeded or it is already
                // RUNNING.
                if (fullStatus != RequestState.SUCCESS) {
                    RequestState requestState = thumbStatus;
                    RequestState requestState2 = RequestState.RUNNING;
                    if (requestState != requestState2) {
                        thumbStatus = requestState2;
                        thumbRequest.begin();
                    }
                }
                // If clear runs on this thread during thumbRequest.begin, it resets this flag and
                // the full request is not started.
                if (beginning) {
                    RequestState requestState3 = fullStatus;
                    RequestState requestState4 = RequestState.RUNNING;
                    if (requestState3 != requestState4) {
                        fullStatus = requestState4;
                        fullRequest.begin();
                    }
                }
            } finally {
                // The flag is reset even when a child's begin throws.
                beginning = false;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            beginning = false;
            // Statuses are reset before the children are cleared, so callbacks during clearing see
            // CLEARED.
            thumbStatus = RequestState.CLEARED;
            fullStatus = RequestState.CLEARED;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Only children whose state does not report complete are paused.
            if (!thumbStatus.isComplete()) {
                thumbStatus = RequestState.PAUSED;
                thumbRequest.pause();
            }
            if (!fullStatus.isComplete()) {
                fullStatus = RequestState.PAUSED;
                fullRequest.pause();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (lock) {
            // True only while the full request runs, regardless of the thumbnail.
            z = fullStatus == RequestState.RUNNING;
        }
        return z;
    }

    @Override
    public final boolean recycle() {
        boolean z;
        synchronized (lock) {
            // True only once the full request is CLEARED.
            z = fullStatus == RequestState.CLEARED;
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        if (!(request instanceof RequestPairCoordinator)) {
            return false;
        }
        RequestPairCoordinator requestPairCoordinator = (RequestPairCoordinator) request;
        SingleImageRequest request2 = fullRequest;
        // Equivalent when both full requests and both thumbnail requests match pairwise, with two
        // nulls counting as a match.
        return (request2 == null ? requestPairCoordinator.fullRequest == null : request2.isEquivalentTo(requestPairCoordinator.fullRequest)) && (thumbRequest == null ? requestPairCoordinator.thumbRequest == null : thumbRequest.isEquivalentTo(requestPairCoordinator.thumbRequest));
    }
}
