/*
 * Looks up the main screen's one button by id when the binding is built; findViewById gives null
 * if the layout lacks that id.
 */
package com.welsavio.dralelor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.welsavio.dralelor.R;

/** Binding of layout fragment_main. */
public class FragmentMainBinding extends LayoutBinding {
    public final Button mainButton;

    public FragmentMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mainButton = root.findViewById(R.id.mainButton);
    }
}
