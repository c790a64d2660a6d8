/*
 * Ending scene that stretches a 631x351 picture to the 800x480 screen and draws two lines of white
 * text over it. upDate holds the scene for 80 updates and then fades it. When the fade finishes,
 * the scene resets itself, sets canvasIndex to 3 and switches to canvas 2.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

//剧情
public class JieJu
{
  Bitmap jjIm;
  
  public JieJu()
  {
    this.jjIm = Tools.createBitmapByJpg("piantou/8");
  }
  
  int alp = 255;
  int t = 0;
  
  public void render(Canvas g, Paint paint)
  {
    paint.setTextSize(30);
    paint.setColor(0xffffffff);
    paint.setAlpha(this.alp);
    Tools.paintImage(g, this.jjIm, 0, 0, 0, 0, 631, 351, 800, 480, paint);
    g.drawText("\u6751\u5e84\u6062\u590d\u4e86\u5f80\u65e5\u7684\u7965\u548c.", 10, 100, paint);
    g.drawText("\u53ea\u8981\u6709\u6211\u5728,\u5c31\u4e0d\u4f1a\u518d\u8ba9\u6751\u5e84\u53d7\u5230\u4f24\u5bb3\u3002", 10, 150, paint);
    paint.reset();
  }
  
  //停留一段时间后淡出并返回
  public void upDate()
  {
    this.t++;
    if (this.t > 80)
    {
      // 255 falls by 5 to exactly 0, so the fade lasts 51 updates.
      this.alp -= 5;
      if (this.alp <= 0)
      {
        this.alp = 255;
        this.t = 0;
        MC.get().canvasIndex = 3;
        MC.get().changeCanvas(2);
      }
    }
  }
}
