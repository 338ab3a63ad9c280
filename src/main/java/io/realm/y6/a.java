package io.realm.y6;

import io.reactivex.BackpressureStrategy;
import io.realm.b0;
import io.realm.g0;
import io.realm.z;

import java.util.IdentityHashMap;
import java.util.Map;

public class a implements b_2 {

    private static final BackpressureStrategy BACK_PRESSURE_STRATEGY = BackpressureStrategy.LATEST;

    /**
     * Each thread gets its own d_2, so the identity maps are never shared between threads.
     */
    private ThreadLocal<d_2<g0>> c = new ThreadLocal<d_2<g0>>() {
        @Override
        protected d_2<g0> initialValue() {
            return new d_2<g0>();
        }
    };

    private ThreadLocal<d_2<z>> d = new ThreadLocal<d_2<z>>() {
        @Override
        protected d_2<z> initialValue() {
            return new d_2<z>();
        }
    };
    private ThreadLocal<d_2<b0>> e = new ThreadLocal<d_2<b0>>() {
        @Override
        protected d_2<b0> initialValue() {
            return new d_2<b0>();
        }
    };

    private final boolean validateSchema;

    public a(boolean validateSchema) {
        this.validateSchema = validateSchema;
    }

    // Map keyed by object identity, one instance per thread.
    private static class d_2<K> {
        private final Map<K, Integer> references = new IdentityHashMap<K, Integer>();
    }

    @Override
    public boolean equals(Object object) {
        // Every instance of a equals every other, whatever validateSchema holds, and the constant
        // hash code keeps hashCode consistent with that.
        return object instanceof a;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}
