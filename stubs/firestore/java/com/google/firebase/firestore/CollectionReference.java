// Stand-in for Cloud Firestore's CollectionReference: document(id) and get() (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public DocumentReference document(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be null or empty.");
        }
        return new DocumentReference(name, id);
    }

    /** Every document of the collection; none when the collection is missing. */
    public Task<QuerySnapshot> get() {
        // Each call reads the local data file again instead of querying a service; an entry that
        // is not a JSON object fails the task.
        return FirebaseFirestore.call(() -> {
            List<DocumentSnapshot> documents = new ArrayList<>();
            JsonObject collection = FirebaseFirestore.readCollection(name);
            if (collection != null) {
                for (Map.Entry<String, JsonElement> e : collection.entrySet()) {
                    documents.add(new DocumentSnapshot(e.getKey(), e.getValue().getAsJsonObject()));
                }
            }
            return new QuerySnapshot(documents);
        });
    }
}
