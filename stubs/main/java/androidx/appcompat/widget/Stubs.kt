// Stand-in for androidx.appcompat.widget.m4_2, an obfuscated name that real appcompat does not have, taken by
// app.startup.StartupRegistry.k as a parameter type. No members are used.
package androidx.appcompat.widget

class m4_2
