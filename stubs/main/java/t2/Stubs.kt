// Stand-in for t2.z3_2, an obfuscated ML Kit proto encoder singleton that app.startup.StartupRegistry.registerEncoders
// registers; it exists nowhere. Only the field StartupRegistry reads.
package t2

object z3_2 { val a: Any = this }
