package app.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/** Kotlin's `start until end` index range, and a ViewModel's viewModelScope. */
public final class FilterNotificationType {
    private FilterNotificationType() {
    }

    public static IntRange range(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntRange indices(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
