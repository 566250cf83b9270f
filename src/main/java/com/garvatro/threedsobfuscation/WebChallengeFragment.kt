/*
 * Shows a native challenge form for a ThreeDsResult and turns what the user enters into
 * ChallengeUserAction values passed to authenticate. onResult first resets the form views through
 * prepareViews. For a NativeChallenge it then stores the result in challengeState and shows the
 * controls for its subtype: a text input for ChallengeSession, a multi- or single-select list for
 * ListedSession, and no entry control for MetadataSession. Submit, resend and onResume all read
 * challengeState, so none of them acts until onResult has stored a challenge. binding holds the
 * layout from onCreateView until onDestroyView clears it, and every binding!! in the class needs
 * to run between those two calls.
 */
package com.garvatro.threedsobfuscation

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.garvatro.threeds.Application
import com.garvatro.threeds.R

internal class WebChallengeFragment : ChallengeFragment() {

    /**
     * Holds the challenge last shown by onResult. It is null before the first result and after a
     * result that is not a NativeChallenge, and submit, resend and the onResume shortcut do
     * nothing while it is null.
     */
    private var challengeState: ThreeDsResult.NativeChallenge? = null
    private val logTag = Application.dJzF("")

    override fun onResult(challengeData: ThreeDsResult) {
        ThreeDsEventLogger.logMessage(Application.dJzF(""), tag = logTag)
        // When the fragment is detached, activity is null and the keyboard step is skipped.
        activity?.let { it.hideSoftInput() }
        with(binding!!) {
            brandingView.clearAndHide()

            // All form views are reset first, so each branch of the when below only has to switch
            // on the views its own subtype needs.
            prepareViews()
            footer.applyToAllLayouts()

            // Any other result only clears challengeState at the else branch, which leaves the
            // form views as prepareViews left them.
            if (challengeData is ThreeDsResult.NativeChallenge) {
                challengeState = challengeData
                ThreeDsEventLogger.logMessage(Application.dJzF(""), tag = logTag)

                brandingView.updateBranding(challengeData.options)

                // customization may be null, and then every style step below is skipped and the
                // views keep their layout styling.
                val uiCustomization = getViewModel().customization
                with(formBinding) {
                    containerLayout.isVisible = true
                    subtitleView.setTextIfNotNull(challengeData.sdkTransactionId)
                    uiCustomization?.informationHeaderStyleCustomization?.let { subtitleView.applyLabelCustomization(it) }
                    iconView.setImageResource(R.drawable.cko_challenge_text_indicator)
                    // The indicator icon shows only when isChallengeRequired is true.
                    iconView.isVisible = challengeData.isChallengeRequired
                    descriptionView.setTextIfNotNull(challengeData.acsReferenceNumber)
                    uiCustomization?.informationTextStyleCustomization?.let { descriptionView.applyLabelCustomization(it) }
                    titleView.setTextIfNotNull(challengeData.messageVersion)
                    uiCustomization?.entryLabelStyleCustomization?.let { titleView.applyLabelCustomization(it) }

                    when (challengeData) {
                        is ThreeDsResult.NativeChallenge.ChallengeSession -> {
                            switchContainer.isVisible = true
                            // labelFor ties titleView to the control it describes for
                            // accessibility, and each branch points it at the control it shows.
                            titleView.labelFor = inputField.id
                            inputField.isVisible = true
                            uiCustomization?.entryBoxStyleCustomization?.let { entryBoxStyleCustomization ->
                                inputField.applyLabelCustomization(entryBoxStyleCustomization.input)
                                inputField.applyBackgroundCustomization(entryBoxStyleCustomization.editTextBackground)
                            }
                            // The secondary button is wired to onResendClicked in bindListeners,
                            // and its text comes from metadata.
                            buttonsBinding.secondaryButton.apply {
                                setTextIfNotNull(challengeData.metadata)
                                uiCustomization?.alternativeButtonStyleCustomization?.let { alternativeButtonStyleCustomization ->
                                    applyLabelCustomization(alternativeButtonStyleCustomization.label)
                                    applyBackgroundCustomization(alternativeButtonStyleCustomization.buttonBackground)
                                }
                            }
                        }
                        is ThreeDsResult.NativeChallenge.ListedSession -> {
                            switchContainer.isVisible = true
                            // buildResult checks the same complete flag to decide which list to
                            // read, so the list shown here and the list read on submit always
                            // match.
                            if (challengeData.complete) {
                                titleView.labelFor = multiSelectView.id
                                multiSelectView.isVisible = true
                                multiSelectView.values = challengeData.entries
                                uiCustomization?.entrySelectorStyleCustomization?.let { entrySelectorCustomization ->
                                    multiSelectView.applyAppearance(entrySelectorCustomization)
                                }
                            } else {
                                titleView.labelFor = singleSelectView.id
                                singleSelectView.isVisible = true
                                singleSelectView.setValues(challengeData.entries)
                                uiCustomization?.entrySelectorStyleCustomization?.let { entrySelectorCustomization ->
                                    singleSelectView.applyAppearance(entrySelectorCustomization)
                                }
                            }
                        }
                        is ThreeDsResult.NativeChallenge.MetadataSession -> {
                            switchContainer.isVisible = false
                            titleView.labelFor = View.NO_ID
                            // The description is replaced by metadata, and the icon hidden, only
                            // when metadata is non-null and busy is true; otherwise the values set
                            // above stay.
                            if (challengeData.metadata != null && busy) {
                                descriptionView.setTextIfNotNull(challengeData.metadata)
                                iconView.isVisible = false
                            }
                        }
                    }

                    // The primary button is wired to onSubmitClicked, and its text comes from
                    // transactionId.
                    buttonsBinding.primaryButton.apply {
                        setTextIfNotNull(challengeData.transactionId)
                        uiCustomization?.actionButtonStyleCustomization?.let { actionButtonCustomization ->
                            applyLabelCustomization(actionButtonCustomization.label)
                            applyBackgroundCustomization(actionButtonCustomization.buttonBackground)
                        }
                    }

                    // The switch is shown only when errorCode is non-null, and buildResult reads
                    // its visibility to decide whether to report a whitelisting choice.
                    challengeData.errorCode?.let { challengeCode ->
                        whitelistSwitch.apply {
                            isVisible = true
                            setTextIfNotNull(challengeCode)
                            uiCustomization?.whitelistLabelStyleCustomization?.let { entryStyleCustomization ->
                                applyLabelCustomization(entryStyleCustomization)
                                whitelistSwitch.getColorOrNull(entryStyleCustomization.thumbColor)?.let { whitelistSwitch.applyColor(it) }
                            }
                        }
                    }
                }

                with(footer) {
                    isVisible = true
                    uiCustomization?.footerCustomization?.let { footerCustomization ->
                        binding.infoTop.applyFooterCustomization(footerCustomization)
                        binding.infoBottom.applyFooterCustomization(footerCustomization)
                    }

                    setChallengeData(challengeData)
                }
                // The progress indicator is hidden only after every view has been filled.
                setProgressVisible(false)

                // Waits for the view's next layout pass and then asks for another, so the views
                // whose visibility and text just changed are measured again.
                view?.doOnLayout { it.requestLayout() }
            } else {
                // With challengeState null, the buttons and onResume stop acting on the previous
                // challenge.
                this@WebChallengeFragment.challengeState = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Sessions flagged as complete are submitted right away when the screen comes back
        if (busy && challengeState is ThreeDsResult.NativeChallenge.MetadataSession &&
            (challengeState as? ThreeDsResult.NativeChallenge.MetadataSession)?.complete == true
        ) {
            challengeState?.let { challengeData ->
                authenticate(buildResult(challengeData))
            }
        }
    }

    /**
     * Maps the stored session and the current widget state to a user action: MetadataSession gives
     * OobComplete, and the other two subtypes give NativeComplete with the entered or selected
     * value.
     */
    private fun buildResult(sessionData: ThreeDsResult.NativeChallenge) = with(binding!!.formBinding) {
        // A hidden switch gives null; a visible switch gives true when checked and false when not.
        val whitelisting = if (whitelistSwitch.isVisible) whitelistSwitch.isChecked else null
        when (sessionData) {
            is ThreeDsResult.NativeChallenge.MetadataSession -> ChallengeUserAction.OobComplete(whitelisting)
            is ThreeDsResult.NativeChallenge.ListedSession -> ChallengeUserAction.NativeComplete(
                if (sessionData.complete) multiSelectView.selectedValues.joinToString(separator = Application.dJzF("")) { it.primary }
                else singleSelectView.getSelectedValue()?.primary,
                whitelisting
            )
            is ThreeDsResult.NativeChallenge.ChallengeSession -> ChallengeUserAction.NativeComplete(
                inputField.text?.toString(),
                whitelisting
            )
        }
    }

    /**
     * Every view listed here goes through clearAndHide before onResult shows the ones the current
     * challenge needs.
     */
    private fun prepareViews() = with(binding!!.formBinding) {
        listOf(
            containerLayout, subtitleView, iconView, descriptionView, titleView,
            buttonsBinding.primaryButton, buttonsBinding.secondaryButton,
            whitelistSwitch, switchContainer,
            inputField, singleSelectView, multiSelectView,
        ).forEach { it.clearAndHide() }
    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding.
     */
    private fun bindListeners() {
        with(binding!!) {
            formBinding.buttonsBinding.primaryButton.setOnClickListener { onSubmitClicked(it) }
            formBinding.buttonsBinding.secondaryButton.setOnClickListener { onResendClicked(it) }
            formBinding.inputField.setOnEditorActionListener(this@WebChallengeFragment::onEditorAction)
        }
    }

    /**
     * Returning false leaves the editor action unconsumed, so its default handling still runs
     * after the keyboard is hidden.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        activity?.let { it.hideSoftInput() }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view and the fragment
        // framework attaches it itself.
        ScrollContentBinding.inflate(inflater, container, false).also { binding = it }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here stops the fragment holding views after its view hierarchy is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListeners()
        observeViewModel()
    }

    private fun onResendClicked(view: View) {
        // A resend request is sent only while a challenge is on screen.
        if (challengeState != null) {
            authenticate(ChallengeUserAction.Resend)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Nothing is sent when no challenge is stored.
        challengeState?.let { authenticate(buildResult(it)) }
    }

    private var binding: ScrollContentBinding? = null
}
