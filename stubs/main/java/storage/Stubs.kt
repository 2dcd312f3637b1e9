// Stand-in for storage.SchemaManager, datatransport's SchemaManager that backend/SwitchingProvider.java creates;
// the library is not served here. Only the constructor it calls.
package storage

import android.content.Context

class SchemaManager(val version: Int, val context: Context, val name: String)
