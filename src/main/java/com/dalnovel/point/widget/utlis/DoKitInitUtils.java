/*
 * Holds a static Companion singleton exposing doDoKitInit as the callers' entry point.
 */
package com.dalnovel.point.widget.utlis;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DoKitInitUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final void doDoKitInit() {
            Intrinsics.areEqual("release", "release");
        }

        /**
         * The marker argument only sets this constructor apart, letting the static field pass
         * null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
