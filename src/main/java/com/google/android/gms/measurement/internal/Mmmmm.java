/*
 * Base for components that are initialized at most once. The full path runs the overridable setup
 * hook. The short path skips the hook and goes ahead only when the abstract check returns false.
 * Both paths notify an inherited object and then set the flag that the guard method tests before
 * any work.
 */
package com.google.android.gms.measurement.internal;

abstract class Mmmmm extends Uu {
    // Set once initialization has completed; guards against a second run.
    private boolean Illlllllllllllllllllllllllll;

    Mmmmm(Kkkkkkkkkkkkkkkkkkkkkkkk parent) {
        super(parent);
        Illllllllllllllllllllllllllll.Illllllllllllllllllll();
    }

    protected abstract boolean Illlllllllllllll();

    protected void Illlllllllllllllll() {
    }

    public final void Illllllllllllllllll() {
        if (this.Illlllllllllllllllllllllllll) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook runs before the flag is set, so an exception thrown by the hook leaves the
        // component uninitialized and the call can be made again.
        Illlllllllllllllll();
        Illllllllllllllllllllllllllll.Illllllllllllllllllllll();
        this.Illlllllllllllllllllllllllll = true;
    }

    // Marks the component initialized without running the setup hook, but only when the subclass check returns false.
    public final void Illlllllllllllllllll() {
        if (this.Illlllllllllllllllllllllllll) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!Illlllllllllllll()) {
            Illllllllllllllllllllllllllll.Illllllllllllllllllllll();
            this.Illlllllllllllllllllllllllll = true;
        }
    }

    protected final void Illllllllllllllllllll() {
        if (!Illllllllllllllll()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    final boolean Illllllllllllllll() {
        return this.Illlllllllllllllllllllllllll;
    }
}
