/*
 * Immutable credential wrapping one non-empty token. copy() rebuilds it and writeToParcel stores
 * the token for the Parcelable CREATOR.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import credentials.Credential;
import app.util2.ParcelWriter;
import util.Checks;

public final class TokenCredential extends Credential {
    public static final Parcelable.Creator<TokenCredential> CREATOR = new WaterOuncesIncrementHandler();
    public final String token;

    public TokenCredential(String token) {
        Checks.requireNotEmpty(token);
        this.token = token;
    }
    @Override
    public final Credential copy() {
        return new TokenCredential(this.token);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The token is field 1, written between beginObject and endObject using the header that
        // beginObject returned.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.endObject(parcel, header);
    }
}
