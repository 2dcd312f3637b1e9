// Stand-in for kotlinx.coroutines.internal.g_2, an obfuscated name real kotlinx does not have: the concrete
// classSimpleName property reference that app/reflect/ClassSimpleNameReference.java casts itself to for its
// receiver. Java, because it extends that Java class as it is.
package kotlinx.coroutines.internal;

public abstract class g_2 extends app.reflect.ClassSimpleNameReference {
    public g_2(Object receiver) {
        super(receiver);
    }
}
