/*
 * Navigation directions carrying only an action id: getActionId returns the id given at
 * construction, and getArguments builds a new empty Bundle on each call.
 */
package app.algebra.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class IdNavArgs implements NavDirections {
    public final int destinationId;

    public IdNavArgs(int destinationId) {
        this.destinationId = destinationId;
    }

    @Override
    public int getActionId() {
        return this.destinationId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
