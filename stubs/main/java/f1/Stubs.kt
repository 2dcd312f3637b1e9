// Stand-in for f1.c_2, the obfuscated androidx.sqlite FrameworkSQLiteDatabase wrapper that
// app.startup.StartupRegistry names; it exists nowhere. Only the constructor and field StartupRegistry uses.
package f1

import android.database.sqlite.SQLiteDatabase

class c_2(val k: SQLiteDatabase)
