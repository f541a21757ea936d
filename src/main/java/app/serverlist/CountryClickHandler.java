/*
 * Turns a click on a country row into a RowCallback.onRowClick call, reading the holder's
 * itemView, adapter position and item at click time so a recycled holder reports its current row.
 */
package app.serverlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class CountryClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final ServerRowHolder.RowCallback callback;
   final CountryViewHolder holder;

   CountryClickHandler(ServerRowHolder.RowCallback callback, CountryViewHolder holder) {
      super(1);
      this.callback = callback;
      this.holder = holder;
   }

   public final void invoke(Unit unit) {
      ServerRowHolder.RowCallback rowCallback = this.callback;
      View view = this.holder.itemView;
      Intrinsics.checkNotNullExpressionValue(view, "itemView");
      rowCallback.onRowClick(view, this.holder.getAdapterPosition(), this.holder.getItem());
   }

   @Override
   public Object invoke(Object value) {
      // The generic invoke casts the click event to Unit, delegates to the typed invoke, and
      // returns Unit.INSTANCE.
      this.invoke((Unit)value);
      return Unit.INSTANCE;
   }
}
