/*
 * Draws and updates the battle map for the level stored in MC's selectGuanCount. The map has a
 * background scrolled by the camera and by screen shake, an optional foreground strip, an animated
 * portal, and enemy waves on levels 23 and 24. render paints beneath the actors and render2 paints
 * over them. upDate advances the shake, the portal animation and wave spawning once per frame. The
 * wave logic reads MC's npc array and calls createNPC, and isOpen, timer and bossLevel carry the
 * wave state from one frame to the next.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class Map
{
	/**
	 * Counts update calls; the portal animation advances on every third one.
	 */
	int tick=0;
	Bitmap mapIm,topIm;
	Bitmap[] portalImages;
	int portalFrame;
	/**
	 * zhenX and zhenY are the shake offsets added to the map position, and zhenT is the number of
	 * update frames the shake has left.
	 */
	public int zhenX,zhenY,zhenT;
	
	Bitmap[] enemyImages;
	/**
	 * Indexed by timer, so it must hold at least 17 entries; it runs through the five enemy images
	 * forward and back, two frames each.
	 */
	int[] enemyFrames;
	int timer;
	Bitmap lianIm;
	/**
	 * On levels 23 and 24, becomes true once every npc slot is empty, which lets the next wave
	 * spawn.
	 */
	boolean isOpen;
	/**
	 * Level given to spawned npcs; it starts at 5 and rises by 5 with each wave.
	 */
	int bossLevel;
	public Map()
	{
		// Loads the background first, using the level chosen before this object was built.
		loadMap(MC.get().selectGuanCount);
		
		portalImages=new Bitmap[5];
		for(int i=0;i<5;i++)
		{
			if(portalImages[i]!=null)
			{
				portalImages[i]=null;
			}
		}
		
		bossLevel=5;
		
		System.gc();
		portalImages[0]=Tools.createBitmapByStream("chuansong/1");
		portalImages[1]=Tools.createBitmapByStream("chuansong/2");
		portalImages[2]=Tools.createBitmapByStream("chuansong/3");
		portalImages[3]=Tools.createBitmapByStream("chuansong/4");
		portalImages[4]=Tools.createBitmapByStream("chuansong/5");
		
		lianIm=Tools.createBitmapByStream("selectmap/shua1");
		
		enemyImages=new Bitmap[5];
		enemyImages[0]=Tools.createBitmapByStream("selectmap/men1");
		
		enemyImages[1]=Tools.createBitmapByStream("selectmap/men2");
		
		enemyImages[2]=Tools.createBitmapByStream("selectmap/men3");
		
		enemyImages[3]=Tools.createBitmapByStream("selectmap/men4");
		
		enemyImages[4]=Tools.createBitmapByStream("selectmap/men5");
		
		enemyFrames=new int[]{0,0,1,1,2,2,3,3,4,4,3,3,2,2,1,1,0,0};
	}
	
	/**
	 * Levels 0 to 20 repeat in groups of seven: a level whose remainder mod 7 is m gets bg(7-m)
	 * and top strip (7-m)_1_1, so level 9 (remainder 2) loads bg5. Levels 21 to 24 have their own
	 * images, and any other value leaves both images null.
	 */
	public void loadMap(int _selectGuanCount)
	{
		// Both images are cleared before loading, so levels 23 and 24, which load no foreground,
		// end with topIm null and render2 draws nothing.
		if(topIm!=null)
		{
			topIm=null;
		}
		
		if (mapIm!=null) 
		{
			mapIm=null;
			System.gc();						
		}
		if (_selectGuanCount==0||_selectGuanCount==7||_selectGuanCount==14) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg7");
			topIm=Tools.createBitmapByStream("map/tg/7_1_1");
		}
		else if (_selectGuanCount==1||_selectGuanCount==8||_selectGuanCount==15) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg6");
			topIm=Tools.createBitmapByStream("map/tg/6_1_1");
		}
		else if (_selectGuanCount==2||_selectGuanCount==9||_selectGuanCount==16) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg5");
			topIm=Tools.createBitmapByStream("map/tg/5_1_1");
		}
		else if (_selectGuanCount==3||_selectGuanCount==10||_selectGuanCount==17) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg4");
			topIm=Tools.createBitmapByStream("map/tg/4_1_1");
		}
		else if (_selectGuanCount==4||_selectGuanCount==11||_selectGuanCount==18) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg3");
			topIm=Tools.createBitmapByStream("map/tg/3_1_1");
		}
		else if (_selectGuanCount==5||_selectGuanCount==12||_selectGuanCount==19) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg2");
			topIm=Tools.createBitmapByStream("map/tg/2_1_1");
		}
		else if (_selectGuanCount==6||_selectGuanCount==13||_selectGuanCount==20) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg1");
			topIm=Tools.createBitmapByStream("map/tg/1_1_1");
		}
		
		else if (_selectGuanCount==21) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg3");
			topIm=Tools.createBitmapByStream("map/tg/3_1_1");
		}
		else if (_selectGuanCount==22) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg5");
			topIm=Tools.createBitmapByStream("map/tg/5_1_1");
		}
		else if (_selectGuanCount==23) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg8");
		}
		else if (_selectGuanCount==24) 
		{
			mapIm=Tools.createBitmapByJpg("map/bg/bg9");
		}
	}
	
	public void desMap()
	{
		if (mapIm!=null) 
		{
			mapIm=null;		
		}
		if (topIm!=null) 
		{
			topIm=null;		
		}
	}
	
	public void render(Canvas _canvas,Paint _paint)
	{
		// The 1200x600 background is shifted left by cx_2 and up by cy, then offset by the current
		// shake.
		Tools.paintImage(_canvas, mapIm, 0-MC.get().cx_2-zhenX, 0-MC.get().cy-zhenY, 0, 0, 1200, 600, 1200, 600, _paint);
		switch (MC.get().selectGuanCount) 
		{
		case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:
		case 10:case 11:case 12:case 13:case 14:case 15:case 16:case 17:case 18:case 19:
		case 20:case 21:case 22:
			// The portal appears only in sub-stages 0 and 1, and only when shua equals 4.
			switch (MC.get().npcm.smallCount) 
			{
			case 0:
				if (MC.get().npcm.shua==4) 
				{
					Tools.paintImage(_canvas, portalImages[portalFrame], 1146-MC.get().cx_2, 200-MC.get().cy, 0, 0, 107, 188, 107, 188, _paint);
				}
				break;
			case 1:
				if (MC.get().npcm.shua==4) 
				{
					Tools.paintImage(_canvas, portalImages[portalFrame], 1146-MC.get().cx_2, 200-MC.get().cy, 0, 0, 107, 188, 107, 188, _paint);
				}
				break;
				
			default:
				break;
			}
			break;
		case 23:
			// While the wave is closed, timer stays at 0, so this figure shows its first frame
			// until a wave opens.
			Tools.paintImage(_canvas, enemyImages[enemyFrames[timer]], 596-MC.get().cx_2, 50-MC.get().cy, 0, 0, 101, 116, 101, 116, _paint);
			Tools.paintImage(_canvas, lianIm, 535-MC.get().cx_2, -40-MC.get().cy, 0, 0, 265, 226, 265, 226, _paint);
			break;
			

		default:
			break;
		}
	}
	
	public void render2(final Canvas _canvas,Paint _paint)
	{
		// Levels 23 and 24 never draw a foreground strip.
		if(MC.get().selectGuanCount<23)
		{
			if(topIm!=null)
			{
				Tools.paintImage(_canvas, topIm, 0-MC.get().cx_2-zhenX, 340-zhenY, 0, 0, topIm.getWidth(), topIm.getHeight(), 1200, 141, _paint);
			}
		}
	}
	
	public void upDate()
	{
		zhenPing();
		
		tick++;
		// With five frames, one full portal loop takes 15 updates.
		if(tick%3==0)
		{
			portalFrame++;
			if(portalFrame>=5)
			{
				portalFrame=0;
			}
		}
		
		if(MC.get().selectGuanCount==23)
		{
			if(isOpen==false)
			{
				// Counts occupied npc slots; only a fully empty array opens the next wave.
				int _count=0;
				for(int i=0;i<MC.get().npcm.npc.length;i++)
				{
					if(MC.get().npcm.npc[i]!=null)
					{
						_count++;
					}
				}
				if(_count==0)
				{
					isOpen=true;
				}
			}
			else
			{
				timer++;
				// One npc spawns at (700,200) on the eighth open update. For example, the first
				// wave spawns at level 5 and the next at level 10, with no upper limit on this
				// level.
				if(timer==8)
				{
					int _r=Tools.getRandom(0, 9);
					switch (_r) 
					{
					case 0:
						MC.get().npcm.createNPC(-1, 700,200,0,bossLevel);
						break;
					case 1:
						MC.get().npcm.createNPC(-110, 700,200,0,bossLevel);
						break;
					case 2:
						MC.get().npcm.createNPC(1, 700,200,0,bossLevel);
						break;
					case 3:
						MC.get().npcm.createNPC(-120, 700,200,0,bossLevel);
						break;
					case 4:
						MC.get().npcm.createNPC(-115, 700,200,0,bossLevel);
						break;
					case 5:
						MC.get().npcm.createNPC(-102, 700,200,0,bossLevel);
						break;
					case 6:
						MC.get().npcm.createNPC(-102, 700,200,0,bossLevel);
						break;
					case 7:
						MC.get().npcm.createNPC(-116, 700,200,0,bossLevel);
						break;
					case 8:
						MC.get().npcm.createNPC(-119, 700,200,0,bossLevel);
						break;
					case 9:
						MC.get().npcm.createNPC(-107, 700,200,0,bossLevel);
						break;
					default:
						break;
					}
					bossLevel+=5;
				}
				// timer reaches 17 and then resets, so each open phase lasts 17 updates before the
				// level waits for another clear.
				if(timer>16)
				{
					timer=0;
					isOpen=false;
				}
			}
		}
		if(MC.get().selectGuanCount==24)
		{
			if(isOpen==true)
			{
				// Eight random draws; a draw that matches no case spawns nothing, so one wave
				// spawns up to eight npcs at random positions.
				for(int i=0;i<8;i++)
				{
					int _r=Tools.getRandom(0, 7);
					switch (_r) 
					{					
					case 0:
						MC.get().npcm.createNPC(0, Tools.getRandom(250, 1000),Tools.getRandom(280, 370),0,bossLevel+3);
					case 2:
						MC.get().npcm.createNPC(3, Tools.getRandom(250, 1000),Tools.getRandom(280, 370),0,bossLevel+3);
						break;
					case 4:
						MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000),Tools.getRandom(280, 370),0,bossLevel+3);
						break;
					case 5:
						MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000),Tools.getRandom(280, 370),0,bossLevel+3);
						break;					
					case 7:
						MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000),Tools.getRandom(280, 370),0,bossLevel+3);
						break;					
					default:
						break;
					}
				}
				bossLevel+=5;
				// Caps the level at 35, so npcs here spawn at level 38 at most.
				if(bossLevel>35)
				{
					bossLevel=35;
				}
				isOpen=false;
			}
			else
			{
				int _count=0;
				for(int i=0;i<MC.get().npcm.npc.length;i++)
				{
					if(MC.get().npcm.npc[i]!=null)
					{
						_count++;
					}
				}
				if(_count==0)
				{
					isOpen=true;
				}
			}
		}
	}
	
	/**
	 * While zhenT is positive, zhenX flips between -2 and 2 and zhenY between -4 and 4 each frame.
	 * With zhenT=3 and offsets starting at 0, zhenX goes -2, 2, -2 and then returns to 0.
	 */
	public void zhenPing()
	{
		if(zhenT>0)
		{
			if(zhenX>=0)
			{
				zhenX=-2;
			}
			else
			{
				zhenX=2;
			}
			
			if(zhenY>=0)
			{
				zhenY=-4;
			}
			else
			{
				zhenY=4;
			}
			zhenT--;
		}
		else
		{
			zhenY=0;
			zhenX=0;
		}
	}
}
