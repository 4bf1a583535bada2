package measurement;

// A task run on the worker after a delay.
public class ScheduledTask {
    final EventLogger worker;
    final Runnable task;

    public ScheduledTask(EventLogger worker, Runnable task) {
        this.worker = worker;
        this.task = task;
    }

    public void schedule(long delayMillis) {
        worker.handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        worker.handler.removeCallbacks(task);
    }
}
