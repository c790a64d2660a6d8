/*
 * Combo counter. addComb is called for each hit: it adds to the count and slides the label in from
 * x 600 to 570. After 30 frames with no new hit, delComb records the best combo in attMax and
 * hides the display by setting alpha to 0.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Comb {
  int x;
  int state;
  int t;
  Bitmap[] combnum = new Bitmap[10];
  Bitmap combatt;
  int attNum;
  int attMax;
  int alp;

  public Comb() {
    this.combnum[0] = Tools.createBitmapByStream("ui/comb/comb0");
    this.combnum[1] = Tools.createBitmapByStream("ui/comb/comb1");
    this.combnum[2] = Tools.createBitmapByStream("ui/comb/comb2");
    this.combnum[3] = Tools.createBitmapByStream("ui/comb/comb3");
    this.combnum[4] = Tools.createBitmapByStream("ui/comb/comb4");
    this.combnum[5] = Tools.createBitmapByStream("ui/comb/comb5");
    this.combnum[6] = Tools.createBitmapByStream("ui/comb/comb6");
    this.combnum[7] = Tools.createBitmapByStream("ui/comb/comb7");
    this.combnum[8] = Tools.createBitmapByStream("ui/comb/comb8");
    this.combnum[9] = Tools.createBitmapByStream("ui/comb/comb9");

    this.combatt = Tools.createBitmapByStream("ui/comb/combatt");
  }

  public void render(Canvas g, Paint paint) {
    paint.setAlpha(this.alp);
    int q = 0;
    int _attNum = this.attNum;
    // draw the combo count digit by digit, right to left
    while (_attNum != 0) {
      Tools.paintImage(g, this.combnum[(_attNum % 10)], this.x + q, 180.0F, 0, 0, 31, 36, 31.0F, 36.0F, paint);
      q -= 31;
      _attNum /= 10;
    }

    Tools.paintImage(g, this.combatt, this.x + 40, 180.0F, 0, 0, 143, 36, 143.0F, 36.0F, paint);
    paint.reset();
  }

  public void upDate() {
    switch (this.state) {
    case 0:
      break;
    case 1:
      this.alp = 255;
      this.x -= 13;
      // Takes 3 frames: 600, 587, 574, then 561, which is clamped to 570.
      if (this.x < 570) {
        this.x = 570;
        this.state = 2;
      }break;
    case 2:
      // Any new hit resets t through addComb, which keeps the combo alive.
      this.t += 1;
      if (this.t > 30)
        delComb();
      break;
    case 3:
      this.alp = 0;
    }
  }

  public void addComb() {
    this.attNum += 1;
    this.t = 0;
    this.x = 600;
    this.state = 1;
  }

  public void delComb() {
    if (this.attNum > this.attMax) this.attMax = this.attNum;
    this.attNum = 0;
    this.state = 3;
  }
}
