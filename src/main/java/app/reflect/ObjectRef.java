/*
 * Mutable holder for one object. toString prints "null" when element is unset.
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
