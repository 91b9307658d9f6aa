// Stand-in for a Firebase Cloud Messaging internal task (obfuscated; not served): runs the work it is given.
package com.google.firebase.messaging;

public final class v_2 implements Runnable {
    private final Runnable work;

    public v_2(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
