// Stand-in for a type of the Realm database library (types only; the app keeps no Realm database).
package io.realm.internal;

import io.realm.b0;
import io.realm.l_2;
import io.realm.v;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class n_2 {
    public abstract Set<Class<? extends b0>> f();

    public abstract <E extends b0> E b(v realm, E object, boolean update, Map<b0, m_2> cache, Set<l_2> flags);

    public abstract c_2 c(Class<? extends b0> clazz, OsSchemaInfo schemaInfo);

    public abstract Map<Class<? extends b0>, OsObjectSchemaInfo> d();

    public String g(Class<? extends b0> clazz) {
        return h(Util.b(clazz));
    }

    protected abstract String h(Class<? extends b0> clazz);

    public abstract void i(v realm, b0 object, Map<b0, Long> cache);

    public abstract void j(v realm, Collection<? extends b0> objects);

    public abstract void k(v realm, b0 object, Map<b0, Long> cache);

    public abstract <E extends b0> E l(Class<E> clazz, Object realm, o row, c_2 columnInfo, boolean update, List<String> excludeFields);

    public abstract boolean m();
}
