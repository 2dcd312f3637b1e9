/*
 * Holds the values for one arc segment: two gradient ints, an animate flag and a sweep angle,
 * compared by value. equals, hashCode and toString all read the same four fields, so two segments
 * built from equal values are interchangeable as map keys.
 */
package app.model2;

public final class ArcSegment {
    public final int gradientStart;
    public final int gradientEnd;
    public final boolean animate;
    /**
     * The only mutable field, yet equals and hashCode read it; changing it while the segment sits
     * in a HashSet or as a HashMap key leaves it in the wrong bucket.
     */
    public float sweepAngle;

    public ArcSegment(
            int gradientStart,
            int gradientEnd,
            boolean animate,
            float sweepAngle
    ) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.animate = animate;
        this.sweepAngle = sweepAngle;
    }

    /**
     * Two instances of this class are equal if both contain the same value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcSegment)) {
            return false;
        }
        ArcSegment arc = (ArcSegment) obj;
        if (gradientStart != arc.gradientStart) {
            return false;
        }
        if (gradientEnd != arc.gradientEnd) {
            return false;
        }
        if (animate != arc.animate) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode below.
        if (Float.compare(sweepAngle, arc.sweepAngle) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For gradientStart 1, gradientEnd 2, animate true and sweepAngle 0f: 1, then 31 + 2 = 33,
        // then 1023 + 1 = 1024, then 31744 + 0 = 31744.
        int result = gradientStart;
        result = 31 * result + gradientEnd;
        result = 31 * result + (animate ? 1 : 0);
        result = 31 * result + Float.hashCode(sweepAngle);
        return result;
    }

    @Override
    public String toString() {
        return "ArcSegment(gradientStart=" + gradientStart + ", gradientEnd=" + gradientEnd + ", animate=" + animate + ", sweepAngle=" + sweepAngle + ")";
    }
}
