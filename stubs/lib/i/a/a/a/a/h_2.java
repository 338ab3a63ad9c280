// Stand-in for the tooltip library's gravity holder (obfuscated i.a.a.a.a.h_2): only the gravity the app passes.
package i.a.a.a.a;

public final class h_2 {
    private h_2() {
    }

    /** Side of the anchor view the tooltip is shown on. */
    public enum e_2 {
        RIGHT
    }
}
