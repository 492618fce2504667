/*
 * Describes a reference to a callable through its receiver, owning class, name, signature, arity
 * and flags, and bases equality, hashing and rendering on all of them. The constructor splits the
 * raw flags: the lowest bit marks a top-level declaration, and the remaining bits are kept shifted
 * down by one. getOwner turns the owning class into a PackageOwner for top-level references and
 * into a Kotlin class otherwise. toString hands the whole object to CallableRenderer.
 */
package unnamed;

import java.io.Serializable;

public class CallableReference implements ArityFunction, Serializable {
    protected final Object receiver;
    private final int arity;
    private final int flags;
    private final boolean isTopLevel;
    private final String name;
    private final Class owner;
    private final String signature;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Worked example: raw flags 5 (binary 101) gives isTopLevel true and a stored flags value
        // of 2.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableReference)) {
            return false;
        }
        CallableReference callableReference = (CallableReference) obj;
        // Name and signature are dereferenced directly, so both are expected to be non-null.
        // Receiver and owner are compared through ObjectUtilsKt.objectEquals.
        return this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && ObjectUtilsKt.objectEquals(this.receiver, callableReference.receiver) && ObjectUtilsKt.objectEquals(this.owner, callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    public DeclarationContainer getOwner() {
        Class cls = this.owner;
        // Without an owning class there is no declaration container, and null is returned.
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            // getClass only forces a null check on Reflection.factory before the owner is built.
            Reflection.factory.getClass();
            return new PackageOwner(cls);
        }
        return Reflection.getOrCreateKotlinClass(cls);
    }

    @Override
    public int hashCode() {
        int i;
        Object obj = this.receiver;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        int hash = i * 31;
        Class cls = this.owner;
        int ownerHash = cls != null ? cls.hashCode() : 0;
        // Folds the fields in a fixed order with the multiplier 31. The top-level flag adds 1231
        // or 1237, the same values Boolean.hashCode uses. Every field that equals compares also
        // feeds into this value.
        return ((((WindowInsetsHandler.combineHash(WindowInsetsHandler.combineHash((hash + ownerHash) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public String toString() {
        Reflection.factory.getClass();
        return CallableRenderer.render(this);
    }

    public CallableReference(int arity, Class owner, String name, String signature, int flags) {
        // Uses ReceiverDefaults.NO_RECEIVER as the receiver, so this object's equality and hash
        // depend on that shared value.
        this(arity, ReceiverDefaults.NO_RECEIVER, owner, name, signature, flags);
    }
}
