package app.serverlist;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.h_2;
import androidx.core.view.t0_2;

import com.facebook.drawee.view.SimpleDraweeView;

import app.image.FlagLoader;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.FontIds;
import app.res.LayoutIds;
import app.res.StringResource;

import viewbinding.CardHeaderBinding;

import jd.k_2;

import java.util.concurrent.TimeUnit;

/**
 * Binds a country header row: flag, name, subtitle, selection styling and a throttled click.
 */
public final class CountryViewHolder extends ServerRowHolder {
   private ac.b_2 disposable;
   public ServerCityRow item;

   public CountryViewHolder(ViewGroup parent) {
      super(parent, LayoutIds.serverCountryItem);
      k_2.f(parent, "parent");
      // Starts with an already disposed subscription, so unbind() works even before bind() has
      // run.
      ac.b_2 initial = ac.c_2.a();
      k_2.e(initial, "disposed(...)");
      this.disposable = initial;
   }

   /**
    * Forwards each click value to the handler built in bind().
    */
   private static final void dispatchClick(id.l_2 function, Object value) {
      k_2.f(function, "$tmp0");
      function.l(value);
   }

   @Override
   public void unbind() {
      this.disposable.f();
   }

   /**
    * Every styled property is set in both branches because holders are recycled. If a branch
    * skipped one, the previous row's look would carry over.
    */
   public void bind(final ServerCityRow item, final ServerRowHolder.RowCallback callback) {
      k_2.f(item, "item");
      k_2.f(callback, "callback");
      this.setItem(item);
      // The subtitle is built from the location's detail text through a format string.
      String subtitle = this.itemView.getContext().getString(StringResource.locationSubtitle, new Object[]{item.getLocation().getDetail()});
      Drawable background;
      int titleColor;
      int subtitleColor;
      Typeface titleTypeface;
      Typeface subtitleTypeface;
      View elevatedView;
      float elevation;
      if(item.isSelected()) {
         background = ContextCompat.getDrawable(this.itemView.getContext(), DrawableIds.selectedRowBackground);
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedTitle);
         subtitleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedSubtitle);
         titleTypeface = h_2.g(this.itemView.getContext(), FontIds.selectedTitle);
         subtitleTypeface = h_2.g(this.itemView.getContext(), FontIds.standard);
         elevatedView = this.itemView;
         // Selected rows rise to elevation 8. Unselected rows are reset to 0.
         elevation = 8.0F;
      } else {
         background = ContextCompat.getDrawable(this.itemView.getContext(), DrawableIds.rowBackground);
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.title);
         subtitleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.subtitle);
         titleTypeface = h_2.g(this.itemView.getContext(), FontIds.standard);
         subtitleTypeface = h_2.g(this.itemView.getContext(), FontIds.subtitle);
         elevatedView = this.itemView;
         elevation = 0.0F;
      }

      t0_2.x0(elevatedView, elevation);
      CardHeaderBinding binding = CardHeaderBinding.bind(this.itemView);
      SimpleDraweeView flagView = binding.countryFlagImageView;
      k_2.e(flagView, "countryFlagImageView");
      // The flag is chosen by country code, not by display name.
      FlagLoader.load(flagView, item.getLocation().getCountryCode());
      binding.titleText.setText(item.getLocation().getName());
      binding.titleText.setTextColor(titleColor);
      binding.titleText.setTypeface(titleTypeface);
      binding.subtitleText.setText(subtitle);
      binding.subtitleText.setTextColor(subtitleColor);
      binding.subtitleText.setTypeface(subtitleTypeface);
      this.itemView.setBackground(background);
      View view = this.itemView;
      k_2.e(view, "itemView");
      // Ignore repeated taps within half a second.
      wb.o_2 clicks = l8.a_2.a(view).O(500L, TimeUnit.MILLISECONDS).D(zb.a_2.a());
      final id.l_2 clickHandler = new CountryClickHandler(callback, this);
      ac.b_2 subscription = clicks.J(value -> dispatchClick(clickHandler, value));
      k_2.e(subscription, "subscribe(...)");
      // This replaces the stored subscription. unbind() only releases the one stored last.
      this.disposable = subscription;
   }

   /**
    * Valid only after bind() or setItem() has set the item.
    */
   public ServerCityRow getItem() {
      ServerCityRow current = this.item;
      ServerCityRow result = current;
      if(current == null) {
         k_2.s("item");
         result = null;
      }

      return result;
   }

   public void setItem(ServerCityRow item) {
      k_2.f(item, "<set-?>");
      this.item = item;
   }
}
