/*
 * Sends a request to the given URI and reports success only for a 2xx status. Any I/O failure is
 * passed to the controller's error logger and counted as a failure.
 */
package measurement;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadHandler {
    final UploadController controller;

    public UploadHandler(UploadController controller) {
        this.controller = controller;
    }

    // An HTTP GET; true when the server answers 2xx.
    boolean send(String uri) {
        try {
            // A malformed URI throws MalformedURLException, which is an IOException, so it also
            // ends in the catch and returns false.
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                int code = connection.getResponseCode();
                return code >= 200 && code < 300;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            controller.logger().errors.logValue(e, "Trigger uri upload failed");
            return false;
        }
    }
}
