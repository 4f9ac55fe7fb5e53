package collect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the view-model providers by class name for ViewModelFactoryMap.
 */
public final class MapBuilder {
    public final Map<String, Object> contents;

    public MapBuilder(int expectedSize) {
        this.contents = new LinkedHashMap<>(Math.max(expectedSize, 16));
    }

    public MapBuilder put(String key, Object value) {
        contents.put(key, value);
        return this;
    }
}
