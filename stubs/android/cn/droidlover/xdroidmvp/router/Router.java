/** Replacement for XDroidMvp's Router (not served for the support library): starts an activity. */
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;

public class Router {
    private final Activity from;
    private Class<?> to;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    public void launch() {
        from.startActivity(new Intent(from, to));
    }
}
