/*
 * Binds a ServerCityRow to the city row layout, styling the title and elevation by selection and
 * turning throttled clicks into RowCallback calls through CityClickHandler. bind stores the row
 * and the click subscription, unbind disposes that subscription, and getItem throws
 * UninitializedPropertyAccessException until bind or setItem has run.
 */
package app.serverlist;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import app.res.ColorIds;
import app.res.FontIds;
import app.res.LayoutIds;

import viewbinding.SubtitleBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CityViewHolder extends ServerRowHolder {
   private io.reactivex.disposables.Disposable disposable;
   public ServerCityRow item;

   public CityViewHolder(ViewGroup parent) {
      super(parent, LayoutIds.serverCityItem);
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Starting with an already-disposed Disposable lets unbind run before any bind without a
      // null check, since disposing it again has no effect.
      io.reactivex.disposables.Disposable initial = io.reactivex.disposables.Disposables.disposed();
      Intrinsics.checkNotNullExpressionValue(initial, "disposed(...)");
      this.disposable = initial;
   }

   /**
    * Static bridge from the subscribe lambda to the handler; each click event is passed through
    * unchanged.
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
      int titleColor;
      Typeface titleTypeface;
      View elevatedView;
      float elevation;
      // Selected rows get the selected title color and font and an elevation of 8; others get the
      // plain title style and 0, which also clears elevation left on a recycled view.
      if(item.isSelected()) {
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedTitle);
         titleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.selectedTitle);
         elevatedView = this.itemView;
         elevation = 8.0F;
      } else {
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.title);
         titleTypeface = ResourcesCompat.getFont(this.itemView.getContext(), FontIds.standard);
         elevatedView = this.itemView;
         elevation = 0.0F;
      }

      ViewCompat.setElevation(elevatedView, elevation);
      SubtitleBinding binding = SubtitleBinding.bind(this.itemView);
      binding.textView.setText(item.getLocation().getName());
      binding.textView.setTextColor(titleColor);
      binding.textView.setTypeface(titleTypeface);
      View view = this.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      // Ignore repeated taps within half a second.
      io.reactivex.Observable clicks = com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      // The handler keeps this holder, not the item, so a click reports whatever item and position
      // the holder has when tapped.
      final kotlin.jvm.functions.Function1 clickHandler = new CityClickHandler(callback, this);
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
      // Null is rejected here, so item is null only before the first bind or setItem.
      Intrinsics.checkNotNullParameter(item, "<set-?>");
      this.item = item;
   }
}
