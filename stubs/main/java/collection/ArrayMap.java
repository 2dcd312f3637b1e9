// Stand-in for androidx.collection.ArrayMap as app/database/MapCollectionsAdapter.java's merged
// MapCollections half names it; nothing runs that half.
package collection;

public class ArrayMap extends SimpleArrayMap {
}
