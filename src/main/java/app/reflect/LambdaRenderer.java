/*
 * Builds a lambda's text from its first generic interface and strips the Kotlin function package
 * prefix.
 */
package app.reflect;

/**
 * Kotlin's renderLambdaToString without kotlin-reflect: the lambda's function interface, without
 * the kotlin.jvm.functions. prefix.
 */
public final class LambdaRenderer {
    private static final String PREFIX = "kotlin.jvm.functions.";

    private LambdaRenderer() {
    }

    public static String render(Object lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> becomes
        // Function1<java.lang.String, kotlin.Unit>. With no interfaces the class name is used, and
        // a null lambda throws.
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith(PREFIX) ? result.substring(PREFIX.length()) : result;
    }
}
