/*
 * Click listener that navigates from the fragment's nav controller along the main-to-scanning
 * action.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.welsavio.dralelor.R;

/**
 * The main screen's button (MainFragment passes code 3): opens the scanning screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int code;
    public final Fragment fragment;

    public ClickHandler(int code, Fragment fragment) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // navigate throws IllegalArgumentException if the current destination has no such action.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainFragment_to_scanningFragment);
    }
}
