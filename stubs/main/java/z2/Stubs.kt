// Stand-ins for the obfuscated Play services Tasks types that app.startup.StartupRegistry names; they exist
// nowhere: j_2 = Task, b_2 = Continuation, f_2 = OnFailureListener. Only the members StartupRegistry uses.
package z2

interface j_2 {
    fun g(): Boolean
    fun e(): Exception?
}

interface b_2 {
    fun c(task: j_2): Any?
}

interface f_2 {
    fun e(reason: Exception)
}
