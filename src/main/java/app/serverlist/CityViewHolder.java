package app.serverlist;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.h_2;
import androidx.core.view.t0_2;

import app.res.ColorIds;
import app.res.FontIds;
import app.res.LayoutIds;

import viewbinding.SubtitleBinding;

import jd.k_2;

import java.util.concurrent.TimeUnit;

/**
 * Binds a city row. Only the title text, colour, font and elevation depend on selection.
 */
public final class CityViewHolder extends ServerRowHolder {
   private ac.b_2 disposable;
   public ServerCityRow item;

   public CityViewHolder(ViewGroup parent) {
      super(parent, LayoutIds.serverCityItem);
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
    * Both branches set colour, font and elevation so a recycled holder loses the styling of its
    * previous row.
    */
   public void bind(final ServerCityRow item, final ServerRowHolder.RowCallback callback) {
      k_2.f(item, "item");
      k_2.f(callback, "callback");
      this.setItem(item);
      int titleColor;
      Typeface titleTypeface;
      View elevatedView;
      float elevation;
      if(item.isSelected()) {
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.selectedTitle);
         titleTypeface = h_2.g(this.itemView.getContext(), FontIds.selectedTitle);
         elevatedView = this.itemView;
         // Selected rows rise to elevation 8. Unselected rows are reset to 0.
         elevation = 8.0F;
      } else {
         titleColor = ContextCompat.getColor(this.itemView.getContext(), ColorIds.title);
         titleTypeface = h_2.g(this.itemView.getContext(), FontIds.standard);
         elevatedView = this.itemView;
         elevation = 0.0F;
      }

      t0_2.x0(elevatedView, elevation);
      SubtitleBinding binding = SubtitleBinding.bind(this.itemView);
      binding.textView.setText(item.getLocation().getName());
      binding.textView.setTextColor(titleColor);
      binding.textView.setTypeface(titleTypeface);
      View view = this.itemView;
      k_2.e(view, "itemView");
      // Ignore repeated taps within half a second.
      wb.o_2 clicks = l8.a_2.a(view).O(500L, TimeUnit.MILLISECONDS).D(zb.a_2.a());
      final id.l_2 clickHandler = new CityClickHandler(callback, this);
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
