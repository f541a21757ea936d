/*
 * A country entry in the server list, holding mutable selected, expanded and cityCount values and
 * a fixed CountryServerLocation. key depends only on country name and code, while equals and
 * hashCode compare all four fields, so changing selection, expansion or city count keeps the key
 * but yields a row unequal to its earlier state.
 */
package app.serverlist;

import app.location.CountryServerLocation;

import kotlin.jvm.internal.Intrinsics;

public final class ServerCountryRow extends ServerRow {
   private int cityCount;
   private boolean expanded;
   private final CountryServerLocation location;
   private boolean selected;

   public ServerCountryRow(boolean selected, boolean expanded, int cityCount, CountryServerLocation location) {
      super(null);
      Intrinsics.checkNotNullParameter(location, "location");
      this.selected = selected;
      this.expanded = expanded;
      this.cityCount = cityCount;
      this.location = location;
   }

   @Override
   public int key() {
      // Concatenates country name and country code and hashes the resulting String.
      return (this.location.getCountryName() + this.location.getCountryCode()).hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ServerCountryRow)) {
         return false;
      } else {
         ServerCountryRow row = (ServerCountryRow)other;
         if(this.selected != row.selected) {
            return false;
         } else if(this.expanded != row.expanded) {
            return false;
         } else if(this.cityCount != row.cityCount) {
            return false;
         } else if(!Intrinsics.areEqual(this.location, row.location)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int getCityCount() {
      return this.cityCount;
   }

   public final CountryServerLocation getLocation() {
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
      // Combines the four equals fields in the same order with factor 31, which keeps hashCode
      // consistent with equals.
      return ((Boolean.hashCode(this.selected) * 31 + Boolean.hashCode(this.expanded)) * 31 + Integer.hashCode(this.cityCount)) * 31 + this.location.hashCode();
   }

   public final void setCityCount(int cityCount) {
      // Like the flag setters, this alters hashCode; a row mutated while inside a hash-based set
      // or map is no longer found under its old hash.
      this.cityCount = cityCount;
   }

   @Override
   public void setExpanded(boolean expanded) {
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
      int cityCount = this.cityCount;
      CountryServerLocation location = this.location;
      StringBuilder builder = new StringBuilder();
      builder.append("ServerCountryRow(isSelected=");
      builder.append(selected);
      builder.append(", isExpanded=");
      builder.append(expanded);
      builder.append(", cityCount=");
      builder.append(cityCount);
      builder.append(", location=");
      builder.append(location);
      builder.append(")");
      return builder.toString();
   }
}
