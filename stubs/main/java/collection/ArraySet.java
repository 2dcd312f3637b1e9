// Stand-in for androidx.collection.ArraySet's internals (mArray, mSize), read by the merged
// halves of app/database/MapCollectionsAdapter.java and AppInfoDao.java; nothing runs them.
package collection;

public class ArraySet {
    public Object[] mArray = new Object[0];
    public int mSize;

    public int indexOf(Object value) {
        return -1;
    }

    /**
     * Keeps nothing; androidx ArraySet adds new values, returning true.
     */
    public boolean add(Object value) {
        return false;
    }

    public Object removeAt(int index) {
        return null;
    }

    public void clear() {
        mSize = 0;
    }
}
