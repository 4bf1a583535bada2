/*
 * Checks how client callbacks and request objects send transactions through a ClientHolder to a
 * RemoteServiceStub, which records each call in received as its code followed by alternating field
 * ids and values. The service and holder are fields, so within one case every request lands in the
 * same received list. It also checks CompositeCallback kinds: kind 1 fails once the holder is
 * disconnected, kind 0 stops NFC discovery, kind 2 fails open download handlers, and kind 3
 * launches a PendingIntent for a result. Handlers are expected to complete only after transact
 * returns.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;

import com.google.firebase.storage.StorageException;

import host.RemoteServiceStub;
import intents.IntentLauncher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tasks.RpcResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class BridgeRequestsTest {
    private static final String DESCRIPTOR = "test.IRemoteService";
    private final RemoteServiceStub service = new RemoteServiceStub(DESCRIPTOR);
    /**
     * The holder uses the same descriptor as the stub; a different descriptor makes the stub
     * refuse the call.
     */
    private final ClientHolder holder = new ClientHolder(service, DESCRIPTOR);

    @Test
    public void requestsArriveWithTheirFieldsInOrder() {
        RpcResponseHandler none = new RpcResponseHandler();
        RpcResponseHandler yes = new RpcResponseHandler();
        // VOID_RESULT and TRUE_RESULT complete the handler without any transaction: a null result
        // and TRUE respectively, and received stays empty.
        ClientCallbacks.VOID_RESULT.accept(holder, none);
        ClientCallbacks.TRUE_RESULT.accept(holder, yes);
        assertTrue(none.task.isComplete());
        assertNull(none.task.result);
        assertEquals(Boolean.TRUE, yes.task.result);
        assertTrue(service.received.isEmpty());

        // The handle is written as a field value, so the expected lists compare against this same
        // object.
        CallbackHandle handle = new CallbackHandle(holder);
        ClientCallbacks.ACK_RESULT.accept(holder, new RpcResponseHandler());
        ClientCallbacks.ACK_RESULT_ALT2.accept(holder, new RpcResponseHandler());
        new ClientCallbacks(9).accept(holder, new RpcResponseHandler());
        ClientCallbacks.VOID_RESULT.writeVoid(holder);
        new NameRequest("tag").write(holder, handle);
        new NameRequest("tag").writeVoid(holder);
        new LongRequest(1L << 40).write(holder, handle);
        new NameRequest(null).write(holder, handle);
        new NameRequest(null).writeVoid(holder);
        // ACK_RESULT and ACK_RESULT_ALT2 both send 2004, kind 9 sends 2010, and writeVoid sends
        // 2002 with no fields. NameRequest.write sends handle, name and a trailing field 3 of 0;
        // writeVoid sends the name and field 2 of 0. A null name leaves its field out, for example
        // 2007, 1, handle, 3, 0.
        assertEquals(List.of(List.of(2002), List.of(2004), List.of(2004), List.of(2010),
                List.of(2007, 1, handle, 2, "tag", 3, 0), List.of(2009, 1, "tag", 2, 0),
                List.of(2012, 1, handle, 2, 1L << 40), List.of(2007, 1, handle, 3, 0), List.of(2009, 2, 0)),
                service.received);
    }

    @Test
    public void signedOutClientFailsKind1AndRequests() {
        CallbackHandle handle = new CallbackHandle(holder);
        // While connected, kind 1 completes without error; after disconnect, the same call throws,
        // and the message carries the reason.
        new CompositeCallback(handle, 1).complete(null);
        holder.disconnect("signed out");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new CompositeCallback(handle, 1).complete(null));
        assertTrue(e.getMessage().contains("signed out"));
        // Requests sent through a disconnected holder also throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new NameRequest("tag").writeVoid(holder));
    }

    @Test
    public void handlerCompletesOnlyAfterTransactReturns() {
        RpcResponseHandler handler = new RpcResponseHandler();
        boolean[] openDuringTransact = new boolean[1];
        // The overriding stub records whether the handler is still open when the transaction
        // arrives, which shows that completion happens only after transact returns.
        RemoteServiceStub watching = new RemoteServiceStub(DESCRIPTOR) {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                openDuringTransact[0] = !handler.task.isComplete();
                return super.onTransact(code, data, reply, flags);
            }
        };
        ClientCallbacks.ACK_RESULT.accept(new ClientHolder(watching, DESCRIPTOR), handler);
        assertTrue(openDuringTransact[0]);
        assertEquals(Boolean.TRUE, handler.task.result);

        // The service refuses a request under another descriptor, so transact throws.
        RpcResponseHandler refused = new RpcResponseHandler();
        assertThrows(SecurityException.class,
                () -> ClientCallbacks.ACK_RESULT_ALT.accept(new ClientHolder(service, "other"), refused));
        // A failed transact leaves the handler open and records nothing.
        assertFalse(refused.task.isComplete());
        assertTrue(service.received.isEmpty());
    }

    @Test
    public void nfcAndDownloadKinds() {
        NfcController nfc = new NfcController();
        // With no discovery set, kind 0 does nothing; once discovery is set, it ends up neither
        // enabled nor running.
        new CompositeCallback(nfc, 0).complete(null);
        NfcDiscovery discovery = new NfcDiscovery();
        nfc.discovery = discovery;
        new CompositeCallback(nfc, 0).complete(null);
        assertFalse(discovery.enabled);
        assertFalse(discovery.running);

        RpcResponseHandler open = new RpcResponseHandler();
        RpcResponseHandler done = new RpcResponseHandler();
        done.complete("bytes");
        // Kind 2 fails a handler that is still open with a StorageException of code 8, and leaves
        // an already completed handler with its result and no failure.
        new CompositeCallback(open, 2).complete(null);
        new CompositeCallback(done, 2).complete(null);
        assertEquals(8, ((StorageException) open.task.failure).code);
        assertEquals("bytes", done.task.result);
        assertNull(done.task.failure);
    }

    @Test
    public void pendingIntentStartsForResultOrReportsTheError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        List<Object> errors = new ArrayList<>();
        IntentLauncher.Result result = (code, message, details) -> errors.add(List.of(code, message, details));
        // Kind 3 starts the PendingIntent for a result with request code 11012 and reports no
        // error.
        new CompositeCallback(new IntentLauncher(activity, result), 3).complete(pendingIntent);
        assertEquals(11012, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertTrue(errors.isEmpty());

        Activity refusing = Robolectric.buildActivity(RefusingActivity.class).setup().get();
        // When the launch throws, the result callback receives "ERROR", the exception message and
        // the exception itself.
        new CompositeCallback(new IntentLauncher(refusing, result), 3).complete(pendingIntent);
        List<?> error = (List<?>) errors.get(0);
        assertEquals(List.of("ERROR", "refused"), error.subList(0, 2));
        assertTrue(error.get(2) instanceof IntentSender.SendIntentException);
    }

    /**
     * Stands in as an activity whose intent-sender launch always throws SendIntentException.
     */
    public static class RefusingActivity extends Activity {
        @Override
        public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
                int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
            throw new IntentSender.SendIntentException("refused");
        }
    }
}
