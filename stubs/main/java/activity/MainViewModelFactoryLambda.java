// Stand-in for androidx.activity's viewModels() producer lambdas (ActivityViewModelLazy), which
// exist nowhere under a name: kind 0 produces the activity's default view-model factory, kind 1 its
// ViewModelStore. MainActivity passes both to ViewModelLazy.
package activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class MainViewModelFactoryLambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public MainViewModelFactoryLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.getDefaultViewModelProviderFactory() : activity.getViewModelStore();
    }
}
