/*
 * Adapts a collection to MapCollectionsBase by switching each operation on kind. Kind 0 treats
 * owner as an ArrayMap whose key and value arrays are interleaved, and any other kind treats it as
 * an ArraySet. The same class also gives the DAOs their delete-by-id SQL through createQuery.
 * There, kind 0 names AppInfo, 1 names ClearLogsTmp, and any other value names DevicesTmp.
 */
package app.database;

import base.MapCollectionsBase;

import collection.ArrayMap;
import collection.ArraySet;
import collection.SimpleArrayMap;

import db.Database;

/** Kind 0 views an ArrayMap, anything else an ArraySet; also serves the delete-by-id statements. */
public final class MapCollectionsAdapter extends MapCollectionsBase {
    public final int kind;
    public final Object owner;

    @Override // MapCollectionsBase
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM AppInfo WHERE id = ?";
            case 1:
                return "DELETE FROM ClearLogsTmp WHERE id = ?";
            default:
                return "DELETE FROM DevicesTmp WHERE id = ?";
        }
    }

    /**
     * Collection form, calling super(1) instead of giving a database. owner must be an ArrayMap
     * for kind 0 and an ArraySet otherwise.
     */
    public MapCollectionsAdapter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override // MapCollectionsBase
    public void clear() {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).clear();
                return;
            default:
                ((ArraySet) this.owner).clear();
                return;
        }
    }

    /**
     * ArrayMap keeps entry k's key at mArray[2k] and its value at 2k+1, so i2 picks key (0) or
     * value (1): entry 3's value sits at index 7. A set has one slot per entry, so i2 is ignored.
     */
    @Override // MapCollectionsBase
    public Object getValueAt(int i, int i2) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).mArray[(i << 1) + i2];
            default:
                return ((ArraySet) this.owner).mArray[i];
        }
    }

    /**
     * Only the map form can be returned as a map; the set form throws.
     */
    @Override // MapCollectionsBase
    public ArrayMap getMap() {
        switch (this.kind) {
            case 0:
                return (ArrayMap) this.owner;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override // MapCollectionsBase
    public int getSize() {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).mSize;
            default:
                return ((ArraySet) this.owner).mSize;
        }
    }

    /**
     * A set element is both key and value, so indexOfKey and indexOfValue both search with
     * indexOf.
     */
    @Override // MapCollectionsBase
    public int indexOfKey(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).indexOfKey(obj);
            default:
                return ((ArraySet) this.owner).indexOf(obj);
        }
    }

    @Override // MapCollectionsBase
    public int indexOfValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).indexOfValue(obj);
            default:
                return ((ArraySet) this.owner).indexOf(obj);
        }
    }

    /**
     * The set form adds only obj and ignores obj2.
     */
    @Override // MapCollectionsBase
    public void putValue(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).put(obj, obj2);
                return;
            default:
                ((ArraySet) this.owner).add(obj);
                return;
        }
    }

    @Override // MapCollectionsBase
    public void removeAt(int i) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).removeAt(i);
                return;
            default:
                ((ArraySet) this.owner).removeAt(i);
                return;
        }
    }

    /**
     * Overwrites only value slot 2i+1 in place and returns the old value, leaving key and size
     * untouched: i = 2 writes mArray[5]. Sets have no values, so that form throws.
     */
    @Override // MapCollectionsBase
    public Object setValueAt(int i, Object obj) {
        switch (this.kind) {
            case 0:
                SimpleArrayMap map = (ArrayMap) this.owner;
                int i2 = i << 1;
                Object[] objArr = map.mArray;
                Object obj2 = objArr[i2 + 1];
                objArr[i2 + 1] = obj;
                return obj2;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    /**
     * Statement form used by the DAOs, where owner is the DAO itself rather than a collection.
     */
    public MapCollectionsAdapter(Object obj, Database database, int i) {
        super(database);
        this.kind = i;
        this.owner = obj;
    }
}
