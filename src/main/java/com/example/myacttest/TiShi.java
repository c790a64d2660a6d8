/*
 * Runs a scripted camera sweep while still updating NPCs and the hero and drawing every scene
 * layer. It pans cx_2 out by 20 per update to 300, holds for 16 updates and pans back. It then
 * resets and sets canvasIndex to 20.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TiShi {
	public TiShi(){
		reset();
	}
	int state;
	int t;
	public void reset() {
		state=0;
		t=0;
		MC.get().cx_2=0;
		
	}
	
	public void render(Canvas g, Paint paint) {
		MC.get().map.render(g, paint);
		MC.get().kz.render(g, paint);
		MC.get().z.render(g, paint);
		MC.get().xt.render(g, paint);
		// render2 draws after the sprite layers and ui draws last, so the HUD sits on top.
		MC.get().map.render2(g, paint);
		MC.get().ui.render(g, paint);
	}
	
	public void upDate() {
		MC.get().npcm.upDate();
		MC.get().hero.upDate();
		switch (state) {
		case 0:
			// The t == 0 check plays music 3 only once, on the first update after reset.
			if (t==0) {
				t++;
				MC.get().sound.playMusic(3);
			}
			MC.get().cx_2+=20;
			if (MC.get().cx_2>=300) {
				state=1;
				t=0;
			}
			break;
		case 1:
			t++;
			if (t>15) {
				state=2;
			}
			break;
		case 2:
			MC.get().cx_2-=20;
			if (MC.get().cx_2<=10) {
				state=3;
				MC.get().cx_2=0;
			}
			break;
		case 3:
			reset();
			MC.get().canvasIndex=20;
			break;
		}
	}
	
	

}
