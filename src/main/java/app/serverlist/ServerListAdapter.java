/*
 * RecyclerView adapter that keeps its own copy of the rows. It picks one of four view types for
 * each position from the row's class, and for a city also from the row before it. It then creates
 * a matching holder and binds it. Every click goes to the single RowCallback along with the
 * position and the row. When a view is recycled, its holder is unbound so it drops its listeners.
 */
package app.serverlist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.FlagLoader;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;

import com.velvivia.consumervpn.R;

import java.util.ArrayList;
import java.util.List;

import viewbinding.CardHeaderBinding;

/**
 * The server list's rows: the fastest location, the countries, and the cities. A city that opens
 * its country's run of cities shows the flag and the country (CountryViewHolder); the cities after
 * it in the same country show the name alone (CityViewHolder).
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerRowHolder> {
   /**
    * View type ids. onCreateViewHolder maps any value other than COUNTRY, FIRST_CITY and CITY to
    * the fastest-row holder, FASTEST included.
    */
   private static final int FASTEST = 0;
   private static final int COUNTRY = 1;
   private static final int FIRST_CITY = 2;
   private static final int CITY = 3;

   private final List<ServerRow> rows = new ArrayList<>();
   private final ServerRowHolder.RowCallback callback;

   public ServerListAdapter(ServerRowHolder.RowCallback callback) {
      this.callback = callback;
   }

   /**
    * Clears the adapter's own list and then copies the given rows into it, so later changes to the
    * caller's list show only after another setRows call. notifyDataSetChanged redraws every row
    * because no diff is computed.
    */
   public void setRows(List<ServerRow> rows) {
      this.rows.clear();
      this.rows.addAll(rows);
      notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return rows.size();
   }

   /**
    * Example: rows [fastest, US city, US city, DE city] give FASTEST, FIRST_CITY, CITY,
    * FIRST_CITY. The second US city follows a city of the same country. The DE city follows a city
    * of another country. Any row that is neither a country nor a city counts as FASTEST.
    */
   @Override
   public int getItemViewType(int position) {
      ServerRow row = rows.get(position);
      if (row instanceof ServerCountryRow) {
         return COUNTRY;
      }
      if (!(row instanceof ServerCityRow)) {
         return FASTEST;
      }
      // Position 0 has no previous row. Null fails the instanceof check below, so a city at the
      // top, or right after a country row, is FIRST_CITY.
      ServerRow previous = position > 0 ? rows.get(position - 1) : null;
      boolean sameCountry = previous instanceof ServerCityRow && ((ServerCityRow) previous).getLocation().getCountryCode()
            .equals(((ServerCityRow) row).getLocation().getCountryCode());
      return sameCountry ? CITY : FIRST_CITY;
   }

   @Override
   public ServerRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
         case COUNTRY:
            return new CountryRowHolder(parent);
         case FIRST_CITY:
            return new CountryViewHolder(parent);
         case CITY:
            return new CityViewHolder(parent);
         default:
            return new FastestRowHolder(parent);
      }
   }

   /**
    * Dispatches on the holder's class rather than on the view type. The casts hold because
    * CountryViewHolder and CityViewHolder are created only for city rows, and every other holder
    * is a PlainRowHolder.
    */
   @Override
   public void onBindViewHolder(ServerRowHolder holder, int position) {
      ServerRow row = rows.get(position);
      if (holder instanceof CountryViewHolder) {
         ((CountryViewHolder) holder).bind((ServerCityRow) row, callback);
      } else if (holder instanceof CityViewHolder) {
         ((CityViewHolder) holder).bind((ServerCityRow) row, callback);
      } else {
         ((PlainRowHolder) holder).bind(row, callback);
      }
   }

   @Override
   public void onViewRecycled(ServerRowHolder holder) {
      holder.unbind();
   }

   /**
    * Rows that take a plain click: the fastest location and the countries.
    */
   abstract static class PlainRowHolder extends ServerRowHolder {
      PlainRowHolder(ViewGroup parent, int layoutId) {
         super(parent, layoutId);
      }

      /**
       * The background is set from the selection flag on every bind because reused views keep
       * their old state. The listener reads getAdapterPosition when the click happens, so the
       * position is current even if rows have moved. The row, however, is the one captured at bind
       * time.
       */
      void bind(ServerRow row, RowCallback callback) {
         itemView.setBackgroundResource(row.isSelected() ? DrawableIds.selectedRowBackground : DrawableIds.rowBackground);
         itemView.setOnClickListener(v -> callback.onRowClick(v, getAdapterPosition(), row));
      }

      /**
       * Resolves the color resource into a color value through the item's context, picking the
       * selected or normal title color.
       */
      int titleColor(ServerRow row) {
         return ContextCompat.getColor(itemView.getContext(), row.isSelected() ? ColorIds.selectedTitle : ColorIds.title);
      }

      /**
       * Removing the listener stops a recycled view from holding on to the callback and the old
       * row.
       */
      @Override
      public void unbind() {
         itemView.setOnClickListener(null);
      }
   }

   static final class FastestRowHolder extends PlainRowHolder {
      FastestRowHolder(ViewGroup parent) {
         // Reuses the city item layout rather than a layout of its own.
         super(parent, LayoutIds.serverCityItem);
      }

      @Override
      void bind(ServerRow row, RowCallback callback) {
         super.bind(row, callback);
         // The cast requires that the city item layout's root view is a TextView. The text is
         // fixed and does not come from the row.
         TextView text = (TextView) itemView;
         text.setText(R.string.servers_fastest);
         text.setTextColor(titleColor(row));
      }
   }

   static final class CountryRowHolder extends PlainRowHolder {
      CountryRowHolder(ViewGroup parent) {
         super(parent, LayoutIds.serverCountryItem);
      }

      @Override
      void bind(ServerRow row, RowCallback callback) {
         super.bind(row, callback);
         ServerCountryRow country = (ServerCountryRow) row;
         // Binds the existing itemView each time, so the child views are looked up again on every
         // bind instead of being cached in the holder.
         CardHeaderBinding binding = CardHeaderBinding.bind(itemView);
         FlagLoader.load(binding.iconImage, country.getLocation().getCountryCode());
         binding.titleText.setText(country.getLocation().getCountryName());
         binding.titleText.setTextColor(titleColor(row));
         // getQuantityString picks the plural form for cityCount and also formats the same number
         // into the text; for example, 3 gives the several-cities form with 3 filled in.
         binding.subtitleText.setText(itemView.getContext().getResources().getQuantityString(R.plurals.servers_city_count, country.getCityCount(), country.getCityCount()));
      }
   }
}
