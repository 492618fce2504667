/*
 * Forwards each MessageSink method defined here, unchanged, to the sink returned by delegate(), so
 * a subclass supplies only that sink. The forwarding methods are final, so subclasses cannot
 * intercept individual calls. delegate() is called afresh on every call, so whatever it returns at
 * that moment receives the call. toString describes the wrapper only through its delegate.
 */
package unnamed;

import java.io.InputStream;

public abstract class DelegatingSink implements MessageSink
{
    // The wrapped sink that every call is forwarded to
    protected abstract MessageSink delegate();

    @Override
    public final void setExportTarget(ExportTarget exportTarget) {
        delegate().setExportTarget(exportTarget);
    }

    @Override
    public final void closeWrites() {
        delegate().closeWrites();
    }

    @Override
    public final void writeMessage(InputStream inputStream) {
        delegate().writeMessage(inputStream);
    }

    @Override
    public final void beginStream() {
        delegate().beginStream();
    }

    @Override
    public final void flush() {
        delegate().flush();
    }

    @Override
    public final boolean isReady() {
        return delegate().isReady();
    }

    @Override
    public final void request(int i) {
        // The count is passed through as given, with no range check at this level.
        delegate().request(i);
    }

    @Override
    public final void setMaxMessageSize(int i) {
        delegate().setMaxMessageSize(i);
    }

    @Override
    public final void applyStatus(ConnectionStatus connectionStatus) {
        delegate().applyStatus(connectionStatus);
    }

    @Override
    public final void setEncodingRegistry(EncodingRegistry encodingRegistry) {
        delegate().setEncodingRegistry(encodingRegistry);
    }

    @Override
    public final void applySetting(StreamSetting streamSetting) {
        delegate().applySetting(streamSetting);
    }

    @Override
    public final void endStream() {
        delegate().endStream();
    }

    @Override
    public final String toString() {
        // The class holds no fields of its own, so the delegate is the only state worth reporting.
        ToStringHelpers.Builder helper = ToStringHelpers.of(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }

    @Override
    public final void setObserver(StreamObserver streamObserver) {
        delegate().setObserver(streamObserver);
    }
}
