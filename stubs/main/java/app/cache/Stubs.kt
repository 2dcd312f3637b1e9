// Stand-in for app.cache.Cache, a small LRU instance cache (library code merged into app/nav/NavHelper.kt); it
// exists nowhere. Only the constructor and get that NavHelper calls; it holds nothing and returns null.
package app.cache

class Cache(val maxSize: Int) {
    fun get(key: Any?): Any? = null
}
