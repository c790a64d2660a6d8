/*
 * Shows a panel with a background and a claim button whose drawn size pulses as upDate moves px
 * between -9 and 12. TouchUp either sets MC.get().canvasIndex to 3 or calls MID.get().jifei3(),
 * depending on where the tap lands.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class ShiZhuangLibao {
    Bitmap szIm;
    Bitmap lingquIm;
    int px;
    int s;

    public ShiZhuangLibao() {
        szIm = Tools.createBitmapByStream("shizhuanglibao");
        lingquIm = Tools.createBitmapByStream("lq");
    }

    public void render(android.graphics.Canvas canvas, android.graphics.Paint paint)
    {
        Tools.paintImage(canvas, szIm, 79, 18, 0, 0, 621, 442, 642, 444, paint);
        // Shifting by -px/2 while stretching by px keeps the button centred; at px=12 it spans x
        // 414..612.
        Tools.paintImage(canvas, lingquIm, 420-px/2, 120-px/2, 0, 0, 186, 67, 186+px, 67+px, paint);
    }
    public void upDate()
    {
        // pulse the claim button between growing and shrinking
        switch (s)
        {
            // From px=0, growing by 3 reaches 12 before s flips, and shrinking reaches -9 before
            // it flips back.
            case 0:
                px+=3;
                if (px>9)
                {
                    s=1;
                }
                break;
            case 1:
                px-=3;
                if (px<-6)
                {
                    s=0;
                }
                break;
        }
    }

    public void TouchUp(float _x, float _y)
    {
        if (_x > 620 && _x < 732 && _y > 10 && _y < 138) {
            MC.get().canvasIndex = 3;
        }
        else if (_x > 380 && _x < 617 && _y > 100 && _y < 230)
        {
            MID.get().jifei3();
        }
    }
}
