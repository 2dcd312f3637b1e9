/*
 * Wraps a non-null Class as a DeclarationContainer. Equality and hashing go to the wrapped class,
 * and toString appends a note that Kotlin reflection is not available.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

public final class JavaClassReflection implements DeclarationContainer {
    public final Class jClass;

    public boolean equals(Object obj) {
        // Returns false for null or any other type, because instanceof fails before the classes
        // are compared.
        return (obj instanceof JavaClassReflection) && Intrinsics.areEqual(this.jClass, ((JavaClassReflection) obj).jClass);
    }

    public JavaClassReflection(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override // app.reflect.DeclarationContainer
    public Class getJClass() {
        return this.jClass;
    }

    public int hashCode() {
        return this.jClass.hashCode();
    }

    public String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
