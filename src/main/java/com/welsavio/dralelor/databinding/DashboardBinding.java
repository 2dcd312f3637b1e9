/*
 * Looks up the dashboard's views once, in the constructor, and keeps them in final fields, along
 * with one drawable variable that is applied straight to a tagged image view. Each aliased field
 * holds the same reference as the field it copies. Any state set through one name, such as
 * visibility, enabled state or a listener, is therefore the state seen through the others.
 */
package com.welsavio.dralelor.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.welsavio.dralelor.R;
import com.zigis.segmentedarcview.SegmentedArcView;

/**
 * Binding of layout fragment_device (named DashboardBinding where the fragment inflates it). Several
 * fields are one view under the names the code uses: the arc gauge segmentedArc is also toolbar and
 * blinkViews, the power switch switchButton is also alarmProgressBar, and the bluetooth icon
 * bluetoothImage is also statusImage. The variable pressureLevelImage is shown by the image view
 * tagged binding_1.
 */
public class DashboardBinding extends LayoutBinding {
    public final SegmentedArcView segmentedArc;
    public final SegmentedArcView toolbar;
    public final SegmentedArcView blinkViews;
    public final Button safeProgressBar;
    public final Button warningProgressBar;
    public final SwitchCompat switchButton;
    public final SwitchCompat alarmProgressBar;
    public final Button extraData;
    public final ImageView bluetoothImage;
    public final ImageView statusImage;
    public final ImageView filterStatusImage;
    /**
     * This view is reached only through executeBindings, so callers change the image through
     * setPressureLevelImage.
     */
    private final ImageView pressureLevelImageView;
    /**
     * Null until it is first set; storing null clears the image shown.
     */
    private Drawable pressureLevelImage;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        segmentedArc = root.findViewById(R.id.segmentedArc);
        toolbar = segmentedArc;
        blinkViews = segmentedArc;
        safeProgressBar = root.findViewById(R.id.safeProgressBar);
        warningProgressBar = root.findViewById(R.id.warningProgressBar);
        switchButton = root.findViewById(R.id.switchButton);
        alarmProgressBar = switchButton;
        extraData = root.findViewById(R.id.extraData);
        bluetoothImage = root.findViewById(R.id.bluetoothImage);
        statusImage = bluetoothImage;
        filterStatusImage = root.findViewById(R.id.filterStatusImage);
        // Looked up by tag rather than by id; all the other views are found by id.
        pressureLevelImageView = root.findViewWithTag("binding_1");
    }

    public Drawable getPressureLevelImage() {
        return pressureLevelImage;
    }

    public void setPressureLevelImage(Drawable pressureLevelImage) {
        this.pressureLevelImage = pressureLevelImage;
        // The drawable is applied at once instead of being scheduled, so the image changes within
        // this call and nothing is ever left pending.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        pressureLevelImageView.setImageDrawable(pressureLevelImage);
    }
}
