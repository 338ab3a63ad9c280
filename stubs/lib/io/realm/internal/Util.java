// Stand-in for a type of the Realm database library (types only; the app keeps no Realm database).
package io.realm.internal;

import io.realm.b0;

public class Util {
    /**
     * The model class itself: this stand-in makes no proxy subclasses.
     */
    public static Class<? extends b0> b(Class<? extends b0> clazz) {
        return clazz;
    }
}
