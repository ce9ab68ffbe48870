/** Replacement for XDroidMvp's NetError (not served for the support library): a failed request. */
package cn.droidlover.xdroidmvp.net;

/**
 * toString() gives the readable message that the presenters toast: the server's message for auth
 * and business errors, a fixed Chinese text for the others.
 */
public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    private final int type;

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    public NetError(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
