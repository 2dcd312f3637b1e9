/*
 * Shows the device dashboard, backed by a FilterViewModel scoped to this fragment and created
 * lazily on first read. onAttach links the activity's view model into it, onCreateView inflates
 * the binding, and onViewCreated builds the arc segments, click listeners and observers before
 * launching coroutines that add the observers and collect device data and status on the IO
 * dispatcher. onResume installs a back-press callback that swallows back presses and sets the
 * toolbar title, and onDestroyView removes the observers and resets progress. The view-scoped
 * coroutines end with the view, while the fragment's own scope runs the removal.
 */
package com.welsavio.dralelor.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.log.AppLog.logException
import app.model2.ArcSegment
import app.model2.BlinkAnimationSettings
import app.support.createViewModelLazy
import app.support.viewModelStoreOwner
import app.dralelor.coroutines.DeviceClickListener
import app.dralelor.coroutines.DeviceLifecycleCollector
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.core.devices.ref22r001.Ref22r001Device
import com.welsavio.dralelor.databinding.DashboardBinding
import app.dashboard.binding.DataObserver
import app.dashboard.binding.FilterViewModel
import app.dashboard.binding.ResponseObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceFragment : Fragment() {
    private val tagClass = DeviceFragment::class
    lateinit var dataBinding: DashboardBinding
    private val viewModelLazy: ViewModelLazy<FilterViewModel>
    /** The view model, as the extension functions in app.dralelor.coroutines read it. */
    val viewModel: FilterViewModel
        /**
         * The JVM name keeps this getter from clashing with the getViewModel() method, which has
         * the same default signature.
         */
        @JvmName("viewModel") get() = viewModelLazy.value

    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is the fragment itself; these lambdas run only when the view model is first
        // read, not during construction.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = createViewModelLazy(
            FilterViewModel::class,
            { viewModelStoreOwner(owner).viewModelStore },
            {
                (viewModelStoreOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (viewModelStoreOwner(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
    }

    val delayMillis = 200L

    /** The back-press callback that onResume added last. */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * The view model call runs on the main dispatcher, and any exception it throws is logged, not
     * rethrown to the launching coroutine.
     */
    suspend fun addObservers() {
        try {
            withContext(Dispatchers.Main) {
                getViewModel().addObservers(viewLifecycleOwner)
            }
        } catch (e: Exception) {
            logException("addObservers(): ", e, tagClass.simpleName)
        }
    }

    suspend fun removeObservers() {
        try {
            withContext(Dispatchers.Main) {
                getViewModel().removeObservers()
            }
        } catch (e: Exception) {
            logException("removeObservers(): ", e, tagClass.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState) }

    override fun onDestroyView() {
        // Launched on the fragment's lifecycleScope, not the view's, since the view's scope is
        // cancelled as the view is destroyed.
        lifecycleScope.launch {
            removeObservers()
        }
        // The progress value outlives the view with the fragment's view model, so it is reset for
        // the next view.
        getViewModel().progressData.value = 0f
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DashboardBinding>(inflater, R.layout.fragment_device, container, false)
        dataBinding = binding.apply { lifecycleOwner = viewLifecycleOwner }
        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Enabled with an empty handler, so back presses are consumed while the view exists. The
        // callback of the last resume is removed first, so only one stays registered.
        backPressedCallback?.remove()
        // Tied to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }.also { backPressedCallback = it })

        // Re-read on every resume, so a change to timeVolumeSwitch shows when the fragment
        // returns.
        dataBinding.toolbar.setTitle(if (getViewModel().mainViewModel.filterSettings.timeVolumeSwitch) getString(R.string.volume) else getString(R.string.usage_time))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = getViewModel()
        val root = dataBinding.root
        val safeProgressBarIncrease = ResourcesCompat.getColor(root.resources, R.color.progress_bar_safe, root.context.theme)
        val warningProgressBarIncrease = ResourcesCompat.getColor(root.resources, R.color.progress_bar_warning, root.context.theme)
        val alarmProgressBarIncrease = ResourcesCompat.getColor(root.resources, R.color.progress_bar_alarm, root.context.theme)

        // Each segment gets the same colour for both colour arguments, read against the current
        // theme.
        vm.safeProgressBar = ArcSegment(safeProgressBarIncrease, safeProgressBarIncrease, true, 0f)
        vm.warningProgressBar = ArcSegment(warningProgressBarIncrease, warningProgressBarIncrease, true, 0f)
        vm.alarmProgressBar = ArcSegment(alarmProgressBarIncrease, alarmProgressBarIncrease, true, 0f)
        val progressBarIncreaseOverlay = ResourcesCompat.getColor(resources, R.color.progress_bar_background, requireContext().theme)

        dataBinding.blinkViews.setBlinkAnimationSettings(BlinkAnimationSettings(1_000L))

        // Clearing before setting makes the toolbar start from no segments ahead of the new blink
        // settings and its single segment.
        dataBinding.toolbar.setSegments(emptyList())
        dataBinding.toolbar.setBlinkAnimationSettings(BlinkAnimationSettings(1_000L))
        dataBinding.toolbar.setSegments(listOf(ArcSegment(progressBarIncreaseOverlay, progressBarIncreaseOverlay, false, 260f)))

        // the connected device has to be a Ref22r001Device
        vm.mainViewModel.deviceScanner as Ref22r001Device

        // These listeners are set only after the cast above succeeds; a device of another type
        // throws ClassCastException and stops onViewCreated here.
        dataBinding.safeProgressBar.setOnClickListener(DeviceClickListener(this, 0))
        dataBinding.warningProgressBar.setOnClickListener(DeviceClickListener(this, 1))
        dataBinding.alarmProgressBar.setOnClickListener(DeviceClickListener(this, 2))
        dataBinding.extraData.setOnClickListener(DeviceClickListener(this, 3))
        dataBinding.blinkViews.setOnClickListener(DeviceClickListener(this, 4))

        // The observers are assigned before addObservers is launched, so the view model has them
        // when it registers them.
        vm.connectionStateObserver = DataObserver(dataBinding, vm, 0)
        vm.requestObserver = ResponseObserver(0, vm)
        vm.responseObserver = DataObserver(dataBinding, vm, 1)
        vm.progressObserver = DataObserver(dataBinding, vm, 2)

        viewLifecycleOwner.lifecycleScope.launch {
            addObservers()
        }
        // Both collectors run on the IO dispatcher in the view's scope and are cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            vm.collectDeviceData()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            vm.collectDeviceStatus()
        }
        // The information polling, while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            DeviceLifecycleCollector()
        }
    }

    /**
     * Any exception, including a failed MainActivity cast, is logged and swallowed, leaving
     * mainViewModel unassigned for onViewCreated and onResume.
     */
    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            getViewModel().mainViewModel = (activity as MainActivity).getViewModel()
        } catch (e: Exception) {
            logException("onAttach(): ", e, tagClass.simpleName)
        }
    }

    /**
     * Returns the same instance as the viewModel property, creating it on the first call.
     */
    fun getViewModel(): FilterViewModel { return this.viewModelLazy.value }
}
