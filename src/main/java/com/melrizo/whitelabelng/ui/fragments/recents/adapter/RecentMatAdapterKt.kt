/*
 * Action codes that RecentMatAdapter's delete and send buttons pass to its callback.
 */
@file:JvmName("RecentMatAdapterKt")

package com.melrizo.whitelabelng.ui.fragments.recents.adapter

const val RECENT_MAT_CLICK_ACTION_DELETE = 1111
const val RECENT_MAT_CLICK_ACTION_TRIGGER = 101
