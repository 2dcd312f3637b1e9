package app.collections;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

/** Kotlin's ByteArray.sliceArray(range). */
public final class ArraySlices {
    private ArraySlices() {
    }

    public static byte[] slice(byte[] array, IntRange range) {
        return ArraysKt.sliceArray(array, range);
    }
}
