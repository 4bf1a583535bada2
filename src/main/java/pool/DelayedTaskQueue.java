package pool;

import app.dispatch.DispatchRunnable;
import tasks.DelayedTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Pooled tasks; kind 17 evicts idle ones past keep-alive or beyond maxIdle. */
public class DelayedTaskQueue {
    public final ArrayDeque<DelayedTask> tasks = new ArrayDeque<>();
    public final long keepAliveNanos;
    public final int maxIdle;
    public boolean cleanupRunning;
    private final Executor executor;

    public DelayedTaskQueue(Executor executor, int maxIdle, long keepAliveNanos) {
        this.executor = executor;
        this.maxIdle = maxIdle;
        this.keepAliveNanos = keepAliveNanos;
    }

    public synchronized void add(DelayedTask task) {
        if (!cleanupRunning) {
            cleanupRunning = true;
            executor.execute(new DispatchRunnable(this, 17));
        }
        tasks.add(task);
    }

    /** Drops the task's cleared user references; returns how many remain. */
    public int pruneAndCount(DelayedTask task, long now) {
        task.users.removeIf(user -> user.get() == null);
        return task.users.size();
    }
}
