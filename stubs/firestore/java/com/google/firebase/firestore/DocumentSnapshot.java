// Stand-in for Cloud Firestore's DocumentSnapshot: getId() and getString(field).
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final String id;
    private final JsonObject fields;

    DocumentSnapshot(String id, JsonObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** Null for a missing document or field; a value that is not a string gives its JSON text. */
    public String getString(String field) {
        JsonElement value = fields == null ? null : fields.get(field);
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) return value.getAsString();
        return value.toString();
    }
}
