package app.serverlist;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the server list: the fastest-location placeholder, a country or a city. key() names
 * the row whatever its flags.
 */
public abstract class ServerRow {
   private ServerRow() {
   }

   public ServerRow(DefaultConstructorMarker marker) {
      this();
   }

   public abstract int key();

   public abstract boolean isSelected();

   public abstract void setSelected(boolean selected);

   public abstract boolean isExpanded();

   public abstract void setExpanded(boolean expanded);
}
