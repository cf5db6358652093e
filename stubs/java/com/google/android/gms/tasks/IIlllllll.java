// Stand-in (stubs): the direct executor Play services tasks uses internally, missing from the tree's gms copy.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Runs each command on the calling thread.
 */
final class IIlllllll implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
