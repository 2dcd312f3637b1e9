/*
 * Layout parameters for children of CoordinatorLayout: gravity, anchor, keyline, inset and dodge
 * edges, and an optional Behavior. The XML constructor reads these from styled attributes. When a
 * behavior class name is given, it resolves the name to a full class name, loads its constructor
 * through a per-thread cache, creates the instance and then notifies the behavior that it is
 * attached. The other constructors copy base layout values and set keyline and anchorId to -1 with
 * no behavior.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import coordinatorlayout.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import com.welsavio.dralelor.R;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Behavior behavior;
    public boolean blocksInteraction;
    public boolean blocksNestedScroll;
    public boolean hasBehavior = false;
    public boolean dodgeInProgress;
    public final Rect boundsRect;

    public int gravity = 0;
    public int anchorGravity;
    public int keyline;
    public int anchorId;
    public View anchorView;
    public View dodgeView;
    public int insetEdge = 0;
    public int dodgeEdge = 0;
    public int insetOffset = 0;
    public int keylineOffset;

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);

        this.boundsRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.boundsRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;

        // The TypedArray is recycled only after all attributes have been read, at the end of this
        // constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);

        // The indices address entries of R.styleable.CoordinatorLayout_Layout and must match that
        // array's order.
        this.gravity = a.getInteger(0, 0);
        this.anchorId = a.getResourceId(1, -1);
        this.insetEdge = a.getInteger(2, 0);
        this.keyline = a.getInteger(6, -1);
        this.dodgeEdge = a.getInt(5, 0);
        this.insetOffset = a.getInt(4, 0);
        // The check uses hasValue rather than the string's content, so an attribute set to an
        // empty string leaves hasBehavior true and behavior null.
        this.hasBehavior = a.hasValue(3);
        if(this.hasBehavior) {
            String name = a.getString(3);

            Behavior c = null;
            if (!TextUtils.isEmpty(name)) {
                // a short class name is resolved against the app or the widget package
                if (name.startsWith(".")) {
                    // For example, ".Foo" in an app whose package is p.q becomes p.q.Foo.
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // A bare name such as "Foo" is prefixed with CoordinatorLayout.D and a dot
                    // unless D is empty; a name that already contains a dot is used as is.
                    String s = CoordinatorLayout.D;
                    if (!TextUtils.isEmpty(s)) {
                        name = s + '.' + name;
                    }
                }

                try {
                    // Each thread has its own name-to-constructor map, so the first inflation of a
                    // given name on a thread fills the cache and later inflations reuse the
                    // constructor.
                    ThreadLocal threadLocal = CoordinatorLayout.F;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }

                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // Passing false loads the class without initializing it; initialization
                        // happens at newInstance. The constructor is looked up by the parameter
                        // types in CoordinatorLayout.E.
                        constructor = Class.forName(name, false,
                                context.getClassLoader())
                                .getConstructor(CoordinatorLayout.E);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }

                    c = (Behavior) constructor.newInstance(new Object[]{context, attrs});
                } catch (Exception e) {
                    // Any failure, including a missing class or constructor, becomes an unchecked
                    // exception that names the resolved class.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }

            this.behavior = c;
        }

        a.recycle();
        Behavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * Returns blocksInteraction for 0 and blocksNestedScroll for 1; any other value gives false.
     */
    public final boolean isDirectionSet(int i) {
        if(i != 0) {
            if(i == 1) {
                return this.blocksNestedScroll;
            }
            return false;
        }
        return this.blocksInteraction;
    }

    /**
     * Copies only the base size and margin fields; the behavior, the anchor, gravity and the other
     * coordinator fields start at their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);

        this.boundsRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);

        this.boundsRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
    }

    public CoordinatorLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.boundsRect = new Rect();
        this.keyline = -1;
        this.anchorId = -1;
    }
}
