// Stand-in for a Facebook SDK app-events internal: the task run after the purchases are queried,
// chosen by kind; it keeps its kind and does nothing else.
package com.facebook.appevents;

public final class i_2 implements Runnable {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
