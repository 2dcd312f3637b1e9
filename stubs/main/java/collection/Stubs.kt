// Stand-in for collection.SimpleMap, androidx.collection.SimpleArrayMap under another name, which
// animation/MotionSpec.java creates; it exists nowhere under this name.
package collection

import androidx.collection.SimpleArrayMap

class SimpleMap : SimpleArrayMap<Any?, Any?>()
