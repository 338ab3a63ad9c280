// Stand-in for the members-injector type of the dependency-injection library (marker only).
package e;

public interface a<T> {
}
