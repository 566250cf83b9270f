/*
 * Plain Exception subclass that only passes its message to the base class.
 */
package com.melrizo.payment.models

class PaymentModuleNotInstantiatedException(msg: String) : Exception(msg)
