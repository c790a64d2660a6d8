/*
 * Plays an intro cutscene as a state machine that upDate advances once per tick and render draws.
 * Seven images pan left under a black overlay whose alpha alp fades out and back in between
 * pictures. Meanwhile, lines from says are typed out one character every two ticks and then faded.
 * state picks the step: text-over-black steps alternate with image steps, and setWenzi loads each
 * next line and restarts the typing counters. The final step and a tap on the skip label in
 * touchUp both finish through the same MC.get() assignments, and reset must run before playback
 * because it sets skipAlp and the first line.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cx.tools.Tools;

//片头
public class PianTou {
	/**
	 * Seven intro pictures; fi indexes the one drawn.
	 */
	Bitmap ptIm[] = new Bitmap[7];
	/**
	 * Alpha of the pulsing skip label, cycling from 120 up to 255 in steps of 2.
	 */
	int skipAlp;
	int state;
	int fi;
	/**
	 * Alpha of the full-screen black overlay: 255 hides the image, 0 shows it fully.
	 */
	int alp;
	/**
	 * Horizontal draw offset of the image, decremented each tick for a leftward pan and set back
	 * to 0 whenever fi changes.
	 */
	int x;
	int t;
	String says[][];
	String sayDazi[];
	/**
	 * Typewriter counters: k characters of sayDazi are shown, k grows on every even kt tick and
	 * stops at kmax, the line length.
	 */
	int k, kt, kmax;
	/**
	 * Counts completed-line ticks before the text starts fading.
	 */
	int waitT;
	int sAlp;
	public PianTou() {
		ptIm[0] = Tools.createBitmapByJpg("piantou" + "/" + "1");
		ptIm[1] = Tools.createBitmapByJpg("piantou" + "/" + "2");
		ptIm[2] = Tools.createBitmapByJpg("piantou" + "/" + "3");
		ptIm[3] = Tools.createBitmapByJpg("piantou" + "/" + "4");
		ptIm[4] = Tools.createBitmapByJpg("piantou" + "/" + "5");
		ptIm[5] = Tools.createBitmapByJpg("piantou" + "/" + "6");
		ptIm[6] = Tools.createBitmapByJpg("piantou" + "/" + "7");
		// Each row holds one line split into single characters, so k counts characters shown; the
		// trailing numbers are the row lengths that become kmax.
		says = new String[9][];
		says[0] = new String[] { "美", "满", "的", "家", "庭", ".", ".", ".", "." };// 9
		says[1] = new String[] { "我", "也", "曾", "拥", "有", ".", ".", "." };// 8
		says[2] = new String[] { "直", "到", "那", "一", "天", ".", ".", ".", "." };// 9
		says[3] = new String[] { "龙", "魔", "族", "来", "夺", "取", "我", "族", "之", "宝", "--", "三",
				"色", "魔", "石" };// 15
		says[4] = new String[] { "父", "亲", "带", "领", "着", "族", "人", "与", "龙", "魔", "族", "拼",
				"死", "抵", "抗", "！", "！", "！" };// 18
		says[5] = new String[] { "然", "而", "，", "把", "力", "量", "都", "封", "印", "进", "魔", "石", "中",
				"的", "族", "人", "，", "根", "本", "无", "法", "与", "他", "们", "抗", "衡", "." };// 27
		says[6] = new String[] { "我", "只", "能", "眼", "睁", "睁", "的", "看", "着", "族", "人", "死", "去" };// 13
		says[7] = new String[] { "复", "仇", "！", "！", "！", "是", "我", "活", "下", "去", "唯", "一", "的", "信",
				"念" };// 15
		says[8] = new String[] { "现", "在", "的", "我", "已", "不", "再", "是", "曾", "经", "的", "那", "个", "手", "无", "缚",
				"鸡", "之", "力", "的", "孩", "子", "我", "要", "为", "族", "人", "而", "战", "！", "！", "！", "！" };// 33
		// Start on the first text step with the overlay fully black and the text fully opaque.
		state = -1;
		fi = 0;
		alp = 255;
		x = 0;
		t = 0;
		waitT = 0;
		sAlp = 255;
	}

	public void reset() {
		state = -1;
		fi = 0;
		alp = 255;
		t = 0;
		x = 0;
		sayFi = 0;
		waitT = 0;
		sAlp = 255;
		skipAlp = 120;
		// setWenzi also clears k, kt, waitT and sAlp; kt being 0 lets state -1 start the music on
		// the next tick.
		setWenzi(says[0]);
	}

	public void render(Canvas g, Paint paint) {
		// The image is drawn shifted by x, then the black overlay at alpha alp covers the 800x480
		// screen.
		Tools.paintImage(g, ptIm[fi], x, 0, 0, 0, 631, 351, 1000, 480, paint);
		paint.setColor(Color.BLACK);
		paint.setAlpha(alp);
		g.drawRect(0, 0, 800, 480, paint);
		paint.reset();
		paint.setAntiAlias(true);
		// Text-over-black steps draw with sAlp from an x base of 60 or 160; text-over-image steps
		// use 255-alp, so their text fades in as the overlay fades out. Steps 3, 7, 8, 10 and 11
		// draw no text.
		switch (state) {
		case -1:
		case 1:
		case 5:
		case 9:
		case 13:
			paint.setColor(Color.WHITE);
			paint.setTextSize(25);
			paint.setAlpha(sAlp);
			// Characters 0 to 20 go on the first row at y 190; each further band of 20 drops 40
			// pixels and starts from x 160, e.g. i 25 lands at 160+5*25 = 285, y 230. The longest
			// line, 33 characters, fills only two rows.
			for (int i = 0; i < k; i++){
				if(i>120){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-120)*25, 430, paint);
					}
				}else if(i>100){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-100)*25, 390, paint);
					}
				}else if(i>80){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-80)*25, 350, paint);
					}
				}else if(i>60){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-60)*25, 310, paint);
					}
				}else if(i>40){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-40)*25, 270, paint);
					}
				}else if(i>20){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 160+(i-20)*25, 230, paint);
					}
				}else{
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 60+i*25, 190, paint);
					}
				}
			}
			paint.reset();
			break;
		case 0:
		case 2:
		case 4:
		case 6:
		case 12:
			paint.setColor(Color.WHITE);
			paint.setTextSize(25);
			paint.setAlpha(255-alp);
			// Same rows as above, but every row starts from x 90.
			for (int i = 0; i < k; i++) {
				if(i>120){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-120)*25, 430, paint);
					}
				}else if(i>100){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-100)*25, 390, paint);
					}
				}else if(i>80){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-80)*25, 350, paint);
					}
				}else if(i>60){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-60)*25, 310, paint);
					}
				}else if(i>40){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-40)*25, 270, paint);
					}
				}else if(i>20){
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+(i-20)*25, 230, paint);
					}
				}else{
					if(sayDazi[i]!=null){
						g.drawText(sayDazi[i], 90+i*25, 190, paint);
					}
				}
			}
			paint.reset();
			break;
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(30);
		paint.setAlpha(skipAlp);
		// Placed at x 650, y 60, inside the region touchUp treats as a skip tap.
		g.drawText("跳过动画", 650, 60, paint);
		paint.reset();
	}

	public void upDate() {
		skipAlp+=2;
		if (skipAlp > 255) {
			skipAlp = 120;
		}
		switch (state) {
		case -1:
			// kt is 0 only right after setWenzi, so the music starts once, as the first line
			// begins.
			if (kt == 0) {
				MC.get().sound.playMusic(1);
			}
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
				}
			}
			// Once waitT passes 20, the text fades 20 per tick; from 255 it drops below 50 on the
			// 11th tick (35). The overlay then fades 10 per tick until it clears and step 0 begins
			// on the first image.
			if (waitT > 20) {
				sAlp-=20;
				if(sAlp<50){
					if(sAlp<=0)
						sAlp=0;
					x--;
					alp -= 10;
					if (alp <= 0) {
						alp = 0;
						t = 0;
						state = 0;
						setWenzi(says[1]);
					}
				}
			}
			break;
		// Image step: text types and fades on its own schedule while the image pans. Once t passes
		// 40 and x passes -80, the overlay fades back to black, and at full black fi moves to the
		// next image and x returns to 0.
		case 0:// 1图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
					if(waitT>30){
						sAlp-=20;
						if(sAlp<50){
							if(sAlp<=0)
								sAlp=0;
						}
					}
				}
			}
			x--;
			fi = 0;
			t++;
			if (t > 40 && x < -80) {
				// The clamp stops the pan at -200 while the overlay is still fading in.
				if (x <= -200) {
					x = -200;
				}
				alp += 10;
				if (alp >= 255) {
					alp = 255;
					state = 1;
					fi = 1;
					t = 0;
					x = 0;
					setWenzi(says[2]);
				}
			}
			break;
		case 1:// 2图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
				}
			}
			// Same text-then-fade sequence as state -1, but waiting for waitT to pass 30.
			if (waitT > 30) {
				sAlp-=20;
				if(sAlp<50){
					if(sAlp<=0)
						sAlp=0;
					x--;
					alp -= 10;
					if (alp <= 0) {
						alp = 0;
						t = 0;
						state = 2;
						setWenzi(says[3]);
					}
				}
			}
			break;
		case 2:// 2图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
					if(waitT>30){
						sAlp-=20;
						if(sAlp<50){
							if(sAlp<=0)
								sAlp=0;
						}
					}
				}
			}
			x--;
			fi = 1;
			t++;
			if (t > 80 && x < -80) {
				if (x <= -200) {
					x = -200;
				}
				alp += 10;
				if (alp >= 255) {
					alp = 255;
					state = 3;
					fi = 2;
					t = 0;
					x = 0;
				}
			}
			break;
		// Fades from black to the new image with no text, then step 4 loads the next line.
		case 3:// 3图
			x--;
			alp -= 10;
			if (alp <= 0) {
				alp = 0;
				t = 0;
				state = 4;
				setWenzi(says[4]);
			}
			break;
		case 4:// 3图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
					if(waitT>30){
						sAlp-=20;
						if(sAlp<50){
							if(sAlp<=0)
								sAlp=0;
						}
					}
				}
			}
			x--;
			fi = 2;
			t++;
			if (t > 50 && x < -80) {
				if (x <= -200) {
					x = -200;
				}
				// This fade-in steps by 30, reaching 255 in 9 ticks instead of 26.
				alp += 30;
				if (alp >= 255) {
					alp = 255;
					state = 5;
					fi = 3;
					t = 0;
					x = 0;
					setWenzi(says[5]);
				}
			}
			break;
		case 5:// 4图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
				}
			}
			if (waitT > 30) {
				sAlp-=20;
				// This step waits for sAlp to drop below 30 rather than 50.
				if(sAlp<30){
					if(sAlp<=0)
						sAlp=0;
					x--;
					alp -= 10;
					if (alp <= 0) {
						alp = 0;
						t = 0;
						state = 6;
						setWenzi(says[6]);
					}
				}
			}
			break;
		case 6:// 4图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
					if(waitT>30){
						sAlp-=20;
						if(sAlp<50){
							if(sAlp<=0)
								sAlp=0;
						}
					}
				}
			}
			x--;
			fi = 3;
			t++;
			if (t > 40 && x < -100) {
				if (x <= -200) {
					x = -200;
				}
				alp += 10;
				if (alp >= 255) {
					alp = 255;
					state = 7;
					fi = 4;
					t = 0;
					x = 0;
				}
			}
			break;
		// No setWenzi here; the next line is only loaded when step 8 ends.
		case 7:// 5图
			x--;
			alp -= 10;
			if (alp <= 0) {
				alp = 0;
				t = 0;
				state = 8;
			}
			break;
		case 8:// 5图
			x--;
			fi = 4;
			t++;
			if (t > 40 && x < -80) {
				if (x <= -200) {
					x = -200;
				}
				alp += 10;
				if (alp >= 255) {
					alp = 255;
					state = 9;
					fi = 5;
					t = 0;
					x = 0;
					setWenzi(says[7]);
				}
			}
			break;
		case 9:// 6图
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
				}
			}
			if (waitT > 30) {
				sAlp-=20;
				if(sAlp<50){
					if(sAlp<=0)
						sAlp=0;
					x--;
					alp -= 10;
					if (alp <= 0) {
						alp = 0;
						t = 0;
						state = 10;
					}
				}
			}
			break;
		case 10:// 6图
			x--;
			fi = 5;
			t++;
			if (t > 40 && x < -80) {
				if (x <= -200) {
					x = -200;
				}
				alp += 10;
				if (alp >= 255) {
					alp = 255;
					state = 11;
					fi = 6;
					t = 0;
					x = 0;
				}
			}
			break;
		case 11:// 7图
			x--;
			alp -= 10;
			if (alp <= 0) {
				alp = 0;
				t = 0;
				state = 12;
				setWenzi(says[8]);
			}
			break;
		// Last picture: after the text fades, t counts 40 more ticks, then the overlay fades to
		// black and step 13 ends the intro.
		case 12:// 7图
			fi = 6;
			kt++;
			if (kt % 2 == 0) {
				k++;
				if (k >= kmax) {
					k = kmax;
					waitT++;
				}
			}
			if (waitT > 30) {
				sAlp-=20;
				if(sAlp<50){
					if(sAlp<=0)
						sAlp=0;
					t++;
					if (t > 40) {
						alp += 10;
						if (alp >= 255) {
							alp = 255;
							state = 13;
						}
					}
				}
			}
			break;
		// Runs on every tick while state stays 13, performing the same assignments as a skip tap.
		case 13:
			MC.get().sound.pauseMusic(1);
			MC.get().sound.playMusic(0);
			if(MC.get().users.shizhuang==1){
				MC.get().canvasIndex=3;
			}else{
				MC.get().canvasIndex=-3;
			}
			MC.get().bz.state = 1;
			MC.get().bzS = 0;
			break;
		}
	}

	int sayFi;

	public void touchUp(float _x, float _y) {
		// The tap region covers the skip label drawn at 650, 60.
		if (_x > 650 && _y < 100) {
			MC.get().sound.pauseMusic(1);
			MC.get().sound.playMusic(0);
			if(MC.get().users.shizhuang==1){
				MC.get().canvasIndex=3;
			}else{
				MC.get().canvasIndex=-3;
			}
			MC.get().bz.state = 1;
			MC.get().bzS = 0;
		}
	}

	/**
	 * Switches to a new line and restarts the typewriter, with k and kt at 0, waitT cleared and
	 * the text at full alpha.
	 */
	public void setWenzi(String[] s) {
		sayDazi = s;
		kmax = sayDazi.length;
		k = 0;
		kt = 0;
		waitT = 0;
		sAlp = 255;
	}
}
