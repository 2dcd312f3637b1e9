/*
 * Mutable, serializable holder for one boolean, which toString prints as true or false.
 */
package app.reflect;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
