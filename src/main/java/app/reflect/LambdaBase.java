/*
 * Serializable lambda base that stores a fixed arity for getArity. toString hands off to
 * LambdaRenderer.render and checks that the result is not null before returning it.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public abstract class LambdaBase implements Arity, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override // app.reflect.Arity
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        String render = LambdaRenderer.render(this);
        Intrinsics.checkNotNullExpressionValue(render, "renderLambdaToString(this)");
        return render;
    }
}
