/*
 * RecyclerView adapter that lists licenses followed by one trailing footer row; assigning
 * softwareLicenseList redraws the whole list, and item rows forward clicks through onItemClick.
 */
package com.vallazo.licenses.presentation.feature.licenseList.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallazo.licenses.application.value.SoftwareLicense
import kotlin.properties.Delegates

class SoftwareLicenseListAdapter(private val onItemClick: (SoftwareLicense) -> Unit) :
    RecyclerView.Adapter<SoftwareLicenseViewHolder>() {

    /**
     * Every assignment, even of an equal list, triggers a full notifyDataSetChanged.
     */
    var softwareLicenseList: List<SoftwareLicense> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The extra slot is the footer, so three licenses give four rows and an empty list still shows
     * the footer.
     */
    override fun getItemCount() = softwareLicenseList.size + 1

    /**
     * The footer sits at index size, after every license.
     */
    override fun getItemViewType(position: Int) =
        if (position == softwareLicenseList.size) ViewType.Footer.value else ViewType.Item.value

    override fun onBindViewHolder(holder: SoftwareLicenseViewHolder, position: Int) {
        when (holder) {
            is SoftwareLicenseViewHolder.Item -> holder.bind(softwareLicenseList[position], onItemClick)
            is SoftwareLicenseViewHolder.Footer -> {
                /* No-op */
            }
        }
    }

    /**
     * Only the two types from getItemViewType are expected; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            ViewType.Item.value -> SoftwareLicenseViewHolder.Item(parent)
            ViewType.Footer.value -> SoftwareLicenseViewHolder.Footer(parent)
            else -> throw RuntimeException()
        }

}
