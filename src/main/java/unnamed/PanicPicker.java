package unnamed;

/**
 * Picker that answers every pick with one fixed failure: the constructor wraps the given Throwable
 * in an INTERNAL status and stores it in a single io.grpc.h.f, and a() returns that object
 * whatever its argument.
 */
public final class PanicPicker extends io.grpc.h.j {
    public final io.grpc.h.f panicResult;

    public PanicPicker(Throwable t) {
        Status status =
                Status.INTERNAL.withDescription("Panic! This is a bug!").withCause(t);
        io.grpc.h.f noResult = io.grpc.h.f.e;
        // Fails if the status were OK; INTERNAL never is, so this check passes for every input.
        ArgumentChecks.checkArgument(!status.isOk(), "drop status shouldn't be OK");
        panicResult =
                new io.grpc.h.f(
                        null,
                        null,
                        status,
                        true);
    }

    @Override
    public final io.grpc.h.f a(io.grpc.h.g args) {
        // The same stored instance is returned on every call; args is not read.
        return panicResult;
    }

    @Override
    public final String toString() {
        StringHelpers.ToStringHelper helper = new StringHelpers.ToStringHelper(PanicPicker.class.getSimpleName());
        helper.add(panicResult, "panicPickResult");
        return helper.toString();
    }
}
