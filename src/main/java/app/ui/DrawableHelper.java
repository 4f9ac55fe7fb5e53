/*
 * Loads a drawable by resource id through AppCompat's ResourceManagerInternal singleton; the lint
 * suppression is there because that class is restricted to the library group.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint("RestrictedAPI")
public final class DrawableHelper {
    public static Drawable getDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
