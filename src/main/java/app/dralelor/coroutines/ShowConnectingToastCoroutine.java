/*
 * A coroutine body that shows a short "device connecting" toast from the scanning fragment,
 * restyled with a black background and white message text. create binds a new instance to the same
 * fragment. apply runs it at once and returns Unit. No step suspends, so invokeSuspend completes
 * in a single pass.
 */
package app.dralelor.coroutines;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welsavio.dralelor.R;
import com.welsavio.dralelor.views.ScanningFragment;

public final class ShowConnectingToastCoroutine extends app.coroutine.internal.SuspendBlock
        implements function.BinaryFunction {
    public final ScanningFragment fragment;
    public ShowConnectingToastCoroutine(ScanningFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }
    @Override public final kotlin.coroutines.Continuation
    create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowConnectingToastCoroutine(fragment, continuation);
    }
    @Override public final Object
    apply(Object p1, Object p2) {
        ShowConnectingToastCoroutine coroutine = (ShowConnectingToastCoroutine)
                create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and the caller always gets Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override public final Object
    invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // requireContext throws IllegalStateException if the fragment is not attached, so running
        // this after detach fails before any toast is built.
        Toast toast = Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.device_connecting),
                Toast.LENGTH_SHORT);
        // getView can return null for text toasts on newer Android versions. In that case both the
        // tint and the text color are skipped, and the toast shows with default styling.
        View view = toast.getView();
        Drawable background;
        if (view != null) {
            background = view.getBackground();
        } else {
            background = null;
        }
        if (background != null) {
            // SRC_IN keeps the background's shape and alpha but fills it with black.
            background.setColorFilter(
                    new PorterDuffColorFilter(
                            Color.BLACK,
                            PorterDuff.Mode.SRC_IN));
        }
        view = toast.getView();
        if (view!=null) {
            // android.R.id.message is the text view in the platform's default toast layout. If it
            // is missing, the text keeps its default color.
            TextView text = view.findViewById(android.R.id.message);
            if (text!=null) {
                text.setTextColor(Color.WHITE);
            }
        }
        toast.show();
        return kotlin.Unit.INSTANCE;
    }
}
