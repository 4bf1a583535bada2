package measurement;

// Kind 0: the service is connected; run the queued tasks against it.
public class ServiceTaskRunnable implements Runnable {
    final ServiceController controller;

    public ServiceTaskRunnable(ServiceController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.service = controller.binder.service;
        for (Runnable task : controller.queue) {
            task.run();
        }
        controller.queue.clear();
    }
}
