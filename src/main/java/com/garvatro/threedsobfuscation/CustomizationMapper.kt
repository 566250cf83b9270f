/*
 * Turns UICustomization models into nested string-keyed maps: mapUi fans out to per-component
 * mappers, which reuse mapLabel and mapBackground for their text and background parts. Color
 * resource ids are resolved through the context and formatted as strings, string resource ids
 * become their text, and font ids become resource names. toNonNullMap drops unset fields, so only
 * present values reach the list-based maps. Every key comes from Application.dJzF.
 */
package com.garvatro.threedsobfuscation

import android.content.Context
import androidx.core.content.ContextCompat
import com.garvatro.threeds.Application
import com.garvatro.threeds.domain.model.BackgroundCustomization
import com.garvatro.threeds.domain.model.ButtonCustomization
import com.garvatro.threeds.domain.model.EditTextCustomization
import com.garvatro.threeds.domain.model.FooterCustomization
import com.garvatro.threeds.domain.model.LabelCustomization
import com.garvatro.threeds.domain.model.NavigationBarCustomization
import com.garvatro.threeds.domain.model.SelectorCustomization
import com.garvatro.threeds.domain.model.SwitchCustomization
import com.garvatro.threeds.domain.model.TextCustomization
import com.garvatro.threeds.domain.model.TextStyleCustomization
import com.garvatro.threeds.domain.model.UICustomization

class CustomizationMapper(
    val context: Context,
) {

    /**
     * Starts from text color and font, then adds one subtype-specific entry, while
     * TextStyleCustomization adds nothing. The list is mutable so the when branches can add to it
     * before nulls are dropped.
     */
    fun mapLabel(customization: LabelCustomization): Map<String, Any> = mutableListOf(
        Application.dJzF("") to customization.textColor?.colorString(context),
        Application.dJzF("") to customization.textFont?.let { context.resources.getResourceName(it) },
    ).apply {
        when (customization) {
            is TextStyleCustomization -> Unit
            is TextCustomization -> add(Application.dJzF("") to customization.text?.getStringRes(context))
            is SwitchCustomization -> add(Application.dJzF("") to customization.thumbColor?.colorString(context))
        }
    }.toNonNullMap()

    /**
     * Corner radius, border width and elevation go through getStringRes, so each must hold a
     * string resource id rather than a raw size.
     */
    fun mapBackground(customization: BackgroundCustomization): Map<String, Any> = listOf(
        Application.dJzF("") to customization.backgroundColor?.colorString(context),
        Application.dJzF("") to customization.cornerRadius?.getStringRes(context),
        Application.dJzF("") to customization.borderColor?.colorString(context),
        Application.dJzF("") to customization.borderWidth?.getStringRes(context),
        Application.dJzF("") to customization.bgElevation?.getStringRes(context),
    ).toNonNullMap()

    /**
     * Unlike the list-based mappers, mapOf does no null filtering, so both nested maps are kept
     * even when they are empty.
     */
    fun mapButton(customization: ButtonCustomization): Map<String, Any> = mapOf(
        Application.dJzF("") to mapBackground(customization.buttonBackground),
        Application.dJzF("") to mapLabel(customization.label),
    )

    /**
     * Same shape as mapButton: the input label and the background are both always present,
     * possibly as empty maps.
     */
    fun mapEditText(customization: EditTextCustomization): Map<String, Any> = mapOf(
        Application.dJzF("") to mapLabel(customization.input),
        Application.dJzF("") to mapBackground(customization.editTextBackground),
    )

    /**
     * Label maps are never null, so expandIndicatorColor is the only entry here that can be
     * dropped.
     */
    fun mapFooter(customization: FooterCustomization): Map<String, Any> = listOf(
        Application.dJzF("") to customization.expandIndicatorColor?.colorString(context),
        Application.dJzF("") to mapLabel(customization.labelStyleCustomization),
        Application.dJzF("") to mapLabel(customization.textStyleCustomization),
    ).toNonNullMap()

    /**
     * The heading and button labels both go through mapLabel, so an unset color or font is simply
     * omitted inside them.
     */
    fun mapNavigationBar(customization: NavigationBarCustomization): Map<String, Any> = listOf(
        Application.dJzF("") to customization.backgroundColor?.colorString(context),
        Application.dJzF("") to customization.panelElevation?.getStringRes(context),
        Application.dJzF("") to mapLabel(customization.headingStyleCustomization),
        Application.dJzF("") to mapLabel(customization.buttonStyleCustomization),
    ).toNonNullMap()

    fun mapSelector(customization: SelectorCustomization): Map<String, Any> = listOf(
        Application.dJzF("") to customization.selectorColor?.colorString(context),
        Application.dJzF("") to mapLabel(customization.label),
    ).toNonNullMap()

    /**
     * A null customization yields an empty map; otherwise each component's sub-map is built, and
     * any of them may be empty.
     */
    fun mapUi(customization: UICustomization?): Map<String, Any> {
        customization ?: return emptyMap()
        return mapOf(
            Application.dJzF("") to mapNavigationBar(customization.navigationBarCustomization),
            Application.dJzF("") to mapLabel(customization.informationHeaderStyleCustomization),
            Application.dJzF("") to mapLabel(customization.informationTextStyleCustomization),
            Application.dJzF("") to mapLabel(customization.entryLabelStyleCustomization),
            Application.dJzF("") to mapLabel(customization.whitelistLabelStyleCustomization),
            Application.dJzF("") to mapButton(customization.actionButtonStyleCustomization),
            Application.dJzF("") to mapButton(customization.alternativeButtonStyleCustomization),
            Application.dJzF("") to mapEditText(customization.entryBoxStyleCustomization),
            Application.dJzF("") to mapSelector(customization.entrySelectorStyleCustomization),
            Application.dJzF("") to mapFooter(customization.footerCustomization),
        )
    }

    // Drops every pair whose value is null.
    fun <A, B : Any> List<Pair<A, B?>>.toNonNullMap(): Map<A, B> = mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * Throws Resources.NotFoundException if the id does not name a string resource.
     */
    fun Int.getStringRes(context: Context): String = context.getString(this)

    fun Int.colorString(context: Context): String {
        // getColor resolves the resource to a packed ARGB int, which is then passed to the format
        // pattern from Application.dJzF.
        val color = ContextCompat.getColor(context, this)
        return Application.dJzF("").format(color)
    }
}
