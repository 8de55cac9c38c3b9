package vn.garraren.taxi.thinhhung.pickerimage;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** What PickImageDialog asks of the screen that shows it. */
public interface PickImageDialogInterface {

    /** Keep the file the camera writes to. */
    void holdRecordingFile(Uri imageFileUri, File imageFile);

    /** Start the camera or gallery for a result. */
    void handleIntent(Intent intent, int requestCode);

    void uploadPickedImage(File imageFile);
}
