/*
 * Floating damage number that rises and fades out, then marks itself finished.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class DiaoXue1 extends DiaoXue
{
  int alp;

  public DiaoXue1(float _x, float _y, float _z, int _boold)
  {
    super(_x, _y, _z, _boold);
    this.dxIm = MC.get().dxm.numIm;
    this.alp = 255;
  }

  public void render(Canvas g, Paint paint) {
    paint.setAlpha(this.alp);
    int mb = this.blood;
    int mvx = 0;
    // Digits are drawn right to left, 20 apart. A value of 0 or less draws only the sign image.
    while (mb > 0) {
      if ((mb % 10 >= 0) && (mb % 10 <= 9)) {
        Tools.paintImage(g, this.dxIm[(mb % 10)], this.x + mvx - MC.get().cx_2, this.y - MC.get().cy + this.z, 0, 0, 23, 24, 23.0F, 24.0F, paint);
      }

      mb /= 10;
      mvx -= 20;
    }
    // trailing sign image left of the digits
    Tools.paintImage(g, this.dxIm[10], this.x + mvx - MC.get().cx_2, this.y - MC.get().cy + this.z, 0, 0, 23, 24, 23.0F, 24.0F, paint);
    paint.reset();
  }

  public void upDate()
  {
    // Rises 6 per frame. Alpha goes 255, 240, 225, 210, 195, 180, so it ends after 5 frames.
    this.z -= 6.0F;
    this.alp -= 15;
    if (this.alp <= 180) {
      this.alp = 150;
      destroy();
    }
  }
  public void destroy() {
    this.isOver = true;
  }
}
