/*
 * Base for floating numbers placed at x, y and z with a value in blood. Subclasses draw with dxIm
 * and set isOver when they are done.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class DiaoXue
{
  float x;
  float y;
  float z;
  boolean isOver = false;
  int blood;
  Bitmap[] dxIm;

  public DiaoXue(float _x, float _y, float _z, int _blood)
  {
    this.z = _z;
    this.x = _x;
    this.y = _y;
    this.blood = _blood;
  }

  public abstract void render(Canvas paramCanvas, Paint paramPaint);

  public abstract void upDate();

  public abstract void destroy();
}
