// Stand-in for an outside holder whose getItemList() gives the holder of its item list.
package values;

public final class ItemListOwner {
    private final ItemList items;

    public ItemListOwner(ItemList items) {
        this.items = items;
    }

    public ItemList getItemList() {
        return items;
    }
}
