/*
 * One device contact; its optional image and number list are mutable.
 */
package com.melrizo.contacts.models

data class DeviceContact(
    val contactId: Long,
    val name: String,
    var image: String?,
    var numbers: List<ContactPhoneNumber>
)
