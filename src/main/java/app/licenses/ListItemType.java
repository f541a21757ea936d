/*
 * Maps the list's two row kinds to view type ints, item 0 and footer 1.
 */
package app.licenses;

enum ListItemType {
    Item(0),
    Footer(1);

    private final int viewType;

    ListItemType(int i) {
        this.viewType = i;
    }

    public final int getViewType() {
        return this.viewType;
    }
}
