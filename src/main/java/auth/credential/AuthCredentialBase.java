/*
 * Empty abstract Credential subclass that adds no fields or behaviour.
 */
package auth.credential;

import credentials.Credential;

public abstract class AuthCredentialBase extends Credential {
}
