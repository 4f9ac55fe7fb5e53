/*
 * Immutable credential pairing an email with a password, both required to be non-empty. copy()
 * rebuilds it through the same checks, and writeToParcel stores email as field 1 and password as
 * field 2.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import credentials.Credential;
import app.util2.ParcelWriter;
import util.Checks;

public final class EmailPasswordCredential extends Credential {
    public static final Parcelable.Creator<EmailPasswordCredential> CREATOR = new CoffeeScoopsValueProvider();
    public final String email;
    public final String password;

    /**
     * The email is checked before the password, so when both are empty the email check is the one
     * that reports.
     */
    public EmailPasswordCredential(String email, String password) {
        Checks.requireNotEmpty(email);
        this.email = email;
        Checks.requireNotEmpty(password);
        this.password = password;
    }
    @Override
    public final Credential copy() {
        return new EmailPasswordCredential(this.email, this.password);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 1 and 2 fix the order in which email and password are stored.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.email);
        ParcelWriter.writeString(parcel, 2, this.password);
        ParcelWriter.endObject(parcel, header);
    }
}
