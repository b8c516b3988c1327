/*
 * Makes threads named "lottie-<pool>-thread-<n>". The static counter gives each factory instance
 * the next pool number, and each instance numbers its own threads from 1. Every thread is
 * non-daemon and gets maximum priority.
 */
package lottie;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    public LottieThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        // Uses the security manager's thread group when there is one, otherwise the creating
        // thread's group.
        group = (s != null) ? s.getThreadGroup(  ) : Thread.currentThread(  ).getThreadGroup(  );
        namePrefix = "lottie-" + poolNumber.getAndIncrement() + '-' + "thread" + '-';
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 means no requested size.
        Thread t = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        // New threads inherit daemon status from their creator, so it is cleared here.
        if (t.isDaemon())
            t.setDaemon(false);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
