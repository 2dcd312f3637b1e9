/*
 * Records the app version code and database schema version in the AppInfo table and sets the view
 * model's firstLaunch flag. apply builds a fresh copy through create, bound to the given scope and
 * continuation, and runs invokeSuspend on it at once. invokeSuspend reads the latest AppInfo row,
 * then inserts a new row when none exists or when the stored pair differs from the value 25 and
 * the open database version. Any exception is logged under the view model's logger tag.
 */
package app.dashboard.binding;

import android.util.Log;

import app.coroutine.internal.SuspendBlock;
import app.database.AppInfoDao;
import app.model.AppInfo;
import app.support.Checks;
import app.log.AppLog;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AppInfoInitAction extends SuspendBlock implements BinaryFunction {
    public final ActivityViewModel viewModel;
    public Object scope;

    public AppInfoInitAction(ActivityViewModel activityViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = activityViewModel;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((AppInfoInitAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation create) {
        AppInfoInitAction apply = new AppInfoInitAction(this.viewModel, create);
        // The scope passed to create is kept on the new instance; invokeSuspend does not read it.
        apply.scope = result;
        return apply;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks.throwOnFailure(result);
        try {
            AppInfoDao appInfoDao = this.viewModel.getDatabase().appInfoDao();
            AppInfo queryLatestAppInfo = appInfoDao.queryLatestAppInfo();
            if (queryLatestAppInfo != null) {
                int appVersionCode = queryLatestAppInfo.appVersionCode;
                int databaseVersion = queryLatestAppInfo.databaseVersion;
                this.viewModel.firstLaunch = false;
                // Worked example with an open database at version 4: a stored row (25, 4) inserts
                // nothing, (24, 3) becomes (25, 4), and (30, 2) becomes (30, 4), so neither number
                // in a new row is lower than 25 or the current version.
                if (appVersionCode != 25 || databaseVersion != this.viewModel.getDatabase().getOpenHelper().getReadableDatabase().getVersion()) {
                    if (appVersionCode < 25) {
                        appVersionCode = 25;
                    }
                    int version = databaseVersion < this.viewModel.getDatabase().getOpenHelper().getReadableDatabase().getVersion() ? this.viewModel.getDatabase().getOpenHelper().getReadableDatabase().getVersion() : databaseVersion;
                    AppInfo appInfo = new AppInfo(appVersionCode, version);
                    appInfoDao.insertAppInfos(appInfo);
                }
            } else {
                Log.v(this.viewModel.logger.getTag(), "initAppInfo(): appinfo is null");
                this.viewModel.firstLaunch = true;
                AppInfo appInfo2 = new AppInfo(25, this.viewModel.getDatabase().getOpenHelper().getReadableDatabase().getVersion());
                appInfoDao.insertAppInfos(appInfo2);
            }
        } catch (Exception e) {
            AppLog.logError("initAppInfo(): ", e, this.viewModel.logger.getTag());
        }
        return Unit.INSTANCE;
    }
}
