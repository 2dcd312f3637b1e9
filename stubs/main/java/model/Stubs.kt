// Stand-in for model.OptionalModuleApi, Play services' OptionalModuleApi (not served here), which
// app.lifecycle.LifecycleCloseable (ML Kit Detector) extends. No members are used.
package model

interface OptionalModuleApi
