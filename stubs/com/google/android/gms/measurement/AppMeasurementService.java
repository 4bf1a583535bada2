// Stand-in for the measurement service host (not here): keeps the session details it is sent (code 2) and hands back the trigger URIs it was given (code 3).
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.parcel.ParcelCreator;
import session.SessionDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementService extends Service {
    public final List<SessionDetails> sessions = new CopyOnWriteArrayList<>();
    public final ArrayList<String> triggerUris = new ArrayList<>();

    final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 2) {
                sessions.add((SessionDetails) new ParcelCreator(25).createFromParcel(data));
            } else if (code == 3) {
                reply.writeStringList(triggerUris);
            } else {
                return super.onTransact(code, data, reply, flags);
            }
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
