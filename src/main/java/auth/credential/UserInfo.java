/*
 * Contract requiring implementers to supply a String through getUid.
 */
package auth.credential;

public interface UserInfo {
    public abstract String getUid();
}
