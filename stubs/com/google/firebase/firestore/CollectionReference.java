// Stand-in for a Firestore collection: keeps the added objects in memory.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public final class CollectionReference {
    private final List<Object> documents = new ArrayList<>();

    public synchronized void add(Object document) {
        // Kept in memory only; Firestore's add returns a Task and writes remotely.
        documents.add(document);
    }

    public synchronized List<Object> getDocuments() {
        return new ArrayList<>(documents);
    }
}
