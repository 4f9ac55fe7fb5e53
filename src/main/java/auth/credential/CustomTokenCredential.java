/*
 * Immutable credential holding one token that must be non-empty. copy() rebuilds it from that
 * token, and writeToParcel stores it for the Parcelable CREATOR.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import credentials.Credential;
import app.util2.ParcelWriter;
import util.Checks;

public final class CustomTokenCredential extends Credential {
    public static final Parcelable.Creator<CustomTokenCredential> CREATOR = new CoffeeGramsDecrementHandler();
    public final String token;

    public CustomTokenCredential(String token) {
        Checks.requireNotEmpty(token);
        this.token = token;
    }
    @Override
    public final Credential copy() {
        return new CustomTokenCredential(this.token);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // endObject takes the header returned by beginObject, so the token, written as field 1,
        // must be written between the two calls.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.endObject(parcel, header);
    }
}
