/*
 * LiveData observer whose kind picks one of two jobs over a shared untyped target. Kind 0 watches
 * raw device bytes for the dashboard view model and sets its clearUsagePending flag when a valid
 * 22-byte frame carries the text "170" in byte 4. Any other kind treats the target as the scanning
 * screen binding and navigates to the device screen when the connection state reaches 0. The
 * target type must match the kind, because it is cast without a check.
 */
package app.dashboard.binding;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import app.reflect.Logger;
import app.reflect.LoggerFactory;
import app.support.ByteArraysKt;
import app.support.Checks;
import kotlin.ranges.RangesKt;
import app.support.UByteArrays;
import com.welsavio.dralelor.databinding.FragmentScanningBinding;
import kotlin.collections.ArraysKt;
import com.welsavio.dralelor.R;
import androidx.navigation.Navigation;
import device.report.LongReport;
import app.text.TextHelpers;
import app.log.AppLog;

import java.util.Arrays;

public final class ResponseObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                {
                    DashboardBindingAdapter viewModel = (DashboardBindingAdapter) this.target;
                    byte[] value = (byte[]) it;
                    Checks.checkNotNullParameter(viewModel, "this$0");
                    if (value != null) {
                        try {
                            // While a clear is pending, incoming frames are skipped, so the flag
                            // stays true until other code resets it.
                            if (!viewModel.clearUsagePending) {
                                Logger logger = LoggerFactory.getLogger(LongReport.class);
                                boolean valid = ByteArraysKt.isValid(value);
                                String repByte = null;
                                // A frame that fails validation or is not exactly 22 bytes leaves
                                // repByte null, which clears the flag below.
                                if (!valid || value.length != 22) {
                                    value = null;
                                }
                                if (value != null) {
                                    try {
                                        // Copies the single byte at index 4 (the range 4 until 5)
                                        // and renders it as text for the comparison below. An
                                        // error here only logs a warning and leaves repByte null.
                                        byte[] slice = ArraysKt.sliceArray(value, RangesKt.until(4, 5));
                                        byte[] copy = Arrays.copyOf(slice, slice.length);
                                        Checks.checkNotNullExpressionValue(copy, "copyOf(this, size)");
                                        repByte = String.valueOf(TextHelpers.normalize(UByteArrays.encode(copy)));
                                    } catch (Exception e) {
                                        Log.w(logger.getTag(), "timeClearFlag: " + e.getMessage());
                                    }
                                }
                                viewModel.clearUsagePending = Checks.areEqual(repByte, "170");
                            }
                        } catch (Exception err) {
                            AppLog.error("bluetoothRequestObserver(): ", err, viewModel.logger.getTag());
                        }
                    }
                    return;
                }
            default:
                {
                    ViewDataBinding binding = (FragmentScanningBinding) this.target;
                    int connectionState = (Integer) it;
                    Checks.checkNotNullParameter(binding, "$dataBinding");
                    // Only state 0 navigates; any other value leaves the screen where it is.
                    if (connectionState == 0) {
                        View root = binding.getRoot();
                        Checks.checkNotNullExpressionValue(root, "dataBinding.root");
                        Navigation.findNavController(root).navigate(R.id.action_scanningFragment_to_deviceFragment);
                    }
                    return;
                }
        }
    }

    public ResponseObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
