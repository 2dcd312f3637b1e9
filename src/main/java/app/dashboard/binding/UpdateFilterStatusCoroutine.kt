/*
 * Refreshes the dashboard's filter display from the view model's progress value. It sets the
 * percentage text, picks a face drawable by comparing progress with the replace threshold and
 * shows it from a main-thread coroutine, then updates the progress bar, title and switch. The
 * drawable step and the bar step sit in separate try blocks, so a failure in one is logged and the
 * other still runs.
 */
package app.dashboard.binding

import androidx.lifecycle.lifecycleScope
import com.welsavio.dralelor.databinding.DashboardBinding
import app.log.AppLog
import com.welsavio.dralelor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun updateFilterStatus(
    filterViewModel: FilterViewModel,
    dataBinding: DashboardBinding,
) {
    // toInt truncates, so 87.9 shows as "87 %"; no text is written when progress is null.
    filterViewModel.progressData.value?.let { filterViewModel.updateValueText(dataBinding, "${it.toInt()} %") }

    /**
     * Update the status of the filter.
    */
    try {
        // Calculate if filter has gone bad and should be replaced.
        val filterSettings = filterViewModel.getActivityViewModel().filterSettings
        val currentProgress = filterViewModel.progressData.value ?: 0f
        val previousReplaceDatePercentage = 0f
        val current_target = currentProgress
        val replace_target_time = java.lang.Float.parseFloat(filterSettings.replaceThreshold) - .0001f

        // With a threshold of "80", values from 0 to 79.9999 give the smiley and 80 to 99.9999 the
        // crying face. Anything else, such as 100 or a negative value, gives the bad face. A
        // threshold that is not a number throws NumberFormatException, which is logged.
        val res = when {
            (previousReplaceDatePercentage..replace_target_time).contains(current_target) ->
                filterViewModel.loadDrawable(dataBinding, R.drawable.face_smiley)
            (java.lang.Float.parseFloat(filterSettings.replaceThreshold)..99.9999f).contains(current_target) ->
                filterViewModel.loadDrawable(dataBinding, R.drawable.face_crying)
            else -> filterViewModel.loadDrawable(
                dataBinding,
                R.drawable.face_bad
            )
        }

        res?.let {
            dataBinding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                filterViewModel.showFilterStatusDrawable(res, dataBinding)
            }
        }
    } catch (exception: Exception) {
        AppLog.logError("updateUiFilterStatus(): ", exception, filterViewModel.logger.simpleName)
    }

    // Update Progress Bar
    try {
        filterViewModel.updateUiProgressBar(dataBinding)
        filterViewModel.updateTitle(dataBinding)
        filterViewModel.updateUiSwitchButton(dataBinding)
    } catch (exception: Exception) {
        AppLog.logError("updateUiProgressBar(): ", exception, filterViewModel.logger.simpleName)
    }
}
