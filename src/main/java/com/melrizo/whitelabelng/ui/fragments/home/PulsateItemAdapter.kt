/*
 * Shows feed items as rows in a RecyclerView, keeping only card items and showing at most seven of
 * them. Each holder fills its image, title and description from the card's front parts. A click
 * opens the card's deeplink as an ACTION_VIEW intent, or otherwise hands the card to
 * analytics.startFeedAt. The list passes through cleanItems once, at construction, before any
 * binding happens.
 */
package com.melrizo.whitelabelng.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.cards.PulsateFeedItemCard
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardCallToActionAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardHeadlineAttrs
import com.obvora.internal.data.model.feed.cards.parts.attrs.PulsateCardImageAttrs
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.whitelabelng.databinding.LayoutPulsateFeedItemBinding
import com.melrizo.whitelabelng.ui.deeplinks.isToFeed

import java.util.ArrayList

class PulsateItemAdapter(
    private var items: List<PulsateFeedItem>,
    private val analytics: Analytics
) : RecyclerView.Adapter<PulsateItemAdapter.PulsateFeedItemCardHolder>() {

    /**
     * Upper bound on rows: 10 cards give 7 rows, while 3 cards give 3.
     */
    private val pulsateFeedItemLimit = 7

    init {
        // onBindViewHolder casts every item to PulsateFeedItemCard, so the list is filtered before
        // the RecyclerView asks for any row.
        cleanItems()
    }

    fun getItems(): List<PulsateFeedItem> {
        return items
    }

    /**
     * Stores the list as given, without filtering, so a list that holds non-card items needs
     * cleanItems before those rows are bound.
     */
    fun setItems(items: List<PulsateFeedItem>) {
        this.items = items
    }

    /**
     * Builds a new list that holds only the PulsateFeedItemCard instances, in their original
     * order; an empty or all-non-card list leaves items empty.
     */
    fun cleanItems() {
        val filtered: MutableList<PulsateFeedItem> = ArrayList()
        for (o in items) {
            if (o is PulsateFeedItemCard) {
                filtered.add(o)
            }
        }
        items = filtered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PulsateFeedItemCardHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            LayoutPulsateFeedItemBinding.inflate(layoutInflater, parent, false)
        return PulsateFeedItemCardHolder(binding, analytics)
    }

    override fun onBindViewHolder(holder: PulsateFeedItemCardHolder, position: Int) {
        // This cast only succeeds because cleanItems has removed every non-card item.
        holder.setData(items[position] as PulsateFeedItemCard)
    }

    override fun getItemCount(): Int {
        // Same as minOf(items.size, pulsateFeedItemLimit), so positions past the seventh card are
        // never bound.
        return if (items.size > pulsateFeedItemLimit) pulsateFeedItemLimit else items.size
    }

    class PulsateFeedItemCardHolder(val binding: LayoutPulsateFeedItemBinding,
                                    val analytics: Analytics)
        : RecyclerView.ViewHolder(binding.root) {

        fun setData(item: PulsateFeedItemCard) = binding.run {
            root.setOnClickListener {
                // Both values stay null when the card has no call-to-action at index 0, which
                // sends the click to analytics.
                var destination: String? = null
                var destinationType: String? = null

                val frontCallToActionAttrs: PulsateCardCallToActionAttrs? = item.getFrontCallToActionAttrs(0)
                if (frontCallToActionAttrs != null) {
                    destination = frontCallToActionAttrs.destination
                    destinationType = frontCallToActionAttrs.destinationType
                }

                // A deeplink opens through the system only when isToFeed(destination) is false;
                // every other type, including null, goes to analytics.startFeedAt.
                if ((destinationType == "deeplink") && !isToFeed(destination)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(destination)
                    binding.root.context.startActivity(intent)
                } else {
                    analytics.startFeedAt(item as PulsateFeedItem)
                }
            }
            // The type of each front part decides which binding variable receives its first attr;
            // types other than these three are skipped, and attrs[0] requires a non-empty attrs
            // list.
            item.front.forEach { side ->
                side.let {
                    if (it.type == "image"){
                        val attr = side.attrs[0] as PulsateCardImageAttrs
                        setImageUrl(attr.imageUrl)
                        invalidateAll()
                    }
                    if (it.type == "headline"){
                        val attr = side.attrs[0] as PulsateCardHeadlineAttrs
                        setTitle(attr.text)
                        invalidateAll()
                    }
                    // Parts of type "text" are also read as PulsateCardHeadlineAttrs, and their
                    // text fills the description.
                    if (it.type == "text"){
                        val attr = side.attrs[0] as PulsateCardHeadlineAttrs
                        setDescription(attr.text)
                        invalidateAll()
                    }
                }
            }
        }
    }
}
