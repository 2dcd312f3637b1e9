/*
 * Sets the dashboard status image to one of two bluetooth drawables, chosen by an integer status.
 * Each apply call makes a new instance through create carrying the same status and binding, runs
 * invokeSuspend on it, and returns Unit. The drawable is loaded with ResourcesCompat using the
 * resources and theme of the binding's root view, so theme attributes in the drawable resolve
 * against that view's context.
 */
package app.dashboard.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.coroutine.internal.SuspendBlock;
import com.welsavio.dralelor.databinding.DashboardBinding;
import androidx.core.content.res.ResourcesCompat;
import app.support.Checks;
import com.welsavio.dralelor.R;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BluetoothStatusIconAction extends SuspendBlock implements BinaryFunction {
    public final DashboardBinding binding;
    public final int status;

    public BluetoothStatusIconAction(int connectionState, DashboardBinding dashboardBinding, Continuation continuation) {
        super(continuation);
        this.status = connectionState;
        this.binding = dashboardBinding;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        BluetoothStatusIconAction action = (BluetoothStatusIconAction) create((CoroutineScope) p1, (Continuation) p2);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // create ignores its first argument; the new instance takes status and binding from this
        // one.
        return new BluetoothStatusIconAction(this.status, this.binding, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // Only 0 selects bluetooth_status_on; every other value, such as 1 or a negative number,
        // selects bluetooth_status_off.
        if (this.status == 0) {
            ImageView imageView = this.binding.statusImage;
            Resources resources = this.binding.root.getResources();
            Resources.Theme theme = this.binding.root.getContext().getTheme();
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.bluetooth_status_on, theme);
            imageView.setImageDrawable(drawable);
        } else {
            ImageView imageView2 = this.binding.statusImage;
            Resources resources2 = this.binding.root.getResources();
            Resources.Theme theme2 = this.binding.root.getContext().getTheme();
            Drawable drawable2 = ResourcesCompat.getDrawable(resources2, R.drawable.bluetooth_status_off, theme2);
            imageView2.setImageDrawable(drawable2);
        }
        return Unit.INSTANCE;
    }
}
