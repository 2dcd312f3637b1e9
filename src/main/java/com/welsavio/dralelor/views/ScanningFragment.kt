package com.welsavio.dralelor.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dralelor.coroutines.ScanningLongClick
import app.dralelor.coroutines.ScanningSetupCoroutine
import app.dralelor.coroutines.ScanningStartClick
import app.dralelor.coroutines.ScanningStopCoroutine
import app.dralelor.coroutines.ScanStartCallbacks
import app.dashboard.binding.DeviceScanViewModel
import callbacks.ScanStartListener
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.databinding.FragmentScanningBinding
import ble.scan.ScanningDeviceAdapter
import connector.DeviceConnectorFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.ScanningClickListener
import app.log.AppLog
import scan.ScanOptions
import com.google.android.gms.tasks.TaskExecutors

/**
 * The device list, scan buttons and scanner setup all act on DeviceScanViewModel, which gets the
 * activity's view model in onAttach.
 */
class ScanningFragment : Fragment(){
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Class reference whose simple name tags the log output
     */
    val logger = ScanningFragment::class
    //This object instance property
    val viewModel: DeviceScanViewModel by viewModels<DeviceScanViewModel>()
    /**
     * The binding
     */
    lateinit var dataBinding : FragmentScanningBinding
    /**
     * On create view
     * @param inflater The inflater
     * @param container The hosting container
     * @param savedInstance The saved state
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?) : View?{
        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scanning, container, false

        )
        //NOTE: Without this even a livedata.observe() wont update the interface
        // the list is registered in the active entries livedata and must be updated otherwise
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        dataBinding.rvDevices.apply {
            //Set adapter
            adapter = ScanningDeviceAdapter()
        }
        // The list starts INVISIBLE and keeps its layout space; this file never makes it visible.
        dataBinding.rvDevices.visibility = View.INVISIBLE
        // The coroutine captures this local copy, so it keeps updating this view's binding even if
        // dataBinding is reassigned.
        val binding = dataBinding
        //Asynchronous
        viewLifecycleOwner.lifecycleScope.launch {
            // The flag is set only once the coroutine runs; onPause sets it back to false.
            viewModel.resumed = true
            // collectLatest drops an unfinished refresh when a newer list arrives, and collection
            // ends when the view lifecycle is destroyed.
            viewModel.entries.collectLatest(
                action = {
                        list ->
                    (binding.rvDevices.adapter as ScanningDeviceAdapter).refreshEntries(list)
                }
            )
        }
        return binding.root
    }
    /**
     *
     * @param context The hosting context
     */
    override fun onAttach(context: Context){
        // An exception here, including from the MainActivity cast, is only logged, which leaves
        // activityViewModel unset before onViewCreated reads it.
        try {
            //Check parent context
            super.onAttach(context)
            //Get view model
            viewModel.activityViewModel = (activity as MainActivity).getViewModel()
        }catch(e : Exception){
            AppLog.logException("onAttach(): ",e,logger.simpleName)
        }
    }

    /**
     * Paused
     */
    override fun onPause() {
        //Cast
        // Clear
        val list = dataBinding.rvDevices.adapter as ScanningDeviceAdapter
        // The adapter is emptied on every pause, so a resumed screen starts with no stale devices.
        list.devices.clear()
        list.notifyDataSetChanged()
        // Stop reading the entries
        viewModel.resumed = false
        viewModel.run {
            // This uses the fragment's lifecycleScope, not the view's, so the coroutine is not
            // cancelled if the view is destroyed first.
            lifecycleScope.launch(block = ScanningStopCoroutine(this@ScanningFragment))
        }
        super.onPause()
    }
    /**
     * Resumed
     */
    override fun onResume() {
        //Check parent
        super.onResume()
        //Back press callback
        val callback = object : OnBackPressedCallback(true) {
            // An empty handler swallows back presses while the view is at least started.
            override fun handleOnBackPressed() {
                // Consumes the back press
            }
        }
        // A new callback is registered on each resume; each is removed when the view lifecycle is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@ScanningFragment.viewLifecycleOwner,callback)
    }

    /**
     * Launched on view created
     * @param view The view
     * @param bundle The bundle
     */
    override fun onViewCreated(view: View, bundle : Bundle?){
        //Get active view model
        val activityViewModel = viewModel.activityViewModel
        //Button expansion
        dataBinding.btnExpand.setOnClickListener(ScanningClickListener(4, this@ScanningFragment))
        dataBinding.btnStart.setOnClickListener(ScanningStartClick(fragment = this@ScanningFragment, scanner = activityViewModel.deviceScanner,flag = 0))
        dataBinding.btnStart.setOnLongClickListener(ScanningLongClick(1, this@ScanningFragment))
        // Start and stop share ScanningStartClick; the flag tells them apart, 0 for btnStart and 1
        // for btnStop.
        dataBinding.btnStop.setOnClickListener(ScanningStartClick(fragment = this@ScanningFragment, scanner = activityViewModel.deviceScanner,flag = 1))
        //Asynchronous initialize coroutine
        viewLifecycleOwner.lifecycleScope.launch(
            block = ScanningSetupCoroutine(this@ScanningFragment)
        )
    }
    /**
     * Start the scanning
     */
    fun startScanQR2(){
        //Try to scan
        try {
            //scanner, 4352 holds the combined option bit flags
            val options = ScanOptions(
                4352,
                false
            )
            val factory = DeviceConnectorFactory(requireContext(),options)
            val centralManager = factory.createCentralManager()
            // All three listeners run on the main executor; cancel and failure both go to
            // ScanStartCallbacks.
            centralManager.addSuccessListener(TaskExecutors.MAIN_THREAD, ScanStartListener(2, this))
            centralManager.addCancelListener(TaskExecutors.MAIN_THREAD, ScanStartCallbacks(this))
            centralManager.addFailureListener(TaskExecutors.MAIN_THREAD, ScanStartCallbacks(this))
        }catch(e : Exception){
            // Setup errors are logged and not rethrown, so a failed start leaves no listeners
            // attached.
            AppLog.logException("startScanQR(): ",e,logger.simpleName)
        }
    }
}
