/*
 * Plain Exception subclass whose only data is the message given to it.
 */
package com.melrizo.recents.models

class RecentsModuleNotInstantiatedException(msg: String): Exception(msg)
