/*
 * Turns the SDK's callback for attaching a tokenized card into a coroutine result. A Success
 * resumes the continuation with Result.success(true). A Failure resumes it with a Throwable whose
 * message ErrorMapper builds from the raw error code and message.
 */
package com.melrizo.payment.module_interface

import com.calnedor.sdk.api.model.response.POCustomerToken
import com.calnedor.sdk.core.ProcessOutResult
import com.calnedor.sdk.core.rawValue
import com.melrizo.payment.models.ErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AttachTokenizedCardCallback(private val continuation: Continuation<Result<Boolean>>) : (ProcessOutResult<POCustomerToken>) -> Unit {
    override fun invoke(it: ProcessOutResult<POCustomerToken>) {
        if (it is ProcessOutResult.Success) {
            continuation.resume(Result.success(true))
        }
        if (it is ProcessOutResult.Failure) {
            continuation.resume(Result.failure(Throwable(ErrorMapper.mapErrorCode(it.code.rawValue,it.message))))
        }
    }
}
