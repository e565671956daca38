// Stand-in for Cloud Firestore's DocumentReference: get() of one document (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

public class DocumentReference {

    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** A missing document gives a snapshot whose fields are all null. */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.call(() -> {
            JsonObject documents = FirebaseFirestore.readCollection(collection);
            JsonObject fields = documents != null && documents.has(id) ? documents.getAsJsonObject(id) : null;
            return new DocumentSnapshot(id, fields);
        });
    }
}
