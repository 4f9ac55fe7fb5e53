/*
 * Bridges an asynchronous HTTP call to a suspended continuation. A response resumes it with the
 * value, an I/O failure resumes it with a failure, and invoking it as a cancellation handler
 * cancels the underlying call.
 */
package app.imageloading

import app.util2.CoroutineUtils
import coroutines.ResultContinuation
import coroutines.ResultContinuationImpl
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import httpcall.RealHttpCall
import java.io.IOException

class CallCallback(private val call: HttpCall,
                   continuation: ResultContinuationImpl<HttpResponse>): HttpCallback, (Throwable?) -> Unit {
    private val continuation: ResultContinuation<HttpResponse> = continuation

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (e: Throwable) {
            // Failures while cancelling are ignored.
        }
    }

    override fun onFailure(requestCall: RealHttpCall, e: IOException) {
        // A failure on a call that was already cancelled does not resume the continuation.
        if (!requestCall.canceled) {
            val failure = CoroutineUtils.createFailure(e)
            continuation.resumeWith(failure)
        }
    }

    override fun onResponse(response: HttpResponse) {
        continuation.resumeWith(response)
    }
}
