/*
 * Drop whose pickup adds lv to MC.get().users.qianghua. It shares the bounce, spin and fade logic
 * of the other drops and, like the gold drop, needs no bag space. render labels it with lv
 * followed by the stone word, coloured by pz, while it lies in state 0.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

public class Belnotor5 extends Wupin {

	int slotIndex;
	int verticalSpeed;
	int angle;
	int alpha;

	public Belnotor5(int _id, float _x, float _y, float _z, int _lv,
			int _pz) {
		super(_id, _x, _y, _z, _lv, _pz);
		icoIm = MC.get().wm.wp5Im;
		verticalSpeed = 0;
		angle = 0;
		alpha = 255;
		z = -10;
		verticalSpeed = -20;
		getName();
		setR();
	}

	@Override
	public void render(Canvas g, Paint paint) {
		// setColor below replaces alpha, so this value reaches only the icon when state is 1.
		paint.setAlpha(alpha);
		if (state == 0) {
			paint.setColor(Color.BLACK);
			g.drawRect(x - name.length() * 5 - MC.get().cx_2, y - 38
					- MC.get().cy + z, x + name.length() * 8
					- MC.get().cx_2, y - 18 - MC.get().cy
					+ z, paint);
			paint.setAlpha(alpha);
			paint.setTextSize(20);
			switch (pz) {
			case 0:
				paint.setColor(Color.WHITE);
				break;
			case 1:
				paint.setColor(0xFF00A2FF);
				break;
			case 2:
				paint.setColor(0xFFFF00ff);
			}
			g.drawText(name, x - name.length() * 5 - MC.get().cx_2, y
					- 20 - MC.get().cy + z, paint);
		}
		Tools.paintByAngel(g, icoIm, x - MC.get().cx_2, y
				- MC.get().cy, z, 25, 19, angle, paint);
		paint.reset();
	}

	@Override
	public void upDate() {
		setR();
		switch (state) {
		case 0:// 停留在地面（减速降落）
			// Airborne frames add 4 to verticalSpeed; from the -20 launch, z peaks at -70 and
			// lands on the twelfth frame.
			if (z < 0) {
				angle += 30;
				if (angle >= 360) {
					angle -= 360;
				}
				z += verticalSpeed;
				verticalSpeed += 4;
			} else {
				z = 0;
				verticalSpeed = 0;
				angle = 0;
			}
			break;
		case 1:// 拣起后上浮淡出
			z -= 10;
			alpha -= 60;
			if (alpha <= 0) {
				alpha = 0;
				// 更新数据
				destroy();
			}
			break;
		}
	}

	@Override
	public void destroy() {
		// Adds lv stones, matching the label: lv 12 adds 12.
		MC.get().users.qianghua += lv;
		isOver = true;
	}

	@Override
	public void jianqi() {
		// Pickup always succeeds; the fade starts without checking inventory.
		state = 1;
	}

	public void getName() {
		name = this.lv + " 洗炼石";
	}

	public void setR() {
		wpr.set((int) x - 25 - MC.get().cx_2, (int) y - 20,
				(int) x + 25 - MC.get().cx_2, (int) y + 10
						- MC.get().cy);
	}

}
