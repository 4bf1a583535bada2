package processor;

/** The service whose work kind 16 delivers, and the Handler kind 15 is posted to. */
public class ServiceRef {
    public final Object service;
    public final Object handler;

    public ServiceRef(Object service, Object handler) {
        this.service = service;
        this.handler = handler;
    }
}
