/*
 * Hosts the main screen: it inflates ActivityMainBinding lazily, gets an ActivityViewModel through
 * ViewModelLazy and runs its work as coroutines in the lifecycle scope. onCreate first makes sure
 * the shared FirebaseAnalytics instance exists, then sets the content view. It then launches a
 * database-init job on the IO dispatcher and a coroutine that observes state. onStart requests
 * runtime permissions and binds the GATT client service through the view model's connection, which
 * onDestroy unbinds after clearing the scanner's callbacks.
 */
package com.welsavio.dralelor;

import activity.MainViewModelFactoryLambda;
import activity.PermissionRequestCoroutine;

import analytics.AnalyticsHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ActivityMainBindingInflater;

import appcore.AppInstance;

import com.welsavio.dralelor.databinding.ActivityMainBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welsavio.dralelor.core.devices.ref22r001.bluetooth.Ref22r001GattClientService;

import coroutine.context.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.coroutine.runtime.Dispatchers;

import app.dralelor.coroutines.DefaultExtrasProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.reflect.Logger;
import app.reflect.LoggerFactory;

import app.log.AppLog;

import app.dashboard.binding.ActivityViewModel;
import app.dashboard.binding.DatabaseInitAction;
import app.dashboard.binding.ObserveActivityStateCoroutine;

public final class MainActivity extends AppCompatActivity {
    public final Logger log = LoggerFactory.forClass(MainActivity.class);
    /**
     * Inflation waits until the first getValue call, and every later call returns that same
     * binding object.
     */
    public final Lazy binding = LazyKt.lazy(new ActivityMainBindingInflater(4, this));
    public final ViewModelLazy viewModel;

    public MainActivity() {
        // The view model is created on the first getViewModel call. These three producers supply
        // creation extras, the factory and the ViewModelStore; the last two come from the same
        // lambda class, given 0 and 1.
        DefaultExtrasProvider extrasProducer = new DefaultExtrasProvider(this, 4);
        MainViewModelFactoryLambda factoryProducer = new MainViewModelFactoryLambda(this, 0);
        MainViewModelFactoryLambda viewModelStoreProducer = new MainViewModelFactoryLambda(this, 1);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ActivityViewModel.class), viewModelStoreProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Double-checked locking on AnalyticsHolder.lock: the inner re-check stops two threads
        // that both saw null from each creating an analytics instance.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    AppInstance app = AppInstance.getInstance();
                    app.ensureAvailable();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        // Fails at once with an exception if no analytics instance was set.
        Intrinsics.checkNotNull(AnalyticsHolder.analytics);
        super.onCreate(savedInstanceState);

        setContentView(((ActivityMainBinding) this.binding.getValue()).root);
        ((ActivityMainBinding) this.binding.getValue()).setLifecycleOwner(this);
        ActivityViewModel viewModel = getViewModel();
        ActivityMainBinding activityMainBinding = (ActivityMainBinding) this.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(activityMainBinding, "activityMainBinding");
        // The job is kept in viewModel.job, which stays null only when the binding reports no
        // lifecycle owner.
        LifecycleOwner lifecycleOwner = activityMainBinding.getLifecycleOwner();
        // The database-init coroutine runs on Dispatchers.IO, off the main thread, with the view
        // model and binding passed in.
        viewModel.job = lifecycleOwner != null ? CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.IO, new DatabaseInitAction(viewModel, activityMainBinding, null), 2) : null;
        ActivityViewModel viewModel2 = getViewModel();
        ActivityMainBinding activityMainBinding2 = (ActivityMainBinding) this.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(activityMainBinding2, "activityMainBinding");
        LifecycleOwner lifecycleOwner2 = activityMainBinding2.getLifecycleOwner();
        // This observer coroutine's job is not stored, so it ends only with the lifecycle scope.
        if (lifecycleOwner2 != null)
          CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner2), null, new ObserveActivityStateCoroutine(viewModel2, activityMainBinding2, null), 3);
        }

    @Override
    public final void onDestroy() {
        ActivityViewModel viewModel = getViewModel();
        // Clearing the scanner's callbacks first means none of the callbacks registered while this
        // activity lived can fire after it is destroyed.
        viewModel.deviceScanner.callbacks.clear();
        // Releases the service binding made in onStart through the same connection object.
        unbindService(viewModel.gattServiceConnection);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            String[] permissions;
            // On API 31 (S) and later, the runtime Bluetooth permissions BLUETOOTH_SCAN,
            // BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT are added, giving ten entries; older
            // versions get the seven-entry list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions = new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
            } else {
                permissions = new String[]{"com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
            }
            // The request runs as a coroutine in the activity's lifecycle scope. Any exception
            // while building or launching it is logged under "initPermissions(): " instead of
            // stopping onStart, so the service binding below still happens.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new PermissionRequestCoroutine(this, permissions, null), 3);
        } catch (Exception e) {
            AppLog.logError("initPermissions(): ", e, this.log.getTag());
        }
        ActivityViewModel viewModel = getViewModel();
        Log.v(viewModel.logger.getTag(), "bindRef22r001GattClientService(): binding Ref22r001GattClientService");
        // BIND_AUTO_CREATE creates the service if it is not yet running, and connection callbacks
        // go to the view model's gattServiceConnection.
        bindService(new Intent(this, Ref22r001GattClientService.class), viewModel.gattServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The first call creates or fetches the ActivityViewModel, and later calls return the cached
     * instance.
     */
    public final ActivityViewModel getViewModel() {
        return (ActivityViewModel) this.viewModel.getValue();
    }
}
