package layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.LayoutCallbacks;

public abstract class ConstraintHost extends ConstraintLayout implements LayoutCallbacks {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    protected ConstraintHost(Context context) {

        // Hands the subclass's context and a null attribute set to ConstraintLayout.
        super(context, null);

    }
}
