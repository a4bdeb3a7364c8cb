package com.mirerio.stagmobile;

import java.lang.reflect.Field;

/**
 * The controller link's singletons outlive a test; tests start from new ones.
 */
public final class Singletons {
    private Singletons() {
    }

    public static void reset(Class<?>... types) throws ReflectiveOperationException {
        for (Class<?> type : types) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
