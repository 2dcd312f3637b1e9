// Stand-ins for obfuscated androidx.fragment internals (SpecialEffectsController parts) named by the
// merged library half of app/database/AppInfoDao.java; nothing runs it.
package androidx.fragment.app

class i_2 {
    fun b() {
    }
}

class k_2

class k1_2
