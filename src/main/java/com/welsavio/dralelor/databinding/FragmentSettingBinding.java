/*
 * Looks up every view of the settings screen once, when the binding is built, and keeps them in
 * final fields. A field that aliases another is a copy of the same reference, not a separate view.
 * State set through any name, such as text, visibility, checked state or a listener, is therefore
 * shared by the whole group.
 */
package com.welsavio.dralelor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavio.dralelor.R;

/**
 * Binding of layout fragment_setting. The code reads several views under more than one name; each
 * group below is one view:
 * the notification panel header btnApply = filterReplacementNotificationButton = filterNotificationText,
 * its panel filterReplacementNotificationView = volumePercentageLayout,
 * the date panel header btnDefault = filterDateText,
 * its panel filterReplacementDateView = filterDateLayout = volumeMaxLayout,
 * the notification switch cbPrimary = notificationSwitch = notifyCheckBox,
 * the usage time / volume switch cbSecondary = usageTimeSwitch = timeVolumeCheckBox,
 * the usage time row usageTimeLayout = usageTimeMaxLayout.
 */
public class FragmentSettingBinding extends LayoutBinding {
    public final Button btnClear;
    public final TextView btnApply;
    public final TextView filterReplacementNotificationButton;
    public final TextView filterNotificationText;
    public final LinearLayout filterReplacementNotificationView;
    public final LinearLayout volumePercentageLayout;
    public final TextView btnDefault;
    public final TextView filterDateText;
    public final LinearLayout filterReplacementDateView;
    public final LinearLayout filterDateLayout;
    public final LinearLayout volumeMaxLayout;
    public final CheckBox cbPrimary;
    public final CheckBox notificationSwitch;
    public final CheckBox notifyCheckBox;
    public final CheckBox cbSecondary;
    public final CheckBox usageTimeSwitch;
    public final CheckBox timeVolumeCheckBox;
    public final EditText etPercentageValue;
    public final LinearLayout volumeLayout;
    public final EditText etVolumeMax;
    public final LinearLayout usageTimeLayout;
    public final LinearLayout usageTimeMaxLayout;
    public final EditText etUsageTimeMax;
    public final RecyclerView rvEntries;
    public final TextView tvVersion;

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        btnClear = root.findViewById(R.id.btnClear);
        btnApply = root.findViewById(R.id.btnApply);
        // Both aliases reuse btnApply, so text written through filterNotificationText appears on
        // the notification panel header.
        filterReplacementNotificationButton = btnApply;
        filterNotificationText = btnApply;
        filterReplacementNotificationView = root.findViewById(R.id.filterReplacementNotificationView);
        // Hiding volumePercentageLayout hides the whole notification panel, because it is the same
        // LinearLayout.
        volumePercentageLayout = filterReplacementNotificationView;
        btnDefault = root.findViewById(R.id.btnDefault);
        filterDateText = btnDefault;
        filterReplacementDateView = root.findViewById(R.id.filterReplacementDateView);
        filterDateLayout = filterReplacementDateView;
        // Both names refer to the date panel, so changing volumeMaxLayout's visibility changes the
        // date panel's visibility.
        volumeMaxLayout = filterReplacementDateView;
        cbPrimary = root.findViewById(R.id.cbPrimary);
        // One CheckBox under three names keeps a single checked-change listener: a listener set
        // through notifyCheckBox replaces one set through notificationSwitch or cbPrimary.
        notificationSwitch = cbPrimary;
        notifyCheckBox = cbPrimary;
        cbSecondary = root.findViewById(R.id.cbSecondary);
        // The same holds for the usage time switch: its three names share one checked state and
        // one listener.
        usageTimeSwitch = cbSecondary;
        timeVolumeCheckBox = cbSecondary;
        // The three value fields, etPercentageValue, etVolumeMax and etUsageTimeMax, are each
        // looked up separately and alias nothing.
        etPercentageValue = root.findViewById(R.id.etPercentageValue);
        volumeLayout = root.findViewById(R.id.volumeLayout);
        etVolumeMax = root.findViewById(R.id.etVolumeMax);
        usageTimeLayout = root.findViewById(R.id.usageTimeLayout);
        // usageTimeMaxLayout is the usage time row itself, a different view from volumeLayout.
        usageTimeMaxLayout = usageTimeLayout;
        etUsageTimeMax = root.findViewById(R.id.etUsageTimeMax);
        rvEntries = root.findViewById(R.id.rvEntries);
        tvVersion = root.findViewById(R.id.tvVersion);
    }
}
