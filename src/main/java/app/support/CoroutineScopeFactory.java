package app.support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx's CoroutineScope(context). */
public final class CoroutineScopeFactory {
    private CoroutineScopeFactory() {
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The name in target at the index where source holds name, or null (merged measurement code). */
    public static String translate(String name, String[] source, String[] target) {
        for (int i = 0; i < Math.min(source.length, target.length); i++) {
            if (source[i].equals(name)) return target[i];
        }
        return null;
    }
}
