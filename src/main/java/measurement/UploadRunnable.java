/*
 * Holds one UploadController, fixed at construction and exposed as a public final field.
 */
package measurement;

public class UploadRunnable {
    public final UploadController uploadController;

    public UploadRunnable(UploadController uploadController) {
        this.uploadController = uploadController;
    }
}
