// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase.firestore, not served by
// any registry). Documents come from a JSON file of collections,
// {"<collection>": {"<docId>": {field: value}}}, named by the system property firestore.data,
// else stubs/firestore/firestore-data.json; the file is read again on each get().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    // Answers are computed off the main thread; listeners added without an executor still run
    // on the main thread, as play-services-tasks posts them there.
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "firestore-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }

    static <T> Task<T> call(Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** One collection of the data file, or null when the file does not have it. */
    static JsonObject readCollection(String name) throws Exception {
        String path = System.getProperty("firestore.data", "stubs/firestore/firestore-data.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            JsonObject all = new Gson().fromJson(reader, JsonObject.class);
            return all == null || !all.has(name) ? null : all.getAsJsonObject(name);
        }
    }
}
