/*
 * Completes RPC callbacks and sends payload-free transactions through a client's transactor, with
 * kind choosing the behaviour. accept casts its arguments to a ClientHolder and an
 * RpcResponseHandler. Kind 0 completes with null and kind 1 with TRUE. Kinds 2 and above first
 * send a transaction (code 2002 for kind 2, 2004 otherwise) and then complete with TRUE. writeVoid
 * ignores kind and always sends code 2010.
 */
package app.bridge;

import android.os.Parcel;

import client.BaseClient;
import ipc.ParcelSink;
import parcel.ParcelHelper;
import remote.ResultAcceptor;
import tasks.RpcResponseHandler;

public final class ClientCallbacks implements ResultAcceptor, VoidWriter {
    public static final ClientCallbacks VOID_RESULT = new ClientCallbacks(0);
    public static final ClientCallbacks TRUE_RESULT = new ClientCallbacks(1);
    public static final ClientCallbacks ACK_RESULT = new ClientCallbacks(2);
    public static final ClientCallbacks ACK_RESULT_ALT = new ClientCallbacks(3);
    public static final ClientCallbacks ACK_RESULT_ALT2 = new ClientCallbacks(4);
    /**
     * Chooses the branch in accept. The five shared constants cover 0 to 4, and kinds 3 and 4 take
     * the same default branch.
     */
    public final int kind;

    public ClientCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object client, Object callback) {
        BaseClient holder = (ClientHolder) client;
        RpcResponseHandler handler = (RpcResponseHandler) callback;
        switch (this.kind) {
            case 0:
                handler.complete(null);
                break;
            case 1:
                handler.complete(Boolean.TRUE);
                break;
            case 2:
                ParcelSink transactor = holder.getTransactor();
                Parcel obtainParcel = transactor.obtainParcel();
                // Each transaction writes a leading int 1, then opens a block and closes it at
                // once, so the block carries no fields.
                obtainParcel.writeInt(1);
                int beginBlock = ParcelHelper.beginBlock(obtainParcel, 20293);
                ParcelHelper.finishBlock(obtainParcel, beginBlock);
                transactor.transact(obtainParcel, 2002);
                // The handler is completed only after transact returns; if transact throws, this
                // method never completes the handler.
                handler.complete(Boolean.TRUE);
                break;
            default:
                ParcelSink transactor2 = holder.getTransactor();
                Parcel obtainParcel2 = transactor2.obtainParcel();
                obtainParcel2.writeInt(1);
                int beginBlock2 = ParcelHelper.beginBlock(obtainParcel2, 20293);
                ParcelHelper.finishBlock(obtainParcel2, beginBlock2);
                transactor2.transact(obtainParcel2, 2004);
                handler.complete(Boolean.TRUE);
                break;
        }
    }

    @Override
    public void writeVoid(ClientHolder holder) {
        ParcelSink transactor = holder.getTransactor();
        Parcel obtainParcel = transactor.obtainParcel();
        obtainParcel.writeInt(1);
        int beginBlock = ParcelHelper.beginBlock(obtainParcel, 20293);
        ParcelHelper.finishBlock(obtainParcel, beginBlock);
        transactor.transact(obtainParcel, 2010);
    }
}
