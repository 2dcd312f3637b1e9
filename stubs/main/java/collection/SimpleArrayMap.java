// Stand-in for androidx.collection.SimpleArrayMap's internals (mArray, mSize), which the merged
// MapCollections half of app/database/MapCollectionsAdapter.java reads; nothing runs that half.
package collection;

public class SimpleArrayMap {
    public Object[] mArray = new Object[0];
    public int mSize;

    public int indexOfKey(Object key) {
        return -1;
    }

    public int indexOfValue(Object value) {
        return -1;
    }

    /**
     * Stores nothing; SimpleArrayMap keeps the pair, returning the old value.
     */
    public Object put(Object key, Object value) {
        return null;
    }

    public Object removeAt(int index) {
        return null;
    }

    public void clear() {
        mSize = 0;
    }
}
