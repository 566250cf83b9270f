package com.garvatro.threedsobfuscation

import com.garvatro.threeds.domain.model.ChallengeError
import com.garvatro.threeds.domain.model.ChallengeImageUrls
import com.garvatro.threeds.domain.model.ChallengeParameters
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.OutOfBoundChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.SelectChallenge
import com.garvatro.threeds.domain.model.UiChallenge.NativeUiChallenge.TextChallenge

internal class ChallengeMapper {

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

    fun mapChallenge(challenge: NativeUiChallenge): Session {
        return when (challenge) {
            is TextChallenge -> with(challenge) {
                ChallengeSession(
                    imageUrls = mapImageUrls(issuerImage, paymentSystemImage),
                    header = challengeInfoHeader,
                    label = challengeInfoLabel,
                    text = challengeInfoText,
                    indicator = challengeInfoTextIndicator,
                    submitText = submitAuthenticationLabel,
                    expandInfoLabel = expandInfoLabel,
                    expandInfoText = expandInfoText,
                    whitelistInfoText = whitelistingInfoText,
                    whyInfoLabel = whyInfoLabel,
                    whyInfoText = whyInfoText,
                    resendInformationLabel = resendInformationLabel
                )
            }

            is SelectChallenge -> with(challenge) {
                ListedSession(
                    imageUrls = mapImageUrls(issuerImage, paymentSystemImage),
                    header = challengeInfoHeader,
                    label = challengeInfoLabel,
                    text = challengeInfoText,
                    submitText = submitAuthenticationLabel,
                    expandInfoLabel = expandInfoLabel,
                    expandInfoText = expandInfoText,
                    whitelistInfoText = whitelistingInfoText,
                    whyInfoLabel = whyInfoLabel,
                    whyInfoText = whyInfoText,
                    multiSelect = multiSelectChallenge,
                    data = challengeSelectInformation.map {
                        com.garvatro.threedsobfuscation.SecureToken(it.name, it.value)
                    },
                    indicator = challengeInfoTextIndicator
                )
            }

            is OutOfBoundChallenge -> with(challenge) {
                MetadataSession(
                    imageUrls = mapImageUrls(issuerImage, paymentSystemImage),
                    header = challengeInfoHeader,
                    label = challengeInfoLabel,
                    text = challengeInfoText,
                    expandInfoLabel = expandInfoLabel,
                    expandInfoText = expandInfoText,
                    whitelistInfoText = whitelistingInfoText,
                    whyInfoLabel = whyInfoLabel,
                    whyInfoText = whyInfoText,
                    additionalInfo = challengeAdditionalInfo,
                    indicator = challengeInfoTextIndicator,
                    continueText = oobContinueLabel,
                    autoChallenge = autoContinueEnabled
                )
            }
        }
    }
}
