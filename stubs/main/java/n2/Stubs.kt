// Stand-ins for the obfuscated Play services Dynamite types that app.startup.StartupRegistry names; they exist
// nowhere: e_2 = DynamiteModule.VersionPolicy, c_2 = its IVersions, d_2 = its SelectionResult.
// Only the members StartupRegistry uses.
package n2

import android.content.Context

interface e_2 {
    fun i(context: Context, s: String, versions: c_2): d_2
}

interface c_2 {
    fun g(context: Context, s: String, b: Boolean): Int
}

class d_2 {
    var b: Int = 0
    var c: Int = 0
}
