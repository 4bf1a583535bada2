package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.dispatch.DispatchRunnable;
import rpc.PendingCall;
import session.BundleSender;
import session.SessionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: does the host's part and prints what happened. It asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // 1. A record written in the parcel layout, read back through the project's creator.
        Bundle params = new Bundle();
        params.putString("screen", "home");
        Parcel parcel = Parcel.obtain();
        new SessionEvent("app_open", new BundleSender(params), "example", 1700000000000L).writeToParcel(parcel, 0);
        System.out.println("wrote a SessionEvent block of " + parcel.dataSize() + " bytes");
        parcel.setDataPosition(0);
        SessionEvent event = (SessionEvent) SessionEvent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("read back: name=" + event.name + " source=" + event.source + " time=" + event.time
                + " params.screen=" + event.params.bundle.getString("screen"));

        // 2. One DispatchRunnable posted to a real Handler: kind 24 times out a pending call.
        PendingCall call = new PendingCall();
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(call, 24), 5000);
        System.out.println("posted kind 24; call complete before the delay: " + call.isComplete());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        System.out.println("after 5 s: complete=" + call.isComplete() + " failure=" + call.failure);
    }
}
