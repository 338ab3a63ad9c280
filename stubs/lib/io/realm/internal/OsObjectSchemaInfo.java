// Stand-in for a type of the Realm database library (types only; the app keeps no Realm database).
package io.realm.internal;

public class OsObjectSchemaInfo {
}
