/*
 * Mutable, serializable holder for one int, which toString prints in decimal.
 */
package app.reflect;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
