package com.obvora.external.pulsate.manager.sub

import com.obvora.external.pulsate.PulsateRevenueEvent
import com.obvora.external.pulsate.common.PulsateGender
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateValueListener
import java.util.Date

/**
 * Events and revenue events are batched into later uploads rather than sent one by one. The list
 * variants add several at once. Age is passed as a String. createAttribute is overloaded on the
 * value type, so the Kotlin type of value picks the attribute kind; for example, 3 is stored as
 * Int but 3f as Float.
 */
interface IPulsateUserManager {


    // Event
    /**
     * Creates an event which is batched into an event uploads along with other events
     * @param name: The event name
     */
    fun createEvent(name: String)
    /**
     * Creates events which are batched into an event uploads along with other events
     * @param name: The event names
     *
     */
    fun createEvents(name: List<String>)

    // Revenue Event
    /*
     * Creates an revenue event which is batched into an event uploads along with other events
     * @param event: The event name and revenue
     */
    fun createRevenueEvent(event: PulsateRevenueEvent)
    /*
    * Creates a list of revenue events. This is batched into an event uploads along with other events
    * @param event: The event name and revenue
    */
    fun createRevenueEvents(events: List<PulsateRevenueEvent>)
    fun forceAttributeSync()

    // Age
    fun updateAge(ageString: String);

    // firstName
    fun updateFirstName(firstNameString: String);

    // lastName
    fun updateLastName(lastNameString: String);

    // phoneNumber
    fun updatePhoneNumber(phoneNumberString: String);

    // Email
    fun updateEmail(emailString: String);

    // Gender
    fun updateGender(gender: PulsateGender);

    // Counter
    fun incrementCounter(name: String, count: Int)
    fun decrementCounter(name: String, count: Int)

    // Int attribute
    fun createAttribute(key: String, value: Int)

    // Float attribute
    fun createAttribute(key: String, value: Float)

    // Date attribute
    fun createAttribute(key: String, value: Date)

    // String attribute
    fun createAttribute(key: String, value: String)

    // bool attribute
    fun createAttribute(key: String, value: Boolean)

    // Privacy
    /**
     * This method sets the privacy status of the Pulsate service for the current user
     * @param privacyState: states are either Let Pulsate Decide, Opted Out or Opted In
     */
    fun setPrivacy(privacyState: PulsatePrivacy)

    /**
     * Privacy getter method
     * @return The current privacy state of the SDK
     */
    fun getPrivacy(pulsatePrivacy: IPulsateValueListener<PulsatePrivacy>?)
}
