/*
 * Abstract base for callable references that holds a receiver, owner class, name and signature,
 * all set once in the constructor. Subclasses supply computeReflected, and the transient reflected
 * field caches its result without being serialized.
 */
package app.reflect;

import kotlin.reflect.KCallable;
import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    public final Object receiver;
    public transient KCallable reflected;

    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final Class ownerClass;

    public CallableReference(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract KCallable computeReflected();

    /**
     * Returns null when there is no owner class. Otherwise, isTopLevel chooses between a
     * JavaClassReflection wrapper and ReflectionHelper.createClass.
     */
    public DeclarationContainer getOwner() {
        Class cls = this.ownerClass;
        if (cls == null) {
            return null;
        }
        if (!this.isTopLevel) {
            return ReflectionHelper.createClass(cls);
        }
        return new JavaClassReflection(cls);
    }
}
