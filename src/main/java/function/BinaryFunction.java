/*
 * Two-argument function type that can stand in for a Kotlin Function2, whose invoke simply
 * delegates to apply.
 */
package function;

public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object apply(Object t, Object u);

    default Object invoke(Object t, Object u) {
        return apply(t, u);
    }
}
