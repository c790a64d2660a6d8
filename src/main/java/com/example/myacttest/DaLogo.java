/*
 * Splash image drawn full screen for 200 frames. After that it switches canvasIndex to 0, and
 * because t is clamped at 200, every later update sets it to 0 again.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class DaLogo
{
  Bitmap lIm = Tools.createBitmapByJpg("piantou/chaoxilogo");

  int alp = 0;
  int t;

  public void render(Canvas g, Paint paint)
  {
    Tools.paintImage(g, this.lIm, 0.0F, 0.0F, 0, 0, 800, 480, 800.0F, 480.0F, paint);
  }

  public void update() {
    this.t += 1;
    if (this.t > 200) {
      this.t = 200;
      MC.get().canvasIndex = 0;
    }
  }
}
