/*
 * Value holder pairing a contact's phone number with its type label.
 */
package com.melrizo.contacts.models

data class ContactPhoneNumber(
    val number: String,
    val type: String
)
