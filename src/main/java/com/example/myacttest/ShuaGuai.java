/*
 * Drives enemy waves for each level as a small state machine stored in MC.get().npcm.shua, meant
 * to be called repeatedly with smallCount telling whether the boss stage is active (2) or not.
 * Small stages spawn one wave, wait until every slot in npcm.npc is null, spawn a second wave,
 * wait again, and then let the hero leave at the right edge; boss stages spawn the boss with
 * escorts and jump straight to waiting. mShua chooses enemy types, counts and strength from
 * MC.get().selectGuanCount, and after a cleared boss stage isJiesuan delays the switch to the
 * result screen. All state changes go through MC.get(), so the shua value must start at 0 for a
 * fresh stage.
 */
package com.example.myacttest;

import cx.tools.Tools;

public class ShuaGuai 
{
	public void shua(int smallCount)
	{
		// For levels 23 and up the state machine does not run at all, so nothing is spawned or
		// advanced.
		if(MC.get().selectGuanCount < 23)
		{
			//如果不是最后一关
			switch(MC.get().npcm.shua)
			{
			case 0:
				// The boss stage goes from 0 directly to 3, skipping the second wave of states 1
				// and 2.
				if(smallCount == 2)
				{
				  mShua(7);///刷boss
				  MC.get().npcm.shua = 3;
				}
				else
				{
				 mShua(6);//刷出小怪
				 MC.get().npcm.shua = 1;
				}
				break;
			case 1:
				// panduan returns the number of live NPC slots, so 0 means the current wave is
				// cleared.
				if(panduan() == 0)
					MC.get().npcm.shua =2;
				break;
			case 2:
				mShua(6);//再刷出小怪
				MC.get().npcm.shua = 3;
				break;
			case 3:
				if(panduan() == 0)
					MC.get().npcm.shua =4;
				break;
				
			case 4:
				// State 4 is reached only after every wave is cleared; the boss stage then waits
				// on isJiesuan, the small stage on hero position.
				if(smallCount == 2)
				{
					if(isJiesuan())
					{
					  // The music is switched before canvasIndex changes to 21, so the result
					  // screen opens with track 4 playing.
					  MC.get().sound.pauseMusic(3);
					  MC.get().sound.playMusic(4);
					  MC.get().canvasIndex = 21;
					}
				}
				else
				{
				 // The hero must move past x 1100 while inside the band 250 < y < 350 before
				 // canvasIndex becomes -21.
				 if(MC.get().hero.x > 1100 &&
				  MC.get().hero.y > 250 && MC.get().hero.y < 350)
				 {
				  MC.get().canvasIndex = -21;
				 }
				 ///进入下一关
				}
				break;
			default:
				break;
			}
		}
		else
		{
			int selectGuanCount = MC.get().selectGuanCount;
		}
	}
	
     public int panduan()
     {
    	 int ek = 0;
    	 // Counts non-null entries of npcm.npc; an array with no entries at all also yields 0.
    	 for(int i=0;i<MC.get().npcm.npc.length;i++)
    	 {
    		 if(MC.get().npcm.npc[i] !=null)
    	      ek++; 
    	 }
    	 return ek;
     }
	public void mShua(int sid)
	{
	 // Only 6 (normal wave) and 7 (boss wave) are handled; any other sid spawns nothing.
	 switch(sid)
	 {
	 case 6:////普通
			// Enemy types come in level tiers, 0-5, 6-11, 12-17, 18-19 and 20-22, and every wave
			// NPC gets selectGuanCount+3 as its last argument, so level 4 passes 7.
			if(MC.get().selectGuanCount < 6)
			{
			  // Positions are random within x 250 to 1000 and y 280 to 380 (370 for a few calls).
			  MC.get().npcm.createNPC(0, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0, MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(2, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0, MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(3, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			}
			else if(MC.get().selectGuanCount<12)
			{
				// The first level of a tier gets an extra group on top of the regular one, so
				// level 6 creates 10 NPCs while level 7 creates 5.
				if(MC.get().selectGuanCount == 6)
				{
				  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(5, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				}
			  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0, MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(5, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			}
			else if(MC.get().selectGuanCount<18)
			{
				if(MC.get().selectGuanCount == 12)
				{
				  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(10, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				}
			  MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0, MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(6, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(10, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			}
			else if(MC.get().selectGuanCount<20)
			{
				// Level 18 creates 5 extra plus the 7 regular NPCs, 12 in total; level 19 creates
				// 7.
				if(MC.get().selectGuanCount == 18)
				{
				  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(10, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				  MC.get().npcm.createNPC(12, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
				}
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(10, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(12, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(12, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			}
			else if(MC.get().selectGuanCount<23)
			{
			  // Levels 20 to 22 create only three wave NPCs.
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			  MC.get().npcm.createNPC(10, Tools.getRandom(250, 1000), Tools.getRandom(280, 380), 0,  MC.get().selectGuanCount+3);
			}
		  break;
	 case 7://boss
		 // Each level has its own boss type: level 0 uses 1, level 1 uses -1, and levels 2 to 4
		 // use -101 to -103. Levels 5 and 13 create two bosses, such as -104 and -105, so later
		 // ids shift by one and two, with level 14 using -115. A level outside 0 to 22 matches no
		 // case and gets no boss.
		 switch(MC.get().selectGuanCount)
		 {
		 case 0:
		  // Bosses appear at x 800 with a random y from 280 to 330, and their last argument is
		  // selectGuanCount+5, two above normal waves.
		  MC.get().npcm.createNPC(1, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
		  break;
		 case 1:
		  MC.get().npcm.createNPC(-1, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
		  break;
		 case 2:
		  MC.get().npcm.createNPC(-101, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
		  break;
		 case 3:
			  MC.get().npcm.createNPC(-102, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
			  break;  
		 case 4:
			  MC.get().npcm.createNPC(-103, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 5:
			  MC.get().npcm.createNPC(-104, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
			  MC.get().npcm.createNPC(-105, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 6:
			  MC.get().npcm.createNPC(-106, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;    
		 case 7:
			  MC.get().npcm.createNPC(-107, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 8:
			  MC.get().npcm.createNPC(-108, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 9:
			  MC.get().npcm.createNPC(-109, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break; 
		 case 10:
			  MC.get().npcm.createNPC(-110, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;
		 case 11:
			  MC.get().npcm.createNPC(-111, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 12:
			  MC.get().npcm.createNPC(-112, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 13:
			  MC.get().npcm.createNPC(-113, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
			  MC.get().npcm.createNPC(-114, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 14:
			  MC.get().npcm.createNPC(-115, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;    
		 case 15:
			  MC.get().npcm.createNPC(-116, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 16:
			  MC.get().npcm.createNPC(-117, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;   
		 case 17:
			  MC.get().npcm.createNPC(-118, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break; 
		 case 18:
			  MC.get().npcm.createNPC(-119, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;
		 case 19:
			  MC.get().npcm.createNPC(-120, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;     
		 case 20:
			  MC.get().npcm.createNPC(-121, 800, Tools.getRandom(280, 330), 0, MC.get().selectGuanCount+5);
	          break;
		 case 21:
			  // The last two levels place their boss at fixed coordinates instead of a random y.
			  MC.get().npcm.createNPC(-122, 600, 280, 0, MC.get().selectGuanCount+5);
	          break; 
		 case 22:
			  MC.get().npcm.createNPC(-123, 600,250, 0, MC.get().selectGuanCount+5);
	          break;        
		 }
	   
		 // Escorts spawned with the boss use selectGuanCount+2, one below normal waves, and come
		 // four per tier except two for levels 20 to 22.
		 if(MC.get().selectGuanCount < 6)
		 {
		  // This first escort's x range starts at 500, keeping it away from the left side where
		  // the others may appear from 250.
		  MC.get().npcm.createNPC(0, Tools.getRandom(500, 1000), Tools.getRandom(280, 370), 0, MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(2, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(3, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		 }
		 else if(MC.get().selectGuanCount < 12)
		 {
		  MC.get().npcm.createNPC(4, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(5, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(6, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(9, Tools.getRandom(200, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		 }
		 else if(MC.get().selectGuanCount < 18)
		 {
		  MC.get().npcm.createNPC(6, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(9, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(10, Tools.getRandom(200, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(11, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		 }
		 else if(MC.get().selectGuanCount < 20)
		 {
		  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(10, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(11, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(12, Tools.getRandom(200, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		 }
		 else if(MC.get().selectGuanCount < 23)
		 {
		  MC.get().npcm.createNPC(9, Tools.getRandom(250, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		  MC.get().npcm.createNPC(10, Tools.getRandom(300, 1000), Tools.getRandom(280, 370), 0,  MC.get().selectGuanCount+2);
		 }
		  
		  break;
	 }
	}
	/**
	 * Call counter for isJiesuan; it persists between calls and across levels until it passes 140.
	 */
	int k = 0;
	// Returns true once more than 140 calls have passed, then restarts the count
	public boolean isJiesuan()
	{
		boolean b = false;
		k++;
		int count = 0;
		// Because the index is count rather than i, count ends as the length of the run of
		// non-null entries at the start of wm.wupin.
		for(int i=0;i<MC.get().wm.wupin.length;i++)
		{
			if(MC.get().wm.wupin[count]!=null)
			count++;
		}
		// Both branches return true and set k back to 0 once k exceeds 140, so starting from 0 the
		// 141st call returns true whatever count is.
		if(count == 0)
		{
		  if(k > 140)
		  {
		  k = 150;
		  b =true;
		  k = 0;
		  }
		}
		else
		{
		  if(k > 140)
		  {
		  k = 0 ;
		  b =true;
		  }
		}
		return b;
	}
}
