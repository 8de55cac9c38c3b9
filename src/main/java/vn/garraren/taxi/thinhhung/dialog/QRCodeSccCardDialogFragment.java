/*
 * Shows the stored SCC JSON as a QR image in a dialog. zxing encodes the text into a square bit
 * matrix 300dp wide, that matrix becomes a bitmap, and a plain ImageView showing it is the
 * dialog's whole content. The context and JSON come from the constructor and are used only when
 * the view is created.
 */
package vn.garraren.taxi.thinhhung.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import vn.garraren.taxi.thinhhung.activity.MainActivity;

/**
 * Shows a saved SCC card's QR code: the card's request JSON, as it was scanned.
 */
public class QRCodeSccCardDialogFragment extends DialogFragment {

    private Context mContext;
    private String bodySccJson;

    public QRCodeSccCardDialogFragment(Context context, String bodySccJson) {
        this.mContext = context;
        this.bodySccJson = bodySccJson;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView qrCode = new ImageView(mContext);
        // The size is converted from dp to pixels, so the code has the same physical size at any
        // screen density.
        int side = MainActivity.getPixelsFromDp(mContext, 300.0F);
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(bodySccJson, BarcodeFormat.QR_CODE, side, side);
            qrCode.setImageBitmap(new BarcodeEncoder().createBitmap(bitMatrix));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCode;
    }
}
