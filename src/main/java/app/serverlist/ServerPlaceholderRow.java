/*
 * A list row carrying only selected and expanded flags and no location.
 */
package app.serverlist;

public final class ServerPlaceholderRow extends ServerRow {
   private boolean expanded;
   private boolean selected;

   public ServerPlaceholderRow(boolean selected, boolean expanded) {
      super(null);
      this.selected = selected;
      this.expanded = expanded;
   }

   @Override
   public int key() {
      // A fixed constant, so every placeholder row reports the same key regardless of its flags.
      return -1051492973;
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
   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   @Override
   public void setSelected(boolean selected) {
      this.selected = selected;
   }
}
