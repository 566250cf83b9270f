/*
 * Turns domain challenge models into the SDK's ThreeDsResult native-challenge types, and builds
 * challenge errors from transaction parameters. mapChallenge picks one of three session types by
 * the challenge's subtype. In every branch it calls mapImageUrls to package the issuer and
 * payment-system image sets. createChallengeError stands apart and only copies identifiers out of
 * ChallengeParameters. The class holds no state, so one instance can serve any number of calls.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeImageUrls
import com.garvatro.threeds.domain.model.ChallengeParameters
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.OutOfBoundChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.SelectChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.TextChallenge

internal class ChallengeMapper {

    /**
     * Returns null only when both image sets are absent, and otherwise one side may still be null.
     * For example, issuer urls present with payment-system urls null give
     * AcsPair(FallbackStrings(medium, high, extraHigh), null). Each FallbackStrings keeps the
     * medium, high, extraHigh order of its source.
     */
    fun mapImageUrls(
        issuerImageUrls: ChallengeImageUrls?,
        paymentSystemImageUrls: ChallengeImageUrls?,
    ): AcsPair? = if (issuerImageUrls != null || paymentSystemImageUrls != null) {
        AcsPair(
            issuerImageUrls?.run { FallbackStrings(medium, high, extraHigh) },
            paymentSystemImageUrls?.run { FallbackStrings(medium, high, extraHigh) }
        )
    } else {
        null
    }

    /**
     * The identifiers are passed by position, so this order has to follow ChallengeError's
     * constructor parameters.
     */
    fun createChallengeError(
        parameters: ChallengeParameters,
        errorDetails: ErrorDetails,
    ) = ChallengeError(
        parameters.threeDsServerTransactionId,
        parameters.acsTransactionId,
        parameters.messageVersion,
        parameters.sdkTransactionId,
        parameters.dsTransactionId,
        errorDetails,
    )

    fun mapChallenge(challenge: NativeUiChallenge): ThreeDsResult.NativeChallenge {
        // This when has no else branch, so these three subtypes must cover NativeUiChallenge.
        // Adding a new subtype stops compilation until it gets a branch here.
        return when (challenge) {
            is TextChallenge -> with(challenge) {
                // Text challenges become ChallengeSession. Each target field takes the label or
                // text property paired with it below, so the result's field names do not show
                // which display value they hold.
                ThreeDsResult.NativeChallenge.ChallengeSession(
                    options = mapImageUrls(issuerImage, paymentSystemImage),
                    sdkTransactionId = challengeInfoHeader,
                    messageVersion = challengeInfoLabel,
                    acsReferenceNumber = challengeInfoText,
                    isChallengeRequired = challengeInfoTextIndicator,
                    transactionId = submitAuthenticationLabel,
                    acsSignedContent = expandInfoLabel,
                    acsRenderingType = expandInfoText,
                    errorCode = whitelistingInfoText,
                    challengeUrl = whyInfoLabel,
                    payload = whyInfoText,
                    metadata = resendInformationLabel
                )
            }

            is SelectChallenge -> with(challenge) {
                // Select challenges become ListedSession. complete carries the multi-select flag,
                // and entries keep the order of challengeSelectInformation, so an empty list
                // yields no entries.
                ThreeDsResult.NativeChallenge.ListedSession(
                    options = mapImageUrls(issuerImage, paymentSystemImage),
                    sdkTransactionId = challengeInfoHeader,
                    messageVersion = challengeInfoLabel,
                    acsReferenceNumber = challengeInfoText,
                    transactionId = submitAuthenticationLabel,
                    acsSignedContent = expandInfoLabel,
                    acsRenderingType = expandInfoText,
                    errorCode = whitelistingInfoText,
                    challengeUrl = whyInfoLabel,
                    payload = whyInfoText,
                    complete = multiSelectChallenge,
                    entries = challengeSelectInformation.map {
                        // Each selectable option's name and value become one SecureToken.
                        com.garvatro.threedsobfuscation.SecureToken(it.name, it.value)
                    },
                    isChallengeRequired = challengeInfoTextIndicator
                )
            }

            is OutOfBoundChallenge -> with(challenge) {
                // Out-of-band challenges become MetadataSession. Unlike the other branches,
                // transactionId takes the continue label, complete takes the auto-continue flag
                // and metadata takes the additional info.
                ThreeDsResult.NativeChallenge.MetadataSession(
                    options = mapImageUrls(issuerImage, paymentSystemImage),
                    sdkTransactionId = challengeInfoHeader,
                    messageVersion = challengeInfoLabel,
                    acsReferenceNumber = challengeInfoText,
                    acsSignedContent = expandInfoLabel,
                    acsRenderingType = expandInfoText,
                    errorCode = whitelistingInfoText,
                    challengeUrl = whyInfoLabel,
                    payload = whyInfoText,
                    metadata = challengeAdditionalInfo,
                    isChallengeRequired = challengeInfoTextIndicator,
                    transactionId = oobContinueLabel,
                    complete = autoContinueEnabled
                )
            }
        }
    }
}
