/*
 * Models the results a ThreeDs flow can yield as a closed set of value types: plain credentials, a
 * reference, or one of three native challenge shapes that share a common set of challenge fields.
 * Each concrete class hand-writes equals, hashCode and toString over exactly its constructor
 * properties, so instances compare by content rather than by identity. In every class, equals and
 * hashCode walk the same fields, which keeps equal objects hashing alike. Any added property has
 * to go into all three methods together. toString builds its text by putting an
 * Application.decodeString piece before each field value.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application

/**
 * Being sealed, every direct subclass lives in this file, so a when expression over ThreeDsResult
 * can be exhaustive without an else branch; adding a subclass makes such expressions fail to
 * compile until they handle it.
 */
sealed class ThreeDsResult {

    /**
     * Only clientId is required; clientSecret may be null and still takes part in comparison and
     * hashing.
     */
    class Credentials(
        val clientId: String,
        val clientSecret: String?
    ) : ThreeDsResult() {

        /**
         * Two Credentials are equal when the ids match and the secrets match, with two null
         * secrets counting as equal because Kotlin's != on nullable types is null-aware.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Rejects null and any other type; Credentials is final by Kotlin's default, so no
            // subclass can make this comparison asymmetric.
            if (other !is Credentials) return false

            if (clientId != other.clientId) return false
            if (clientSecret != other.clientSecret) return false

            return true
        }

        /**
         * Folds the fields with the multiplier 31, as Java's own hash codes do; for
         * Credentials("a", null), "a".hashCode() is 97 and the null secret adds 0, giving 31 * 97
         * + 0 = 3007.
         */
        override fun hashCode(): Int {
            var result = clientId.hashCode()
            result = 31 * result + (clientSecret?.hashCode() ?: 0)
            return result
        }

        /**
         * String templates turn a null clientSecret into the text null rather than failing, so
         * this never throws on the nullable field.
         */
        override fun toString(): String {
            return Application.decodeString("") +
                    "$clientId" +
                    Application.decodeString("") +
                    "$clientSecret" +
                    ""
        }
    }

    /**
     * Both fields are non-null, so unlike Credentials its hash needs no null fallback.
     */
    class Reference(
        val referenceId: String,
        val referenceType: String,
    ) : ThreeDsResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Reference) return false

            if (referenceId != other.referenceId) return false
            if (referenceType != other.referenceType) return false

            return true
        }

        /**
         * Field order changes the value: with "x".hashCode() = 120 and "y".hashCode() = 121,
         * Reference("x", "y") hashes to 31 * 120 + 121 = 3841 but Reference("y", "x") to 31 * 121
         * + 120 = 3871.
         */
        override fun hashCode(): Int {
            var result = referenceId.hashCode()
            result = 31 * result + referenceType.hashCode()
            return result
        }

        override fun toString(): String {
            return Application.decodeString("") +
                    "$referenceId" +
                    Application.decodeString("") +
                    "$referenceType" +
                    ""
        }
    }

    /**
     * Lets callers read the shared challenge fields without knowing which of the three session
     * shapes they hold, while each subclass adds its own extra state.
     */
    sealed class NativeChallenge : ThreeDsResult() {

        /**
         * Declared abstract so each subclass supplies it as a constructor property; every
         * subclass's equals and hashCode include all of these shared fields.
         */
        abstract val isChallengeRequired: Boolean
        /**
         * The only shared identifier that is non-null, so every subclass hashes it without a null
         * fallback.
         */
        abstract val transactionId: String
        abstract val sdkTransactionId: String?
        abstract val messageVersion: String?
        abstract val acsReferenceNumber: String?
        abstract val acsSignedContent: String?
        abstract val acsRenderingType: String?
        abstract val errorCode: String?
        abstract val options: AcsPair?
        abstract val challengeUrl: String?
        abstract val payload: String?

        class ChallengeSession(
            override val options: AcsPair?,
            override val sdkTransactionId: String?,
            override val messageVersion: String?,
            override val acsReferenceNumber: String?,
            override val isChallengeRequired: Boolean,
            override val transactionId: String,
            override val acsSignedContent: String?,
            override val acsRenderingType: String?,
            override val errorCode: String?,
            override val challengeUrl: String?,
            override val payload: String?,
            val metadata: String?,
        ) : NativeChallenge() {

            // Equal only to another ChallengeSession whose twelve properties, metadata included,
            // all match; a ListedSession or MetadataSession with the same shared fields is never
            // equal to it.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is ChallengeSession) return false

                if (options != other.options) return false
                if (sdkTransactionId != other.sdkTransactionId) return false
                if (messageVersion != other.messageVersion) return false
                if (acsReferenceNumber != other.acsReferenceNumber) return false
                if (isChallengeRequired != other.isChallengeRequired) return false
                if (transactionId != other.transactionId) return false
                if (acsSignedContent != other.acsSignedContent) return false
                if (acsRenderingType != other.acsRenderingType) return false
                if (errorCode != other.errorCode) return false
                if (challengeUrl != other.challengeUrl) return false
                if (payload != other.payload) return false
                if (metadata != other.metadata) return false

                return true
            }

            override fun hashCode(): Int {
                // options is nullable, yet options.hashCode() resolves to Kotlin's Any?.hashCode
                // extension, which returns 0 for null, so a session without options does not throw
                // here.
                var result = options.hashCode()
                result = 31 * result + (sdkTransactionId?.hashCode() ?: 0)
                result = 31 * result + (messageVersion?.hashCode() ?: 0)
                result = 31 * result + (acsReferenceNumber?.hashCode() ?: 0)
                // Booleans contribute 1 or 0
                result = 31 * result + (if (isChallengeRequired) 1 else 0)
                result = 31 * result + transactionId.hashCode()
                result = 31 * result + (acsSignedContent?.hashCode() ?: 0)
                result = 31 * result + (acsRenderingType?.hashCode() ?: 0)
                result = 31 * result + (errorCode?.hashCode() ?: 0)
                result = 31 * result + (challengeUrl?.hashCode() ?: 0)
                result = 31 * result + (payload?.hashCode() ?: 0)
                result = 31 * result + (metadata?.hashCode() ?: 0)
                return result
            }

            // Every field is preceded by an Application.decodeString piece, null fields print as
            // null, and the text closes with ")" after metadata.
            override fun toString(): String {
                return Application.decodeString("") + "$options" +
                        Application.decodeString("") + "$sdkTransactionId" +
                        Application.decodeString("") + "$messageVersion" +
                        Application.decodeString("") + "$acsReferenceNumber" +
                        Application.decodeString("") + "$isChallengeRequired" +
                        Application.decodeString("") + "$transactionId" +
                        Application.decodeString("") + "$acsSignedContent" +
                        Application.decodeString("") + "$acsRenderingType" +
                        Application.decodeString("") + "$errorCode" +
                        Application.decodeString("") + "$challengeUrl" +
                        Application.decodeString("") + "$payload" +
                        Application.decodeString("") + "$metadata" +
                        ")"
            }
        }

        /**
         * Like ChallengeSession in its shared fields, but carries a list of SecureToken entries
         * and a complete flag instead of metadata.
         */
        class ListedSession(
            override val options: AcsPair?,
            override val sdkTransactionId: String?,
            override val messageVersion: String?,
            override val acsReferenceNumber: String?,
            override val isChallengeRequired: Boolean,
            override val transactionId: String,
            override val acsSignedContent: String?,
            override val acsRenderingType: String?,
            override val errorCode: String?,
            override val challengeUrl: String?,
            override val payload: String?,
            val entries: List<SecureToken>,
            val complete: Boolean,
        ) : NativeChallenge() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                // The exact-type check means a ListedSession never equals a MetadataSession, even
                // when both hold the same shared fields and the same complete value.
                if (other !is ListedSession) return false

                if (options != other.options) return false
                if (sdkTransactionId != other.sdkTransactionId) return false
                if (messageVersion != other.messageVersion) return false
                if (acsReferenceNumber != other.acsReferenceNumber) return false
                if (isChallengeRequired != other.isChallengeRequired) return false
                if (transactionId != other.transactionId) return false
                if (acsSignedContent != other.acsSignedContent) return false
                if (acsRenderingType != other.acsRenderingType) return false
                if (errorCode != other.errorCode) return false
                if (challengeUrl != other.challengeUrl) return false
                if (payload != other.payload) return false
                // Compares by the List contract, meaning the same size and pairwise equal
                // SecureToken elements in the same order, so the same tokens in a different order
                // make two sessions unequal.
                if (entries != other.entries) return false
                if (complete != other.complete) return false

                return true
            }

            override fun hashCode(): Int {
                var result = options.hashCode()
                result = 31 * result + (sdkTransactionId?.hashCode() ?: 0)
                result = 31 * result + (messageVersion?.hashCode() ?: 0)
                result = 31 * result + (acsReferenceNumber?.hashCode() ?: 0)
                // Booleans contribute 1 or 0
                result = 31 * result + (if (isChallengeRequired) 1 else 0)
                result = 31 * result + transactionId.hashCode()
                result = 31 * result + (acsSignedContent?.hashCode() ?: 0)
                result = 31 * result + (acsRenderingType?.hashCode() ?: 0)
                result = 31 * result + (errorCode?.hashCode() ?: 0)
                result = 31 * result + (challengeUrl?.hashCode() ?: 0)
                result = 31 * result + (payload?.hashCode() ?: 0)
                // The list's hash depends on element order and on each SecureToken's hashCode,
                // which matches the order-sensitive comparison in equals.
                result = 31 * result + entries.hashCode()
                // With everything else equal, complete = true yields a result exactly 1 larger
                // than complete = false, since it is the last term added.
                result = 31 * result + (if (complete) 1 else 0)
                return result
            }

            /**
             * The entries list prints through its own toString, which in turn renders each
             * SecureToken's toString.
             */
            override fun toString(): String {
                return Application.decodeString("") + "$options" +
                        Application.decodeString("") + "$sdkTransactionId" +
                        Application.decodeString("") + "$messageVersion" +
                        Application.decodeString("") + "$acsReferenceNumber" +
                        Application.decodeString("") + "$isChallengeRequired" +
                        Application.decodeString("") + "$transactionId" +
                        Application.decodeString("") + "$acsSignedContent" +
                        Application.decodeString("") + "$acsRenderingType" +
                        Application.decodeString("") + "$errorCode" +
                        Application.decodeString("") + "$challengeUrl" +
                        Application.decodeString("") + "$payload" +
                        Application.decodeString("") + "$entries" +
                        Application.decodeString("") + "$complete" +
                        ")"
            }
        }

        /**
         * Combines ChallengeSession's metadata with ListedSession's complete flag, but has no
         * entries.
         */
        class MetadataSession(
            override val options: AcsPair?,
            override val sdkTransactionId: String?,
            override val messageVersion: String?,
            override val acsReferenceNumber: String?,
            override val isChallengeRequired: Boolean,
            override val transactionId: String,
            override val acsSignedContent: String?,
            override val acsRenderingType: String?,
            override val errorCode: String?,
            override val challengeUrl: String?,
            override val payload: String?,
            val metadata: String?,
            val complete: Boolean,
        ) : NativeChallenge() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                // Though it holds every ChallengeSession property plus complete, it never compares
                // equal to a ChallengeSession, since other must itself be a MetadataSession.
                if (other !is MetadataSession) return false

                if (options != other.options) return false
                if (sdkTransactionId != other.sdkTransactionId) return false
                if (messageVersion != other.messageVersion) return false
                if (acsReferenceNumber != other.acsReferenceNumber) return false
                if (isChallengeRequired != other.isChallengeRequired) return false
                if (transactionId != other.transactionId) return false
                if (acsSignedContent != other.acsSignedContent) return false
                if (acsRenderingType != other.acsRenderingType) return false
                if (errorCode != other.errorCode) return false
                if (challengeUrl != other.challengeUrl) return false
                if (payload != other.payload) return false
                if (metadata != other.metadata) return false
                if (complete != other.complete) return false

                return true
            }

            /**
             * Shares its first twelve terms with ChallengeSession's hash, then multiplies by 31
             * once more before adding complete, so the two types generally hash differently for
             * the same common fields even when complete is false.
             */
            override fun hashCode(): Int {
                var result = options.hashCode()
                result = 31 * result + (sdkTransactionId?.hashCode() ?: 0)
                result = 31 * result + (messageVersion?.hashCode() ?: 0)
                result = 31 * result + (acsReferenceNumber?.hashCode() ?: 0)
                // Booleans contribute 1 or 0
                result = 31 * result + (if (isChallengeRequired) 1 else 0)
                result = 31 * result + transactionId.hashCode()
                result = 31 * result + (acsSignedContent?.hashCode() ?: 0)
                result = 31 * result + (acsRenderingType?.hashCode() ?: 0)
                result = 31 * result + (errorCode?.hashCode() ?: 0)
                result = 31 * result + (challengeUrl?.hashCode() ?: 0)
                result = 31 * result + (payload?.hashCode() ?: 0)
                result = 31 * result + (metadata?.hashCode() ?: 0)
                result = 31 * result + (if (complete) 1 else 0)
                return result
            }

            override fun toString(): String {
                return Application.decodeString("") + "$options" +
                        Application.decodeString("") + "$sdkTransactionId" +
                        Application.decodeString("") + "$messageVersion" +
                        Application.decodeString("") + "$acsReferenceNumber" +
                        Application.decodeString("") + "$isChallengeRequired" +
                        Application.decodeString("") + "$transactionId" +
                        Application.decodeString("") + "$acsSignedContent" +
                        Application.decodeString("") + "$acsRenderingType" +
                        Application.decodeString("") + "$errorCode" +
                        Application.decodeString("") + "$challengeUrl" +
                        Application.decodeString("") + "$payload" +
                        Application.decodeString("") + "$metadata" +
                        Application.decodeString("") + "$complete" +
                        ")"
            }
        }
    }
}
