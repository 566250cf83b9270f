/*
 * Hosts the 3DS challenge screen. It reads auth parameters, a result receiver and optional
 * challenge parameters from its intent, builds the matching view model, and inflates a layout with
 * a navigation bar and a processing overlay. Every uiState change flows through handleState, which
 * animates the overlay in on FailedState and out before acting on SuccessState or FinishedState.
 * Cancelling, by the back button or the navigation bar's cancel button, becomes a SuccessState
 * that carries an authentication error, so it leaves by the same path as a normal result.
 * finishWithResult resets the view model, sets the activity result, closes the screen and sends
 * the same code and result bundle to the caller's ResultReceiver.
 */
package com.garvatro.threeds.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationResult
import com.garvatro.threeds.domain.model.ResultType
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters
import com.garvatro.threeds.ui.widgets.NavigationBar
import com.garvatro.threeds.ui.widgets.ProcessingView
import com.garvatro.threedsobfuscation.AuthParams
import com.garvatro.threedsobfuscation.ChallengeState
import com.garvatro.threedsobfuscation.ChallengeStatus
import com.garvatro.threedsobfuscation.ChallengeViewModelFactory
import com.garvatro.threedsobfuscation.SessionChallengeViewModelFactory
import com.garvatro.threedsobfuscation.InternalAuthenticationException
import com.garvatro.threedsobfuscation.ProcessingScreenBinding
import com.garvatro.threedsobfuscation.ThreeDsChallengeViewModel
import com.garvatro.threedsobfuscation.ThreeDsEventLogger
import com.garvatro.threedsobfuscation.applyLabelCustomization
import com.garvatro.threedsobfuscation.getColorOrNull
import com.garvatro.threedsobfuscation.observeLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal open class Checkout3DSActivity : AppCompatActivity() {

    companion object IntentFactory {

        /**
         * Packs the three inputs that onCreate reads back. A null parameters value is allowed, and
         * it later selects the session view-model factory instead of the shared challenge factory.
         */
        fun createIntent(
            context: Context,
            authParams: AuthParams,
            receiver: ResultReceiver,
            parameters: InternalChallengeParameters?,
        ): Intent = Intent(context, Checkout3DSActivity::class.java).apply {
            putExtra(Application.dJzF(""), authParams)
            putExtra(Application.dJzF(""), receiver)
            putExtra(Application.dJzF(""), parameters)
        }
    }

    private lateinit var viewModel: ThreeDsChallengeViewModel
    /**
     * onCreate initialises only one of this factory and challengeFactory, chosen by whether
     * challenge parameters arrived, so reading the other lateinit would throw.
     */
    private lateinit var viewModelFactory: SessionChallengeViewModelFactory
    private lateinit var challengeFactory: ChallengeViewModelFactory
    private lateinit var resultReceiver: ResultReceiver
    internal lateinit var bindings: ProcessingScreenBinding
    /**
     * Set once in onCreate and used only there, to pick which factory builds the view model.
     */
    private var hasChallengeParameters = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        val authParams = intent.extras?.getParcelable<AuthParams>(Application.dJzF(""))
        val parameters = intent.extras?.getParcelable<InternalChallengeParameters>(Application.dJzF(""))
        val receiver = intent.extras?.getParcelable<ResultReceiver>(Application.dJzF(""))

        // Auth parameters and the receiver are mandatory, so a missing one stops creation with an
        // exception instead of opening a screen that could never report back.
        if (authParams == null) {
            throw InternalAuthenticationException(Application.dJzF(""), Application.dJzF(""))
        }
        if (receiver == null) {
            throw InternalAuthenticationException(Application.dJzF(""), Application.dJzF(""))
        }

        hasChallengeParameters = parameters != null
        if (hasChallengeParameters) {
            // The factory is a shared instance, so the parameters set here are the ones the view
            // model it creates will use.
            challengeFactory = ChallengeViewModelFactory.instance.apply {
                setInternalChallengeParameters(parameters)
            }
        } else {
            viewModelFactory = SessionChallengeViewModelFactory(authParams)
        }

        resultReceiver = receiver

        // Change resources locale before anything loads or gets locale
        val myViewModel = if (hasChallengeParameters) {
            challengeFactory
        } else {
            viewModelFactory
        }
        .let { ViewModelProvider(this, it).get(ThreeDsChallengeViewModel::class.java) }
        .also {
            // The view model is fetched before inflation so the layout's strings resolve in its
            // locale. After a configuration change, ViewModelProvider returns the existing
            // instance, so the same locale is applied again.
            val locale = it.locale
            val config = Configuration().apply { setLocale(locale) }
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        viewModel = myViewModel

        // Bind the layout's views, failing on the first one that is missing
        val rootView = layoutInflater.inflate(R.layout.cko_3ds_activity, null, false)
        val mainLayout = rootView as ConstraintLayout
        bindings = run {
            // missingId always holds the id being looked up. When a lookup returns null, the
            // nested ifs fall through and the exception below names that first missing view; for
            // example, if the navigation bar is absent, it reports cko_challenge_zone_1.
            var missingId = R.id.cko_3ds_fragment
            val fragmentContainer: FrameLayout? = rootView.findViewById(missingId)
            if (fragmentContainer != null) {
                missingId = R.id.cko_challenge_view_container
                val challengeViewContainer: ConstraintLayout? = rootView.findViewById(missingId)
                if (challengeViewContainer != null) {
                    missingId = R.id.cko_challenge_zone_1
                    val navigationBar: NavigationBar? = rootView.findViewById(missingId)
                    if (navigationBar != null) {
                        missingId = R.id.cko_processing_view
                        val processingView: ProcessingView? = rootView.findViewById(missingId)
                        if (processingView != null) {
                            missingId = R.id.cko_processing_view_container
                            val processingViewContainer: RelativeLayout? = rootView.findViewById(missingId)
                            if (processingViewContainer != null) {
                                return@run ProcessingScreenBinding(
                                    mainLayout,
                                    mainLayout,
                                    fragmentContainer,
                                    challengeViewContainer,
                                    navigationBar,
                                    processingView,
                                    processingViewContainer,
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; getResourceName turns the numeric id into its
            // readable name for the message.
            throw NullPointerException(Application.dJzF("") + rootView.resources.getResourceName(missingId))
        }
        setContentView(bindings.mainLayout)
        // Listeners are attached only after bindings is assigned, because setupListeners reads it.
        setupListeners()

        // The second observer passes each challengeStatus change to the navigation bar's cancel
        // animation.
        observeLiveData(viewModel.uiState, ::handleState)
        observeLiveData(viewModel.challengeStatus) { bindings.navigationBar.setCancelAnimation(it) }

        // Customize controls
        viewModel.customization?.navigationBarCustomization?.apply {
            with(bindings.navigationBar) {
                getColorOrNull(backgroundColor)?.let { setBackgroundColor(it) }
                panelElevation?.let { elevation = resources.getDimension(it) }
                binding.headerView.applyLabelCustomization(headingStyleCustomization)
                binding.titleText.applyLabelCustomization(buttonStyleCustomization)
            }
        }
    }

    /**
     * An empty status means there is nothing to cancel, so the request is only logged and the
     * screen stays open.
     */
    private fun cancelChallenge() {
        with(viewModel) {
            // Only log the request while the challenge status is empty
            if (challengeStatus.value == ChallengeStatus.EmptyStatus.EMPTY) {
                ThreeDsEventLogger.logMessage(Application.dJzF("") + challengeStatus.value)
            } else {
                cancelJob()
                // Passing NonCancellable replaces the scope's job as parent, so sending the
                // cancellation is not cancelled when viewModelScope is cleared as the activity
                // finishes.
                viewModelScope.launch(Dispatchers.IO + NonCancellable) {
                    sendChallengeCancellation()
                }

                // The error is wrapped in a SuccessState below, so handleState hides the overlay
                // and finishWithResult delivers it. The status is reset to empty, so a repeated
                // cancel before the screen closes only logs.
                val authenticationError = AuthenticationError(
                    AuthenticationErrorType.AuthenticationProcessError,
                    Application.dJzF(""),
                )

                // Reset the challenge status
                challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY

                // Report the cancellation as the result
                uiState.value = ChallengeState.SuccessState(authenticationError)
            }
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always goes through
     * cancelChallenge.
     */
    override fun onBackPressed() {
        cancelChallenge()
    }

    /**
     * Loads the animation resource on each call. The optional callback fires only when that
     * animation ends; a null callback means nothing happens then.
     */
    internal fun startAnimation(view: View, @AnimRes anim: Int, onAnimationEnd: (() -> Unit)? = null) {
        val animation = AnimationUtils.loadAnimation(view.context, anim)
        animation.setAnimationListener(AnimationEndListener(onAnimationEnd))
        view.startAnimation(animation)
    }

    /**
     * If the overlay is shown, both exit animations start together: the callback waits for the
     * processing view's animation, and the footer hides itself when its own animation ends. If the
     * overlay is already hidden, the callback runs at once.
     */
    private fun hideProcessingView(onAnimationEnd: () -> Unit) {
        if (bindings.footerLayout.visibility == View.VISIBLE) {
            startAnimation(bindings.processingView, R.anim.cko_exit_animation_shrink_fade_out_center) { onAnimationEnd() }
            startAnimation(bindings.footerLayout, R.anim.cko_exit_animation_fade_out) { bindings.footerLayout.visibility = View.GONE }
        } else {
            onAnimationEnd.invoke()
        }
    }

    private fun setupListeners() {
        this.bindings.navigationBar.setOnCancelClickListener(::cancelChallenge)
        // Consume touches so they do not reach the views below the processing overlay
        this.bindings.footerLayout.setOnTouchListener { _, _ -> true }
    }

    /**
     * StartedState changes nothing, and SuccessState and FinishedState hide the overlay before
     * their action.
     */
    internal fun handleState(state: ChallengeState) {
        when (state) {
            is ChallengeState.StartedState -> { /* NA */ }

            is ChallengeState.SuccessState -> hideProcessingView { finishWithResult(state.authResult) }

            is ChallengeState.FailedState -> {
                val cardScheme = state.challengeData
                val retryable = state.retryable
                // The overlay is set up and animated in only while it is hidden, so a repeated
                // FailedState does not restart the entry animations or restyle it.
                if (bindings.footerLayout.visibility != View.VISIBLE) {
                    bindings.processingView.setCardScheme(cardScheme)
                    bindings.processingView.setBackgroundVisible(retryable)

                    // retryable chooses both the background visibility and the colour. For
                    // example, true gives the initial processing colour, and false gives the
                    // challenge processing colour.
                    val backgroundColor = if (retryable) {
                        R.color.cko_initial_processing_screen_background
                    } else {
                        R.color.cko_challenge_processing_screen_background
                    }
                    bindings.footerLayout.setBackgroundColor(
                        ResourcesCompat.getColor(resources, backgroundColor, theme)
                    )

                    // The overlay is made visible before its entry animations start, so they play
                    // on a shown view.
                    bindings.footerLayout.visibility = View.VISIBLE
                    startAnimation(bindings.processingView, R.anim.cko_entry_animation_grow_fade_in_center)
                    startAnimation(bindings.footerLayout, R.anim.cko_entry_animation_fade_in)
                }
            }

            is ChallengeState.FinishedState -> hideProcessingView { bindings.processingView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) }
        }
    }

    /**
     * Runs after the overlay exit for a SuccessState, including the one that cancelChallenge
     * produces.
     */
    internal fun finishWithResult(result: AuthenticationResult) {
        // Reset the state, close the screen and hand the result to the caller
        with(viewModel) {
            uiState.value = ChallengeState.StartedState
            challengeStatus.value = ChallengeStatus.EmptyStatus.EMPTY
        }
        // Only a Successful result type maps to RESULT_OK; every other type yields
        // RESULT_CANCELED.
        val intentResult = if (result.resultType == ResultType.Successful) RESULT_OK else RESULT_CANCELED
        val bundle = bundleOf(Application.dJzF("") to result)
        // Drops Glide's in-memory image cache before leaving the screen.
        Glide.get(this@Checkout3DSActivity).clearMemory()
        setResult(intentResult)
        finish()
        // Zero for both resources turns off the closing transition.
        overridePendingTransition(0, 0)
        // The receiver gets the same code as setResult, plus the result in a bundle.
        resultReceiver.send(intentResult, bundle)
    }
}
