/*
 * Static Java entry points that forward to Kotlin runtime checks and to the lifecycle coroutine
 * scope, plus one empty-text check.
 */
package app.support;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime checks the app calls from Java (kotlin.jvm.internal.Intrinsics,
 * kotlin.ResultKt) plus the lifecycle scope of a LifecycleOwner.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws NullPointerException naming the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe: two nulls are equal; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // Always throws; the message names the lateinit property that was read before being set.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwOnFailure(Object result) {
        // Throws the exception held by a failed Result value and returns normally for anything
        // else.
        ResultKt.throwOnFailure(result);
    }

    public static LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Throws IllegalArgumentException with the message when value is empty (merged ML Kit code). */
    public static void checkMessage(String message, String value) {
        // Only null or zero length throws; whitespace such as " " passes.
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
    }
}
