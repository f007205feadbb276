package com.soltenix.app.temp;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This ThreadFactory is to start thread with a given priority. Application can
 * use this to avoid competition with the UI thread.
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final String mName;
    private final AtomicInteger mNumber = new AtomicInteger();
    private final int mPriority;
    
    public PriorityThreadFactory(String name, int priority) {
        mName = name;
        mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Threads are named name-0, name-1 and so on. The counter is atomic because newThread may
        // be called concurrently.
        return new Thread(r, mName + '-' + mNumber.getAndIncrement()) {
            @Override
            public void run() {
                // setThreadPriority affects the calling thread, so it must run here, on the new
                // thread, before the task.
                android.os.Process.setThreadPriority(mPriority);
                super.run();
            }
        };
    }
}
