/*
 * Custom view that first fills a circle in mColor at mOuterRingAlpha, sized to the smaller side of
 * the view. If a bitmap is set, it then draws that bitmap scaled into a smaller inner circle, so
 * the outer band shows as a ring. Every setter stores its value and calls invalidate to trigger
 * onDraw.
 */
package com.weltador.jqbmanager.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round avatar: the bitmap is drawn in a circle inside an outer ring of the given width, colour
 * and alpha.
 */
public class MyImageView extends View {

    private Bitmap mBitmap;
    /**
     * onDraw subtracts half of this from the radius, so the visible ring is mOuterRing / 2 pixels
     * thick.
     */
    private int mOuterRing;
    private int mColor = Color.WHITE;
    /**
     * Ranges from 0 to 255 and applies only to the outer circle. The bitmap is drawn fully opaque.
     */
    private int mOuterRingAlpha = 255;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setmOuterRing(int outerRing) {
        mOuterRing = outerRing;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setOuterRingAlpha(int alpha) {
        mOuterRingAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        // Clears the shader left over from the last bitmap draw so the outer circle is painted in
        // the plain colour.
        mPaint.setShader(null);
        mPaint.setColor(mColor);
        // Must come after setColor, because setColor also overwrites the paint's alpha.
        mPaint.setAlpha(mOuterRingAlpha);
        canvas.drawCircle(cx, cy, radius, mPaint);
        // For a 200×100 view the radius is 50, and mOuterRing 20 gives an inner radius of 40. The
        // value is clamped at 0, so a ring wider than the view leaves only the outer circle.
        float inner = Math.max(radius - mOuterRing / 2f, 0);
        if (mBitmap == null || inner == 0) {
            return;
        }
        BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Scales the shorter side of the bitmap to the inner diameter, like a centre crop. A
        // 400×300 bitmap with inner 40 gets scale 80/300, which makes it about 106.7×80.
        float scale = 2 * inner / Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap on (cx, cy). Because the scale always covers the circle, the
        // CLAMP edges never show.
        matrix.postTranslate(cx - mBitmap.getWidth() * scale / 2, cy - mBitmap.getHeight() * scale / 2);
        shader.setLocalMatrix(matrix);
        // Resets the alpha because the paint still carries the ring's alpha from the first draw.
        mPaint.setAlpha(255);
        mPaint.setShader(shader);
        canvas.drawCircle(cx, cy, inner, mPaint);
    }
}
