package app.imagerequest

import kotlinx.coroutines.Deferred

/**
 * A [Disposable] that holds the deferred result of a request.
 */
class DeferredRequest(
    @Volatile
    var deferred: Deferred<RequestResult>,
) : Disposable {

}
