package app.algebra.nav;

import android.os.Bundle;

import f.s.k_2;

/**
 * Navigation args that carry only a destination id and no extra arguments.
 */
public final class IdNavArgs implements k_2 {
    public final int destinationId;

    public IdNavArgs(int destinationId) {
        this.destinationId = destinationId;
    }

    @Override
    public int b() {
        return this.destinationId;
    }

    @Override
    public Bundle a() {
        // A new empty bundle is returned on every call.
        return new Bundle();
    }
}
