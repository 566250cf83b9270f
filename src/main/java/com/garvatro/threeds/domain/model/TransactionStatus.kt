package com.garvatro.threeds.domain.model

import com.garvatro.threeds.Application

/** Outcome of a completed challenge as the ACS reported it; [value] is the status sent on. */
sealed class TransactionStatus(val value: String) {
    object Success : TransactionStatus(Application.dJzF(""))
    object Error : TransactionStatus(Application.dJzF(""))
    class Failed(value: String) : TransactionStatus(value)
}

internal fun ChallengeCompleted.asAuthenticationResult(): AuthenticationResult = when (val status = transactionStatus) {
    TransactionStatus.Success -> AuthenticationSuccess(sdkTransactionId.toString(), status.value)
    is TransactionStatus.Failed -> AuthenticationFailed(status.value)
    TransactionStatus.Error -> AuthenticationError(AuthenticationErrorType.ThreeDS2ProtocolError, status.value)
}
