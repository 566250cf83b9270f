/*
 * Exception that carries only a message, with no cause.
 */
package com.melrizo.voice.models

class VoiceModuleNotInstantiatedException(msg: String) : Exception(msg)
