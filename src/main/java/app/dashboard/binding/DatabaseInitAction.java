/*
 * Uses double-checked locking on the static DraleLorDatabase.instance field: a plain read first,
 * then a second read inside the lock held on DraleLorDatabase.Companion. The builder gets its
 * Context from the root view of the activity binding. The resulting instance, whether new or
 * existing, is stored in the view model's database field. apply makes a copy through create with
 * the same view model and binding and runs invokeSuspend on it.
 */
package app.dashboard.binding;

import android.content.Context;

import app.coroutine.internal.SuspendBlock;
import migrations.DatabaseCompanion;
import app.database.query.QueryDatabaseBuilder;
import com.welsavio.dralelor.databinding.ActivityMainBinding;
import app.support.Checks;
import kotlin.text.StringsKt;
import com.welsavio.dralelor.core.database.DraleLorDatabase;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Obtains the shared DraleLorDatabase instance and hands it to the view model, building it on
 * first use.
 */
public final class DatabaseInitAction extends SuspendBlock implements BinaryFunction {
    public final ActivityMainBinding activityMainBinding;
    public final ActivityViewModel viewModel;

    public DatabaseInitAction(ActivityViewModel activityViewModel, ActivityMainBinding activityMainBinding, Continuation continuation) {
        super(continuation);
        this.viewModel = activityViewModel;
        this.activityMainBinding = activityMainBinding;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((DatabaseInitAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new DatabaseInitAction(this.viewModel, this.activityMainBinding, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        ActivityViewModel activityViewModel = this.viewModel;
        DatabaseCompanion companion = DraleLorDatabase.Companion;
        Context context = this.activityMainBinding.root.getContext();
        Checks.checkNotNullExpressionValue(context, "activityMainBinding.root.context");
        // Fast path: once the field is set, later calls skip the lock and reuse the same instance.
        DraleLorDatabase instance = DraleLorDatabase.instance;
        if (instance == null) {
            // Creation runs while holding the lock of the shared companion object, and only if no
            // other caller built the instance while this one waited for the lock.
            synchronized (companion) {
                if (StringsKt.isBlank("DraleLor")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
                }
                // Second read inside the lock; without it two callers that both saw null would
                // each build a database.
                instance = DraleLorDatabase.instance;
                if (instance == null) {
                    // Building happens on the thread that runs invokeSuspend, while other callers
                    // wait on the lock.
                    instance = new QueryDatabaseBuilder(context).build();
                    DraleLorDatabase.instance = instance;
                }
            }
        }
        activityViewModel.getClass();
        activityViewModel.database = instance;
        return Unit.INSTANCE;
    }
}
