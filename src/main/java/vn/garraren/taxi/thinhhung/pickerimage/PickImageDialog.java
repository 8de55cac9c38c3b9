/*
 * Offers the camera or the gallery, starts the chosen screen through the delegate, and on its
 * result passes a file in the app's cache dir to delegate.uploadPickedImage. The camera is told to
 * write into cache/avatar.jpg, while a gallery pick is copied into that same file from its content
 * Uri. Calls go showDialog first, then the host forwards the activity result to onActivityResult
 * or onResultCancelled. The imageFile field carries the camera's file between those calls, and
 * resetFiles lets the host put it back.
 */
package vn.garraren.taxi.thinhhung.pickerimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Asks whether to take a picture or pick one from the gallery, then hands the image file to its delegate. */
public class PickImageDialog {

    /**
     * The host must pass these codes back unchanged to onActivityResult, which tells camera from
     * gallery only by them.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    public PickImageDialogInterface delegate;
    private final Activity activity;
    /**
     * Set by takePicture or resetFiles and read when the camera result arrives; null after
     * onResultCancelled.
     */
    private File imageFile;

    public PickImageDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * delegate must be set before this is called, since either choice calls it.
     */
    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Ảnh đại diện")
                .setItems(new String[]{"Chụp ảnh", "Chọn ảnh từ thư viện"}, (dialog, which) -> {
                    if (which == 0) {
                        takePicture();
                    } else {
                        delegate.handleIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                    }
                })
                .show();
    }

    private void takePicture() {
        imageFile = new File(activity.getCacheDir(), "avatar.jpg");
        // The authority is the package name plus ".fileprovider"; FileProvider throws
        // IllegalArgumentException if no provider with that authority covers the cache dir.
        Uri imageFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
        // The delegate gets the file before the camera starts, so the host can hand it back
        // through resetFiles if it loses this dialog's state.
        delegate.holdRecordingFile(imageFileUri, imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        // The camera app writes through the content Uri, so it needs write permission on it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        delegate.handleIntent(intent, REQUEST_CAMERA);
    }

    public void resetFiles(Uri imageFileUri, File imageFile) {
        this.imageFile = imageFile;
    }

    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            delegate.uploadPickedImage(imageFile);
        } else if (requestCode == REQUEST_GALLERY) {
            // Overwrites any earlier avatar.jpg, including one left by the camera.
            File picked = new File(activity.getCacheDir(), "avatar.jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // On a read or write error the user sees a toast and nothing is uploaded.
                Toast.makeText(activity, "Không đọc được ảnh", Toast.LENGTH_LONG).show();
                return;
            }
            delegate.uploadPickedImage(picked);
        }
    }

    /** The camera or gallery came back without a picture: drop the camera's file. */
    public void onResultCancelled() {
        if (imageFile != null) {
            imageFile.delete();
        }
        imageFile = null;
    }
}
