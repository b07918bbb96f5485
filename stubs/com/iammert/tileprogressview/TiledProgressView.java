// Stand-in for TiledProgressView (no registry serves it): a bar filled from the left to the
// progress (0-100) in the loading colour over the background colour.
package com.iammert.tileprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TiledProgressView extends View {
    private final Paint paint = new Paint();
    private int progress;
    private int color;
    private int loadingColor;

    public TiledProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setLoadingColorRes(int colorRes) {
        loadingColor = getContext().getColor(colorRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(loadingColor);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
