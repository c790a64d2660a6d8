/*
 * Full-screen black fade between rounds. It fades to black at 30 alpha per frame, then spends one
 * frame bumping smallCount and resetting the hero, world and effects. It then fades back and
 * switches canvasIndex to 19 or 20 depending on how many rounds have passed.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Cross
{
  int state;
  int alp;

  public Cross()
  {
    this.state = 0;

    this.alp = 0;
  }

  public void reset() {
    this.state = 0;
    this.alp = 0;
  }

  public void render(Canvas g, Paint paint) {
    paint.setColor(-16777216);
    paint.setAlpha(this.alp);
    g.drawRect(0.0F, 0.0F, 800.0F, 480.0F, paint);
    paint.reset();
  }

  public void upDate() {
    switch (this.state) {
    case 0:
      // Reaches 255 in 9 frames: 30 × 9 = 270, which is clamped.
      this.alp += 30;
      if (this.alp >= 255) {
        this.alp = 255;
        this.state = 1;
      }
      break;
    case 1:
      // This branch runs for exactly one frame, so each reset happens once per transition.
      MC.get().npcm.smallCount += 1;
      MC.get().npcm.shua = 0;
      MC.get().hero.reset();
      MC.get().wm.reset();
      MC.get().txm.reset();
      this.state = 2;
      break;
    case 2:
      this.alp -= 30;
      if (this.alp <= 0) {
        this.alp = 0;
        reset();
        if (MC.get().npcm.smallCount > 1) {
          MC.get().sound.pauseMusic(2);
          MC.get().canvasIndex = 19;
        } else {
          MC.get().canvasIndex = 20;
        }
      }
      break;
    }
  }
}
