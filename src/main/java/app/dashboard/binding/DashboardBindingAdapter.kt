package app.dashboard.binding

import android.bluetooth.BluetoothProfile
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.R
import database.DeviceFilterBleCommandLogStored
import com.welsavio.dralelor.databinding.DashboardBinding
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.log.AppLog
import app.model2.ArcSegment
import device.report.LongReport
import device.report.ShortReport
import support.isValid

class DashboardBindingAdapter : ViewModel() {
    // region variables
    lateinit var activityViewModel: ActivityViewModel
    /**
     * Holds the class itself, and is used only for its simple name as the log tag.
     */
    private val logger = DashboardBindingAdapter::class
    val informationFrameData = MutableLiveData<LongReport>()
    var statusLiveData: c0_2<*>? = null
    var switchStatusLiveData: c0_2<*>? = null
    val extraData = MutableLiveData<Any>()
    var connectionLiveData: c0_2<*>? = null
    var mainLiveData: c0_2<*>? = null
    val auxData = MutableLiveData<ShortReport>()
    val progressData = MutableLiveData<Float>()
    /**
     * Volatile because it is read on the caller's thread and cleared inside an IO coroutine.
     */
    @Volatile var clearUsagePending: Boolean = false
    lateinit var safeProgressBar: ArcSegment
    lateinit var warningProgressBar: ArcSegment
    lateinit var alarmProgressBar: ArcSegment
    /**
     * Serialises insertClearUsageLogToDb so the pending flag is tested and reset as one step.
     */
    private val mutex = Mutex()
    // endregion

    /**
     * Starts collecting the data.
     */
    fun startCollecting(dataBinding: DashboardBinding) {
        // Collection is tied to the binding's lifecycle owner. If that owner is null, nothing is
        // collected.
        dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            activityViewModel.deviceScanner.connectionState.collect { status ->
                updateUiBluetoothStatusImage(status, dataBinding)
                updateUiSwitchButtonImageByBluetoothConnectionStatus(status, dataBinding)
            }
        }
    }

    /**
     * Loads the given resource id to the [Drawable].
     */
    fun loadDrawable(dataBinding: DashboardBinding, drawableRes: Int): Drawable? {
        val r = dataBinding.root

        return try {
            // With a null context the theme is null, and the drawable is resolved without theme
            // attributes.
            ResourcesCompat.getDrawable(r.resources, drawableRes, r.context?.theme)
        } catch (e: Exception) {
            AppLog.e("getDrawable(): ", e, logger.simpleName)
            // Callers treat null as "keep the current icon".
            null
        }
    }

    /**
     * Inserts clear usage log to database.
     */
    private suspend fun insertClearUsageLogToDb() {
        mutex.withLock {
            try {
                // The flag is checked and cleared under the mutex, so several zero frames arriving
                // before the first coroutine runs still insert only one log row.
                if (clearUsagePending) {
                    clearUsagePending = false
                    // When no address is available the flag is still cleared, so that clear is
                    // never logged.
                    val address = activityViewModel.deviceScanner.getDeviceAddress()

                    if (address != null) {
                        DeviceFilterBleCommandLogStored(18).insert(activityViewModel.getDatabase(), address)
                    } else
                        Log.e(logger.simpleName, "insertClearUsageLogToDb():  getDeviceAddress() is null")
                }
            } catch (e: Exception) {
                Log.e(logger.simpleName, "insertClearUsageLogToDb(): $e")
            }
        }
    }

    /**
     * Updates progress bar to progress value.
     */
    private fun updateProgressBar(dataBinding: DashboardBinding) {
        val vm = activityViewModel

        val progress: Float = try {
            val percentagef = progressData.value ?: 0f
            // Maps percent to arc degrees at 2.6 degrees per percent, so 50% gives 130 and 100%
            // gives 260. Anything above 100% is held at 260.
            var degreef = 2.6f * percentagef // 260 if 100%
            if (degreef > 260f) {
                degreef = 260f
            }
            degreef
        } catch (e: Exception) {
            AppLog.e("calculateProgressBarPercentage(): ", e, logger.simpleName)
            0f
        }

        val previousVal = progressData.value ?: 0f
        val safeLimit = vm.filterSettings.safeLimit.toFloat()

        // Bands: safe is 0 up to safeLimit minus 0.0001, warning is safeLimit up to 99.9999, and
        // everything else, including 100 and negatives, is alarm. The title and value colours use
        // the same bands so they match the arc segment.
        when {
            (0f <= previousVal) && (previousVal <= (safeLimit - 0.0001f)) -> { // safe
                safeProgressBar.sweepAngle = progress
                dataBinding.segmentedArc.setSegments(listOf(safeProgressBar))
            }

            (safeLimit <= previousVal) && (previousVal <= 99.9999f) -> { // warning
                warningProgressBar.sweepAngle = progress
                dataBinding.segmentedArc.setSegments(listOf(warningProgressBar))
            }

            else -> { // alarm
                alarmProgressBar.sweepAngle = progress
                dataBinding.segmentedArc.setSegments(listOf(alarmProgressBar))
            }
        }
    }

    /**
     * Updates the title of a progress bar.
     */
    fun updateProgressBar_title(dataBinding: DashboardBinding) {
        val vm = activityViewModel
        val previousVal = progressData.value ?: 0f

        val progress: String = try {
            if (activityViewModel.filterSettings.metricUnits) {
                informationFrameData.value?.estimateVolume()?.let {
                    "$it L"
                } ?: "0 L"
            } else {
                informationFrameData.value?.usageTime()?.let {
                    // usageTime is divided by 60 and shown as hours. The format keeps up to two
                    // decimals, so "90" becomes "1.5 hr" and "100" becomes "1.67 hr".
                    val duration = DecimalFormat("0.##").format(it.toFloat() / 60f)
                    "$duration hr"
                } ?: "0 hr"
            }
        } catch (e: Exception) {
            AppLog.e("chooseProgressBarTitleValueType(): ", e, logger.simpleName)
            ""
        }

        // On a formatting error the title is set to an empty string.
        dataBinding.segmentedArc.setTitle(progress) // update UI

        val color = when {
            (0f <= previousVal) && (previousVal <= (vm.filterSettings.safeLimit.toFloat() - 0.0001f)) -> { // safe
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_safe,
                    dataBinding.root.context.theme
                )
            }

            (vm.filterSettings.safeLimit.toFloat() <= previousVal) && (previousVal <= 99.9999f) -> { // warning
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_warning,
                    dataBinding.root.context.theme
                )
            }

            else -> { // alarm
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_alarm,
                    dataBinding.root.context.theme
                )
            }
        }

        // update text color
        dataBinding.segmentedArc.setTitleTextColor( // updates UI
            color
        )
    }

    /**
     * Updates the value text of a progress bar.
     */
    private fun updateProgressBar_text(dataBinding: DashboardBinding) {
        val vm = activityViewModel
        val previousVal = progressData.value ?: 0f

        // Truncates rather than rounds, so 59.9 is shown as "59 %".
        val progress = "${previousVal.toInt()} %"

        dataBinding.segmentedArc.setValue(progress) // update UI

        val color = when {
            (0f <= previousVal) && (previousVal <= (vm.filterSettings.safeLimit.toFloat() - 0.0001f)) -> { // safe
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_safe,
                    dataBinding.root.context.theme
                )
            }

            (vm.filterSettings.safeLimit.toFloat() <= previousVal) && (previousVal <= 99.9999f) -> { // warning
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_warning,
                    dataBinding.root.context.theme
                )
            }

            else -> { // alarm
                ResourcesCompat.getColor(
                    dataBinding.root.resources,
                    R.color.progress_bar_alarm,
                    dataBinding.root.context.theme
                )
            }
        }

        // update text color
        dataBinding.segmentedArc.setValueTextColor( // updates UI
            color
        )
    }

    /**
     * Updates the ui icon.
     */
    fun updateIcon(dataBinding: DashboardBinding, myBitmap: Drawable) {
        // The binding property is written only on the main dispatcher, whatever thread calls this.
        dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            dataBinding.pressureLevelImage = myBitmap
        }
    }

    /**
     * Updates the data response to observed [ShortReport].
     */
    private fun updateResponseData(data: ShortReport) {
        var valid = false

        try {
            val decodedData = data.data
            try {
                valid = decodedData != null && decodedData.isValid()
            } catch (e: Exception) {
                Log.w(data.log.tag(), "valid: ${e.message}")
            }

            // Reports with null or invalid data are dropped, and the observed value is left
            // unchanged.
            if (!valid) return
        } catch (e: Exception) {
            AppLog.e("updateResponseData(AboutDataAdapter): ", e, logger.simpleName)
            return
        }

        try {
            // MutableLiveData.value must be set on the main thread. Otherwise it throws, and the
            // error is logged here.
            auxData.value = data
        } catch (e: Exception) {
            AppLog.e("updateResponseData(AboutDataAdapter): ", e, logger.simpleName)
        }
    }

    /**
     * Updates the response data to observed [LongReport].
     */
    fun updateResponseData(dataBinding: DashboardBinding, data: LongReport) {
        var valid = false

        try {
            val decodedData = data.data
            try {
                valid = decodedData != null && decodedData.isValid()
            } catch (e: Exception) {
                Log.w(data.log.tag(), "valid: ${e.message}")
            }

            // Invalid frames leave every LiveData, the UI and the saved values untouched.
            if (!valid) return
        } catch (e: Exception) {
            AppLog.e("updateResponseData(InformationFrameDataAdapter): ", e, logger.simpleName)
            return
        }

        try {
            // A pending clear counts as confirmed only when the device reports both usage time and
            // estimated volume as "0".
            if (clearUsagePending && data.usageTime() == "0" && data.estimateVolume() == "0") {
                dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    insertClearUsageLogToDb()
                }
            }

            // Set before the coroutines below are launched. Each coroutine reads
            // informationFrameData.value when it runs, so it may see a newer frame than data.
            informationFrameData.value = data

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                // Launched on the main dispatcher ahead of the progress-bar coroutine below, which
                // reads progressData to compute the sweep and colours.
                progressData.value = informationFrameData.value?.usagePercentage()
            }

            // Runs on IO, but updateIcon switches to the main dispatcher before it writes to the
            // binding.
            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                informationFrameData.value?.pressureState()?.let {
                    updateUiSwitchButtonImage(dataBinding, it)
                }
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                updateProgressBar(dataBinding)
                updateProgressBar_title(dataBinding)
                updateProgressBar_text(dataBinding)
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                activityViewModel.saveUsageTime(informationFrameData.value?.usageTime())
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                activityViewModel.saveEstimateVolume(informationFrameData.value?.estimateVolume())
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                activityViewModel.savePressureLevel(informationFrameData.value?.pressureLevel())
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                activityViewModel.savePressureState(informationFrameData.value?.pressureState())
            }
        } catch (e: Exception) {
            AppLog.e("updateResponseData(InformationFrameDataAdapter): ", e, logger.simpleName)
        }
    }

    /**
     * Updates the ui bluetooth status image according to the [status].
     */
    private suspend fun updateUiBluetoothStatusImage(status: Int, dataBinding: DashboardBinding) {
        try {
            withContext(Dispatchers.Main) {
                when (status) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        dataBinding.bluetoothImage.setImageResource(
                            R.drawable.bluetooth_disabled
                        )

                        // disable switch while disconnected
                        dataBinding.switchButton.isChecked = false
                        // The switch stays disabled until a connected state arrives.
                        dataBinding.switchButton.isEnabled = false
                    }

                    BluetoothProfile.STATE_CONNECTED -> {
                        dataBinding.bluetoothImage.setImageResource(
                            R.drawable.bluetooth
                        )

                        // enable switch once connected
                        dataBinding.switchButton.isEnabled = true
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            AppLog.e("updateUiBluetoothStatusImage(): ", e, logger.simpleName)
        }
    }

    /**
     * Updates the ui's switch button image based on its bluetooth connection status.
     */
    private suspend fun updateUiSwitchButtonImageByBluetoothConnectionStatus(
        status: Int,
        dataBinding: DashboardBinding
    ) {
        try {
            withContext(Dispatchers.Main) {
                when (status) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // disable switch while disconnected
                        dataBinding.switchButton.isChecked = false
                        // On disconnect the off icon for the last known pressure level is shown.
                        updateUiSwitchButtonImage(dataBinding, "0")
                        dataBinding.switchButton.isEnabled = false
                    }

                    BluetoothProfile.STATE_CONNECTED -> {
                        // On connect the icon is restored from the last frame. If no frame has
                        // arrived yet, the icon is left as it is.
                        informationFrameData.value?.pressureState()?.let {
                            updateUiSwitchButtonImage(dataBinding, it)
                        }
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            AppLog.e("updateUiSwitchButtonImageByBluetoothConnectionStatus(): ", e, logger.simpleName)
        }
    }

    /**
     * Updates the ui's level image according to the switch state [s] and the device's pressure level.
     */
    fun updateUiSwitchButtonImage(dataBinding: DashboardBinding, s: String) {
        try {
            // "1" selects the on icon for pressure levels 1 to 10. Any other level leaves the
            // current icon unchanged.
            when (s) {
                "1" -> {
                    val drawableId = when (informationFrameData.value?.pressureLevel()?.toInt()) {
                        1 -> R.drawable.lv1
                        2 -> R.drawable.lv2
                        3 -> R.drawable.lv3
                        4 -> R.drawable.lv4
                        5 -> R.drawable.lv5
                        6 -> R.drawable.lv6
                        7 -> R.drawable.lv7
                        8 -> R.drawable.lv8
                        9 -> R.drawable.lv9
                        10 -> R.drawable.lv10
                        else -> null
                    }
                    if (drawableId != null) {
                        val drawable = loadDrawable(dataBinding, drawableId)
                        drawable?.let {
                            updateIcon(dataBinding, it)
                        }
                    }
                }
            }

            // "0" selects the off icon, and an unknown or missing level falls back to lv1_off. Any
            // value other than "0" or "1" changes nothing.
            if (s == "0") {
                val drawableId = when (informationFrameData.value?.pressureLevel()?.toInt()) {
                    1 -> R.drawable.lv1_off
                    2 -> R.drawable.lv2_off
                    3 -> R.drawable.lv3_off
                    4 -> R.drawable.lv4_off
                    5 -> R.drawable.lv5_off
                    6 -> R.drawable.lv6_off
                    7 -> R.drawable.lv7_off
                    8 -> R.drawable.lv8_off
                    9 -> R.drawable.lv9_off
                    10 -> R.drawable.lv10_off
                    else -> R.drawable.lv1_off
                }
                val drawable = loadDrawable(dataBinding, drawableId) ?: return
                updateIcon(dataBinding, drawable)
            }

        } catch (e: Exception) {
            AppLog.e("updateUiSwitchButtonImage(): ", e, logger.simpleName)
        }
    }
}
