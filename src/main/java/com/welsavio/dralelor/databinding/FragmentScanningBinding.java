/*
 * Looks up the scanning screen's start, stop and expand buttons, its status text and its device
 * list once, at construction. Both list fields are one RecyclerView, so an adapter or a visibility
 * set through either name shows through the other.
 */
package com.welsavio.dralelor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavio.dralelor.R;

/** Binding of layout fragment_scanning. recyclerView is the device list rvDevices under its other name. */
public class FragmentScanningBinding extends LayoutBinding {
    public final Button btnStart;
    public final Button btnStop;
    public final Button btnExpand;
    public final TextView statusText;
    public final RecyclerView rvDevices;
    public final RecyclerView recyclerView;

    public FragmentScanningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnStart = root.findViewById(R.id.btnStart);
        btnStop = root.findViewById(R.id.btnStop);
        btnExpand = root.findViewById(R.id.btnExpand);
        statusText = root.findViewById(R.id.statusText);
        rvDevices = root.findViewById(R.id.rvDevices);
        // The reference is copied rather than looked up again, so the two names can never point at
        // different views.
        recyclerView = rvDevices;
    }
}
