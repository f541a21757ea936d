/*
 * A city entry in the server list, with mutable selected and expanded flags and a fixed
 * CityLocation. key identifies the row from location text alone, while equals and hashCode also
 * compare both flags, so a toggled row keeps its key but no longer equals its earlier state.
 */
package app.serverlist;

import app.location.CityLocation;

import kotlin.jvm.internal.Intrinsics;

public final class ServerCityRow extends ServerRow {
   private boolean expanded;
   private final CityLocation location;
   private boolean selected;

   public ServerCityRow(boolean selected, boolean expanded, CityLocation location) {
      super(null);
      Intrinsics.checkNotNullParameter(location, "location");
      this.selected = selected;
      this.expanded = expanded;
      this.location = location;
   }

   @Override
   public int key() {
      // Builds one string from name, country code and detail, then takes its String hash.
      return (this.location.getName() + this.location.getCountryCode() + this.location.getDetail()).hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ServerCityRow)) {
         return false;
      } else {
         ServerCityRow row = (ServerCityRow)other;
         if(this.selected != row.selected) {
            return false;
         } else if(this.expanded != row.expanded) {
            return false;
         } else if(!Intrinsics.areEqual(this.location, row.location)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final CityLocation getLocation() {
      return this.location;
   }

   @Override
   public boolean isExpanded() {
      return this.expanded;
   }

   @Override
   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public int hashCode() {
      // Uses the same three fields as equals, combined with the usual multiply-by-31 scheme, so
      // equal rows hash alike.
      return (Boolean.hashCode(this.selected) * 31 + Boolean.hashCode(this.expanded)) * 31 + this.location.hashCode();
   }

   @Override
   public void setExpanded(boolean expanded) {
      // Changing a flag changes equals and hashCode, so a row held in a hash-based set or map
      // would not be found under its earlier hash.
      this.expanded = expanded;
   }

   @Override
   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public String toString() {
      boolean selected = this.selected;
      boolean expanded = this.expanded;
      CityLocation location = this.location;
      StringBuilder builder = new StringBuilder();
      builder.append("ServerCityRow(isSelected=");
      builder.append(selected);
      builder.append(", isExpanded=");
      builder.append(expanded);
      builder.append(", location=");
      builder.append(location);
      builder.append(")");
      return builder.toString();
   }
}
