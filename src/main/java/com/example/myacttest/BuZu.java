/*
 * A popup shown while isXianshi is 1. It draws one of two panels, chosen by zt, and a pulsing
 * claim button. A touch on the close area hides the popup. A touch on the button calls one of two
 * MID purchase calls, based on zt, then saves and hides.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class BuZu
{
  Bitmap jbIm = Tools.createBitmapByStream("jb");
  Bitmap xlIm = Tools.createBitmapByStream("xl");
  Bitmap lingquIm = Tools.createBitmapByStream("lingqu");

  int s = 0;
  int px = 0;
  int isXianshi = 0;
  int zt = 0;

  public void reset()
  {
  }

  public void render(Canvas g, Paint paint)
  {
    if (this.isXianshi == 1) {
      switch (this.zt) {
      case 0:
        Tools.paintImage(g, this.jbIm, 190.0F, 90.0F, 0, 0, 420, 286, 420.0F, 286.0F, paint); break;
      case 1:
        Tools.paintImage(g, this.xlIm, 190.0F, 90.0F, 0, 0, 420, 297, 420.0F, 297.0F, paint);
      }

      // px swings between -9 and 12 in steps of 3. The button is drawn at 200+px by 74+px and
      // shifted by px/2, so it pulses about its centre.
      Tools.paintImage(g, this.lingquIm, 320 - this.px / 2, 150 - this.px / 2, 0, 0, 238, 84, 200 + this.px, 74 + this.px, paint);
    }
  }

  public void upDate()
  {
    if (this.isXianshi == 1)
      switch (this.s) {
      case 0:
        this.px += 3;
        if (this.px > 9) {
          this.s = 1;
        }
        break;
      case 1:
        this.px -= 3;
        if (this.px < -6)
          this.s = 0;
      }
  }

  public void touchUp(float _x, float _y)
  {
    if (this.isXianshi == 1) {
      // The close area is the top-right of the panel. The claim area sits over the button.
      if ((_x > 560.0F) && (_x < 630.0F) && (_y > 70.0F) && (_y < 160.0F)) {
    	  
        this.isXianshi = 0;
      }else if ((_x > 320.0F) && (_x < 500.0F) && (_y > 150.0F) && (_y < 230.0F)) {
        if (this.zt == 0) {
          MID.get().jifei8();
        } else {
          MID.get().jifei11();
        }
        MC.get().saveAll();
        this.isXianshi = 0;
      }
    }
  }
}
