/*
 * Binds a ServerCityRow to the country header layout: a flag image from its country code, its name
 * as title, a subtitle formatted from its detail, and a background, colors, fonts and elevation
 * that depend on selection. Clicks are throttled and passed through CountryClickHandler to the
 * RowCallback; bind keeps the click subscription for unbind to dispose, and getItem throws
 * UninitializedPropertyAccessException until bind or setItem has stored a row.
 */
package app.serverlist;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import android.widget.ImageView;

import app.image.FlagLoader;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.FontIds;
import app.res.LayoutIds;
import app.res.StringResource;

import viewbinding.CardHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CountryViewHolder extends ServerRowHolder {
   private io.reactivex.disposables.Disposable disposable;
   public ServerCityRow item;

   public CountryViewHolder(ViewGroup parent) {
      super(parent, LayoutIds.serverCountryItem);
      Intrinsics.checkNotNullParameter(parent, "parent");
      // An already-disposed starting value makes unbind harmless before the first bind, since
      // disposing a disposed Disposable does nothing.
      io.reactivex.disposables.Disposable initial = io.reactivex.disposables.Disposables.disposed();
      Intrinsics.checkNotNullExpressionValue(initial, "disposed(...)");
      this.disposable = initial;
   }

   /**
    * Bridge used by the subscribe lambda; it passes each click event straight to the handler.
    */
   private static final void dispatchClick(kotlin.jvm.functions.Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   @Override
   public void unbind() {
      this.disposable.dispose();
   }

   public void bind(final ServerCityRow item, final ServerRowHolder.RowCallback callback) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.setItem(item);
      // The location detail is inserted into the locationSubtitle format string through
      // Context.getString with format arguments.
      String subtitle = this.itemView.getContext().getString(StringResource.locationSubtitle, new Object[]{item.getLocation().getDetail()});
      Drawable background;
      int titleColor;
      int subtitleColor;
      Typeface titleTypeface;
      Typeface subtitleTypeface;
      View elevatedView;
      float elevation;
      // Both branches set every style property, so recycling a holder between selected and
      // unselected rows leaves no stale background, colors, fonts or elevation; selected rows also
      // rise to elevation 8 and use the selected background drawable.
      if(item.isSelected()) {
         background = ContextCompat.getDrawable(this.itemView.getContext(), DrawableIds.selectedRowBackground);
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedTitle);
         subtitleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedSubtitle);
         titleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.selectedTitle);
         subtitleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.standard);
         elevatedView = this.itemView;
         elevation = 8.0F;
      } else {
         background = ContextCompat.getDrawable(this.itemView.getContext(), DrawableIds.rowBackground);
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.title);
         subtitleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.subtitle);
         titleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.standard);
         subtitleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.subtitle);
         elevatedView = this.itemView;
         elevation = 0.0F;
      }

      ViewCompat.setElevation(elevatedView, elevation);
      CardHeaderBinding binding = CardHeaderBinding.bind(this.itemView);
      ImageView flagView = binding.iconImage;
      Intrinsics.checkNotNullExpressionValue(flagView, "countryFlagImageView");
      // Loads the flag into the icon image view from the location's country code alone.
      FlagLoader.load(flagView, item.getLocation().getCountryCode());
      binding.titleText.setText(item.getLocation().getName());
      binding.titleText.setTextColor(titleColor);
      binding.titleText.setTypeface(titleTypeface);
      binding.subtitleText.setText(subtitle);
      binding.subtitleText.setTextColor(subtitleColor);
      binding.subtitleText.setTypeface(subtitleTypeface);
      // The background is set on the whole itemView, so the selected drawable covers the entire
      // row and not just the text.
      this.itemView.setBackground(background);
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      // Ignore repeated taps within half a second.
      io.reactivex.Observable clicks = com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      // The handler holds this holder, so item and adapter position are read at click time rather
      // than captured now.
      final kotlin.jvm.functions.Function1 clickHandler = new CountryClickHandler(callback, this);
      io.reactivex.disposables.Disposable subscription = clicks.subscribe(value -> dispatchClick(clickHandler, value));
      Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
      this.disposable = subscription;
   }

   public ServerCityRow getItem() {
      ServerCityRow current = this.item;
      ServerCityRow result = current;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("item");
         result = null;
      }

      return result;
   }

   public void setItem(ServerCityRow item) {
      // Null is rejected here, so item stays null only until the first bind or setItem.
      Intrinsics.checkNotNullParameter(item, "<set-?>");
      this.item = item;
   }
}
