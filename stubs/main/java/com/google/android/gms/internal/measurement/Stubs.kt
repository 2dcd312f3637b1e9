// Stand-in for com.google.android.gms.internal.measurement.z3_2, an obfuscated library interface that
// app.startup.StartupRegistry implements; real play-services-measurement has no such class. No members are used.
package com.google.android.gms.internal.measurement

interface z3_2
