/*
 * Each constant supplies apply, which paints over a frame that already holds the image;
 * ImageProAsync looks a constant up by name and applies it to every frame.
 */
package theme;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The effects a video's frames can take.
 */
public enum Themes {
    /** A light sheen: a white band fading in and out across the frame's diagonal. */
    Shine3 {
        @Override
        public void apply(Canvas canvas, int width, int height) {
            Paint paint = new Paint();
            // The gradient runs from the top-left corner to the bottom-right. Null positions space
            // the three colours evenly, so the band peaks at the centre.
            paint.setShader(new LinearGradient(0, 0, width, height,
                    new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, width, height, paint);
        }
    };

    public abstract void apply(Canvas canvas, int width, int height);
}
