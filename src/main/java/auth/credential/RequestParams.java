/*
 * Holds a name with its parameter map; the map is stored as passed.
 */
package auth.credential;

import java.util.Map;

public final class RequestParams {
    public final String name;
    public final Map<String, Object> params;

    public RequestParams(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
