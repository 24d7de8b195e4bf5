// Stand-in for the camera QR screen com.google.zxing.activity.CaptureActivity (a device). Instead
// of a camera frame it takes a picture of the code: the intent's data URI, a path or URI string in
// EXTRA_IMAGE, or an image picked on its screen. zxing core decodes it; the text goes back as
// "qr_scan_result" with result code RESULT_CODE.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    public static final int RESULT_CODE = 0xA1;
    public static final String EXTRA_RESULT = "qr_scan_result";
    public static final String EXTRA_IMAGE = "qr_image";
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        Button pick = new Button(this);
        pick.setText("从相册选择二维码");
        pick.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        root.addView(hint);
        root.addView(pick);
        setContentView(root);
        Uri image = getIntent().getData();
        String extra = getIntent().getStringExtra(EXTRA_IMAGE);
        if (image == null && extra != null) {
            image = extra.contains("://") ? Uri.parse(extra) : Uri.fromFile(new java.io.File(extra));
        }
        if (image != null) {
            handle(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            handle(data.getData());
        }
    }

    private void handle(Uri image) {
        String text = decode(image);
        if (text == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_CODE, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    /** Decodes the code in the image, or returns null when there is none or it can't be read. */
    public String decode(Uri image) {
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
