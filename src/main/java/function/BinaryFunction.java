package function;

/**
 * Untyped two-argument function; callers cast the arguments and the result themselves.
 */
public interface BinaryFunction {
    Object apply(Object t, Object u);
}
