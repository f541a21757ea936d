package app.licenses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import licenses.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import model.SoftwareLicense;

import kotlin.collections.CollectionsKt;

public abstract class LicenseViewHolder extends RecyclerView.ViewHolder {

    public static final class ItemViewHolder extends LicenseViewHolder {
        public ItemViewHolder(ViewGroup parent) {
            super(inflate(parent, R.layout.list_item_license_item), null);
        }

        public final void bindLicense(final SoftwareLicense softwareLicense, final Function1 onItemClick) {
            AppCompatTextView nameView = (AppCompatTextView) this.itemView.findViewById(R.id.licenseName);
            nameView.setText(softwareLicense.getName());
            AppCompatTextView copyrightView = (AppCompatTextView) this.itemView.findViewById(R.id.licenseCopyright);
            copyrightView.setText(softwareLicense.getCopyright());
            AppCompatTextView typesView = (AppCompatTextView) this.itemView.findViewById(R.id.licenseType);
            // Joins the types with ", " and no prefix or suffix; limit -1 disables truncation, so
            // MIT and Apache give "MIT, Apache".
            typesView.setText(CollectionsKt.joinToString(softwareLicense.getTypes(), ", ", "", "", -1, "...", null));
            // The listener is replaced on every bind, so a recycled row reports the license it
            // currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onItemClick.invoke(softwareLicense);
                }
            });
        }
    }

    public static final class FooterViewHolder extends LicenseViewHolder {
        public FooterViewHolder(ViewGroup parent) {
            super(inflate(parent, R.layout.list_item_license_footer), null);
        }
    }


    private LicenseViewHolder(View view) {
        super(view);
    }

    public LicenseViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        // With attachToRoot false the view is not added to the parent here; the RecyclerView
        // attaches it, and the parent only supplies context and layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return view;
    }
}
