package app.model2;

/**
 * Setting for blinking animation; the alpha goes between 0.4 (min) and 1.0 (max).
 *
 * @property duration animation duration
 */
public final class BlinkAnimationSettings {
    /**
     * Only duration is stored; the min and max alpha are fixed constants that appear in toString.
     */
    public BlinkAnimationSettings(long duration) {
        this.duration = duration;
    }

    /**
     * Two instances of this class are equal if both contain the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true; // same instance
        }
        if (!(o instanceof BlinkAnimationSettings)) {
            return false;
        }
        BlinkAnimationSettings obj = (BlinkAnimationSettings) o;
        // Both alpha checks compare constants with themselves and always pass, so only duration
        // decides equality.
        if (Float.compare(0.4f, 0.4f) != 0) {
            return false;
        }
        if (Float.compare(1.0f, 1.0f) != 0) {
            return false;
        }
        return (this.duration == obj.duration);
    }

    @Override
    public int hashCode() {
        // The constant alpha terms give every instance the same base hash; only duration varies
        // it.
        int result = Float.hashCode(0.4f);
        result = 31 * result + Float.hashCode(1.0f);
        result = 31 * result + Long.hashCode(duration);
        return result;
    }

    public final long duration;

    @Override
    public String toString() {
        return "BlinkAnimationSettings(minAlpha=0.4, maxAlpha=1.0, " +
                "duration=" + duration + ")";
    }
}
