package com.garvatro.threedsobfuscation

/**
 * Sealed hierarchy for distinguishing errors from successful results in network operations.
 */
sealed class NetworkResult<out S : Any> {

  /**
   * Result wrapper for a handled error.
   *
   * @param error Description of a known error received in response to a network request.
   */
  data class Failure<out S : Any>(

    /** Description of a known error received in response to a network request. */
    val error: ApiException
  ) : NetworkResult<S>()

  /**
   * Result wrapper for a successful request.
   *
   * @param value Result of successfully executing a network request.
   */
  data class Success<out S : Any>(

    /** Result of successfully executing a network request. */
    val value: S
  ) : NetworkResult<S>()
}
