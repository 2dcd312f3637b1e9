/*
 * Shows the main screen with a single button, backed by a ScanViewModel scoped to this fragment
 * and created lazily on first read. onAttach links the activity's view model into it, onCreateView
 * inflates the binding, and onViewCreated attaches click and long-click handlers to the button.
 * Each resume registers a back-press callback tied to the view's lifecycle.
 */
package com.welsavio.dralelor.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.listeners.ClickHandler
import app.log.AppLog.logException
import app.support.createViewModelLazy
import app.support.viewModelStoreOwner
import app.ui.MainLongClickListener
import com.welsavio.dralelor.MainActivity
import com.welsavio.dralelor.R
import com.welsavio.dralelor.databinding.FragmentMainBinding
import app.dashboard.binding.ScanViewModel

class MainFragment : Fragment() {
    private val tagClass = MainFragment::class
    private lateinit var dataBinding: FragmentMainBinding
    /**
     * The lambdas given below read the owner lazily, so the view model is built only when
     * getViewModel is first called.
     */
    private val viewModel: ViewModelLazy<ScanViewModel>

    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModel = createViewModelLazy(
            ScanViewModel::class,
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

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (DataBindingUtil.inflate<FragmentMainBinding>(inflater, R.layout.fragment_main, container, false)
            .apply { dataBinding = this }).root
    }

    override fun onResume() { super.onResume()

        // Created disabled, so the dispatcher skips it and back presses go to other handlers; each
        // resume adds one more, dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                }
            })
    }
    override fun onDestroy() { super.onDestroy() }
    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
        // Both handlers get this fragment; the numbers passed are handed to the listeners
        // unchanged.
        dataBinding.mainButton.setOnClickListener(ClickHandler(3, this))
        dataBinding.mainButton.setOnLongClickListener(MainLongClickListener(0, this))
    }

    override fun onAttach(context: Context) { try { super.onAttach(context)
        // If the activity is not a MainActivity, the exception is logged and activityViewModel stays
        // unset.
        getViewModel().activityViewModel = (activity as MainActivity).getViewModel()
    } catch (e: Exception) { logException("onAttach(): ", e, tagClass.simpleName) } }
    /**
     * The first call, made in onAttach, creates the view model in this fragment's store.
     */
    fun getViewModel(): ScanViewModel { return this.viewModel.value }
}
