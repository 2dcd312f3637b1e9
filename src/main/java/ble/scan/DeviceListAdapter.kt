/*
 * Shows scanned devices in a RecyclerView, one row per entry with its RSSI and MAC text, and gives
 * each row a click listener. The whole list is swapped at once through setNewDataSet, which
 * refreshEntries wraps. scanDevices removes the observers that a LifecycleOwner has on
 * selectedDevice.
 */
package ble.scan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsavio.dralelor.R
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import app.log.AppLog

internal class DeviceListAdapter : RecyclerView.Adapter<ScanningDeviceHolder>() {
    @JvmField
    val devices = arrayListOf(ScanningDeviceData("no device", 0))
    /**
     * Only its simpleName is used, as the log tag in scanDevices.
     */
    private val logTag = DeviceListAdapter::class

    @JvmField
    val selectedDevice: MutableLiveData<Any> = MutableLiveData()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    // device 대한 view holder 구현(generate)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ScanningDeviceHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row its layout params.
        val view = inflater.inflate(R.layout.scanning_device_item, parent, false)
        return ScanningDeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: ScanningDeviceHolder, position: Int) {

        val deviceData = devices[position]
        val container = holder.container

        container.findViewById<TextView>(R.id.tv_rssi).text = "RSSI :  ${deviceData.rssi}"
        container.findViewById<TextView>(R.id.tv_mac_address).text = "MAC: ${deviceData.address}"

        // A new listener is made on every bind with the position at that time;
        // notifyDataSetChanged in setNewDataSet rebinds all rows, so listeners get current
        // positions.
        container.setOnClickListener(DeviceClickListener(this, position, holder))
    }

    /**
     * Shows these scanned devices in place of the listed ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewDataSet(entries: ArrayList<ScanningDeviceData>) {
        // Refills the same list object instead of assigning a new one, so anyone holding the
        // devices field sees the new entries.
        devices.clear()
        devices.addAll(entries)
        // Redraws every row, because no per-item difference is worked out.
        notifyDataSetChanged()
    }

    /**
     * The same for the entries the scanning screen collects.
     */
    fun refreshEntries(entries: List<ScanningDeviceData>) = setNewDataSet(ArrayList(entries))

    suspend fun scanDevices(fragment: LifecycleOwner) {
        try {
            // LiveData.removeObservers must run on the main thread, so the call moves to
            // Dispatchers.Main whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                selectedDevice.removeObservers(fragment)
            }
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine still stops; only other exceptions are logged and
            // swallowed.
            throw e
        } catch (e: Exception) {
            AppLog.logError("removeAllObserver(): ", e, logTag.simpleName)
        }
    }
}
