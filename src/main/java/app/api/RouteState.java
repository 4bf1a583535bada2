/*
 * Pairs an int code with an ErrorStatus and a RouteInfo, all final and stored as passed; nothing
 * is checked, so either object may be null.
 */
package app.api;

import app.route.RouteInfo;
import app.status.ErrorStatus;

public class RouteState {
    public final int code;
    public final ErrorStatus status;
    public final RouteInfo route;

    public RouteState(int code, ErrorStatus status, RouteInfo route) {
        this.code = code;
        this.status = status;
        this.route = route;
    }
}
