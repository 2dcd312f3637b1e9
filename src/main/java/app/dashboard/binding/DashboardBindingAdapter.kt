/*
 * Turns device reports into the dashboard screen. A long report goes through updateResponseData
 * into informationFrameData; that sets progressData, redraws the segmented arc's sweep, title and
 * value, swaps the level icon and hands each value to activityViewModel to save. The arc and both
 * texts are coloured by the same three bands (safe, warning and alarm), split by the settings'
 * safeLimit. Connection-state changes drive the bluetooth icon and the power switch.
 * collectDeviceData polls SwitchController and waits for a fresh extraData acknowledgement.
 * activityViewModel, the three arc segments and the four observer slots must be assigned before
 * the methods that read them, and addObservers must come before removeObservers.
 */
package app.dashboard.binding

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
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
import app.support.isValid
import app.reflect.Logger
import app.reflect.LoggerFactory
import app.switches.SwitchController
import coroutine.context.CoroutineLauncher
import device.report.AckReport
import kotlinx.coroutines.delay

/** The names the dashboard's other files give this view model. */
typealias FilterViewModel = DashboardBindingAdapter

/** The log tag, under the name the Kotlin callers read. */
internal val Logger.simpleName: String get() = tag()

/**
 * Holds the last frames and progress as LiveData, so the screen's observers outlive a single view
 * binding.
 */
class DashboardBindingAdapter : ViewModel() {
    // region variables
    lateinit var activityViewModel: ActivityViewModel
        // Pins the JVM getter name so Java callers see activityViewModel() next to the explicit
        // getActivityViewModel below.
        @JvmName("activityViewModel") get
    /** The getter as the Java and Kotlin callers name it. */
    fun getActivityViewModel(): ActivityViewModel = activityViewModel
    /** The fragment's name for [activityViewModel]. */
    var mainViewModel: ActivityViewModel
        get() = activityViewModel
        set(value) { activityViewModel = value }
    // Its tag is used by every error log in this class through the simpleName extension.
    @JvmField val logger = LoggerFactory.getLogger(DashboardBindingAdapter::class.java)
    // The last long report that passed validation; the source for progress, titles, icons and
    // every value that gets saved.
    @JvmField val informationFrameData = MutableLiveData<LongReport>()
    // The four observer slots are filled from outside; addObservers casts each one, so a slot
    // still null when it runs makes the cast throw.
    var connectionStateObserver: Observer<*>? = null
    var requestObserver: Observer<*>? = null
    // collectDeviceData compares this by reference, so each new acknowledgement must be a new
    // object for the wait to end.
    val extraData = MutableLiveData<AckReport>()
    var responseObserver: Observer<*>? = null
    var progressObserver: Observer<*>? = null
    val auxData = MutableLiveData<ShortReport>()
    // Usage in percent of the configured maximum; may hold null when a frame lacks the needed
    // field.
    @JvmField val progressData = MutableLiveData<Float>()
    // Set by another thread and read on the IO dispatcher, so @Volatile makes a write visible to
    // the next frame's check.
    @JvmField @Volatile var clearUsagePending: Boolean = false
    // Must be initialised before the first frame arrives; updateProgressBar sets the sweep angle
    // on whichever segment matches the band.
    lateinit var safeProgressBar: ArcSegment
    lateinit var warningProgressBar: ArcSegment
    lateinit var alarmProgressBar: ArcSegment
    // Makes the check and reset of clearUsagePending one step, so one request gives at most one
    // log row.
    private val mutex = Mutex()
    // endregion

    /**
     * Starts collecting the data.
     */
    fun startCollecting(dataBinding: DashboardBinding) {
        // Runs only while the binding has a lifecycle owner, and collection stops when that
        // owner's scope is cancelled.
        dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            // The state must be an Int; any other type throws here, and that ends the collection.
            activityViewModel.connectionState.asFlow().collect { status -> status as Int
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

        // Returns null instead of throwing, for example for an unknown resource id, so callers can
        // skip the icon.
        return try {
            ResourcesCompat.getDrawable(r.resources, drawableRes, r.context?.theme)
        } catch (e: Exception) {
            AppLog.e("getDrawable(): ", e, logger.simpleName)
            null
        }
    }

    /**
     * Inserts clear usage log to database.
     */
    private suspend fun insertClearUsageLogToDb() {
        // Two frames that both read zero may each launch this; the lock makes the second one see
        // the flag already cleared and do nothing.
        mutex.withLock {
            try {
                if (clearUsagePending) {
                    clearUsagePending = false
                    // The log row is keyed by the device address, so with no device address the
                    // request is dropped and only logged.
                    val address = activityViewModel.deviceScanner.getDeviceAddress()

                    if (address != null) {
                        // The argument 18 is passed through to the log record unchanged.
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
            // Maps percent to degrees on a 260-degree arc: 50% gives 130 degrees, and 120% gives
            // 312, which is capped to 260.
            var degreef = 2.6f * percentagef // 260 if 100%
            if (degreef > 260f) {
                degreef = 260f
            }
            degreef
        } catch (e: Exception) {
            AppLog.e("calculateProgressBarPercentage(): ", e, logger.simpleName)
            0f
        }

        // The band is picked from the raw percentage, not the angle. With safeLimit 70, a value of
        // 40 is safe, 85 is warning, and 100 or more is alarm.
        val previousVal = progressData.value ?: 0f
        val safeLimit = vm.filterSettings.safeLimit.toFloat()

        when {
            (0f <= previousVal) && (previousVal <= (safeLimit - 0.0001f)) -> { // safe
                safeProgressBar.sweepAngle = progress
                // Only the matching segment is drawn, so the arc takes the band's look as a whole
                // instead of stacking segments.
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
            // timeVolumeSwitch picks the unit: litres from the estimated volume, or hours from the
            // usage time.
            if (activityViewModel.filterSettings.timeVolumeSwitch) {
                informationFrameData.value?.estimateVolume()?.let {
                    "$it L"
                } ?: "0 L"
            } else {
                informationFrameData.value?.usageTime()?.let {
                    // Usage time is in minutes. 90 gives "1.5 hr" and 100 gives "1.67 hr", because
                    // the pattern keeps at most two decimals and drops trailing zeros.
                    val duration = DecimalFormat("0.##").format(it.toFloat() / 60f)
                    "$duration hr"
                } ?: "0 hr"
            }
        } catch (e: Exception) {
            // If the conversion throws, the title is set to an empty string rather than left
            // stale.
            AppLog.e("chooseProgressBarTitleValueType(): ", e, logger.simpleName)
            ""
        }

        dataBinding.segmentedArc.setTitle(progress) // update UI

        // Uses the same band limits as updateProgressBar, so the title colour always matches the
        // arc segment.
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

        // Truncates rather than rounds: 87.9 shows as "87 %".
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
        // Hops to the main thread, so callers on the IO dispatcher can hand over a drawable they
        // loaded.
        dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            dataBinding.pressureLevelImage = myBitmap
        }
    }

    /**
     * Updates the data response to observed [ShortReport].
     */
    @JvmName("updateAboutData") fun updateResponseData(data: ShortReport) {
        var valid = false

        try {
            val decodedData = data.data
            try {
                // If isValid itself throws, the frame counts as invalid, gets a warning log and is
                // dropped.
                valid = decodedData != null && decodedData.isValid()
            } catch (e: Exception) {
                Log.w(data.log.tag(), "valid: ${e.message}")
            }

            if (!valid) return
        } catch (e: Exception) {
            AppLog.e("updateResponseData(AboutDataAdapter): ", e, logger.simpleName)
            return
        }

        try {
            // Setting LiveData.value is only allowed on the main thread, so this overload must be
            // called there.
            auxData.value = data
        } catch (e: Exception) {
            AppLog.e("updateResponseData(AboutDataAdapter): ", e, logger.simpleName)
        }
    }

    /**
     * Updates the response data to observed [LongReport].
     */
    @JvmName("updateInformationFrameData") fun updateResponseData(dataBinding: DashboardBinding, data: LongReport) {
        var valid = false

        try {
            val decodedData = data.data
            try {
                valid = decodedData != null && decodedData.isValid()
            } catch (e: Exception) {
                Log.w(data.log.tag(), "valid: ${e.message}")
            }

            if (!valid) return
        } catch (e: Exception) {
            AppLog.e("updateResponseData(InformationFrameDataAdapter): ", e, logger.simpleName)
            return
        }

        try {
            // A frame with both counters at "0" while a clear is pending confirms the reset, so
            // only then is the clear written to the database.
            if (clearUsagePending && data.usageTime() == "0" && data.estimateVolume() == "0") {
                dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    insertClearUsageLogToDb()
                }
            }

            // Stored before the launches below, because each of them reads
            // informationFrameData.value rather than the data parameter.
            informationFrameData.value = data

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                // Queued on the main dispatcher ahead of the redraw launch below, so the bars read
                // the new percentage.
                progressData.value = informationFrameData.value?.usagePercentage()
            }

            // Loads the level drawable off the main thread; updateIcon then posts the image back
            // to Main.
            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                informationFrameData.value?.pressureState()?.let {
                    updateUiSwitchButtonImage(dataBinding, it)
                }
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                // The three redraws share progressData and the band limits, so they run together
                // in one main-thread task.
                updateProgressBar(dataBinding)
                updateProgressBar_title(dataBinding)
                updateProgressBar_text(dataBinding)
            }

            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                // Each value is saved in its own IO coroutine, so the four saves have no fixed
                // order among them.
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
    @JvmName("updateUiBluetoothStatusImage2") suspend fun updateUiBluetoothStatusImage(status: Int, dataBinding: DashboardBinding) {
        try {
            // The views are touched on Main whatever dispatcher the collector used; status codes
            // other than 1 and 0 leave the screen as it is.
            withContext(Dispatchers.Main) {
                when (status) {
                    1 -> { // the app's connection state: not connected
                        dataBinding.bluetoothImage.setImageResource(
                            R.drawable.bluetooth_disabled
                        )

                        // disable switch while disconnected
                        dataBinding.switchButton.isChecked = false
                        // Unchecking before disabling keeps the switch from showing "on" while no
                        // device can act on it.
                        dataBinding.switchButton.isEnabled = false
                    }

                    0 -> { // connected, GATT ready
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
    @JvmName("updateUiSwitchButtonImageByBluetoothConnectionStatus2") suspend fun updateUiSwitchButtonImageByBluetoothConnectionStatus(
        status: Int,
        dataBinding: DashboardBinding
    ) {
        try {
            withContext(Dispatchers.Main) {
                when (status) {
                    1 -> { // the app's connection state: not connected
                        // disable switch while disconnected
                        dataBinding.switchButton.isChecked = false
                        // Forces the off icon for the last known level, whatever the device
                        // reported last.
                        updateUiSwitchButtonImage(dataBinding, "0")
                        dataBinding.switchButton.isEnabled = false
                    }

                    0 -> { // connected, GATT ready
                        // On reconnect the icon comes back from the last frame; with no frame yet
                        // it stays as it is.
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
    @JvmName("updateUiSwitchButtonImage2") fun updateUiSwitchButtonImage(dataBinding: DashboardBinding, s: String) {
        try {
            when (s) {
                "1" -> {
                    // Level "3" shows lv3. A missing level or one outside 1..10 leaves the current
                    // icon as it is.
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

            // Unlike the on case, an unknown level falls back to the level 1 off icon, so an off
            // state always shows an icon. State strings other than "1" and "0" change nothing.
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

    // region device screen

    /** The observer of the activity's connection state (DataObserver kind 0). */
    val bleStatusObserver: Observer<Any?>
        // The cast is unchecked, so a slot holding an observer of another type fails only once a
        // value is delivered to it.
        @Suppress("UNCHECKED_CAST") get() = connectionStateObserver as Observer<Any?>

    /** true once the filter usage has passed the replacement threshold (with notifications on). */
    val filterReplaceNotification = MutableLiveData<Boolean>()

    /** Shows the replacement notification when [filterReplaceNotification] turns true. */
    val filterReplaceNotificationObserver = Observer<Boolean> { due ->
        val binding = (progressObserver as? DataObserver)?.binding ?: return@Observer
        val owner = binding.lifecycleOwner ?: return@Observer
        if (due == true) {
            // Only a change to true starts the action; a change to false does nothing here. The
            // last argument 2 is passed through as given.
            CoroutineLauncher.launch(owner.lifecycleScope, Dispatchers.Main, NotifyFilterReplacementAction(binding, this, null), 2)
        }
    }

    /**
     * Registers the four observer slots with their sources: the connection state, the frames the
     * app writes to the device and those it reads back, and the progress value.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun addObservers(owner: LifecycleOwner) {
        // The connection state and the progress value are tied to the owner's lifecycle, while the
        // scanner observers are kept under fixed keys.
        activityViewModel.connectionState.observe(owner, connectionStateObserver as Observer<Any?>)
        activityViewModel.deviceScanner.addRequestObserver("DeviceFragmentViewModelDeviceRequest", requestObserver as Observer<Any?>)
        activityViewModel.deviceScanner.addResponseObserver("DeviceFragmentViewModelDeviceResponse", responseObserver as Observer<Any?>)
        progressData.observe(owner, progressObserver as Observer<Float>)
        filterReplaceNotification.observe(owner, filterReplaceNotificationObserver)
    }

    /** Takes back what [addObservers] registered. */
    @Suppress("UNCHECKED_CAST")
    suspend fun removeObservers() {
        connectionStateObserver?.let { activityViewModel.connectionState.removeObserver(it as Observer<Any?>) }
        // The scanner observers are removed by the same keys they were added under, so these
        // strings must match addObservers.
        activityViewModel.deviceScanner.removeRequestObserver("DeviceFragmentViewModelDeviceRequest")
        activityViewModel.deviceScanner.removeResponseObserver("DeviceFragmentViewModelDeviceResponse")
        progressObserver?.let { progressData.removeObserver(it as Observer<Float>) }
        filterReplaceNotification.removeObserver(filterReplaceNotificationObserver)
    }

    /**
     * The command loop: a command the user asked for (a SwitchController flag) is sent once, then
     * the loop waits for the device's acknowledgement, which clears the flags (validateDevice). A
     * command not acknowledged within [ACK_TIMEOUT_MILLIS] is dropped.
     */
    suspend fun collectDeviceData() {
        // Runs until the calling coroutine is cancelled; delay is the cancellation point.
        while (true) {
            if (SwitchController.isBusy()) {
                // The acknowledgement is captured before anything is sent, so any reply that
                // replaces it ends the wait.
                val lastAck = extraData.value
                turnUp2()
                turnDown2()
                powerSwitch2()
                clearUsageTime2()
                // validateDevice clears the flags, then sets extraData to the new acknowledgement.
                var waited = 0L
                // With a 50 ms poll and a 3000 ms limit this checks at most 60 times before giving
                // up.
                while (extraData.value === lastAck && waited < ACK_TIMEOUT_MILLIS) {
                    delay(POLL_MILLIS)
                    waited += POLL_MILLIS
                }
                // Still the same object means no acknowledgement came, so the flags are cleared to
                // stop the command from being retried.
                if (extraData.value === lastAck) SwitchController.clear()
            }
            // This pause also runs when idle, so an empty loop does not spin the thread.
            delay(POLL_MILLIS)
        }
    }

    /**
     * The bluetooth icon and the power switch follow the connection state ([startCollecting]) on
     * the screen whose observers were assigned.
     */
    suspend fun collectDeviceStatus() {
        (connectionStateObserver as? DataObserver)?.binding?.let { startCollecting(it) }
    }

    /** Sets the replacement notification from the usage [progress] (percent). Runs on the main thread. */
    fun updateFilterReplaceNotification(progress: Float) {
        try {
            val settings = activityViewModel.filterSettings
            // The result is true only with notifications on. With replaceThreshold 90, progress
            // 92.5 gives true and 89 gives false.
            val due = settings.notifySwitch && progress >= settings.replaceThreshold.toFloat()
            // Writes only on a change, so the observer fires on transitions; the first call still
            // writes, because the value starts as null.
            if (filterReplaceNotification.value != due) filterReplaceNotification.value = due
        } catch (e: Exception) {
            AppLog.e("updateFilterReplaceNotification(): ", e, logger.simpleName)
        }
    }

    // Writes the value text directly, with no percentage formatting and no band colour.
    fun updateValueText(dataBinding: DashboardBinding, value: String) {
        dataBinding.segmentedArc.setValue(value)
    }

    fun showFilterStatusDrawable(drawable: Drawable, dataBinding: DashboardBinding) {
        dataBinding.filterStatusImage.setImageDrawable(drawable)
    }

    // Public entry points for the private redraws; they read progressData as it stands, without
    // computing anything new.
    fun updateUiProgressBar(dataBinding: DashboardBinding) = updateProgressBar(dataBinding)

    fun updateTitle(dataBinding: DashboardBinding) = updateProgressBar_title(dataBinding)

    /** The level icon and the power switch from the last information frame. */
    fun updateUiSwitchButton(dataBinding: DashboardBinding) {
        informationFrameData.value?.pressureState()?.let {
            // Checks the switch only for exactly "1", then shows the icon for that state.
            dataBinding.switchButton.isChecked = it == "1"
            updateUiSwitchButtonImage(dataBinding, it)
        }
    }

    suspend fun readDatabaseDataCoroutine() = readDatabase(this)

    suspend fun refreshProgress() {
        // postValue can be called from any thread; with no frame yet it posts null, which the
        // redraws read as 0.
        progressData.postValue(informationFrameData.value?.usagePercentage())
    }

    /** "1" when the device is on, "0" when off. */
    private fun LongReport.pressureState(): String? = power()

    /**
     * The filter usage in percent of the set maximum: estimated volume of volumeMax in volume
     * mode, usage time (minutes) of usageTimeMax (hours) otherwise.
     */
    private fun LongReport.usagePercentage(): Float? {
        // Uses the current settings on each call, so changing a maximum changes the next
        // percentage for the same frame.
        val settings = activityViewModel.filterSettings
        return if (settings.timeVolumeSwitch) {
            // Volume mode: 150 of a volumeMax of 500 gives 30%. A volumeMax of 0 gives infinity,
            // which the arc caps at 260 degrees and paints with the alarm segment.
            estimateVolume()?.let { it.toFloat() / settings.volumeMax.toFloat() * 100f }
        } else {
            // Time mode compares minutes with hours times 60: 120 minutes of a 10-hour maximum is
            // 120 / 600 × 100 = 20%.
            usageTime()?.let { it.toFloat() / (settings.usageTimeMax.toFloat() * 60f) * 100f }
        }
    }

    companion object {
        /**
         * The poll interval for both the idle loop and the acknowledgement wait.
         */
        const val POLL_MILLIS = 50L
        /**
         * How long a sent command waits for an acknowledgement before the flags are cleared.
         */
        const val ACK_TIMEOUT_MILLIS = 3_000L
    }
    // endregion
}
