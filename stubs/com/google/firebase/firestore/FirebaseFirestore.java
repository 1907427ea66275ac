// Stand-in for Cloud Firestore: named in-memory collections.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, CollectionReference> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * Unchecked here; real Firestore throws on null or invalid paths.
     */
    public synchronized CollectionReference collection(String name) {
        return collections.computeIfAbsent(name, key -> new CollectionReference());
    }
}
