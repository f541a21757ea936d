/*
 * Feeds a RecyclerView the software license list followed by one footer row. The list sits in an
 * observable delegate, so each assignment through setSoftwareLicenseList triggers
 * notifyDataSetChanged. getItemViewType marks the last position as the footer, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills only item rows and passes them the click
 * callback.
 */
package app.licenses;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import model.SoftwareLicense;

import kotlin.collections.CollectionsKt;

public final class LicenseListAdapter extends RecyclerView.Adapter<LicenseViewHolder> {

    /**
     * Metadata passed to the delegate's getValue and setValue; entry 0 describes
     * softwareLicenseList.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LicenseListAdapter.class), "softwareLicenseList", "getSoftwareLicenseList()Ljava/util/List;"))};
    private final Function1 onItemClick;

    public LicenseListAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
        // Starts empty, so before the first assignment the adapter shows only the footer.
        List initialValue = CollectionsKt.emptyList();
        // afterChange runs after every assignment, even with an equal list, and refreshes all rows
        // instead of computing a diff.
        this.licenseListDelegate = new ObservableProperty<List<? extends SoftwareLicense>>(initialValue) {
            protected void afterChange(KProperty<?> property, List<? extends SoftwareLicense> old, List<? extends SoftwareLicense> list) {
                notifyDataSetChanged();
            }
        };
    }

    public final List<SoftwareLicense> getSoftwareLicenseList() {
        ReadWriteProperty readWriteProperty = this.licenseListDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (List) readWriteProperty.getValue(this, kProperty);
    }

    public final void setSoftwareLicenseList(List<SoftwareLicense> list) {
        ReadWriteProperty readWriteProperty = this.licenseListDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        readWriteProperty.setValue(this, kProperty, list);
    }

    private final ReadWriteProperty licenseListDelegate;

    @Override
    public LicenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ListItemType.Item.getViewType()) {
            return new LicenseViewHolder.ItemViewHolder(parent);
        }
        if (viewType == ListItemType.Footer.getViewType()) {
            return new LicenseViewHolder.FooterViewHolder(parent);
        }
        // Any view type other than the two in ListItemType is rejected.
        throw new RuntimeException();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last license is the footer: with 3 licenses, positions 0 to 2 are
        // items and 3 is the footer.
        return getSoftwareLicenseList().size() == position ? ListItemType.Footer.getViewType() : ListItemType.Item.getViewType();
    }

    @Override
    public void onBindViewHolder(LicenseViewHolder holder, int position) {
        // Only item holders index the list, so the footer position, equal to its size, is never
        // read.
        if (holder instanceof LicenseViewHolder.ItemViewHolder) {
            ((LicenseViewHolder.ItemViewHolder) holder).bindLicense(getSoftwareLicenseList().get(position), this.onItemClick);
        } else if (holder instanceof LicenseViewHolder.FooterViewHolder) {
            // the footer needs no binding
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still gives one row.
        return getSoftwareLicenseList().size() + 1;
    }
}
