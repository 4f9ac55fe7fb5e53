/*
 * Service stub subclass whose only added member is DEFAULT_CODE, fixed at zero.
 */
package serviceclient;

public final class ClientConstants extends ServiceInterface.Stub {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

}
