/*
 * Shows the scan screen's status text with the device_is_scanning string; apply makes a copy
 * through create sharing the same resources, binding and view model, then runs invokeSuspend on
 * it.
 */
package app.dashboard.binding;

import android.content.res.Resources;

import app.coroutine.internal.SuspendBlock;
import com.welsavio.dralelor.databinding.FragmentScanningBinding;
import app.support.Checks;
import com.welsavio.dralelor.R;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ScanningStatusAction extends SuspendBlock implements BinaryFunction {
    public final FragmentScanningBinding binding;
    public final Resources resources;
    public final DeviceScanViewModel presenter;

    public ScanningStatusAction(Resources resources, FragmentScanningBinding fragmentScanningBinding, DeviceScanViewModel vm, Continuation continuation) {
        super(continuation);
        this.binding = fragmentScanningBinding;
        this.resources = resources;
        this.presenter = vm;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((ScanningStatusAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new ScanningStatusAction(resources, this.binding, this.presenter, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // 0 is View.VISIBLE; the text is made visible before it is replaced.
        this.binding.statusText.setVisibility(0);
        // The message is looked up in the Resources given to the constructor.
        String string = this.resources.getString(R.string.device_is_scanning);
        this.binding.statusText.setText(string);
        // Nothing uses the result; the call fails with a NullPointerException only if presenter is
        // null.
        this.presenter.getClass();
        return Unit.INSTANCE;
    }
}
