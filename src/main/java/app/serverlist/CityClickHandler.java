package app.serverlist;

import android.view.View;

import jd.k_2;

import vc.u_2;

/**
 * Click action for a city row. It reports the holder's view, its position and its current item.
 */
final class CityClickHandler extends jd.l_2 implements id.l_2 {
   final ServerRowHolder.RowCallback callback;
   final CityViewHolder holder;

   CityClickHandler(ServerRowHolder.RowCallback callback, CityViewHolder holder) {
      super(1);
      this.callback = callback;
      this.holder = holder;
   }

   public final void invoke(u_2 unit) {
      ServerRowHolder.RowCallback rowCallback = this.callback;
      View view = this.holder.itemView;
      k_2.e(view, "itemView");
      // Position and item are read when the tap arrives, so they reflect what is bound at that
      // moment.
      rowCallback.onRowClick(view, this.holder.k(), this.holder.getItem());
   }

   @Override
   public Object l(Object value) {
      this.invoke((u_2)value);
      return u_2.a;
   }
}
