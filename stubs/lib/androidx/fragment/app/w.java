// Stand-in for the obfuscated pager adapter base androidx.fragment.app.w: hands on to FragmentStatePagerAdapter.
package androidx.fragment.app;

public abstract class w extends FragmentStatePagerAdapter {
    public w(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
