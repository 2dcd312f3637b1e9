/*
 * Declares one query, getArity, which LambdaBase answers from its stored count.
 */
package app.reflect;

public interface Arity {
    public int getArity();
}
