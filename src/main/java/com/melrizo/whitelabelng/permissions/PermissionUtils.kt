/*
 * Runs the Android runtime-permission flow for contacts and for calling, with overloads for
 * Fragment, DialogFragment and AppCompatActivity hosts. Each handle function first checks every
 * needed permission. If all are held it calls grantedCallback(true) at once. If the system asks
 * for a rationale it opens a PermissionRationaleDialog and launches the request only after a
 * positive answer; otherwise it launches the request straight away. The launcher is passed in, so
 * the request result reaches whatever callback the caller registered with it, not grantedCallback.
 * getPermissions supplies the arrays for calling requests, and the settings helpers send the user
 * to the app details screen.
 */
package com.melrizo.whitelabelng.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.permissions.popups.GoToSettingsDialog
import com.melrizo.whitelabelng.permissions.popups.PermissionRationaleDialog

/**
 * grantedCallback is invoked only on the already-granted path and only with true; a declined
 * rationale or a launched request never calls it. Both contacts permissions must be held to skip
 * the request.
 */
fun handleContactsPermissions(fragment: Fragment, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(fragment) {
    if (ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true) // Permission is already granted, proceed with contacts-related operations
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
        showPermissionsRationaleContacts {
            // it is the dialog's answer; false ends the flow with no request and no callback.
            if (it)
                arl.launch(arrayOf(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS))
        }
    } else {
        arl.launch(arrayOf(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS))
    }
}

/**
 * Calling flow with audio: RECORD_AUDIO, CALL_PHONE and READ_PHONE_STATE must all be granted. For
 * example, holding only CALL_PHONE and READ_PHONE_STATE still leads to a request for all three.
 */
fun handleCallingPermissions(fragment: Fragment, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(fragment) {
    if (ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        // false selects the wifi rationale text in showPermissionsRationaleCalls, paired here with
        // the audio-including permission set.
        showPermissionsRationaleCalls(false) {
            if (it)
                arl.launch(getPermissions(true))
        }
    } else {
        arl.launch(getPermissions(true))
    }
}

/**
 * Same flow without RECORD_AUDIO: only CALL_PHONE and READ_PHONE_STATE are checked and requested,
 * so a missing audio permission does not keep grantedCallback from running.
 */
fun handleCallingPermissionsIgnoreAudio(fragment: Fragment, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(fragment) {
    if (ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        // true selects the pstn rationale text, matching getPermissions(false), which leaves audio
        // out.
        showPermissionsRationaleCalls(true) {
            if (it)
                arl.launch(getPermissions(false))
        }
    } else {
        arl.launch(getPermissions(false))
    }
}

/**
 * Activity variant of the audio-inclusive flow. Checks use the activity itself as the Context, and
 * the rationale dialog is hosted on supportFragmentManager through the AppCompatActivity
 * extension.
 */
fun handleCallingPermissions(activity: AppCompatActivity, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(activity) {
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        showPermissionsRationaleCalls(false) {
            if (it)
                arl.launch(getPermissions(true))
        }
    } else {
        arl.launch(getPermissions(true))
    }
}

/**
 * Activity variant of the audio-free flow, with the same three branches as the fragment version.
 */
fun handleCallingPermissionsIgnoreAudio(activity: AppCompatActivity, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(activity) {
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        showPermissionsRationaleCalls(true) {
            if (it)
                arl.launch(getPermissions(false))
        }
    } else {
        arl.launch(getPermissions(false))
    }
}

/**
 * DialogFragment is a Fragment, so these more specific overloads are chosen for dialog fragments.
 * The rationale still goes through Fragment.showPermissionsRationaleCalls.
 */
fun handleCallingPermissions(fragment: DialogFragment, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(fragment) {
    if (ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        // Because the Fragment extension uses parentFragmentManager, the rationale dialog is
        // attached to the manager that holds this dialog fragment, not to its child manager.
        showPermissionsRationaleCalls(false) {
            if (it)
                arl.launch(getPermissions(true))
        }
    } else {
        arl.launch(getPermissions(true))
    }
}

/**
 * DialogFragment variant of the audio-free flow; checks and rationale follow the Fragment version
 * exactly.
 */
fun handleCallingPermissionsIgnoreAudio(fragment: DialogFragment, arl: ActivityResultLauncher<Array<String>>, grantedCallback: ((Boolean) -> (Unit))) = with(fragment) {
    if (ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this.requireContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        grantedCallback(true)
    } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE) ||
        shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
        showPermissionsRationaleCalls(true) {
            if (it)
                arl.launch(getPermissions(false))
        }
    } else {
        arl.launch(getPermissions(false))
    }
}

/**
 * Shows the contacts rationale on the parent fragment manager and forwards the dialog's Boolean
 * unchanged to result. Title, message and both button labels come from string resources.
 */
fun Fragment.showPermissionsRationaleContacts(result: (Boolean) -> Unit) {
    val res = resources
    PermissionRationaleDialog.display(
        parentFragmentManager,
        { result(it) },
        res.getString(R.string.allow_permissions),
        res.getString(R.string.why_permissions_desc_contacts),
        res.getString(R.string.allow),
        res.getString(R.string.cancel))
}

/**
 * isPstn picks between two message strings; the title and button labels are shared with the
 * contacts rationale.
 */
fun Fragment.showPermissionsRationaleCalls(isPstn: Boolean, result: (Boolean) -> Unit) {
    val res = resources
    PermissionRationaleDialog.display(
        parentFragmentManager,
        { result(it) },
        res.getString(R.string.allow_permissions),
        res.getString(if(isPstn) R.string.permission_pstn_rationale else R.string.permission_wifi_rationale),
        res.getString(R.string.allow),
        res.getString(R.string.cancel))
}

/**
 * Same dialog as the Fragment version, but hosted on supportFragmentManager, so the caller need
 * not be a fragment.
 */
fun AppCompatActivity.showPermissionsRationaleCalls(isPstn: Boolean, result: (Boolean) -> Unit) {
    val res = resources
    PermissionRationaleDialog.display(
        supportFragmentManager,
        { result(it) },
        res.getString(R.string.allow_permissions),
        res.getString(if(isPstn) R.string.permission_pstn_rationale else R.string.permission_wifi_rationale),
        res.getString(R.string.allow),
        res.getString(R.string.cancel))
}

/**
 * Shows a dialog saying calling permissions were denied, with isPstn choosing the message.
 * Choosing to go opens the system app details page for this package, where permissions can be
 * changed by hand. Declining does nothing.
 */
fun showPermissionsGoToSettingsForCalls(fragment: Fragment, isPstn: Boolean) = with(fragment) {
    val res = resources
    GoToSettingsDialog.display(
        res.getString(if (isPstn) R.string.permission_pstn_denied else R.string.permission_wifi_denied),
        parentFragmentManager,
        goToClick = {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        },
        noThanksClick = {}
    )
}

/**
 * Activity variant; it uses the activity's own packageName and supportFragmentManager, so no
 * requireActivity lookup is needed.
 */
fun showPermissionsGoToSettingsForCalls(activity: AppCompatActivity, isPstn: Boolean) = with(activity) {
    val res = resources
    GoToSettingsDialog.display(
        res.getString(if (isPstn) R.string.permission_pstn_denied else R.string.permission_wifi_denied),
        supportFragmentManager,
        goToClick = {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        },
        noThanksClick = {}
    )
}

/**
 * Returns a new array on each call: true gives RECORD_AUDIO, CALL_PHONE and READ_PHONE_STATE,
 * while false gives only the last two. The handle functions pair true with the full
 * three-permission check and false with the IgnoreAudio check, so the requested set matches the
 * checked set.
 */
fun getPermissions(audioRequired: Boolean): Array<String> {
    return if (audioRequired) arrayOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE)
        else arrayOf(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_PHONE_STATE)
}
