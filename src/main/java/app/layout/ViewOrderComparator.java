/*
 * A single comparator whose mode selects what it sorts: views by decreasing Z in mode 0, views by
 * top edge in mode 2, prefetch tasks in mode 1, and constructors by parameter count in any other
 * mode. Mode 2 reaches the top-edge ordering because compareViews falls through to its default
 * branch whenever the mode is not 0.
 */
package app.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import prefetch.PrefetchTask;

public final class ViewOrderComparator implements Comparator {
    public final int mode;

    public final int compareViews(View view, View view2) {
        switch (this.mode) {
            case 0:
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Higher Z comes first: Z values 4 and 2 return -1, so the view at 4 sorts ahead.
                // Equal Z returns 0.
                if(z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            default:
                // Orders by ascending top edge. Tops of 30 and 10 give 20, so the second view
                // sorts first.
                return view.getTop() - view2.getTop();
        }
    }

    public ViewOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = 1;

        switch (this.mode) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                // tasks with a view first, then immediate ones, then by velocity and distance
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask other = (PrefetchTask) obj2;

                RecyclerView recyclerView = task.recyclerView;
                // When exactly one task has a null recyclerView, that task sorts after the other.
                if((recyclerView == null) != (other.recyclerView == null)) {
                    if(recyclerView == null) {
                        return i;
                    }
                    i = -1;
                    return i;
                }

                boolean immediate = task.immediate;

                if(immediate == other.immediate) {
                    // Higher velocity comes first: velocities 5 and 8 give 3, so the other task
                    // sorts ahead.
                    int byVelocity = other.velocity - task.velocity;
                    if(byVelocity == 0) {
                        // Tasks with equal velocity sort by smaller distance first.
                        int byDistance = task.distance - other.distance;
                        if(byDistance != 0) {
                            i = byDistance;
                        } else {
                            i = 0;
                        }
                        return i;
                    }
                    i = byVelocity;
                } else if(immediate) {
                    i = -1;
                }
                return i;
            case 2:
                return compareViews((View) obj, (View) obj2);
            default:
                // constructors with more parameters sort first
                Integer otherCount = ((Constructor) obj2).getParameterTypes().length;
                Integer count = ((Constructor) obj).getParameterTypes().length;
                if(otherCount == count) {
                    return 0;
                }
                if(otherCount == null) {
                    return -1;
                }
                if(count == null) {
                    return 1;
                }

                // Comparing the other constructor's count against this one puts larger counts
                // first. With 3 parameters against 1, the call 1.compareTo(3) is negative, so the
                // three-parameter constructor sorts ahead.
                return otherCount.compareTo(count);
        }
    }
}
