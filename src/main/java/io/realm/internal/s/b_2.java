/*
 * Restricts a wrapped n_2 to a fixed subset of its model classes. The constructor keeps only those
 * requested classes that the wrapped mediator also reports from f(), and stores them as an
 * unmodifiable set. Each per-class method first checks the class involved against that set and
 * throws IllegalArgumentException if it is absent. Otherwise it forwards its arguments unchanged
 * to the wrapped mediator. d() and f() report only the allowed subset.
 */
package io.realm.internal.s;

import io.realm.b0;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.m_2;
import io.realm.internal.n_2;
import io.realm.internal.o;
import io.realm.l_2;
import io.realm.v;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A {@link n_2} restricting access to only the given classes of the wrapped {@link n_2}.
 */
public class b_2 extends n_2 {

    /**
     * The intersection of the requested classes with the wrapped mediator's f(); this set is fixed
     * once the constructor finishes.
     */
    private final Set<Class<? extends b0>> allowedClasses;
    private final n_2 wrappedMediator;

    public b_2(n_2 mediator, Collection<Class<? extends b0>> allowedClasses) {
        this.wrappedMediator = mediator;

        Set<Class<? extends b0>> filteredClasses = new HashSet<Class<? extends b0>>();
        // With a null mediator nothing is added, so the set stays empty and the check in each
        // per-class method rejects any class; m() then answers true.
        if (mediator != null) {
            Set<Class<? extends b0>> modelClasses = mediator.f();
            for (Class<? extends b0> allowedClass : allowedClasses) {
                // Requested classes that the wrapped mediator does not report are dropped without
                // error; for example, requesting {A, X} from a mediator reporting {A, B} keeps
                // only {A}.
                if (modelClasses.contains(allowedClass)) {
                    filteredClasses.add(allowedClass);
                }
            }
        }
        this.allowedClasses = Collections.unmodifiableSet(filteredClasses);
    }

    private void checkSchemaHasClass(Class<? extends b0> clazz) {
        // Membership is exact, so a class passes only if it is in the set as given; being a
        // subclass of an allowed class is not enough.
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends b0> E b(v realm, E obj, boolean update, Map<b0,
            m_2> cache, Set<l_2> flags) {
        // The check uses the class that Util.b returns for the object's runtime class, not the
        // runtime class directly.
        checkSchemaHasClass(Util.b(obj.getClass()));
        return wrappedMediator.b(realm, obj, update, cache, flags);
    }

    @Override
    public c_2 c(Class<? extends b0> clazz, OsSchemaInfo schemaInfo) {
        checkSchemaHasClass(clazz);
        return wrappedMediator.c(clazz, schemaInfo);
    }

    @Override
    public Map<Class<? extends b0>, OsObjectSchemaInfo> d() {
        Map<Class<? extends b0>, OsObjectSchemaInfo> filteredMap = new HashMap<Class<? extends b0>, OsObjectSchemaInfo>();
        Map<Class<? extends b0>, OsObjectSchemaInfo> allSchemas = wrappedMediator.d();

        // Copies only allowed entries into a new map on each call; if the wrapped mediator maps A,
        // B and C and the set holds A and C, the result maps A and C.
        for (Map.Entry<Class<? extends b0>, OsObjectSchemaInfo> entry : allSchemas.entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }

        return filteredMap;
    }

    @Override
    public Set<Class<? extends b0>> f() {
        // Returns the same unmodifiable set on every call, so callers cannot widen the restriction
        // through it.
        return allowedClasses;
    }

    @Override
    protected String h(Class<? extends b0> clazz) {
        checkSchemaHasClass(clazz);
        // After the check, the answer comes from the wrapped mediator's g.
        return wrappedMediator.g(clazz);
    }

    @Override
    public void i(v realm, b0 object,
                                                   Map<b0, Long> cache) {
        checkSchemaHasClass(Util.b(object.getClass()));
        wrappedMediator.i(realm, object, cache);
    }

    @Override
    public void j(v realm,
                                                       Collection<? extends b0> objects) {
        // Only the first element's class is checked. An empty collection makes iterator().next()
        // throw NoSuchElementException before anything is delegated.
        checkSchemaHasClass(Util.b(objects.iterator().next().getClass()));
        wrappedMediator.j(realm, objects);
    }

    @Override
    public void k(v realm, b0 realmObject,
                                                  Map<b0, Long> cache) {
        checkSchemaHasClass(Util.b(realmObject.getClass()));
        wrappedMediator.k(realm, realmObject, cache);
    }

    @Override
    public <E extends b0> E l(Class<E> clazz, Object realm,
                                                                           o row,
                                                                           c_2 columnInfo,
                                                                           boolean update,
                                                                           List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return wrappedMediator.l(clazz, realm, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean m() {
        // Answers true when there is no wrapped mediator, and otherwise passes on the wrapped
        // mediator's answer.
        return wrappedMediator == null ? true : wrappedMediator.m();
    }
}
