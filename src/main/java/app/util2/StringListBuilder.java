package app.util2;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view-model class names that ActivityComponent hands to Hilt as its keys.
 */
public final class StringListBuilder {
    public final List<String> items;

    public StringListBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public StringListBuilder add(String item) {
        items.add(item);
        return this;
    }
}
