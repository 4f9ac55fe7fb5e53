/*
 * Contract for sources exposing a mutable ArrayList of items of type T.
 */
package app.data

import java.util.ArrayList

interface RecipeListProvider<T> {
    val recipes : ArrayList<T>
}
