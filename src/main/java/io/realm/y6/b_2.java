/*
 * Declares an empty interface with no methods, which class a implements.
 */
package io.realm.y6;

public interface b_2 {
}
