package app.reflect;

import app.coroutine.runtime.UpdateIconWork;
import kotlin.reflect.KCallable;
import kotlin.jvm.functions.Function0;

public abstract class ClassSimpleNameReference extends PropertyReference implements Function0 {
    public ClassSimpleNameReference(Object obj) {
        // The final flag 1 sets bit 0, so PropertyReference marks this reference as top-level.
        super(obj, UpdateIconWork.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override // app.reflect.CallableReference
    public KCallable computeReflected() {
        // Because it returns itself, PropertyReference.toString falls through to its "property
        // classSimpleName" text.
        return this;
    }

    @Override // function.Function0
    public Object invoke() {
        // The result is the simple class name of the receiver, not of this reference.
        return ((kotlinx.coroutines.internal.g_2) this).receiver.getClass().getSimpleName();
    }
}
