/*
 * Caches URLSpan objects by key; WeakHashMap drops an entry once its key is unreachable.
 */
package textpaint

import android.text.style.URLSpan
import java.util.WeakHashMap

internal class UrlSpanCache {
	val spanCache: WeakHashMap<v1.c0_2, URLSpan> = WeakHashMap()
}
