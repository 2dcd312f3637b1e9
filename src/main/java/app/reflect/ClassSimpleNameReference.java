/*
 * Property reference on DebugStringsKt.classSimpleName, bound to a receiver. invoke returns the
 * simple name of the receiver's class, and computeReflected returns the reference itself, so
 * toString uses the fallback text from PropertyReference.
 */
package app.reflect;

import kotlinx.coroutines.DebugStringsKt;
import kotlin.reflect.KCallable;
import kotlin.jvm.functions.Function0;

public abstract class ClassSimpleNameReference extends PropertyReference implements Function0 {
    public ClassSimpleNameReference(Object receiver) {
        super(receiver, DebugStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override // app.reflect.CallableReference
    public KCallable computeReflected() {
        return this;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }
}
