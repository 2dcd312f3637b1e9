// Stand-in for model.ActivityViewModel, the renamed Play services OptionalModuleApi that
// app.lifecycle.LifecycleCloseable (ML Kit Detector) extends; it exists nowhere. No members are used.
package model

interface ActivityViewModel
