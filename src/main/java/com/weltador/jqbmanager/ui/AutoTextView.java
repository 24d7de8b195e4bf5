/*
 * Single-line TextView that, when auto zoom is on, shrinks its text at draw time until it fits the
 * available width. onMeasure records the width limit, and onDraw restores the starting size and
 * steps it down one unit at a time. Auto zoom defaults to on and can be set from XML or by
 * setIsAutoZoom.
 */
package com.weltador.jqbmanager.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weltador.jqbmanager.R;

@SuppressLint("AppCompatCustomView")
public class AutoTextView extends TextView{

    /**
     * 0 means not captured yet; the first onDraw stores the text size, and each later draw starts
     * again from it so the shrinking is not compounded.
     */
    private float defaultTextSize = 0;
    private int maxWidth;
    private boolean isAutoZoom;

    public AutoTextView(Context context) {
        super(context);
        initAttrs(null);
    }

    public AutoTextView(Context context,@Nullable AttributeSet attrs){
        super(context,attrs);
        initAttrs(attrs);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs){
        //默认只能单行显示
        setSingleLine(true);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutoZoomTextView);
        isAutoZoom = typedArray.getBoolean(0,true);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width is recorded; otherwise maxWidth stays 0 and onDraw falls back to
        // the view's width, which it then keeps.
        int specModModel = MeasureSpec.getMode(widthMeasureSpec);
        //布局宽度模式
        if (specModModel == MeasureSpec.AT_MOST){
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();

        if (defaultTextSize == 0){
            defaultTextSize = getTextSize();
        }

        float textSize = defaultTextSize;
        paint.setTextSize(textSize);

        if (isAutoZoom){
            if (maxWidth == 0) {
                maxWidth = getWidth();
            }
            float wantWidth = paint.measureText(getText().toString());

            float maxWidhtExceptPadding = maxWidth - getPaddingLeft() - getPaddingRight();

            // Example: maxWidth 200, padding 10 on each side and font spacing 20 give a limit of
            // 200 - 20 - 40 = 140; text measuring 170 is shrunk one unit per pass until it
            // measures 140 or less, or the size reaches 1.
            while (textSize > 1 && wantWidth > (maxWidhtExceptPadding - 2 * paint.getFontSpacing())){
                textSize -= 1;

                // Sets the paint directly rather than calling setTextSize.
                paint.setTextSize(textSize);

                wantWidth = paint.measureText(getText().toString());
            }
        }
        super.onDraw(canvas);
    }

    public boolean isAutoZoom(){
        return isAutoZoom;
    }

    public void setIsAutoZoom(boolean isAutoZoom){
        this.isAutoZoom = isAutoZoom;
    }
}
