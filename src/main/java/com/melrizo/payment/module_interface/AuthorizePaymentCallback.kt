/*
 * Adapts the SDK's payment-authorization callback to a suspended caller. On Success the
 * continuation resumes with true. On Failure it resumes with a Throwable carrying ErrorMapper's
 * text for the failure's raw code and message.
 */
package com.melrizo.payment.module_interface

import com.calnedor.sdk.core.ProcessOutResult
import com.calnedor.sdk.core.rawValue
import com.melrizo.payment.models.ErrorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AuthorizePaymentCallback(private val continuation: Continuation<Result<Boolean>>) : (ProcessOutResult<Unit>) -> Unit {
    override fun invoke(it: ProcessOutResult<Unit>) {
        if (it is ProcessOutResult.Success) {
            continuation.resume(Result.success(true))
        }
        if (it is ProcessOutResult.Failure) {
            continuation.resume(Result.failure(Throwable(ErrorMapper.mapErrorCode(it.code.rawValue,it.message))))
        }
    }
}
