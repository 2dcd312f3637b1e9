/*
 * One shared instance holding a set of keys, which starts as Kotlin's read-only empty set, and an
 * insertion-ordered map, which starts empty.
 */
package fragmentpolicy;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
    public final Set keys;
    public final LinkedHashMap map;

    public FragmentRegistry() {
        keys = EmptySet.INSTANCE;
        map = new LinkedHashMap();
    }

}
