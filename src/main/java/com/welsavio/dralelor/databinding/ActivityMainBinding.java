/*
 * Binds the main activity layout, with only the root view and the shared behaviour it takes from
 * LayoutBinding.
 */
package com.welsavio.dralelor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_main (the NavHostFragment's container; no view is read). */
public class ActivityMainBinding extends LayoutBinding {
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
