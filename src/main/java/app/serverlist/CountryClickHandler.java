package app.serverlist;

import android.view.View;

import jd.k_2;

import vc.u_2;

/**
 * Click action for a country row. It reports the holder's view, its position and its current item.
 */
final class CountryClickHandler extends jd.l_2 implements id.l_2 {
   final ServerRowHolder.RowCallback callback;
   final CountryViewHolder holder;

   CountryClickHandler(ServerRowHolder.RowCallback callback, CountryViewHolder holder) {
      super(1);
      this.callback = callback;
      this.holder = holder;
   }

   public final void invoke(u_2 unit) {
      ServerRowHolder.RowCallback rowCallback = this.callback;
      View view = this.holder.itemView;
      k_2.e(view, "itemView");
      // Position and item are read when the tap arrives, not captured at bind time.
      rowCallback.onRowClick(view, this.holder.k(), this.holder.getItem());
   }

   @Override
   public Object l(Object value) {
      this.invoke((u_2)value);
      return u_2.a;
   }
}
