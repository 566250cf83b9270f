/*
 * Collects UI helpers shared across screens. Top-level functions launch dialer and contacts
 * intents and build the country list. The Utils object adds @BindingAdapter methods that format
 * calls, rates, balances, dates and images for data-binding layouts. Utils holds no fields:
 * helpers that need app services fetch Session, Core or Payment on each call through EntryPoints
 * and UtilsEPInterface on the application instance. Rates pass through removeTrailingZeros, and
 * durations pass through durationLongToString or formattedCallTime, before they reach a TextView.
 * The owner and viewModelsOwner helpers hand out view models stored on the application rather than
 * on the screen.
 */
package com.melrizo.whitelabelng.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.data.PhoneNumberCountry
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.picasso.Picasso
import com.melrizo.mat.models.MatProvider
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.payment.models.AutoTopUpData
import com.melrizo.payment.module_interface.Payment
import com.melrizo.recents.models.RecentCall
import com.melrizo.voice.api.models.DelimitedCode
import com.melrizo.voice.models.Call
import com.melrizo.voice.module_interface.Voice
import com.melrizo.whitelabelng.ApplicationWL
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.ui.call.ImageKey
import dagger.hilt.EntryPoints
import java.io.Serializable
import java.text.DecimalFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Only the space character is removed; tabs and line breaks stay.
 */
fun String.removeAllWhiteSpaces(): String = this.replace(" ", "")

/**
 * Mutates the given intent into ACTION_CALL with a tel: URI and starts it. ACTION_CALL dials at
 * once and needs the CALL_PHONE permission.
 */
fun makeNativeDialerCall(intent: Intent, phoneNumber: String, context: Context) = with(intent) {
	this.action = Intent.ACTION_CALL
	this.data = Uri.parse("tel:$phoneNumber")
	ContextCompat.startActivity(context, this, null)
}

/**
 * Makes one entry per calling code that libphonenumber supports, pairing the code with its main
 * region, a localized country name and a flag URL, then sorts the list by that name. A calling
 * code shared by several regions therefore gives a single entry.
 */
fun getListOfAllPossibleCountries(context: Context, session: Session, core: Core): List<PhoneNumberCountry> {
	val phoneNumberUtils = PhoneNumberUtil.createInstance(context)
	return phoneNumberUtils.supportedCallingCodes.map { countryCallingCodeAsNumber ->
		val countryRegionCodeForCountryCode = phoneNumberUtils.getRegionCodeForCountryCode(countryCallingCodeAsNumber)
		val code = countryCallingCodeAsNumber.toString()
		PhoneNumberCountry(
			code,
			countryRegionCodeForCountryCode,
			Locale("",countryRegionCodeForCountryCode).getDisplayCountry(Locale(session.country?.code ?: core.hardDefCountry)),
			core.getFlagUrlForCountry(countryRegionCodeForCountryCode)
		)
	}.sortedBy { it.countryName }
}

/**
 * A null contactId returns at once. Otherwise the function reads the contact's LOOKUP_KEY and
 * opens the system editor on the resulting lookup URI.
 */
fun Context.editContact(contactId: Long?, activityContext: Context) {
	if (contactId == null)
		return
	var lookupKey = ""
	val uristring = ContactsContract.Contacts.CONTENT_URI
	val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY)
	val selection = ContactsContract.Contacts._ID + "=?"
	val selectionArgs = arrayOf("$contactId")
	val c = contentResolver.query(uristring, projection, selection, selectionArgs, null)
	if (c != null) {
		c.use {
			while (it.moveToNext()) {
				lookupKey = it.getString(it.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))
			}
		}
	}
	// getLookupUri joins the id and the lookup key into the contact URI that the edit intent
	// opens.
	val uri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
	val intent = Intent(Intent.ACTION_EDIT).apply {
		setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
		// Build.VERSION.SDK is the API level as a string, so it is parsed before the comparison.
		// The extra asks the contacts editor to close after a save.
		if (Build.VERSION.SDK.toInt() > 14)
			putExtra("finishActivityOnSaveCompleted", true)
	}
	activityContext.startActivity(intent)
}

/**
 * Opens the system insert-contact screen. A null phoneNumber leaves the phone field empty.
 */
fun Context.addContact(phoneNumber: String? = null, activityContext: Context) {
	val intent = Intent(Intent.ACTION_INSERT).apply {
		type = ContactsContract.RawContacts.CONTENT_TYPE
		putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
	}
	activityContext.startActivity(intent)
}

object Utils {

    @JvmStatic
    @BindingAdapter("app:textInPrimaryColorEnd")
    fun TextView.textInPrimaryColorEnd(textId: Int?) {
        // The colored part is appended only while the text does not already contain it, so binding
        // the same id again does not duplicate it. For example, "Pay" bound with "now" becomes
        // "Pay now", with " now" bold in the primary color.
        val s = SpannableString(" " + resources.getString(textId ?: 0))
        if (!this.text.toString().contains(
                s.toString()
            )
        ) {
            s.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_primary)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(s)
        }
    }

    @JvmStatic
    @BindingAdapter("app:contactImage")
    fun ImageView.contactImage(contact: Contact?) {
        // With an image URI, Picasso loads a circle-cropped photo. The placeholder is the avatar
        // when the name is empty, or the initials drawable otherwise.
        contact?.contactImageUri?.let {
            if (contact.name.isNullOrEmpty())
                Picasso.get()
                    .load(contact.contactImageUri)
                    .placeholder(R.drawable.avatar).transform(CircleTransform())
                    .into(this)
            else
                Picasso.get()
                    .load(contact.contactImageUri)
                    .placeholder(contact.initialsDrawable)
                    .transform(CircleTransform())
                    .into(this)
        } ?: run {
            // A null contact also has a null name, so it shows the avatar. In the else branch the
            // contact is known to be non-null.
            if (contact?.name.isNullOrEmpty()) setImageResource(R.drawable.avatar)
            else {
                setImageDrawable(contact.initialsDrawable)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:contactImageOrFlag")
    fun ImageView.contactImageOrFlag(number: PhoneNumber?) {
        // A null number or contact sets nothing, so the view keeps its earlier image. A contact
        // that is not real shows the number's country flag instead of a photo.
        number?.let {
            it.getContact()?.let { contact ->
                if (!contact.isRealContact) {
                    Picasso.get()
                        .load(number.flagUrl())
                        .placeholder(R.drawable.avatar)
                        .transform(CircleTransform())
                        .into(this)
                }
                // If the contact is exist, shows contact.
                else if (contact.contactImageUri != null) {
                    Picasso.get()
                        .load(contact.contactImageUri)
                        .placeholder(R.drawable.avatar)
                        .transform(CircleTransform())
                        .into(this)
                } else {
                    setImageDrawable(contact.initialsDrawable)
                }
            }
        }
    }

    fun badApiToast(context: Context) = with(context) {
        Toast.makeText(this, this.resources.getString(R.string.bad_api), Toast.LENGTH_SHORT).show()
    }


    @JvmStatic
    @BindingAdapter("app:imageUrl")
    fun ImageView.imageUrl(url: String?) {
        // The image is cropped to a circle, with flag_none shown while it loads.
        Picasso.get().load(url).placeholder(R.drawable.flag_none).transform(CircleTransform())
            .into(this)
    }

    @JvmStatic
    @BindingAdapter("app:imageUrlRoundedRect")
    fun ImageView.imageUrlRoundedRect(url: String?) {
        // The image is loaded into a RoundedRectangleTransform with argument 50 and uses flag_none
        // as its placeholder.
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.flag_none)
            .transform(
                RoundedRectangleTransform(50)
            )
            .into(this)
    }

    @JvmStatic
    @BindingAdapter("app:imageNormal")
    fun ImageView.imageNormal(url: String?) {
        // A null url leaves the view as it was. Every "http:" becomes "https:" before loading, and
        // fit with centerCrop sizes the image to the view's measured bounds.
        url?.let {
            Picasso.get()
                .load(url.replace("http:", "https:"))
                .fit()
                .centerCrop()
                .into(this)
        }
    }

    @JvmStatic
    @BindingAdapter("app:imageMatProvider")
    fun ImageView.imageMatProvider(matProvider: MatProvider?) {
        matProvider?.let {
            // An empty logo skips loading, and the view keeps its earlier image.
            if (it.logo.isNotEmpty()) {
                Picasso.get().load(it.logo.replace("http:", "https:")).into(this)
            }
        }
    }


    @JvmStatic
    @BindingAdapter("app:prettyRates")
    fun TextView.prettyRates(delimitedCode: DelimitedCode?) {
        // The rate is multiplied by 100, formatted to one decimal, trimmed by removeTrailingZeros
        // and joined to the minor unit. This value replaces "%_%" in rate_per_min. For example, a
        // rate of 0.05 gives "5.0", which becomes "5".
        val rate = String.format("%.1f", ((delimitedCode?.getRate() ?: 0f)) * 100)
        val rateUnit = rate.removeTrailingZeros() + delimitedCode?.getMinorUnit()
        text = resources.getString(R.string.rate_per_min).replace("%_%", rateUnit)
    }

    @JvmStatic
    @BindingAdapter("android:typeface")
    fun TextView.setTypeface(typefaceType: String?) {
        // Any value other than "bold", including null, gives a normal style in the default family.
        if (typefaceType == "bold") {
            setTypeface(null, Typeface.BOLD)
        } else {
            setTypeface(null, Typeface.NORMAL)
        }
    }


    @JvmStatic
    @BindingAdapter("app:callDuration")
    fun TextView.callDuration(r: RecentCall) {
        // Negative durations are clamped to zero before formatting.
        val secondsDuration = if(r.duration >= 0) r.duration else 0
        text = durationLongToString(secondsDuration)
    }

    /**
     * Durations are in seconds. 45 gives "45s", 125 gives "2:05s" (minutes and seconds) and 3725
     * gives "1:02m" (hours and minutes).
     */
    fun durationLongToString(duration: Long): String {
        return if (duration < 0) {
            "0s"
        } else if (duration < 60) {
            "${duration}s"
        } else if (duration < 60 * 60) {
            "${duration / 60}:${String.format("%02d", duration % 60)}s"
        } else {
            "${duration / 3600}:${String.format("%02d", (duration % 3600) / 60)}m"
        }
    }

    /**
     * This adapter shares the attribute name with callDuration; data binding picks one by the type
     * of the bound value, RecentCall or Long. The formatting is the same as durationLongToString.
     */
    @JvmStatic
    @BindingAdapter("app:callDuration")
    fun TextView.callDurationLong(duration: Long) {
        val secondsDuration = if(duration >0 ) duration else 0
        val stringDuration = if (secondsDuration < 60) "${secondsDuration}s"
        else if (secondsDuration < 60 * 60) "${secondsDuration / 60}:${String.format("%02d", (secondsDuration % 60))}s"
        else "${secondsDuration / 3600}:${String.format("%02d", ((secondsDuration % 3600) / 60))}m"
        text = stringDuration
    }

    @JvmStatic
    @BindingAdapter("app:ratePerMin")
    fun TextView.ratePerMin(delimitedCode: DelimitedCode?) {
        if (delimitedCode == null) {
            return
        }
        // Produces the bold per_min label, a space, then the rate times 100 with trailing zeros
        // trimmed and the minor unit. For example, 0.125 gives "12.5".
        val rate = String.format("%.1f", ((delimitedCode.getRate())) * 100)
        val blackText = SpannableStringBuilder(resources.getString(R.string.per_min))
        blackText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            blackText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        blackText.append(" ")
        blackText.append(rate.removeTrailingZeros())
        blackText.append(delimitedCode.getMinorUnit())
        text = blackText
    }

    @JvmStatic
    @BindingAdapter("app:rateRemaining")
    fun TextView.rateRemaining(delimitedCode: DelimitedCode?) {
        if (delimitedCode == null) {
            return
        }
        val text1 = SpannableStringBuilder(resources.getString(R.string.remaining))
        text1.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text1.append(" ")
        // The minutes come from the current balance divided by this rate.
        val remaining = remainingForRate(delimitedCode.getRate())
        text1.append(remaining.toString())
        text1.append(" ")
        text1.append(resources.getString(R.string.minute))
        text = text1
    }

    @JvmStatic
    @BindingAdapter("app:floatCurrency")
    fun TextView.floatCurrency(amount: Float?) {
        // A null amount leaves the text unchanged; otherwise the session formats it as currency.
        amount?.let {
            text = EntryPoints.get(ApplicationWL.getInstance(), UtilsEPInterface::class.java)
                .session().formatCurrency(amount)
        }

    }

    /**
     * Reads the user's balance on each call and divides it by the rate, truncating toward zero.
     * For example, a balance of 10 at rate 0.25 gives 40. A null balance gives 0.
     */
    fun remainingForRate(rate: Float): Int {
        val balanceValue =
            EntryPoints.get(ApplicationWL.getInstance(), UtilsEPInterface::class.java).payment()
                .getUserBalanceValue()
        var remaining = 0

        balanceValue?.let {
            // A zero rate with a positive balance divides to infinity, which toInt turns into
            // Int.MAX_VALUE.
            remaining = (balanceValue.balance / rate).toInt()
        }

        return remaining
    }


    @JvmStatic
    @BindingAdapter("app:autoTopUpText")
    fun TextView.autoTopUpText(atd: AutoTopUpData?) {
        // A null value leaves the text as it was; a disabled top-up shows the disabled
        // description. Otherwise the text reads desc_0, the amount, desc_1, then the threshold,
        // with both sums bold and in the primary color.
        if (atd == null) return

        if (!atd.isEnabled) {
            text = resources.getString(R.string.auto_disabled_desc)
            return
        }

        var textSpan = SpannableStringBuilder(resources.getString(R.string.auto_topup_desc_0))
        textSpan.append(" ")
        val amountString =
            EntryPoints.get(ApplicationWL.getInstance(), UtilsEPInterface::class.java).session()
                .formatCurrency(atd.amount)
        textSpan.append(amountString)
        // The span runs from the current length minus the appended string's length to the end, so
        // it covers only the amount that was just appended.
        textSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            textSpan.length - amountString.length,
            textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_primary)),
            textSpan.length - amountString.length,
            textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan.append(" ")
        textSpan.append(resources.getString(R.string.auto_topup_desc_1))
        textSpan.append(" ")
        val thresholdString =
            EntryPoints.get(ApplicationWL.getInstance(), UtilsEPInterface::class.java).session()
                .formatCurrency(atd.threshold)
        textSpan.append(thresholdString)
        textSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            textSpan.length - thresholdString.length,
            textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_primary)),
            textSpan.length - thresholdString.length,
            textSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = textSpan
    }


    @JvmStatic
    @BindingAdapter("app:updateCallTime")
    fun TextView.updateCallTime(call: Call?) {
        // The absolute duration is formatted as HH:MM:SS; a null call or a zero duration gives an
        // empty string.
        this.text = formattedCallTime(Math.abs(call?.getDuration() ?: 0L))
    }

    @JvmStatic
    @BindingAdapter("app:updateCallDurationVisibility")
    fun TextView.updateCallDurationVisibility(call: Call?) {
        // The view is shown only once the call's duration is positive.
        val callNotEnded = (call?.getDuration() ?: 0L) <= 0L
        this.visibility = if (callNotEnded) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("app:callEndedDuration")
    fun TextView.callEndedDuration(call: Call?) {
        // The formatted end-call time replaces every "%" in the call_ended_duration string.
        text = context.resources.getString(R.string.call_ended_duration)
            .replace("%", formattedCallTime(Math.abs(call?.getEndCallDuration() ?: 0L)))
    }

    /**
     * The input must be a zoned date-time that ZonedDateTime.parse accepts; null or unparseable
     * text throws. Dates other than today are shown as two-digit day, two-digit month and
     * four-digit year, separated by slashes.
     */
    @JvmStatic
    @BindingAdapter("app:wrongFormatTimestampToReadableDateOrToday")
    fun TextView.wrongFormatTimestampToReadableDateOrToday(wfTimestamp: String?) {
        // Day and year are read in the device zone for both values, with callTime shifted there
        // from its parsed offset. Comparing both fields keeps the same day of a different year
        // from counting as today.
        val callTime = ZonedDateTime.parse(wfTimestamp).withZoneSameInstant(TimeZone.getDefault().toZoneId())
        val now = ZonedDateTime.now()
        val sameYear = now.get(ChronoField.YEAR) == callTime.get(ChronoField.YEAR)
        val sameDay = now.get(ChronoField.DAY_OF_YEAR) == callTime.get(ChronoField.DAY_OF_YEAR)
        if (sameYear && sameDay) {
            text = resources.getString(R.string.today)
        } else {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            val output = formatter.format(callTime)
            text = output
        }
    }

    @JvmStatic
    @BindingAdapter("app:wrongFormatTimestampToReadableTime")
    fun TextView.wrongFormatTimestampToReadableTime(wfTimestamp: String?) {
        // The text must parse as an Instant. The result is the 24-hour hour and minute in the
        // device zone.
        val instantFromServer: Instant = Instant.parse(wfTimestamp)
        val zone = instantFromServer.atZone(TimeZone.getDefault().toZoneId())
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val output = formatter.format(zone)
        text = output
    }

    /**
     * Same-day means equal year and equal day-of-year, both read in the device zone, as the day
     * header shows them.
     */
    fun isSameDayWrongTimestamp(call1: String?, call2: String?): Boolean {
        // As with the binding adapter, null or unparseable text throws.
        val time1 = ZonedDateTime.parse(call1).withZoneSameInstant(TimeZone.getDefault().toZoneId())
        val time2 = ZonedDateTime.parse(call2).withZoneSameInstant(TimeZone.getDefault().toZoneId())
        val sameYear = time1.get(ChronoField.YEAR) == time2.get(ChronoField.YEAR)
        val sameDay = time1.get(ChronoField.DAY_OF_YEAR) == time2.get(ChronoField.DAY_OF_YEAR)
        return sameDay && sameYear
    }

    /**
     * Takes milliseconds and gives hours, minutes and seconds, with hours uncapped. For example,
     * 3725000 gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05". Zero
     * or negative input gives an empty string.
     */
    fun formattedCallTime(duration: Long): String {
        return if (duration > 0) {
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
            )
        } else ""
    }

    /**
     * Delegates to the session's logout; the context is not used.
     */
    fun logOut(context: Context) {
        EntryPoints.get(ApplicationWL.getInstance(), UtilsEPInterface::class.java).session()
            .logout()
    }

    /**
     * The default argument lets callers invoke onClickInt() with no value, which passes 0.
     */
    interface BindingOnClick {
        fun onClickInt(arg: Int = 0)
    }

    /**
     * All three owner overloads return the application object, so view models stored through them
     * live on the application and outlive the screen. The cast throws ClassCastException unless
     * the application implements ViewModelStoreOwner.
     */
    @JvmStatic
    fun Fragment.owner(): ViewModelStoreOwner {
        return ApplicationWL.getInstance() as ViewModelStoreOwner
    }

    @JvmStatic
    fun Activity.owner(): ViewModelStoreOwner {
        return ApplicationWL.getInstance() as ViewModelStoreOwner
    }

    @JvmStatic
    fun AppCompatActivity.owner(): ViewModelStoreOwner {
        return ApplicationWL.getInstance() as ViewModelStoreOwner
    }

    /**
     * Pattern "0" with at most two fraction digits drops a zero fraction and rounds the rest. For
     * example, 3.0 gives "3" and 3.456 gives "3.46".
     */
    fun Float.toStringMinDecimal(): String {
        val decimalFormat = DecimalFormat("0")
        decimalFormat.maximumFractionDigits = 2
        return decimalFormat.format(this)
    }

    @JvmStatic
    @BindingAdapter("app:imageKeyDrawable")
    fun ImageKey.imageKeyDrawable(r: Drawable) {
        // Sets the background of the image_key_icon child of the ImageKey view, not of the
        // ImageKey itself.
        this.findViewById<ImageView>(R.id.image_key_icon).background = r
    }

    @JvmStatic
    @BindingAdapter("app:recentCallTypeIcon")
    fun ImageView.recentCallTypeIcon(r: RecentCall) {
        // A call type other than these three leaves the image unchanged.
        when (r.callType) {
            "WiFi" -> Picasso.get().load(R.drawable.icn_call_type_wifi).into(this)
            "DATA" -> Picasso.get().load(R.drawable.icn_call_type_data).into(this)
            "PSTN" -> Picasso.get().load(R.drawable.icn_call_type_pstn).into(this)
        }
    }

    @JvmStatic
    @BindingAdapter("app:numberLabelIcon")
    fun ImageView.numberLabelIcon(forLabel: String?) {
        // Any other label, including null, falls back to the phone icon.
        when (forLabel) {
            "Mobile" -> Picasso.get().load(R.drawable.icon_contact_details_phone).into(this)
            "Home" -> Picasso.get().load(R.drawable.icon_contact_details_home).into(this)
            "Work" -> Picasso.get().load(R.drawable.icon_contact_details_business).into(this)
            else -> Picasso.get().load(R.drawable.icon_contact_details_phone).into(this)
        }
    }

    /**
     * Inside this extension, the call below resolves to the member method, because in Kotlin a
     * member always wins over an extension; so it does not recurse. The same holds for
     * setImageResource.
     */
    @JvmStatic
    @BindingAdapter("app:setBackgroundRes")
    fun LinearLayout.setBackgroundResource(resource: Int) {
        setBackgroundResource(resource)
    }

    @JvmStatic
    @BindingAdapter("app:imgRes")
    fun ImageView.setImageResource(resource: Int) {
        setImageResource(resource)
    }

    @JvmStatic
    @BindingAdapter("app:numberLabelIconBig")
    fun ImageView.numberLabelIconBig(forLabel: String?) {
        // Any other label, including null, falls back to the work icon.
        when (forLabel) {
            "Mobile" -> Picasso.get().load(R.drawable.icn_type_mobile).into(this)
            "Home" -> Picasso.get().load(R.drawable.icn_type_home).into(this)
            "Work" -> Picasso.get().load(R.drawable.icn_type_work).into(this)
            else -> Picasso.get().load(R.drawable.icn_type_work).into(this)
        }
    }

    @JvmStatic
    @BindingAdapter("app:paymentMethodImage")
    fun ImageView.paymentMethodImage(pm: PaymentMethod?) {
        // Schemes are matched in lowercase, case-sensitively; anything else shows the unknown card
        // logo.
        if (pm == null) return

        when (pm.card.scheme) {
            "mastercard" -> setImageResource(R.drawable.cardlogo_master)
            "amex" -> setImageResource(R.drawable.cardlogo_amex)
            "visa" -> setImageResource(R.drawable.cardlogo_visa)
            "maestro" -> setImageResource(R.drawable.cardlogo_maestro)
            else -> setImageResource(R.drawable.cardlogo_unknown)
        }
    }

    /**
     * From API 33 on, the type-checked overload is used; before that, the extra is cast without a
     * check.
     */
    fun <T : Serializable> Activity.getSerializable(name: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(name, clazz)
        else
            intent.getSerializableExtra(name) as T?

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable returns its own bitmap, not a copy. Any other drawable is drawn into a
        // new ARGB_8888 bitmap at its intrinsic size.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // createBitmap rejects sizes that are not positive, so a drawable with no intrinsic size,
        // such as a ColorDrawable that reports -1, throws here.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * year is a two-digit year that the check offsets by 2000, and mnt runs from 1 to 12, matching
     * Calendar.MONTH plus one. The result is true only for a strictly earlier month, so the
     * current month counts as not yet passed.
     */
    fun isMntYearBeforeNow(mnt: Int, year: Int): Boolean {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        return (year + 2000 < currentYear || (year + 2000 == currentYear && mnt < currentMonth))
    }

    /**
     * Scales the rectangle in place about its centre. For example, left 0 and right 10 at scale 2
     * become -5 and 15.
     */
    fun RectF.scale(scale: Float) {
        val width = width()
        val height = height()
        val centerX = left + width / 2f
        val centerY = top + height / 2f
        left = centerX - width * scale / 2f
        right = centerX + width * scale / 2f
        top = centerY - height * scale / 2f
        bottom = centerY + height * scale / 2f
    }

    /**
     * Returns null while the core config is absent. The subject comes from
     * customer_suuport_email_subject with "%_%" replaced by the display name. The later type
     * assignment sets the intent's final MIME type to message/rfc822.
     */
    fun supportEmailIntent(context: Context, core: Core): Intent? {
        core.coreConfigValue?.let { coreConfig ->
            return Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(coreConfig.customerServicesEmail))
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.getString(R.string.customer_suuport_email_subject)
                        .replace("%_%", core.displayName)
                )
                putExtra(Intent.EXTRA_TEXT, context.createCustomerSupportEmailBody())
                type = "message/rfc822"
            }
        }

        return null
    }

    /**
     * Builds the body with three leading and trailing blank lines. It lists the user number, the
     * OS release, the device model with line breaks flattened to spaces, and the app version from
     * Core.
     */
    private fun Context.createCustomerSupportEmailBody() = run {
        var result = "\n\n\n"
        result += getString(R.string.customer_support_email_body_auto_info) + "\n"
        val userNumber = getUserNumber()
        if (userNumber.isNotEmpty()) {
            result += getString(R.string.customer_support_email_body_auto_mobile_number) + " $userNumber \n"
        }
        result +=
            getString(R.string.customer_support_email_body_auto_info_os) + " ${Build.VERSION.RELEASE} \n"
        result += getString(R.string.customer_support_email_body_auto_info_device) + " ${
            Build.MODEL.replace("\n", " ")
        } \n"
        val appVersion =
            ApplicationWL.getInstance().let { app ->
                EntryPoints.get(
                    app,
                    UtilsEPInterface::class.java
                ).core().appVersion
            }
        result += getString(R.string.customer_support_email_body_auto_info_app_version) + " $appVersion"
        result += "\n\n\n"

        result
    }

    /**
     * Returns "+" followed by the session's cli, or just "+" when cli is null.
     */
    private fun getUserNumber(): String {
        val securePhone = EntryPoints.get(
            ApplicationWL.getInstance(), UtilsEPInterface::class.java
        ).session().cli
        return "+" + (securePhone ?: "")
    }

    /**
     * These accessors are reached through EntryPoints.get on the application instance, which lets
     * the helpers in this object use Session, Voice, Core and Payment without constructor
     * injection.
     */
    interface UtilsEPInterface {
        fun session(): Session
        fun voice(): Voice
        fun core(): Core
        fun payment(): Payment
    }

    /**
     * This replaces any existing editor action listener. Only the Done action runs the callback
     * and is reported as handled; other actions return false and fall through to default handling.
     */
    fun onDone(editText: EditText, callback: () -> Unit) = with(editText) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke()
                true
            } else false
        }
    }

    fun View.hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }

    // Emits the transformed current values of all sources whenever any of them changes.
    fun <T, E> combineTransform(
        sources: Array<LiveData<T>>,
        transform: (values: List<T?>) -> E?
    ): LiveData<E> =
        MediatorLiveData<E>().also { result ->
            for (source in sources)
                // transform receives the values in the order of sources, with null for any source
                // that has no value yet. MediatorLiveData observes sources only while it has an
                // active observer, and adding the same LiveData twice makes addSource throw.
                result.addSource(source) { result.value = transform(sources.map { it.value }) }
        }

    /**
     * Needs the ACCESS_NETWORK_STATE permission to query the active network.
     */
    fun checkForInternet(context: Context): Boolean {

        // get the connectivity manager service
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns a Network object corresponding to
        // the currently active default data network.
        val network = connectivityManager.activeNetwork ?: return false

        // Representation of the capabilities of an active network.
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi and cellular transports count, so a default network on any other transport,
        // such as Ethernet, returns false.
        return when {
            // Indicates this network uses a Wi-Fi transport,
            // or WiFi has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            // Indicates this network uses a Cellular transport. or
            // Cellular has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

            // else return false
            else -> false
        }
    }

    // Pulls the quoted value following "message": out of a raw error text, or returns the text itself.
    fun tryExtractMessageForPayment(original: String?): String {
        // For example, {"code":1,"message":"Declined"} splits after message": into "Declined"},
        // and splitting that on quotes gives "", "Declined", "}", so index 1 is returned. A value
        // with no opening quote leaves a single piece; index 1 then throws, and the catch returns
        // the original text.
        return try {
            val skipMessage = original?.split("message\":")
            if (skipMessage?.size != null && skipMessage.size >= 2 && skipMessage[1].isNotEmpty()) {
                val skipQuotes = skipMessage[1].split("\"")
                if (skipQuotes.isNotEmpty())
                    skipQuotes[1]
                else
                    original ?: ""
            } else
                original ?: ""
        } catch (_: Exception) {
            original ?: ""
        }
    }

    /**
     * Logs a SCREEN_VIEW analytics event with the given screen name and class.
     */
    fun firebaseScreenNameForce(context: Context, name: String, className: String) = with(context) {
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW
        ) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }


    }
    /**
     * By default the store comes from owner(), so the view model is shared app-wide rather than
     * tied to this fragment. A null factoryProducer makes createViewModelLazy use the fragment's
     * default factory.
     */
    inline fun <reified VM: ViewModel> Fragment.viewModelsOwner(
        noinline ownerProducer: () -> ViewModelStoreOwner = { owner() },
        noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
    ): Lazy<VM> {
        val viewModelStoreProducer: () -> ViewModelStore = {
            ownerProducer().viewModelStore
        }
        return createViewModelLazy(
                VM::class, viewModelStoreProducer, factoryProducer = factoryProducer)
    }

    /**
     * Strips trailing zeros only from strings that contain a dot, then drops a dot that is left at
     * the end. For example, "12.50" becomes "12.5", "5.0" becomes "5" and "120" is returned
     * unchanged.
     */
    private fun String.removeTrailingZeros(): String {
        if(!contains('.')) return this
        var sbDeletedZeroChars = ""
        // delete all zeroes that are at the end of the string
        for (i in length - 1 downTo 0) {
            if (this[i] != '0') {
                sbDeletedZeroChars = substring(0, i + 1) // remove trailing zeros
                break
            }
        }
        // now delete '.' if that is the last character
        var resultString = ""
        for (i in sbDeletedZeroChars.length - 1 downTo 0) {
            if (sbDeletedZeroChars[i] != '.') {
                resultString = sbDeletedZeroChars.substring(0, i + 1)
                break
            }
        }
        return resultString
    }

    /**
     * The store comes from the application owner by default, while the factory and creation extras
     * default to this activity's own.
     */
    public inline fun <reified VM : ViewModel> ComponentActivity.viewModelsOwner(
        noinline ownerProducer: () -> ViewModelStoreOwner = { owner() },
        noinline factoryProducer: () -> ViewModelProvider.Factory = { defaultViewModelProviderFactory },
        noinline extrasProducer: () -> CreationExtras = { defaultViewModelCreationExtras }
    ): ViewModelLazy<VM> {
        return ViewModelLazy(
            VM::class,
            { ownerProducer().viewModelStore },
            factoryProducer,
            extrasProducer
        )
    }
}
