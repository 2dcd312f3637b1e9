/*
 * Calls the view model's refreshProgress as a plain suspending wrapper.
 */
package app.dashboard.binding

suspend fun runRefreshProgress(viewModel: FilterViewModel) {
    viewModel.refreshProgress()
}
