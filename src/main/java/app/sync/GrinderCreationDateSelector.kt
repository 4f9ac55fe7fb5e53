/*
 * A file-private function object that maps a Grinder to its creationDate, typed as Any?.
 */
package app.sync

import com.bratavia.aeromatic.model.Grinder

private object GrinderCreationDateSelector : (Grinder) -> Any? {
    override operator fun invoke(grinder: Grinder): Any? = grinder.creationDate
}
