/*
 * A challenge the ACS sends is kept as one sealed value. It is either HTML that the ACS draws or
 * one of three challenge types that the SDK draws itself: a typed code, a choice among options, or
 * an out-of-band confirmation. Every subclass passes the transaction identifiers, the message
 * version and the counter up to the base constructor, and the native types also pass their shared
 * header, info and image fields to NativeUiChallenge. Each constructor takes its values under the
 * ACS's parameter names. Some of them are stored as properties under other names, so a property's
 * name can differ from the argument that fills it.
 */
package com.garvatro.threeds.domain.model

import com.garvatro.threedsobfuscation.Token
import java.util.UUID

/**
 * A challenge the ACS asks the SDK to show. ChallengeResponseMapper builds these from the ACS's
 * challenge response (its parameter names); the screens read them under the names below.
 */
sealed class UiChallenge(
    override val threeDSServerTransactionId: String,
    override val acsTransactionId: String,
    override val messageVersion: Token,
    override val sdkTransactionId: UUID,
    override val acsCounterAtoS: Int,
) : ChallengeResponse() {

    /** A challenge drawn by the ACS's HTML. */
    class HtmlUiChallenge(
        threedsServerTransactionId: String,
        acsTransactionId: String,
        messageVersion: Token,
        sdkTransactionId: UUID,
        sdkCounterSToA: Int,
        acsHtml: String,
        resendInformationLabel: String?,
    ) : UiChallenge(threedsServerTransactionId, acsTransactionId, messageVersion, sdkTransactionId, sdkCounterSToA) {
        /**
         * Holds the acsHtml argument unchanged, under the name the HTML screen reads.
         */
        val challengeHTML: String = acsHtml
        /**
         * Holds the resendInformationLabel argument and is null whenever that argument was null,
         * so readers must handle null.
         */
        val acsHTMLRefresh: String? = resendInformationLabel
    }

    /** A challenge drawn by the SDK's own screens. */
    sealed class NativeUiChallenge(
        threedsServerTransactionId: String,
        acsTransactionId: String,
        messageVersion: Token,
        sdkTransactionId: UUID,
        sdkCounterSToA: Int,
        val issuerImage: ChallengeImageUrls?,
        val paymentSystemImage: ChallengeImageUrls?,
        val challengeInfoHeader: String?,
        val challengeInfoLabel: String?,
        val challengeInfoText: String?,
        val challengeInfoTextIndicator: Boolean,
        val expandInfoLabel: String?,
        val expandInfoText: String?,
        val whitelistingInfoText: String?,
        val whyInfoLabel: String?,
        val whyInfoText: String?,
    ) : UiChallenge(threedsServerTransactionId, acsTransactionId, messageVersion, sdkTransactionId, sdkCounterSToA) {

        /** The cardholder types a one-time code. */
        class TextChallenge(
            threedsServerTransactionId: String,
            acsTransactionId: String,
            messageVersion: Token,
            sdkTransactionId: UUID,
            sdkCounterSToA: Int,
            acsIssuerImage: ChallengeImageUrls?,
            acsPSImage: ChallengeImageUrls?,
            challengeInfoHeader: String?,
            challengeInfoLabel: String?,
            challengeInfoText: String?,
            acsChallengeTextIndicator: Boolean,
            val submitAuthenticationLabel: String,
            expandInfoLabel: String?,
            expandInfoText: String?,
            platformInfoText: String?,
            whyInfoLabel: String?,
            whyInfoText: String?,
            val resendInformationLabel: String?,
        ) : NativeUiChallenge(
            threedsServerTransactionId, acsTransactionId, messageVersion, sdkTransactionId, sdkCounterSToA,
            acsIssuerImage, acsPSImage, challengeInfoHeader, challengeInfoLabel, challengeInfoText,
            acsChallengeTextIndicator, expandInfoLabel, expandInfoText, platformInfoText, whyInfoLabel, whyInfoText
        )

        /** The cardholder picks one or several of the offered options. */
        class SelectChallenge(
            threedsServerTransactionId: String,
            acsTransactionId: String,
            messageVersion: Token,
            sdkTransactionId: UUID,
            sdkCounterSToA: Int,
            acsIssuerImage: ChallengeImageUrls?,
            acsPSImage: ChallengeImageUrls?,
            challengeInfoHeader: String?,
            challengeInfoLabel: String?,
            challengeInfoText: String?,
            acsChallengeTextIndicator: Boolean,
            val submitAuthenticationLabel: String,
            expandInfoLabel: String?,
            expandInfoText: String?,
            platformInfoText: String?,
            whyInfoLabel: String?,
            whyInfoText: String?,
            challengeSelectInfo: List<ChallengeSelectInfo>,
            val multiSelectChallenge: Boolean,
        ) : NativeUiChallenge(
            threedsServerTransactionId, acsTransactionId, messageVersion, sdkTransactionId, sdkCounterSToA,
            acsIssuerImage, acsPSImage, challengeInfoHeader, challengeInfoLabel, challengeInfoText,
            acsChallengeTextIndicator, expandInfoLabel, expandInfoText, platformInfoText, whyInfoLabel, whyInfoText
        ) {
            // Holds the challengeSelectInfo list in the order it was passed. Whether one entry or
            // several may be picked is not decided here but by the separate multiSelectChallenge
            // flag.
            val challengeSelectInformation: List<ChallengeSelectInfo> = challengeSelectInfo
        }

        /** The cardholder confirms out of band (e.g. in the bank's app), then continues. */
        class OutOfBoundChallenge(
            threedsServerTransactionId: String,
            acsTransactionId: String,
            messageVersion: Token,
            sdkTransactionId: UUID,
            sdkCounterSToA: Int,
            acsIssuerImage: ChallengeImageUrls?,
            acsPSImage: ChallengeImageUrls?,
            challengeInfoHeader: String?,
            challengeInfoLabel: String?,
            challengeInfoText: String?,
            acsChallengeTextIndicator: Boolean,
            expandInfoLabel: String?,
            expandInfoText: String?,
            platformInfoText: String?,
            whyInfoLabel: String?,
            whyInfoText: String?,
            challengeCancel: String,
            informationLabel: String?,
            resendChallengeDisplayed: Boolean,
        ) : NativeUiChallenge(
            threedsServerTransactionId, acsTransactionId, messageVersion, sdkTransactionId, sdkCounterSToA,
            acsIssuerImage, acsPSImage, challengeInfoHeader, challengeInfoLabel, challengeInfoText,
            acsChallengeTextIndicator, expandInfoLabel, expandInfoText, platformInfoText, whyInfoLabel, whyInfoText
        ) {
            /**
             * Holds the challengeCancel argument, which is non-null. It is read as the continue
             * label, so a maintainer looking for the cancel text under this class's properties
             * will find it here.
             */
            val oobContinueLabel: String = challengeCancel
            /**
             * Holds the informationLabel argument and is null when that argument was null.
             */
            val challengeAdditionalInfo: String? = informationLabel
            /**
             * Holds the resendChallengeDisplayed flag, read under this name. The value itself
             * passes through unchanged.
             */
            val autoContinueEnabled: Boolean = resendChallengeDisplayed
        }
    }
}
