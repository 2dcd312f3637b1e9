// Stand-in for installations.RegistrationStatus, Firebase PersistedInstallation.RegistrationStatus, which
// installations/InstallationEntry.java uses; firebase-installations' own enum is internal to it. Only the constant used.
package installations

enum class RegistrationStatus {
    ATTEMPT_MIGRATION,
}
