/*
 * Stores the chosen bean process, or null, in a copy of the review.
 */
package app.solsatra

import com.bratavia.aeromatic.model.BeanProcess

class ProcessChangeHandler(val viewModel: ValraLixFormViewModel) : (BeanProcess?) -> Unit {
    override fun invoke(beanProcess: BeanProcess?) {
        viewModel.review = viewModel.review.copy(process = beanProcess)
    }
}
