/*
 * Holds an immutable pair of float coordinates with value equality, a matching hash and a readable
 * toString.
 */
package app.model2;

public final class Coordinate2F {
    public Coordinate2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Two instances of this class are equal if both contain the same value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true; // same instance
        }
        if (!(o instanceof Coordinate2F)) {
            return false;
        }
        Coordinate2F obj = (Coordinate2F) o;
        // Float.compare makes NaN equal NaN but 0.0f differ from -0.0f, so (0, 0) and (0, -0) are
        // distinct points.
        if (Float.compare(this.x, obj.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, obj.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode agrees with Float.compare here, so equal points always hash alike.
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }

    public final float x;
    public final float y;

    @Override
    public String toString() {
        return "Coordinate2F(x=" + x + ", y=" + y + ")";
    }
}
