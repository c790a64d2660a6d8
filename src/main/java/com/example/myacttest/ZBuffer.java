/*
 * Painter's-order drawing by screen y. zb holds 200 pairs [object id, y]. Ids map to the hero (0),
 * NPC slots (1–20), txm slots (21–160), item slots (161–180) and apc (181); 182–199 draw nothing.
 * upData refreshes each y and sorts ascending, and render then draws in that order, so lower-y
 * objects are painted first and appear behind.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ZBuffer {
	int[][] zb;
	public ZBuffer(){
		zb=new int[200][2];
		for(int i=0;i<zb.length;i++){
			zb[i][0]=i;
		}
	}
	int replace=0;
	public void render(Canvas g,Paint paint){
		for(int i=0;i<zb.length;i++){
			if(zb[i][0]==0){
				MC.get().hero.render(g, paint);
			}else{
				if(zb[i][0]<21){
					MC.get().npcm.render(g, paint, zb[i][0]-1);
				}else{
					if(zb[i][0]<161){
						MC.get().txm.render(g, paint, zb[i][0]-21);
					}else{
						if(zb[i][0]<181){
							MC.get().wm.render(g, paint, zb[i][0]-161);
						}else{
							if(zb[i][0]<182&&MC.get().npcm.apc!=null){
								MC.get().npcm.apc.render(g, paint);
							}
						}
					}
				}
			}
		}
	}
	public void upData(){
		for(int i=0;i<zb.length;i++){
			if(zb[i][0]==0){
				zb[i][1]=(int)MC.get().hero.y;
			}else{
				if(zb[i][0]<21){
					// An empty slot keeps its last y, so it still sorts but render draws nothing
					// for it.
					if(MC.get().npcm.npc[zb[i][0]-1]!=null){
						zb[i][1]=(int)MC.get().npcm.npc[zb[i][0]-1].y;
					}
				}else{
					if(zb[i][0]<161){
						if(MC.get().txm.tx[zb[i][0]-21]!=null){
							zb[i][1]=(int)MC.get().txm.tx[zb[i][0]-21].y;
						}
					}else{
						if(zb[i][0]<181){
							if(MC.get().wm.wupin[zb[i][0]-161]!=null){
								zb[i][1]=(int)MC.get().wm.wupin[zb[i][0]-161].y;
							}
						}else{
							if(zb[i][0]<182&&MC.get().npcm.apc!=null){
								zb[i][1]=(int)MC.get().npcm.apc.y;
							}
						}
					}
				}
			}
		}
		for(int i=0;i<200;i++){
			for(int j=i+1;j<200;j++){
				// Exchange sort: id and y are swapped together so each id stays paired with its
				// own depth.
				if(zb[i][1]>zb[j][1]){
					replace=zb[i][1];
					zb[i][1]=zb[j][1];
					zb[j][1]=replace;
					
					replace=zb[i][0];
					zb[i][0]=zb[j][0];
					zb[j][0]=replace;
				}
			}
		}
	}
}
