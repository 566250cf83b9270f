/*
 * Backs a phone-code verification screen: setNumber and setCountry store the user's details, and
 * submitVerificationCode asks the session to verify a code, posting the result as an Event.
 * startTimer runs a 30-second countdown that publishes the seconds left and a finished flag.
 * resendCode only repeats the session login once that flag is true, then restarts the countdown on
 * success. Session calls run on the IO dispatcher, so they update LiveData through postValue.
 */
package com.melrizo.whitelabelng.ui.verify

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrizo.core.api.models.Country
import com.melrizo.core.general_utils.Event
import com.melrizo.session.module_interface.Session
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerifyViewModel @Inject constructor(
    private val session: Session
): ViewModel() {
    private val userNumber: MutableLiveData<String> = MutableLiveData()
    private val isVerifySuccess: MutableLiveData<Event<Pair<Boolean,String?>>> = MutableLiveData()
    private val remainingSeconds = MutableLiveData<Int>()
    private val timerFinished = MutableLiveData<Boolean>()
    /**
     * Ticks once a second for 30 seconds; onTick truncates, so 29500 ms left posts 29.
     */
    private val timer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            remainingSeconds.postValue(seconds)
        }

        override fun onFinish() {
            timerFinished.postValue(true)
        }
    }
    private var userCountry: Country? = null

    fun startTimer(){
        // Reset before starting, so resendCode stays blocked until onFinish posts true.
        timerFinished.value=false
        timer.start()
    }

    fun remainingSeconds(): LiveData<Int> {
        return remainingSeconds
    }

    fun timerFinished(): LiveData<Boolean> {
        return timerFinished
    }

    fun resendCode(){
        if (timerFinished.value==true) {
            viewModelScope.launch(Dispatchers.IO) {
                // With no country set, resend does nothing and the flag stays true.
                val country=userCountry ?: return@launch
                val s = userNumber.value?:""
                val result=session.loginUser(country, s)
                // Only a true first element restarts the countdown and clears the finished flag.
                if (Event(result).getContentIfNotHandled()?.first==true){
                    timer.start()
                    timerFinished.postValue(false)
                }

            }
        }
    }

    fun userNumber(): LiveData<String> {
        return userNumber
    }

    fun isVerifySuccess(): LiveData<Event<Pair<Boolean,String?>>> {
        return isVerifySuccess
    }

    fun setNumber(num: String) {
        userNumber.value = num
    }
    fun setCountry(c: Country?) {
        userCountry = c
    }

    fun submitVerificationCode(code: String){
        viewModelScope.launch(Dispatchers.IO) {
            // setCountry must have stored a non-null country before this runs.
            isVerifySuccess.postValue(Event(session.verifyUser(userNumber.value?:"",code, userCountry!!)))
        }
    }
}
