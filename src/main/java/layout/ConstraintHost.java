package layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.LayoutCallbacks;

public abstract class ConstraintHost extends ConstraintLayout implements LayoutCallbacks {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    protected ConstraintHost() {

        // Hands a null context and a null attribute set to ConstraintLayout.
        super(null, null);

    }
}
