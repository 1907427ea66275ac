// Stand-in for the ad SDK's class registry: keeps the classes registered.
package app.ads.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ClassRegistry {
    public static final Set<Class<?>> CLASSES = Collections.synchronizedSet(new HashSet<>());

    public static void register(Class<?> type) {
        CLASSES.add(type);
    }
}
