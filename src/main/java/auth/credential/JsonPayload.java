/*
 * Abstract model whose subclasses render themselves as a JSONObject.
 */
package auth.credential;

import org.json.JSONObject;

import model.BaseModel;

public abstract class JsonPayload extends BaseModel {
    public abstract JSONObject toJson();
}
