// Stand-in for the remote service host the app.bridge requests go to (not here): a Binder that reads and keeps each request.
package host;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reader.ParcelReader;

public class RemoteServiceStub extends Binder {
    /** Field types by code, indexed by field id (id 1 first): B callback block (its binder), S string, I int, L long; others carry none. */
    private static final Map<Integer, String> LAYOUT = Map.of(2007, "BSI", 2009, "SI", 2012, "BL");
    /** Each request received: its code, then each field's id and value, in arrival order. */
    public final List<List<Object>> received = new ArrayList<>();

    public RemoteServiceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(getInterfaceDescriptor());
        data.readInt(); // the leading 1
        String types = LAYOUT.getOrDefault(code, "");
        List<Object> request = new ArrayList<>(List.of(code));
        int end = ParcelReader.readObjectHeader(data);
        while (data.dataPosition() < end) {
            int header = data.readInt();
            request.add(header & 0xFFFF);
            request.add(switch (types.charAt((header & 0xFFFF) - 1)) {
                case 'B' -> {
                    ParcelReader.readSize(data, header);
                    ParcelReader.readObjectHeader(data);
                    yield ParcelReader.readIBinder(data, data.readInt());
                }
                case 'S' -> ParcelReader.readString(data, header);
                case 'I' -> ParcelReader.readInt(data, header);
                default -> ParcelReader.readLong(data, header);
            });
        }
        ParcelReader.finishObjectHeader(data, end);
        received.add(request);
        reply.writeNoException();
        return true;
    }
}
