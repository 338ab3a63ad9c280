// Stand-in for the back-pressure strategy enum of an Rx library (the one value used).
package h.b;

public enum a {
    LATEST
}
