/*
 * Click handler bound to one row of the scanned-device list. A click logs the row's address and
 * signal strength and publishes that device through the adapter's selectedDevice LiveData. It then
 * shows a short toast at the top of the screen naming the chosen address, in white text on a black
 * background. The position is captured when the listener is created, so it must still index the
 * adapter's devices list when the click arrives.
 */
package ble.scan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welsavio.dralelor.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;
    public final ScanningDeviceHolder holder;

    public DeviceClickListener(DeviceListAdapter adapter, int position, ScanningDeviceHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter adapter = this.adapter;
        int position = this.position;
        ScanningDeviceHolder scanningDeviceHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(scanningDeviceHolder, "$holder");

        // Logged at verbose level, tagged with the adapter's simple class name.
        Log.v(DeviceListAdapter.class.getSimpleName(),
                "onBindViewHolder(): select item mac address=" + ((ScanningDeviceData) adapter.devices.get(position)).address + ", rssi=" + ((ScanningDeviceData) adapter.devices.get(position)).rssi);
        Context context = scanningDeviceHolder.container.getContext();

        // Posts the chosen device to the main thread; posts made before it is delivered collapse
        // into one dispatch that delivers the latest device.
        MutableLiveData selectedDevice = adapter.selectedDevice;
        Object device = adapter.devices.get(position);
        selectedDevice.postValue(device);

        // The address is appended directly after the choose_mac_address string, with no separator
        // added here.
        Toast toast = Toast.makeText(context, context.getString(R.string.choose_mac_address) + ((ScanningDeviceData) adapter.devices.get(position)).address, Toast.LENGTH_SHORT);

        // toast 배경색 설정
        View toastView = toast.getView();
        // getView can return null for text toasts on recent Android versions, so each styling step
        // checks for null and is skipped instead of failing.
        Drawable toastBackground = toastView != null ? toastView.getBackground() : null;
        if (toastBackground != null) {
            // SRC_IN keeps the background's shape but fills it with black.
            toastBackground.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        }
        // toast 텍스트 색상 설정
        View messageParent = toast.getView();
        if (messageParent != null) {
            TextView toastText = (TextView) messageParent.findViewById(android.R.id.message);
            if (toastText != null) {
                toastText.setTextColor(Color.WHITE);
            }
        }
        // toast를 화면 상단에 표시
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
