/*
 * A no-argument function that, each time it is invoked, inflates activity_main through
 * DataBindingUtil with the owner activity's layout inflater and returns the new binding.
 */
package androidx.lifecycle;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.welsavio.dralelor.R;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's lazy binding: inflates activity_main into its ActivityMainBinding (MainActivity
 * passes kind 4 and itself).
 */
public final class ActivityMainBindingInflater implements Function0 {
    public final int kind;
    public final Activity owner;

    public ActivityMainBindingInflater(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // With no parent and attach set to false, the root view stays detached until the caller
        // sets it as content.
        return DataBindingUtil.inflate(owner.getLayoutInflater(), R.layout.activity_main, null, false);
    }
}
