package vn.garraren.taxi.thinhhung.activity;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;

/**
 * The SCC card scanner (ViTaiKhoanActivity's IntentIntegrator): zxing's capture screen with a small
 * square viewfinder.
 */
public class SmallQRCaptureActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        DecoratedBarcodeView barcodeView = super.initializeContent();
        int side = MainActivity.getPixelsFromDp(this, 200.0F);
        barcodeView.getBarcodeView().setFramingRectSize(new Size(side, side));
        return barcodeView;
    }
}
