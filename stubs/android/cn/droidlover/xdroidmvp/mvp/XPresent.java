/** Replacement for XDroidMvp's XPresent (not served for the support library): holds the attached view. */
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V extends IView> implements IPresent<V> {
    /**
     * Keeps a strong reference that nothing clears, unlike XDroidMvp's XPresent, which holds the
     * view in a WeakReference that detachV clears.
     */
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    protected V getV() {
        return v;
    }
}
