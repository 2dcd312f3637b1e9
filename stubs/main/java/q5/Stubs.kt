// Stand-in for q5.g_2, an obfuscated library class (origin unknown) that app.startup.StartupRegistry.k creates;
// it exists nowhere. Only the constructor StartupRegistry calls.
package q5

class g_2
