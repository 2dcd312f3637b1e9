/*
 * Immutable value holding a backend status code and how long to wait before the next request, with
 * equality, hashing and text built from both fields.
 */
package backend;

import enums.EnumHelper;


public final class BackendResponse {
    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 is rejected as if it were null, so every instance holds a non-zero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }


    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse other = (BackendResponse) o;
            return EnumHelper.isEqual(status, other.status) && nextRequestWaitMillis == other.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The status hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // 64-bit wait folded to 32 bits; for example, a wait of 1 folds to 1.
        int hashCode = (EnumHelper.hashCodeOf(status) ^ 1000003) * 1000003;
        long j = nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }


    @Override
    public final String toString() {
        return "BackendResponse{status=" + EnumHelper.statusName(status) + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }

    public final int status;
    public final long nextRequestWaitMillis;

}
