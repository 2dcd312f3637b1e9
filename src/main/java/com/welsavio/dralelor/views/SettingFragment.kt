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
import app.dralelor.coroutines.SettingClickListener
import app.dralelor.coroutines.SettingTextWatcher
import app.dashboard.binding.ClearLogsLoadAction
import app.dashboard.binding.ResumeUiStateAction
import app.dashboard.binding.SettingUiViewModel
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.databinding.FragmentSettingBinding
import ble.scan.DateTimeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog

/**
 * The setting fragment
 */
class SettingFragment: Fragment() {
    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * The binding
     */
    lateinit var dataBinding : FragmentSettingBinding

    /**
     * Class reference whose simple name tags the log output
     */
    private val logger = SettingFragment::class
    //This object instance property
    val viewModel: SettingUiViewModel by viewModels()
    /**
     * The back-press callback that onResume added last
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * On create view
     * @param inflater The inflater
     * @param container The hosting container
     * @param bundle The bundle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        //Get binding
        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting,
            container,
            false
        )
        //NOTE: Without this even a livedata.observe() wont update the interface
        // the list is registered in the active entries livedata and must be updated otherwise
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // The local copy fixes the view model instance handed to the load action.
        val viewModel = viewModel
        // ClearLogsLoadAction and DateTimeAdapter receive this same list instance.
        val list = ArrayList<Long>()
        //Start scope
        dataBinding.lifecycleOwner?.lifecycleScope?.launch(
            context = Dispatchers.IO,
            block = ClearLogsLoadAction(viewModel, list, null) as suspend CoroutineScope.() -> Unit
        )
        dataBinding.rvEntries.apply {
            //list
            adapter = DateTimeAdapter(list)
        }
        dataBinding.rvEntries.visibility = View.VISIBLE
        // Return the root view
        return dataBinding.root
    }

    /**
     * Paused
     */
    override fun onPause() {
        //Write the interface states to the active view model
        viewModel.backupUiState(dataBinding)
        //Check parent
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
        // The callback of the last resume is removed first, so only one stays registered.
        backPressedCallback?.remove()
        backPressedCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(this@SettingFragment.viewLifecycleOwner,callback)
    }

    /**
     * Method invoked when the view is loaded
     * @param view The view
     * @param bundle The bundle object
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Dispatchers.Main posts this restore instead of running it inline, so it runs after the
        // listeners below are attached.
        viewModel.run {
            //Launch coroutine
            dataBinding.lifecycleOwner?.lifecycleScope?.launch(context = Dispatchers.Main,block = ResumeUiStateAction(dataBinding, this, null) as suspend CoroutineScope.() -> Unit)
        }
        //Add click listener
        dataBinding.btnApply.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
        // SettingClickListener picks its action by index: 0 btnClear, 1 btnApply, 2 btnDefault, 3
        // cbPrimary, 4 cbSecondary.
        dataBinding.btnDefault.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
        dataBinding.cbPrimary.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
        dataBinding.cbSecondary.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
        //TextChanged
        dataBinding.etPercentageValue.addTextChangedListener(SettingTextWatcher(this@SettingFragment, 0))
        // SettingTextWatcher indices: 0 percentage, 1 volume max, 2 usage time max.
        dataBinding.etVolumeMax.addTextChangedListener(SettingTextWatcher(this@SettingFragment, 1))
        dataBinding.etUsageTimeMax.addTextChangedListener(SettingTextWatcher(this@SettingFragment, 2))
        dataBinding.btnClear.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
        //Version lable
        dataBinding.tvVersion.text = "v 1.5.0"
    }
    /**
     * The created context
     * @param context The hosting context
     */
    override fun onAttach(context: Context){
        // A failed MainActivity cast is only logged, leaving activityViewModel unset.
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
     * Started
     */
    override fun onStart() {
        //Check parent
        super.onStart()
    }
    /**
     * Creates the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Check parent
        super.onCreate(savedInstanceState)
    }

}
