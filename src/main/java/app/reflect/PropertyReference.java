/*
 * Base for property references. It compares against another PropertyReference by owner, name,
 * signature and receiver, and against any other KProperty by the reflected callable. equals and
 * toString fill the reflected field lazily through computeReflected and then reuse it.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty {
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference) {
            PropertyReference propertyReference = (PropertyReference) obj;
            // receiver is compared with Intrinsics.areEqual, so two null receivers match.
            return getOwner().equals(propertyReference.getOwner()) && this.name.equals(propertyReference.name) && this.signature.equals(propertyReference.signature) && Intrinsics.areEqual(this.receiver, propertyReference.receiver);
        }
        if (obj instanceof KProperty) {
            KCallable kCallable = this.reflected;
            if (kCallable == null) {
                kCallable = computeReflected();
                this.reflected = kCallable;
            }
            return obj.equals(kCallable);
        }
        return false;
    }

    /**
     * Bit 1 of flags becomes isTopLevel: for example, flags 1 or 3 give true, and 0 or 2 give
     * false.
     */
    public PropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, (flags & 1) == 1);
    }

    public int hashCode() {
        // Requires a non-null ownerClass, since getOwner returns null without one.
        int ownerHash = getOwner().hashCode() * 31;
        int nameHash = (this.name.hashCode() + ownerHash) * 31;
        return this.signature.hashCode() + nameHash;
    }

    public String toString() {
        KCallable kCallable = this.reflected;
        if (kCallable == null) {
            kCallable = computeReflected();
            this.reflected = kCallable;
        }
        // When computeReflected returned this reference itself, as ClassSimpleNameReference does,
        // the name-based fallback text is printed instead of calling toString on itself again.
        if (kCallable != this) {
            return kCallable.toString();
        }
        return "property " + this.name + " (Kotlin reflection is not available)";
    }
}
