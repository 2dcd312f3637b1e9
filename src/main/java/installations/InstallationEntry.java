/*
 * Immutable value record of an installation's registration state and tokens, with field-by-field
 * equality, hashing and a readable string form. equals and hashCode use the same seven fields and
 * handle null strings the same way, so equal entries hash equally. registrationStatus is
 * dereferenced directly in both, so it must not be null.
 */
package installations;


import androidx.appcompat.widget.InstallationEntryBuilder;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

public final class InstallationEntry {
	
  public final String firebaseInstallationId;
  public final RegistrationStatus registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;
  
  /**
   * Zero is used as both the expiry and the creation time in the static initializer.
   */
  public static final int DEFAULT_VALUE = 0;
  
  static {
    InstallationEntryBuilder builder = new InstallationEntryBuilder();
    
    builder.tokenCreationEpochInSecs = Long.valueOf(DEFAULT_VALUE);
    
    builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
    
    builder.expiresInSecs = Long.valueOf(DEFAULT_VALUE);
    
    builder.build();
  }
  
  public InstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InstallationEntry) {
    	 InstallationEntry entry = (InstallationEntry) obj;
       // Each nullable string matches when both are null or both are equal, and the two longs
       // compare by value.
       return (firebaseInstallationId == null
              ? entry.firebaseInstallationId == null
              : firebaseInstallationId.equals(entry.firebaseInstallationId))
          && registrationStatus.equals(entry.registrationStatus)
          && (authToken == null
              ? entry.authToken == null
              : authToken.equals(entry.authToken))
          && (refreshToken == null
              ? entry.refreshToken == null
              : refreshToken.equals(entry.refreshToken))
          && expiresInSecs == entry.expiresInSecs
          && tokenCreationEpochInSecs == entry.tokenCreationEpochInSecs
          && (fisError == null
              ? entry.fisError == null
              : fisError.equals(entry.fisError));
    }
    return false;
  }
  
  @Override
  public String toString() {
    // The printed prefix names the type PersistedInstallationEntry rather than this class's own
    // name.
    StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
    sb.append(firebaseInstallationId);
    sb.append(", registrationStatus=");
    sb.append(registrationStatus);
    sb.append(", authToken=");
    sb.append(authToken);
    sb.append(", refreshToken=");
    sb.append(refreshToken);
    sb.append(", expiresInSecs=");
    sb.append(expiresInSecs);
    sb.append(", tokenCreationEpochInSecs=");
    sb.append(tokenCreationEpochInSecs);
    sb.append(", fisError=");
    return sb.append(fisError).append("}").toString();
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XORing in its hash, with null
    // fields contributing 0; e.g. with every string null, only registrationStatus and the two
    // longs change h beyond the multiplications.
    h = h * 1000003;
    h ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
    h = h * 1000003;
    h ^= registrationStatus.hashCode();
    h = h * 1000003;
    h ^= (authToken == null) ? 0 : authToken.hashCode();
    h = h * 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h = h * 1000003;
    // Folds the 64-bit long to an int by XORing its high half into its low half, as Long.hashCode
    // does; e.g. 1L gives 1, and 1L<<32 also gives 1.
    h ^= (int) (expiresInSecs ^ (expiresInSecs >>> 32));
    h = h * 1000003;
    h ^= (int) (tokenCreationEpochInSecs ^ (tokenCreationEpochInSecs >>> 32));
    h = h * 1000003;
    h ^= (fisError == null) ? 0 : fisError.hashCode();
    return h;
  }
}
