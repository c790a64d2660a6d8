/*
 * Manages the enemies of a stage. It loads the animation frames each stage asks for, keeps up to
 * twenty live NPC objects in a slot array plus one separate apc, and advances them once per tick.
 * loadNPCIm picks image keys from a stage number and passes each to loadZiYuan, which fills one or
 * two Bitmap array fields from asset paths through Tools.createBitmapByStream. Each upDate
 * advances the tick counter, runs the ShuaGuai spawner, then updates every occupied slot and frees
 * any whose isOver is set, so createNPC can reuse it. render draws one slot per call, and
 * yunUpdate runs a separate two-frame cycle used to index the yunIm pair.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class NPCManager
{
	BIAOQING bq;
	/**
	 * Current frame index for the two-image yunIm cycle. yunUpdate keeps it at 0 or 1, and it
	 * starts at Java's default of 0 because no constructor or reset() assigns it.
	 */
	int yunFi;
	/**
	 * Tick counter for the yunIm cycle, changed only by yunUpdate. reset() leaves it alone, and
	 * yunUpdate wraps it back to 1 once it passes 10000, so it stays far from int overflow.
	 */
	int yunT;
	/**
	 * A single NPC held outside the npc slots. createAPC replaces it, and upDate advances it and
	 * drops it once its isOver is set. render() only draws npc slots, not this field.
	 */
	NPC apc;
	
	/**
	 * Fixed pool of 20 slots in which null marks a free slot. createNPC fills the lowest free
	 * index, upDate nulls a slot once its NPC reports isOver, and reset() nulls every slot.
	 */
	NPC[] npc;
	/**
	 * Passed as-is to sg.shua on every upDate through shuaguai. reset() does not change it.
	 */
	int smallCount;//小怪计数器
	/**
	 * Spawner, run once per upDate before any slot is updated.
	 */
	ShuaGuai sg;
	/**
	 * Filled by loadZiYuan(14). Indices 0-11 hold the stand frames and 12-19 the att2 frames;
	 * there are no move or beatt frames.
	 */
	Bitmap[] longIm;
	/**
	 * Filled by loadZiYuan(0). It has 19 entries: 0-5 stand, 6-13 move, 14-17 att and 18 beatt.
	 */
	Bitmap[] nIm1;
	/**
	 * Filled by loadZiYuan(2). It has 23 entries: 0-7 stand, 8-15 move, 16-21 att and 22 beatt.
	 */
	Bitmap[] nIm3;
	/**
	 * Filled by loadZiYuan(3), with the same 23-entry layout as nIm3.
	 */
	Bitmap[] nIm4;
	/**
	 * Filled by loadZiYuan(4), with the same 23-entry layout as nIm3.
	 */
	Bitmap[] nIm5;
	/**
	 * Filled by loadZiYuan(5), with the same 23-entry layout as nIm3.
	 */
	Bitmap[] nIm6;
	/**
	 * Filled by loadZiYuan(6). It has 29 entries: 0-15 are the eight stand frames loaded twice,
	 * 16-23 skill, 24 beatt and 25-28 att.
	 */
	Bitmap[] nIm9;
	/**
	 * Filled by loadZiYuan(7), with the same 29-entry layout as nIm9.
	 */
	Bitmap[] nIm10;
	/**
	 * Filled by loadZiYuan(13), with the 29-entry nIm9 layout. loadNPCIm requests it for every
	 * stage.
	 */
	Bitmap[] nImTB;//tangbao
	/**
	 * Filled by loadZiYuan(8). It has 23 entries: 0-3 stand, 4-11 move, 12-17 att, 18-21 skill and
	 * 22 beatt.
	 */
	Bitmap[] nIm11;
	/**
	 * Filled by loadZiYuan(9), with the same layout as nIm11.
	 */
	Bitmap[] nIm12;
	/**
	 * Filled by loadZiYuan(91), with the same layout as nIm11.
	 */
	Bitmap[] nIm12_1;
	/**
	 * Filled by loadZiYuan(92), with the same layout as nIm11.
	 */
	Bitmap[] nIm12_2;
	/**
	 * Filled by loadZiYuan(10) together with nIm14. It has 11 entries: 0-4 move, 5-9 att and 10
	 * beatt, with no stand frames.
	 */
	Bitmap[] nIm13;
	/**
	 * Also filled by loadZiYuan(10), with the same 11-entry layout as nIm13.
	 */
	Bitmap[] nIm14;
	/**
	 * Filled by loadZiYuan(11). Indices 0-7 are stand, 8-15 move, 16-19 att and 20 beatt.
	 */
	Bitmap[] nIm15;
	/**
	 * Filled by loadZiYuan(111), with the stand, move, att and beatt positions of nIm15.
	 */
	Bitmap[] nIm16;
	/**
	 * Filled by loadZiYuan(112), with the stand, move, att and beatt positions of nIm15.
	 */
	Bitmap[] nIm17;
	/**
	 * Filled by loadZiYuan(12). It has 33 entries: 0-7 stand, 8-15 move, 16-31 att and 32 beatt.
	 */
	Bitmap[] nIm18;
	/**
	 * Filled by loadZiYuan(121), with the same 33-entry layout as nIm18.
	 */
	Bitmap[] nIm19;
	/**
	 * Filled by loadZiYuan(122), with the same 33-entry layout as nIm18.
	 */
	Bitmap[] nIm20;
	
	/**
	 * Two frames loaded once in the constructor. Its length of 2 matches the 0-1 range that
	 * yunUpdate keeps yunFi in.
	 */
	Bitmap[] yunIm;
	int   shua;
	/**
	 * Incremented as the first step of every upDate and zeroed by reset(), so after n upDate calls
	 * since the last reset it holds n.
	 */
	int   times;//总计数器
	int   xianshiT;
	
	/**
	 * Builds the parts that outlive a stage: the 20-slot pool, the two cloud frames and the
	 * spawner. The stage image arrays stay null until loadNPCIm or loadZiYuan fills them.
	 */
	public NPCManager()
	{
		bq=new BIAOQING();
		npc=new NPC[20];
		
		yunIm=new Bitmap[2];
		// Loaded here rather than through loadZiYuan, so the cloud frames exist before any stage
		// is loaded and no stage load replaces them.
		yunIm[0]=Tools.createBitmapByStream("npc/yun1");
		yunIm[1]=Tools.createBitmapByStream("npc/yun2");
		sg=new ShuaGuai();
		// Must come after npc is allocated, because reset() walks npc.length and would throw a
		// NullPointerException on a null array.
		reset();
	}
	
	/**
	 * Puts the manager back to a start-of-stage state: every npc slot is freed and the shua, times
	 * and xianshiT counters are zeroed. apc, smallCount, the cloud counters and every loaded
	 * bitmap array keep their values, so a later loadNPCIm only replaces the arrays its stage
	 * names.
	 */
	public void reset()
	{
		for(int i=0;i<npc.length;i++)
		{
			if(npc[i]!=null)
			{
				npc[i]=null;
			}
		}//清除
		// Zeroing times here means it counts ticks since the most recent reset, not since the
		// object was built.
		shua=0;
		times=0;
		xianshiT=0;
	}
	
	//按关卡加载所需的怪物图片
	public void loadNPCIm(int guanC)
	{
		// The ranges are below 6, 6-11, 12-17, 18-19 and 20-22. guanC 23 or above matches none, so
		// the switch alone supplies its stage keys. A negative guanC also passes this first test,
		// so it loads keys 0, 2, 3 and 4 even though the switch has no case for it.
		if(guanC<6)
		{
			loadZiYuan(0);
			loadZiYuan(2);
			loadZiYuan(3);
			loadZiYuan(4);
		}
		else if(guanC<12)
		{
			loadZiYuan(4);
			loadZiYuan(6);	
			loadZiYuan(7);
			loadZiYuan(11);
		}
		else if(guanC<18)
		{	
			loadZiYuan(7);	
			loadZiYuan(11);
			loadZiYuan(111);	
			loadZiYuan(112);	
		}
		else if(guanC<20)
		{
			// Stages 18-19 load keys 11, 111, 112 and 12, and the next block for stages 20-22
			// keeps only 11 and 111.
			loadZiYuan(11);	
			loadZiYuan(111);	
			loadZiYuan(112);		
			loadZiYuan(12);	
		}
		else if(guanC<23)
		{
			loadZiYuan(11);	
			loadZiYuan(111);	
		}
		
		// Adds stage-specific keys on top of the range block, and only stages 0-24 have a case.
		// For example, guanC 3 gets keys 0, 2, 3 and 4 from the range block, then 11 and 10 here,
		// then 2 and 13 below. Key 10 fills both nIm13 and nIm14.
		switch(guanC)
		{
			case 0:
				loadZiYuan(2);			
			break;
			case 1:
				loadZiYuan(5);
			break;
			case 2:
				loadZiYuan(92);
			break;			
			case 3:
				loadZiYuan(11);
				loadZiYuan(10);
			break;
			case 4:
				loadZiYuan(12);
			break;			
			case 5:
				loadZiYuan(6);
				loadZiYuan(7);
			break;
			case 6:
				loadZiYuan(122);
			break;
			case 7:
				loadZiYuan(9);
			break;
			case 8:
				loadZiYuan(111);
				loadZiYuan(10);
			break;
			case 9:
				loadZiYuan(121);
			break;
			case 10:
				loadZiYuan(91);
			break;
			case 11:
				loadZiYuan(112);	
				loadZiYuan(10);
			break;
			case 12:
				loadZiYuan(8);
			break;
			case 13:
				loadZiYuan(6);
				loadZiYuan(7);
			break;
			case 14:
				loadZiYuan(5);
			break;
			case 15:
				loadZiYuan(12);
			break;
			case 16:
				loadZiYuan(112);	
				loadZiYuan(10);
			break;
			case 17:
				loadZiYuan(92);
			break;
			case 18:
				loadZiYuan(9);
			break;
			
			case 19:
				loadZiYuan(91);
			break;
			case 20:
				loadZiYuan(8);
			break;
			case 21:
				loadZiYuan(14);
				loadZiYuan(2);
				loadZiYuan(5);
			break;
			case 22:
				loadZiYuan(14);
				loadZiYuan(11);
				loadZiYuan(9);
				loadZiYuan(10);
			break;
			// Stages 23 and 24 skip the range block, since 23 is not below 23, so these cases list
			// every stage-specific key themselves. Stage 24 brings in 0, 3, 7, 11 and 112.
			case 23:
				loadZiYuan(2);
				loadZiYuan(5);
				loadZiYuan(9);
				loadZiYuan(91);
				loadZiYuan(11);
				loadZiYuan(10);
				loadZiYuan(12);
			break;
			case 24:
				loadZiYuan(0);
				loadZiYuan(3);
				loadZiYuan(7);
				loadZiYuan(11);
				loadZiYuan(112);
			break;
		}
		
		// Runs for every guanC, including values that no branch above matches, so nIm3 and nImTB
		// are loaded whenever this method returns. guanC 30 loads only these two.
		loadZiYuan(2);
		loadZiYuan(13);
	}
	
	/**
	 * Draws only the NPC in slot id, so the caller loops over indices 0-19 and sets the draw
	 * order. An empty slot draws nothing, and an id outside 0-19 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void render(Canvas g,Paint paint,int id)
	{
			if(npc[id]!=null)
			{				
				npc[id].render(g, paint);
			}
	}
	
	/**
	 * One game tick, in a fixed order: times advances, the spawner runs, then each occupied slot
	 * is updated in index order. A slot is freed in the same tick its isOver turns true, so a
	 * finished NPC is not updated or drawn again and its slot is open to the next createNPC. apc
	 * gets the same update-then-drop treatment after the slots.
	 */
	public void upDate()
	{
		times++;
		
		shuaguai();
		
		for(int i=0;i<npc.length;i++)
		{
			if(npc[i]!=null)
			{
				npc[i].upDate();
				// Checking isOver right after the NPC's own update removes it without a separate
				// sweep. Dropping the reference is the only cleanup done here.
				if(npc[i].isOver==true)
				{
					npc[i]=null;
				}
			}
		}
				
		if(apc!=null)
		{
			apc.upDate();
			if(apc.isOver)
			{
				apc=null;
			}
		}
	}

	
	/**
	 * Builds one of four APC types for id 0-3 and stores it in apc, replacing any apc still
	 * running, which upDate then no longer advances. An id outside 0-3 leaves apc as it was. x, y,
	 * vx and mS go straight to the constructor.
	 */
	public void createAPC(int id,float x,float y,float vx,int mS)
	{
		switch(id)
		{
			case 0:
				apc=new APC_ABU1(x,y,vx,mS);
				break;
			case 1:
				apc=new APC_ABU2(x,y,vx,mS);
				break;
			case 2:
				apc=new APC_ABU3(x,y,vx,mS);
				break;
			case 3:
				apc=new APC_TANGBAO(x,y,vx,mS);
				break;
		}
	}
	/**
	 * Puts a new NPC of type id into the lowest-index free slot, so one call creates at most one
	 * NPC, and with all 20 slots taken it does nothing. For example, with slots 0 and 1 taken and
	 * slot 2 free, id 5 puts an NPC_EMO1 in slot 2.
	 */
	public void createNPC(int id,float x,float y,float vx,int mS)
	{
		for(int i=0;i<npc.length;i++)
		{
			if(npc[i]==null)
			{
				// Ids -101 to -123 select BOSS_ classes, -77 and -78 the NPC_GUI pair, -1 and 1
				// BOSS_GAI_2 and BOSS_GAI_1, and 0, 2-6 and 9-14 the remaining NPC types. Any
				// other id, such as 7 or 8, matches no case and leaves the slot null.
				switch(id)
				{
					case -123:
						npc[i]=new BOSS_GAI_20(x,y,vx,mS);
						break;
					case -122:
						npc[i]=new BOSS_GAI_19(x,y,vx,mS);
						break;
					case -121:
						npc[i]=new BOSS_DIANNVWANG(x,y,vx,mS);
						break;
					case -120:
						npc[i]=new BOSS_GAI_18(x,y,vx,mS);
						break;
					case -119:
						npc[i]=new BOSS_BINGNVWANG(x,y,vx,mS);
						break;
					case -118:
						npc[i]=new BOSS_GAI_17(x,y,vx,mS);
						break;
					case -117:
						npc[i]=new BOSS_GAI_16(x,y,vx,mS);
						break;
					case -116:
						npc[i]=new BOSS_GAI_15(x,y,vx,mS);
						break;
					case -115:
						npc[i]=new BOSS_GAI_14(x,y,vx,mS);
						break;
					case -114:
						npc[i]=new BOSS_GAI_13_2(x,y,vx,mS);
						break;
					case -113:
						npc[i]=new BOSS_GAI_13_1(x,y,vx,mS);
						break;
					case -112:
						npc[i]=new BOSS_GAI_12(x,y,vx,mS);
						break;
					case -111:
						npc[i]=new BOSS_GAI_11(x,y,vx,mS);
						break;
					case -110:
						npc[i]=new BOSS_GAI_10(x,y,vx,mS);
						break;
					case -109:
						npc[i]=new BOSS_GAI_9(x,y,vx,mS);
						break;
					case -108:
						npc[i]=new BOSS_GAI_8(x,y,vx,mS);
						break;
					case -107:
						npc[i]=new BOSS_BINGNVWANG2(x,y,vx,mS);
						break;
					case -106:
						npc[i]=new BOSS_GAI_7(x,y,vx,mS);
						break;
					case -105:
						npc[i]=new BOSS_GAI_6_2(x,y,vx,mS);
						break;
					case -104:
						npc[i]=new BOSS_GAI_6_1(x,y,vx,mS);
						break;
					case -103:
						npc[i]=new BOSS_GAI_5(x,y,vx,mS);
						break;
					case -102:
						npc[i]=new BOSS_GAI_4(x,y,vx,mS);
						break;
					case -101:
						npc[i]=new BOSS_GAI_3(x,y,vx,mS);
						break;
					case -78:
						npc[i]=new NPC_GUI2(x,y,vx,mS);
						break;
					case -77:
						npc[i]=new NPC_GUI1(x,y,vx,mS);
						break;
					case -1:
						npc[i]=new BOSS_GAI_2(x,y,vx,mS);
						break;
					case 0:
						npc[i]=new NPC1(x,y,vx,mS);
						break;
					case 1:
						npc[i]=new BOSS_GAI_1(x,y,vx,mS);
						break;
					case 2:
						npc[i]=new NPC_GBL1(x,y,vx,mS);
						break;
					case 3:
						npc[i]=new  NPC_GBL2(x,y,vx,mS);
						break;
					case 4:
						npc[i]=new  NPC_GBL3(x,y,vx,mS);
						break;
					case 5:
						npc[i]=new  NPC_EMO1(x,y,vx,mS);
						break;
					case 6:
						npc[i]=new  NPC_EMO2(x,y,vx,mS);
						break;
					case 9:
						npc[i]=new NPC_ZHAOHUAN(x,y,vx,mS);
						break;
					case 10:
						npc[i]=new NPC_BINGJIE(x,y,vx,mS);
						break;
					case 11:
						npc[i]=new NPC_HEIANFASHI(x,y,vx,mS);
						break;
					case 12:
						npc[i]=new NPC_XIAOSHANGYUAN(x,y,vx,mS);
						break;
					case 13:
						npc[i]=new NPC_XIAOSHANGYUAN2(x,y,vx,mS);
						break;
					case 14:
						npc[i]=new NPC_XIAOSHANGYUAN3(x,y,vx,mS);
						break;
				}
				// This break leaves the for loop, not the switch, so later free slots are not
				// filled. It runs even when id matched no case.
				break;
			}
		}	
	}
	
	
	
	/**
	 * Passes the current smallCount to the spawner. upDate calls it once per tick, after times has
	 * advanced and before the slots are updated.
	 */
	public void shuaguai()//刷怪
	{
		sg.shua(smallCount);
	}

	/**
	 * Decodes the animation set chosen by k into a newly allocated array that replaces the field's
	 * previous one. The key does not match the field suffix: 0 fills nIm1, 2 nIm3, 3 nIm4, 4 nIm5,
	 * 5 nIm6, 6 nIm9, 7 nIm10, 8 nIm11, 9 nIm12, 91 nIm12_1, 92 nIm12_2, 10 both nIm13 and nIm14,
	 * 11 nIm15, 111 nIm16, 112 nIm17, 12 nIm18, 121 nIm19, 122 nIm20, 13 nImTB and 14 longIm. Any
	 * other k, 1 included, loads nothing.
	 */
	public void loadZiYuan(int k)
	{
		switch(k)
		{
			
			case 0:
				// The array length must match the number of frame paths assigned below. The index
				// ranges mark animation phases, so changing one phase's frame count shifts every
				// later index.
				nIm1=new Bitmap[19];
				nIm1[0]=Tools.createBitmapByStream("npc/npc1/stand/1");
				nIm1[1]=Tools.createBitmapByStream("npc/npc1/stand/2");			
				nIm1[2]=Tools.createBitmapByStream("npc/npc1/stand/3");
				nIm1[3]=Tools.createBitmapByStream("npc/npc1/stand/4");
				nIm1[4]=Tools.createBitmapByStream("npc/npc1/stand/5");
				nIm1[5]=Tools.createBitmapByStream("npc/npc1/stand/6");
				
				
				nIm1[6]=Tools.createBitmapByStream("npc/npc1/move/1");
				nIm1[7]=Tools.createBitmapByStream("npc/npc1/move/2");
				nIm1[8]=Tools.createBitmapByStream("npc/npc1/move/3");
				nIm1[9]=Tools.createBitmapByStream("npc/npc1/move/4");
				nIm1[10]=Tools.createBitmapByStream("npc/npc1/move/5");
				nIm1[11]=Tools.createBitmapByStream("npc/npc1/move/6");
				nIm1[12]=Tools.createBitmapByStream("npc/npc1/move/7");
				nIm1[13]=Tools.createBitmapByStream("npc/npc1/move/8");
				nIm1[14]=Tools.createBitmapByStream("npc/npc1/att/1");
				nIm1[15]=Tools.createBitmapByStream("npc/npc1/att/2");
				nIm1[16]=Tools.createBitmapByStream("npc/npc1/att/3");
				nIm1[17]=Tools.createBitmapByStream("npc/npc1/att/4");
				nIm1[18]=Tools.createBitmapByStream("npc/npc1/beatt/1");
				
			break;
			case 2:
				nIm3=new Bitmap[23];
				nIm3[0]=Tools.createBitmapByStream("npc/npc3/stand/1");
				nIm3[1]=Tools.createBitmapByStream("npc/npc3/stand/2");
				nIm3[2]=Tools.createBitmapByStream("npc/npc3/stand/3");
				nIm3[3]=Tools.createBitmapByStream("npc/npc3/stand/4");
				nIm3[4]=Tools.createBitmapByStream("npc/npc3/stand/5");
				nIm3[5]=Tools.createBitmapByStream("npc/npc3/stand/6");
				nIm3[6]=Tools.createBitmapByStream("npc/npc3/stand/7");
				nIm3[7]=Tools.createBitmapByStream("npc/npc3/stand/8");
				
				
				nIm3[8]=Tools.createBitmapByStream("npc/npc3/move/1");
				nIm3[9]=Tools.createBitmapByStream("npc/npc3/move/2");
				nIm3[10]=Tools.createBitmapByStream("npc/npc3/move/3");
				nIm3[11]=Tools.createBitmapByStream("npc/npc3/move/4");
				nIm3[12]=Tools.createBitmapByStream("npc/npc3/move/5");
				nIm3[13]=Tools.createBitmapByStream("npc/npc3/move/6");
				nIm3[14]=Tools.createBitmapByStream("npc/npc3/move/7");
				nIm3[15]=Tools.createBitmapByStream("npc/npc3/move/8");
				
				nIm3[16]=Tools.createBitmapByStream("npc/npc3/att/1");
				nIm3[17]=Tools.createBitmapByStream("npc/npc3/att/2");
				nIm3[18]=Tools.createBitmapByStream("npc/npc3/att/3");
				nIm3[19]=Tools.createBitmapByStream("npc/npc3/att/4");
				nIm3[20]=Tools.createBitmapByStream("npc/npc3/att/5");
				nIm3[21]=Tools.createBitmapByStream("npc/npc3/att/6");
				nIm3[22]=Tools.createBitmapByStream("npc/npc3/beatt/1");
			break;
			case 3:
				nIm4=new Bitmap[23];
				nIm4[0]=Tools.createBitmapByStream("npc/npc4/stand/1");
				nIm4[1]=Tools.createBitmapByStream("npc/npc4/stand/2");
				nIm4[2]=Tools.createBitmapByStream("npc/npc4/stand/3");
				nIm4[3]=Tools.createBitmapByStream("npc/npc4/stand/4");
				nIm4[4]=Tools.createBitmapByStream("npc/npc4/stand/5");
				nIm4[5]=Tools.createBitmapByStream("npc/npc4/stand/6");
				nIm4[6]=Tools.createBitmapByStream("npc/npc4/stand/7");
				nIm4[7]=Tools.createBitmapByStream("npc/npc4/stand/8");
				
				
				nIm4[8]=Tools.createBitmapByStream("npc/npc4/move/1");
				nIm4[9]=Tools.createBitmapByStream("npc/npc4/move/2");
				nIm4[10]=Tools.createBitmapByStream("npc/npc4/move/3");
				nIm4[11]=Tools.createBitmapByStream("npc/npc4/move/4");
				nIm4[12]=Tools.createBitmapByStream("npc/npc4/move/5");
				nIm4[13]=Tools.createBitmapByStream("npc/npc4/move/6");
				nIm4[14]=Tools.createBitmapByStream("npc/npc4/move/7");
				nIm4[15]=Tools.createBitmapByStream("npc/npc4/move/8");
				nIm4[16]=Tools.createBitmapByStream("npc/npc4/att/1");
				nIm4[17]=Tools.createBitmapByStream("npc/npc4/att/2");
				nIm4[18]=Tools.createBitmapByStream("npc/npc4/att/3");
				nIm4[19]=Tools.createBitmapByStream("npc/npc4/att/4");
				nIm4[20]=Tools.createBitmapByStream("npc/npc4/att/5");
				nIm4[21]=Tools.createBitmapByStream("npc/npc4/att/6");
				nIm4[22]=Tools.createBitmapByStream("npc/npc4/beatt/1");
			break;
			case 4:
				nIm5=new Bitmap[23];
				nIm5[0]=Tools.createBitmapByStream("npc/npc5/stand/1");
				nIm5[1]=Tools.createBitmapByStream("npc/npc5/stand/2");
				nIm5[2]=Tools.createBitmapByStream("npc/npc5/stand/3");
				nIm5[3]=Tools.createBitmapByStream("npc/npc5/stand/4");
				nIm5[4]=Tools.createBitmapByStream("npc/npc5/stand/5");
				nIm5[5]=Tools.createBitmapByStream("npc/npc5/stand/6");
				nIm5[6]=Tools.createBitmapByStream("npc/npc5/stand/7");
				nIm5[7]=Tools.createBitmapByStream("npc/npc5/stand/8");
				
				
				nIm5[8]=Tools.createBitmapByStream("npc/npc5/move/1");
				nIm5[9]=Tools.createBitmapByStream("npc/npc5/move/2");
				nIm5[10]=Tools.createBitmapByStream("npc/npc5/move/3");
				nIm5[11]=Tools.createBitmapByStream("npc/npc5/move/4");
				nIm5[12]=Tools.createBitmapByStream("npc/npc5/move/5");
				nIm5[13]=Tools.createBitmapByStream("npc/npc5/move/6");
				nIm5[14]=Tools.createBitmapByStream("npc/npc5/move/7");
				nIm5[15]=Tools.createBitmapByStream("npc/npc5/move/8");
				
				nIm5[16]=Tools.createBitmapByStream("npc/npc5/att/1");
				nIm5[17]=Tools.createBitmapByStream("npc/npc5/att/2");
				nIm5[18]=Tools.createBitmapByStream("npc/npc5/att/3");
				nIm5[19]=Tools.createBitmapByStream("npc/npc5/att/4");
				nIm5[20]=Tools.createBitmapByStream("npc/npc5/att/5");
				nIm5[21]=Tools.createBitmapByStream("npc/npc5/att/6");
				nIm5[22]=Tools.createBitmapByStream("npc/npc5/beatt/1");
			break;
			case 5:
				nIm6=new Bitmap[23];
				nIm6[0]=Tools.createBitmapByStream("npc/npc6/stand/1");
				nIm6[1]=Tools.createBitmapByStream("npc/npc6/stand/2");
				nIm6[2]=Tools.createBitmapByStream("npc/npc6/stand/3");
				nIm6[3]=Tools.createBitmapByStream("npc/npc6/stand/4");
				nIm6[4]=Tools.createBitmapByStream("npc/npc6/stand/5");
				nIm6[5]=Tools.createBitmapByStream("npc/npc6/stand/6");
				nIm6[6]=Tools.createBitmapByStream("npc/npc6/stand/7");
				nIm6[7]=Tools.createBitmapByStream("npc/npc6/stand/8");
				
				nIm6[8]=Tools.createBitmapByStream("npc/npc6/move/1");
				nIm6[9]=Tools.createBitmapByStream("npc/npc6/move/2");
				nIm6[10]=Tools.createBitmapByStream("npc/npc6/move/3");
				nIm6[11]=Tools.createBitmapByStream("npc/npc6/move/4");
				nIm6[12]=Tools.createBitmapByStream("npc/npc6/move/5");
				nIm6[13]=Tools.createBitmapByStream("npc/npc6/move/6");
				nIm6[14]=Tools.createBitmapByStream("npc/npc6/move/7");
				nIm6[15]=Tools.createBitmapByStream("npc/npc6/move/8");
				
				nIm6[16]=Tools.createBitmapByStream("npc/npc6/att/1");
				nIm6[17]=Tools.createBitmapByStream("npc/npc6/att/2");
				nIm6[18]=Tools.createBitmapByStream("npc/npc6/att/3");
				nIm6[19]=Tools.createBitmapByStream("npc/npc6/att/4");
				nIm6[20]=Tools.createBitmapByStream("npc/npc6/att/5");
				nIm6[21]=Tools.createBitmapByStream("npc/npc6/att/6");			
				nIm6[22]=Tools.createBitmapByStream("npc/npc6/beatt/1");
			break;	
			case 6:
				nIm9=new Bitmap[29];
				nIm9[0]=Tools.createBitmapByStream("npc/npcemo1/stand/0");
				nIm9[1]=Tools.createBitmapByStream("npc/npcemo1/stand/1");
				nIm9[2]=Tools.createBitmapByStream("npc/npcemo1/stand/2");
				nIm9[3]=Tools.createBitmapByStream("npc/npcemo1/stand/3");
				nIm9[4]=Tools.createBitmapByStream("npc/npcemo1/stand/4");
				nIm9[5]=Tools.createBitmapByStream("npc/npcemo1/stand/5");
				nIm9[6]=Tools.createBitmapByStream("npc/npcemo1/stand/6");
				nIm9[7]=Tools.createBitmapByStream("npc/npcemo1/stand/7");
				// Indices 8-15 load stand paths 0-7 a second time, so the stand cycle spans 16
				// slots and skill starts at 16.
				nIm9[8]=Tools.createBitmapByStream("npc/npcemo1/stand/0");
				nIm9[9]=Tools.createBitmapByStream("npc/npcemo1/stand/1");
				nIm9[10]=Tools.createBitmapByStream("npc/npcemo1/stand/2");
				nIm9[11]=Tools.createBitmapByStream("npc/npcemo1/stand/3");
				nIm9[12]=Tools.createBitmapByStream("npc/npcemo1/stand/4");
				nIm9[13]=Tools.createBitmapByStream("npc/npcemo1/stand/5");
				nIm9[14]=Tools.createBitmapByStream("npc/npcemo1/stand/6");
				nIm9[15]=Tools.createBitmapByStream("npc/npcemo1/stand/7");				
				
				nIm9[16]=Tools.createBitmapByStream("npc/npcemo1/skill/0");
				nIm9[17]=Tools.createBitmapByStream("npc/npcemo1/skill/1");
				nIm9[18]=Tools.createBitmapByStream("npc/npcemo1/skill/2");
				nIm9[19]=Tools.createBitmapByStream("npc/npcemo1/skill/3");
				nIm9[20]=Tools.createBitmapByStream("npc/npcemo1/skill/4");
				nIm9[21]=Tools.createBitmapByStream("npc/npcemo1/skill/5");
				nIm9[22]=Tools.createBitmapByStream("npc/npcemo1/skill/6");
				nIm9[23]=Tools.createBitmapByStream("npc/npcemo1/skill/7");

				// Here beatt sits at 24, before the four att frames, unlike the stand, move, att,
				// beatt order of the nIm3 family, where beatt comes last.
				nIm9[24]=Tools.createBitmapByStream("npc/npcemo1/beatt/0");
				nIm9[25]=Tools.createBitmapByStream("npc/npcemo1/att/0");
				nIm9[26]=Tools.createBitmapByStream("npc/npcemo1/att/1");
				nIm9[27]=Tools.createBitmapByStream("npc/npcemo1/att/2");
				
				nIm9[28]=Tools.createBitmapByStream("npc/npcemo1/att/3");
			break;
			case 7:
				nIm10=new Bitmap[29];
				nIm10[0]=Tools.createBitmapByStream("npc/npcemo2/stand/0");
				nIm10[1]=Tools.createBitmapByStream("npc/npcemo2/stand/1");
				nIm10[2]=Tools.createBitmapByStream("npc/npcemo2/stand/2");
				nIm10[3]=Tools.createBitmapByStream("npc/npcemo2/stand/3");
				nIm10[4]=Tools.createBitmapByStream("npc/npcemo2/stand/4");
				nIm10[5]=Tools.createBitmapByStream("npc/npcemo2/stand/5");
				nIm10[6]=Tools.createBitmapByStream("npc/npcemo2/stand/6");
				nIm10[7]=Tools.createBitmapByStream("npc/npcemo2/stand/7");
				nIm10[8]=Tools.createBitmapByStream("npc/npcemo2/stand/0");
				nIm10[9]=Tools.createBitmapByStream("npc/npcemo2/stand/1");
				nIm10[10]=Tools.createBitmapByStream("npc/npcemo2/stand/2");
				nIm10[11]=Tools.createBitmapByStream("npc/npcemo2/stand/3");
				nIm10[12]=Tools.createBitmapByStream("npc/npcemo2/stand/4");
				nIm10[13]=Tools.createBitmapByStream("npc/npcemo2/stand/5");
				nIm10[14]=Tools.createBitmapByStream("npc/npcemo2/stand/6");
				nIm10[15]=Tools.createBitmapByStream("npc/npcemo2/stand/7");									
				nIm10[16]=Tools.createBitmapByStream("npc/npcemo2/skill/0");
				nIm10[17]=Tools.createBitmapByStream("npc/npcemo2/skill/1");
				nIm10[18]=Tools.createBitmapByStream("npc/npcemo2/skill/2");
				nIm10[19]=Tools.createBitmapByStream("npc/npcemo2/skill/3");
				nIm10[20]=Tools.createBitmapByStream("npc/npcemo2/skill/4");
				nIm10[21]=Tools.createBitmapByStream("npc/npcemo2/skill/5");
				nIm10[22]=Tools.createBitmapByStream("npc/npcemo2/skill/6");
				nIm10[23]=Tools.createBitmapByStream("npc/npcemo2/skill/7");

				nIm10[24]=Tools.createBitmapByStream("npc/npcemo2/beatt/0");

				nIm10[25]=Tools.createBitmapByStream("npc/npcemo2/att/0");
				nIm10[26]=Tools.createBitmapByStream("npc/npcemo2/att/1");
				nIm10[27]=Tools.createBitmapByStream("npc/npcemo2/att/2");
				
				nIm10[28]=Tools.createBitmapByStream("npc/npcemo2/att/3");
				
			break;
			case 8:
				nIm11=new Bitmap[23];
				// Keys 8, 9, 91 and 92 have only four stand frames each but add four skill frames
				// at 18-21 before beatt at 22.
				nIm11[0]=Tools.createBitmapByStream("npc/npcmonvbing/stand/0");
				nIm11[1]=Tools.createBitmapByStream("npc/npcmonvbing/stand/1");
				nIm11[2]=Tools.createBitmapByStream("npc/npcmonvbing/stand/2");
				nIm11[3]=Tools.createBitmapByStream("npc/npcmonvbing/stand/3");				
				
				nIm11[4]=Tools.createBitmapByStream("npc/npcmonvbing/move/0");
				nIm11[5]=Tools.createBitmapByStream("npc/npcmonvbing/move/1");
				nIm11[6]=Tools.createBitmapByStream("npc/npcmonvbing/move/2");
				nIm11[7]=Tools.createBitmapByStream("npc/npcmonvbing/move/3");
				nIm11[8]=Tools.createBitmapByStream("npc/npcmonvbing/move/4");
				nIm11[9]=Tools.createBitmapByStream("npc/npcmonvbing/move/5");
				nIm11[10]=Tools.createBitmapByStream("npc/npcmonvbing/move/6");
				nIm11[11]=Tools.createBitmapByStream("npc/npcmonvbing/move/7");		
				
				nIm11[12]=Tools.createBitmapByStream("npc/npcmonvbing/att/0");	
				nIm11[13]=Tools.createBitmapByStream("npc/npcmonvbing/att/1");	
				nIm11[14]=Tools.createBitmapByStream("npc/npcmonvbing/att/2");	
				nIm11[15]=Tools.createBitmapByStream("npc/npcmonvbing/att/3");	
				nIm11[16]=Tools.createBitmapByStream("npc/npcmonvbing/att/4");	
				nIm11[17]=Tools.createBitmapByStream("npc/npcmonvbing/att/5");
				
				nIm11[18]=Tools.createBitmapByStream("npc/npcmonvbing/skill/0");	
				nIm11[19]=Tools.createBitmapByStream("npc/npcmonvbing/skill/1");	
				nIm11[20]=Tools.createBitmapByStream("npc/npcmonvbing/skill/2");	
				nIm11[21]=Tools.createBitmapByStream("npc/npcmonvbing/skill/3");	
				
				nIm11[22]=Tools.createBitmapByStream("npc/npcmonvbing/beatt/0");					
			break;
			case 9:
				nIm12=new Bitmap[23];
				nIm12[0]=Tools.createBitmapByStream("npc/npcmonvdian/stand/0");
				nIm12[1]=Tools.createBitmapByStream("npc/npcmonvdian/stand/1");
				nIm12[2]=Tools.createBitmapByStream("npc/npcmonvdian/stand/2");
				nIm12[3]=Tools.createBitmapByStream("npc/npcmonvdian/stand/3");				
				
				nIm12[4]=Tools.createBitmapByStream("npc/npcmonvdian/move/0");
				nIm12[5]=Tools.createBitmapByStream("npc/npcmonvdian/move/1");
				nIm12[6]=Tools.createBitmapByStream("npc/npcmonvdian/move/2");
				nIm12[7]=Tools.createBitmapByStream("npc/npcmonvdian/move/3");
				nIm12[8]=Tools.createBitmapByStream("npc/npcmonvdian/move/4");
				nIm12[9]=Tools.createBitmapByStream("npc/npcmonvdian/move/5");
				nIm12[10]=Tools.createBitmapByStream("npc/npcmonvdian/move/6");
				nIm12[11]=Tools.createBitmapByStream("npc/npcmonvdian/move/7");		
				
				nIm12[12]=Tools.createBitmapByStream("npc/npcmonvdian/att/0");	
				nIm12[13]=Tools.createBitmapByStream("npc/npcmonvdian/att/1");	
				nIm12[14]=Tools.createBitmapByStream("npc/npcmonvdian/att/2");	
				nIm12[15]=Tools.createBitmapByStream("npc/npcmonvdian/att/3");	
				nIm12[16]=Tools.createBitmapByStream("npc/npcmonvdian/att/4");	
				nIm12[17]=Tools.createBitmapByStream("npc/npcmonvdian/att/5");
				
				nIm12[18]=Tools.createBitmapByStream("npc/npcmonvdian/skill/0");	
				nIm12[19]=Tools.createBitmapByStream("npc/npcmonvdian/skill/1");	
				nIm12[20]=Tools.createBitmapByStream("npc/npcmonvdian/skill/2");	
				nIm12[21]=Tools.createBitmapByStream("npc/npcmonvdian/skill/3");	
				
				nIm12[22]=Tools.createBitmapByStream("npc/npcmonvdian/beatt/0");	
			break;
			case 10:
				nIm13=new Bitmap[11];
				nIm13[0]=Tools.createBitmapByStream("npc/gui1/move/0");	
				nIm13[1]=Tools.createBitmapByStream("npc/gui1/move/1");	
				nIm13[2]=Tools.createBitmapByStream("npc/gui1/move/2");	
				nIm13[3]=Tools.createBitmapByStream("npc/gui1/move/3");	
				nIm13[4]=Tools.createBitmapByStream("npc/gui1/move/4");
				
				nIm13[5]=Tools.createBitmapByStream("npc/gui1/att/0");	
				nIm13[6]=Tools.createBitmapByStream("npc/gui1/att/1");	
				nIm13[7]=Tools.createBitmapByStream("npc/gui1/att/2");	
				nIm13[8]=Tools.createBitmapByStream("npc/gui1/att/3");	
				nIm13[9]=Tools.createBitmapByStream("npc/gui1/att/4");
				
				nIm13[10]=Tools.createBitmapByStream("npc/gui1/beatt/0");	
				
				// Key 10 fills two arrays in one call, so nIm13 and nIm14 are always loaded
				// together.
				nIm14=new Bitmap[11];
				nIm14[0]=Tools.createBitmapByStream("npc/gui2/move/0");	
				nIm14[1]=Tools.createBitmapByStream("npc/gui2/move/1");	
				nIm14[2]=Tools.createBitmapByStream("npc/gui2/move/2");	
				nIm14[3]=Tools.createBitmapByStream("npc/gui2/move/3");	
				nIm14[4]=Tools.createBitmapByStream("npc/gui2/move/4");
					
				nIm14[5]=Tools.createBitmapByStream("npc/gui2/att/0");	
				nIm14[6]=Tools.createBitmapByStream("npc/gui2/att/1");	
				nIm14[7]=Tools.createBitmapByStream("npc/gui2/att/2");	
				nIm14[8]=Tools.createBitmapByStream("npc/gui2/att/3");	
				nIm14[9]=Tools.createBitmapByStream("npc/gui2/att/4");
					
				nIm14[10]=Tools.createBitmapByStream("npc/gui2/beatt/0");	
			break;
			case 11:
				nIm15=new Bitmap[22];
				nIm15[0]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/0");	
				nIm15[1]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/1");	
				nIm15[2]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/2");	
				nIm15[3]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/3");	
				nIm15[4]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/4");	
				nIm15[5]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/5");	
				nIm15[6]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/6");	
				nIm15[7]=Tools.createBitmapByStream("npc/zhaohuanshi/stand/7");	
				
				nIm15[8]=Tools.createBitmapByStream("npc/zhaohuanshi/move/0");	
				nIm15[9]=Tools.createBitmapByStream("npc/zhaohuanshi/move/1");	
				nIm15[10]=Tools.createBitmapByStream("npc/zhaohuanshi/move/2");	
				nIm15[11]=Tools.createBitmapByStream("npc/zhaohuanshi/move/3");	
				nIm15[12]=Tools.createBitmapByStream("npc/zhaohuanshi/move/4");	
				nIm15[13]=Tools.createBitmapByStream("npc/zhaohuanshi/move/5");	
				nIm15[14]=Tools.createBitmapByStream("npc/zhaohuanshi/move/6");	
				nIm15[15]=Tools.createBitmapByStream("npc/zhaohuanshi/move/7");	
				
				nIm15[16]=Tools.createBitmapByStream("npc/zhaohuanshi/att/0");	
				nIm15[17]=Tools.createBitmapByStream("npc/zhaohuanshi/att/1");	
				nIm15[18]=Tools.createBitmapByStream("npc/zhaohuanshi/att/2");	
				nIm15[19]=Tools.createBitmapByStream("npc/zhaohuanshi/att/3");	
				
				nIm15[20]=Tools.createBitmapByStream("npc/zhaohuanshi/beatt/0");	
			break;
			case 12:
				// With sixteen att frames at 16-31, this is the longest set, and beatt comes last
				// at 32.
				nIm18=new Bitmap[33];
				nIm18[0]=Tools.createBitmapByStream("npc/jiangshi1/stand/0");
				nIm18[1]=Tools.createBitmapByStream("npc/jiangshi1/stand/1");
				nIm18[2]=Tools.createBitmapByStream("npc/jiangshi1/stand/2");
				nIm18[3]=Tools.createBitmapByStream("npc/jiangshi1/stand/3");
				nIm18[4]=Tools.createBitmapByStream("npc/jiangshi1/stand/4");
				nIm18[5]=Tools.createBitmapByStream("npc/jiangshi1/stand/5");
				nIm18[6]=Tools.createBitmapByStream("npc/jiangshi1/stand/6");
				nIm18[7]=Tools.createBitmapByStream("npc/jiangshi1/stand/7");
				
				nIm18[8]=Tools.createBitmapByStream("npc/jiangshi1/move/0");
				nIm18[9]=Tools.createBitmapByStream("npc/jiangshi1/move/1");
				nIm18[10]=Tools.createBitmapByStream("npc/jiangshi1/move/2");
				nIm18[11]=Tools.createBitmapByStream("npc/jiangshi1/move/3");			
				nIm18[12]=Tools.createBitmapByStream("npc/jiangshi1/move/4");
				nIm18[13]=Tools.createBitmapByStream("npc/jiangshi1/move/5");
				nIm18[14]=Tools.createBitmapByStream("npc/jiangshi1/move/6");
				nIm18[15]=Tools.createBitmapByStream("npc/jiangshi1/move/7");		
				
				nIm18[16]=Tools.createBitmapByStream("npc/jiangshi1/att/0");
				nIm18[17]=Tools.createBitmapByStream("npc/jiangshi1/att/1");
				nIm18[18]=Tools.createBitmapByStream("npc/jiangshi1/att/2");
				nIm18[19]=Tools.createBitmapByStream("npc/jiangshi1/att/3");
				nIm18[20]=Tools.createBitmapByStream("npc/jiangshi1/att/4");
				nIm18[21]=Tools.createBitmapByStream("npc/jiangshi1/att/5");
				nIm18[22]=Tools.createBitmapByStream("npc/jiangshi1/att/6");
				nIm18[23]=Tools.createBitmapByStream("npc/jiangshi1/att/7");
				nIm18[24]=Tools.createBitmapByStream("npc/jiangshi1/att/8");
				nIm18[25]=Tools.createBitmapByStream("npc/jiangshi1/att/9");
				nIm18[26]=Tools.createBitmapByStream("npc/jiangshi1/att/10");
				nIm18[27]=Tools.createBitmapByStream("npc/jiangshi1/att/11");
				nIm18[28]=Tools.createBitmapByStream("npc/jiangshi1/att/12");
				nIm18[29]=Tools.createBitmapByStream("npc/jiangshi1/att/13");
				nIm18[30]=Tools.createBitmapByStream("npc/jiangshi1/att/14");
				nIm18[31]=Tools.createBitmapByStream("npc/jiangshi1/att/15");
				nIm18[32]=Tools.createBitmapByStream("npc/jiangshi1/beatt/0");			
			break;
			
			case 13:
				// Same 29-slot layout as nIm9, with stand frames again loaded twice, but from
				// npcemo3 paths.
				nImTB=new Bitmap[29];
				nImTB[0]=Tools.createBitmapByStream("npc/npcemo3/stand/0");
				nImTB[1]=Tools.createBitmapByStream("npc/npcemo3/stand/1");
				nImTB[2]=Tools.createBitmapByStream("npc/npcemo3/stand/2");
				nImTB[3]=Tools.createBitmapByStream("npc/npcemo3/stand/3");
				nImTB[4]=Tools.createBitmapByStream("npc/npcemo3/stand/4");
				nImTB[5]=Tools.createBitmapByStream("npc/npcemo3/stand/5");
				nImTB[6]=Tools.createBitmapByStream("npc/npcemo3/stand/6");
				nImTB[7]=Tools.createBitmapByStream("npc/npcemo3/stand/7");
				nImTB[8]=Tools.createBitmapByStream("npc/npcemo3/stand/0");
				nImTB[9]=Tools.createBitmapByStream("npc/npcemo3/stand/1");
				nImTB[10]=Tools.createBitmapByStream("npc/npcemo3/stand/2");
				nImTB[11]=Tools.createBitmapByStream("npc/npcemo3/stand/3");
				nImTB[12]=Tools.createBitmapByStream("npc/npcemo3/stand/4");
				nImTB[13]=Tools.createBitmapByStream("npc/npcemo3/stand/5");
				nImTB[14]=Tools.createBitmapByStream("npc/npcemo3/stand/6");
				nImTB[15]=Tools.createBitmapByStream("npc/npcemo3/stand/7");									
				nImTB[16]=Tools.createBitmapByStream("npc/npcemo3/skill/0");
				nImTB[17]=Tools.createBitmapByStream("npc/npcemo3/skill/1");
				nImTB[18]=Tools.createBitmapByStream("npc/npcemo3/skill/2");
				nImTB[19]=Tools.createBitmapByStream("npc/npcemo3/skill/3");
				nImTB[20]=Tools.createBitmapByStream("npc/npcemo3/skill/4");
				nImTB[21]=Tools.createBitmapByStream("npc/npcemo3/skill/5");
				nImTB[22]=Tools.createBitmapByStream("npc/npcemo3/skill/6");
				nImTB[23]=Tools.createBitmapByStream("npc/npcemo3/skill/7");

				nImTB[24]=Tools.createBitmapByStream("npc/npcemo3/beatt/0");

				nImTB[25]=Tools.createBitmapByStream("npc/npcemo3/att/0");
				nImTB[26]=Tools.createBitmapByStream("npc/npcemo3/att/1");
				nImTB[27]=Tools.createBitmapByStream("npc/npcemo3/att/2");
				
				nImTB[28]=Tools.createBitmapByStream("npc/npcemo3/att/3");
				
			break;
			case 14:
				// Twelve stand frames followed by eight att2 frames.
				longIm=new Bitmap[20];
				longIm[0]=Tools.createBitmapByStream("npc/long/stand/0");
				longIm[1]=Tools.createBitmapByStream("npc/long/stand/1");
				longIm[2]=Tools.createBitmapByStream("npc/long/stand/2");
				longIm[3]=Tools.createBitmapByStream("npc/long/stand/3");
				longIm[4]=Tools.createBitmapByStream("npc/long/stand/4");
				longIm[5]=Tools.createBitmapByStream("npc/long/stand/5");
				longIm[6]=Tools.createBitmapByStream("npc/long/stand/6");
				longIm[7]=Tools.createBitmapByStream("npc/long/stand/7");
				longIm[8]=Tools.createBitmapByStream("npc/long/stand/8");
				longIm[9]=Tools.createBitmapByStream("npc/long/stand/9");
				longIm[10]=Tools.createBitmapByStream("npc/long/stand/10");
				longIm[11]=Tools.createBitmapByStream("npc/long/stand/11");
				
				longIm[12]=Tools.createBitmapByStream("npc/long/att2/0");
				longIm[13]=Tools.createBitmapByStream("npc/long/att2/1");
				longIm[14]=Tools.createBitmapByStream("npc/long/att2/2");
				longIm[15]=Tools.createBitmapByStream("npc/long/att2/3");
				longIm[16]=Tools.createBitmapByStream("npc/long/att2/4");
				longIm[17]=Tools.createBitmapByStream("npc/long/att2/5");
				longIm[18]=Tools.createBitmapByStream("npc/long/att2/6");
				longIm[19]=Tools.createBitmapByStream("npc/long/att2/7");
			break;
			case 91:
				nIm12_1=new Bitmap[23];
				nIm12_1[0]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/0");
				nIm12_1[1]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/1");
				nIm12_1[2]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/2");
				nIm12_1[3]=Tools.createBitmapByStream("npc/npcmonvhuo/stand/3");
				
				nIm12_1[4]=Tools.createBitmapByStream("npc/npcmonvhuo/move/0");
				nIm12_1[5]=Tools.createBitmapByStream("npc/npcmonvhuo/move/1");
				nIm12_1[6]=Tools.createBitmapByStream("npc/npcmonvhuo/move/2");
				nIm12_1[7]=Tools.createBitmapByStream("npc/npcmonvhuo/move/3");
				nIm12_1[8]=Tools.createBitmapByStream("npc/npcmonvhuo/move/4");
				nIm12_1[9]=Tools.createBitmapByStream("npc/npcmonvhuo/move/5");
				nIm12_1[10]=Tools.createBitmapByStream("npc/npcmonvhuo/move/6");
				nIm12_1[11]=Tools.createBitmapByStream("npc/npcmonvhuo/move/7");		
				
				nIm12_1[12]=Tools.createBitmapByStream("npc/npcmonvhuo/att/0");
				nIm12_1[13]=Tools.createBitmapByStream("npc/npcmonvhuo/att/1");	
				nIm12_1[14]=Tools.createBitmapByStream("npc/npcmonvhuo/att/2");	
				nIm12_1[15]=Tools.createBitmapByStream("npc/npcmonvhuo/att/3");	
				nIm12_1[16]=Tools.createBitmapByStream("npc/npcmonvhuo/att/4");
				nIm12_1[17]=Tools.createBitmapByStream("npc/npcmonvhuo/att/5");
				
				nIm12_1[18]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/0");	
				nIm12_1[19]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/1");	
				nIm12_1[20]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/2");	
				nIm12_1[21]=Tools.createBitmapByStream("npc/npcmonvhuo/skill/3");	
				
				nIm12_1[22]=Tools.createBitmapByStream("npc/npcmonvhuo/beatt/0");
			break;
			case 92:
				nIm12_2=new Bitmap[23];
				nIm12_2[0]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/0");
				nIm12_2[1]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/1");
				nIm12_2[2]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/2");
				nIm12_2[3]=Tools.createBitmapByStream("npc/npcmonvfeng/stand/3");
				
				nIm12_2[4]=Tools.createBitmapByStream("npc/npcmonvfeng/move/0");
				nIm12_2[5]=Tools.createBitmapByStream("npc/npcmonvfeng/move/1");
				nIm12_2[6]=Tools.createBitmapByStream("npc/npcmonvfeng/move/2");
				nIm12_2[7]=Tools.createBitmapByStream("npc/npcmonvfeng/move/3");
				nIm12_2[8]=Tools.createBitmapByStream("npc/npcmonvfeng/move/4");
				nIm12_2[9]=Tools.createBitmapByStream("npc/npcmonvfeng/move/5");
				nIm12_2[10]=Tools.createBitmapByStream("npc/npcmonvfeng/move/6");
				nIm12_2[11]=Tools.createBitmapByStream("npc/npcmonvfeng/move/7");				
				nIm12_2[12]=Tools.createBitmapByStream("npc/npcmonvfeng/att/0");
				nIm12_2[13]=Tools.createBitmapByStream("npc/npcmonvfeng/att/1");	
				nIm12_2[14]=Tools.createBitmapByStream("npc/npcmonvfeng/att/2");	
				nIm12_2[15]=Tools.createBitmapByStream("npc/npcmonvfeng/att/3");	
				nIm12_2[16]=Tools.createBitmapByStream("npc/npcmonvfeng/att/4");
				nIm12_2[17]=Tools.createBitmapByStream("npc/npcmonvfeng/att/5");
				
				nIm12_2[18]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/0");	
				nIm12_2[19]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/1");	
				nIm12_2[20]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/2");	
				nIm12_2[21]=Tools.createBitmapByStream("npc/npcmonvfeng/skill/3");	
				
				nIm12_2[22]=Tools.createBitmapByStream("npc/npcmonvfeng/beatt/0");
			break;
			case 111:
				nIm16=new Bitmap[22];
				nIm16[0]=Tools.createBitmapByStream("npc/bingjieshi/stand/0");	
				nIm16[1]=Tools.createBitmapByStream("npc/bingjieshi/stand/1");	
				nIm16[2]=Tools.createBitmapByStream("npc/bingjieshi/stand/2");	
				nIm16[3]=Tools.createBitmapByStream("npc/bingjieshi/stand/3");	
				nIm16[4]=Tools.createBitmapByStream("npc/bingjieshi/stand/4");	
				nIm16[5]=Tools.createBitmapByStream("npc/bingjieshi/stand/5");	
				nIm16[6]=Tools.createBitmapByStream("npc/bingjieshi/stand/6");	
				nIm16[7]=Tools.createBitmapByStream("npc/bingjieshi/stand/7");	
				
				nIm16[8]=Tools.createBitmapByStream("npc/bingjieshi/move/0");	
				nIm16[9]=Tools.createBitmapByStream("npc/bingjieshi/move/1");	
				nIm16[10]=Tools.createBitmapByStream("npc/bingjieshi/move/2");	
				nIm16[11]=Tools.createBitmapByStream("npc/bingjieshi/move/3");	
				nIm16[12]=Tools.createBitmapByStream("npc/bingjieshi/move/4");	
				nIm16[13]=Tools.createBitmapByStream("npc/bingjieshi/move/5");	
				nIm16[14]=Tools.createBitmapByStream("npc/bingjieshi/move/6");	
				nIm16[15]=Tools.createBitmapByStream("npc/bingjieshi/move/7");	
				
				nIm16[16]=Tools.createBitmapByStream("npc/bingjieshi/att/0");	
				nIm16[17]=Tools.createBitmapByStream("npc/bingjieshi/att/1");	
				nIm16[18]=Tools.createBitmapByStream("npc/bingjieshi/att/2");	
				nIm16[19]=Tools.createBitmapByStream("npc/bingjieshi/att/3");	
				
				nIm16[20]=Tools.createBitmapByStream("npc/bingjieshi/beatt/0");	
			break;
			case 112:
				nIm17=new Bitmap[22];
				nIm17[0]=Tools.createBitmapByStream("npc/heianfashi/stand/0");	
				nIm17[1]=Tools.createBitmapByStream("npc/heianfashi/stand/1");	
				nIm17[2]=Tools.createBitmapByStream("npc/heianfashi/stand/2");	
				nIm17[3]=Tools.createBitmapByStream("npc/heianfashi/stand/3");	
				nIm17[4]=Tools.createBitmapByStream("npc/heianfashi/stand/4");	
				nIm17[5]=Tools.createBitmapByStream("npc/heianfashi/stand/5");	
				nIm17[6]=Tools.createBitmapByStream("npc/heianfashi/stand/6");	
				nIm17[7]=Tools.createBitmapByStream("npc/heianfashi/stand/7");	
				
				nIm17[8]=Tools.createBitmapByStream("npc/heianfashi/move/0");	
				nIm17[9]=Tools.createBitmapByStream("npc/heianfashi/move/1");	
				nIm17[10]=Tools.createBitmapByStream("npc/heianfashi/move/2");	
				nIm17[11]=Tools.createBitmapByStream("npc/heianfashi/move/3");	
				nIm17[12]=Tools.createBitmapByStream("npc/heianfashi/move/4");	
				nIm17[13]=Tools.createBitmapByStream("npc/heianfashi/move/5");	
				nIm17[14]=Tools.createBitmapByStream("npc/heianfashi/move/6");	
				nIm17[15]=Tools.createBitmapByStream("npc/heianfashi/move/7");	
				
				nIm17[16]=Tools.createBitmapByStream("npc/heianfashi/att/0");	
				nIm17[17]=Tools.createBitmapByStream("npc/heianfashi/att/1");	
				nIm17[18]=Tools.createBitmapByStream("npc/heianfashi/att/2");	
				nIm17[19]=Tools.createBitmapByStream("npc/heianfashi/att/3");	
				
				nIm17[20]=Tools.createBitmapByStream("npc/heianfashi/beatt/0");	
			break;
			case 121:
				nIm19=new Bitmap[33];
				nIm19[0]=Tools.createBitmapByStream("npc/jiangshi2/stand/0");
				nIm19[1]=Tools.createBitmapByStream("npc/jiangshi2/stand/1");
				nIm19[2]=Tools.createBitmapByStream("npc/jiangshi2/stand/2");
				nIm19[3]=Tools.createBitmapByStream("npc/jiangshi2/stand/3");
				nIm19[4]=Tools.createBitmapByStream("npc/jiangshi2/stand/4");
				nIm19[5]=Tools.createBitmapByStream("npc/jiangshi2/stand/5");
				nIm19[6]=Tools.createBitmapByStream("npc/jiangshi2/stand/6");
				nIm19[7]=Tools.createBitmapByStream("npc/jiangshi2/stand/7");
				
				nIm19[8]=Tools.createBitmapByStream("npc/jiangshi2/move/0");
				nIm19[9]=Tools.createBitmapByStream("npc/jiangshi2/move/1");
				nIm19[10]=Tools.createBitmapByStream("npc/jiangshi2/move/2");
				nIm19[11]=Tools.createBitmapByStream("npc/jiangshi2/move/3");			
				nIm19[12]=Tools.createBitmapByStream("npc/jiangshi2/move/4");
				nIm19[13]=Tools.createBitmapByStream("npc/jiangshi2/move/5");
				nIm19[14]=Tools.createBitmapByStream("npc/jiangshi2/move/6");
				nIm19[15]=Tools.createBitmapByStream("npc/jiangshi2/move/7");		
				
				nIm19[16]=Tools.createBitmapByStream("npc/jiangshi2/att/0");
				nIm19[17]=Tools.createBitmapByStream("npc/jiangshi2/att/1");
				nIm19[18]=Tools.createBitmapByStream("npc/jiangshi2/att/2");
				nIm19[19]=Tools.createBitmapByStream("npc/jiangshi2/att/3");
				nIm19[20]=Tools.createBitmapByStream("npc/jiangshi2/att/4");
				nIm19[21]=Tools.createBitmapByStream("npc/jiangshi2/att/5");
				nIm19[22]=Tools.createBitmapByStream("npc/jiangshi2/att/6");
				nIm19[23]=Tools.createBitmapByStream("npc/jiangshi2/att/7");
				nIm19[24]=Tools.createBitmapByStream("npc/jiangshi2/att/8");
				nIm19[25]=Tools.createBitmapByStream("npc/jiangshi2/att/9");
				nIm19[26]=Tools.createBitmapByStream("npc/jiangshi2/att/10");
				nIm19[27]=Tools.createBitmapByStream("npc/jiangshi2/att/11");
				nIm19[28]=Tools.createBitmapByStream("npc/jiangshi2/att/12");
				nIm19[29]=Tools.createBitmapByStream("npc/jiangshi2/att/13");
				nIm19[30]=Tools.createBitmapByStream("npc/jiangshi2/att/14");
				nIm19[31]=Tools.createBitmapByStream("npc/jiangshi2/att/15");
				nIm19[32]=Tools.createBitmapByStream("npc/jiangshi2/beatt/0");			
			break;
			case 122:
				nIm20=new Bitmap[33];
				nIm20[0]=Tools.createBitmapByStream("npc/jiangshi3/stand/0");
				nIm20[1]=Tools.createBitmapByStream("npc/jiangshi3/stand/1");
				nIm20[2]=Tools.createBitmapByStream("npc/jiangshi3/stand/2");
				nIm20[3]=Tools.createBitmapByStream("npc/jiangshi3/stand/3");
				nIm20[4]=Tools.createBitmapByStream("npc/jiangshi3/stand/4");
				nIm20[5]=Tools.createBitmapByStream("npc/jiangshi3/stand/5");
				nIm20[6]=Tools.createBitmapByStream("npc/jiangshi3/stand/6");
				nIm20[7]=Tools.createBitmapByStream("npc/jiangshi3/stand/7");
				
				nIm20[8]=Tools.createBitmapByStream("npc/jiangshi3/move/0");
				nIm20[9]=Tools.createBitmapByStream("npc/jiangshi3/move/1");
				nIm20[10]=Tools.createBitmapByStream("npc/jiangshi3/move/2");
				nIm20[11]=Tools.createBitmapByStream("npc/jiangshi3/move/3");			
				nIm20[12]=Tools.createBitmapByStream("npc/jiangshi3/move/4");
				nIm20[13]=Tools.createBitmapByStream("npc/jiangshi3/move/5");
				nIm20[14]=Tools.createBitmapByStream("npc/jiangshi3/move/6");
				nIm20[15]=Tools.createBitmapByStream("npc/jiangshi3/move/7");		
				
				nIm20[16]=Tools.createBitmapByStream("npc/jiangshi3/att/0");
				nIm20[17]=Tools.createBitmapByStream("npc/jiangshi3/att/1");
				nIm20[18]=Tools.createBitmapByStream("npc/jiangshi3/att/2");
				nIm20[19]=Tools.createBitmapByStream("npc/jiangshi3/att/3");
				nIm20[20]=Tools.createBitmapByStream("npc/jiangshi3/att/4");
				nIm20[21]=Tools.createBitmapByStream("npc/jiangshi3/att/5");
				nIm20[22]=Tools.createBitmapByStream("npc/jiangshi3/att/6");
				nIm20[23]=Tools.createBitmapByStream("npc/jiangshi3/att/7");
				nIm20[24]=Tools.createBitmapByStream("npc/jiangshi3/att/8");
				nIm20[25]=Tools.createBitmapByStream("npc/jiangshi3/att/9");
				nIm20[26]=Tools.createBitmapByStream("npc/jiangshi3/att/10");
				nIm20[27]=Tools.createBitmapByStream("npc/jiangshi3/att/11");
				nIm20[28]=Tools.createBitmapByStream("npc/jiangshi3/att/12");
				nIm20[29]=Tools.createBitmapByStream("npc/jiangshi3/att/13");
				nIm20[30]=Tools.createBitmapByStream("npc/jiangshi3/att/14");
				nIm20[31]=Tools.createBitmapByStream("npc/jiangshi3/att/15");
				nIm20[32]=Tools.createBitmapByStream("npc/jiangshi3/beatt/0");			
			break;
		}
	}
	
	/**
	 * Advances the cloud animation: yunT rises by one per call and yunFi flips on every even yunT,
	 * so each frame is held for two calls. Starting from yunT 0, call 1 gives yunT 1 with no
	 * change, call 2 gives yunT 2 and yunFi 1, and call 4 gives yunFi 0.
	 */
	public void yunUpdate()
	{
		yunT++;
		if(yunT%2==0)
		{
			yunFi++;
			
			// Since yunFi only steps by one from 0 or 1, this test sends it from 1 back to 0 and
			// keeps it a valid index into the two-element yunIm.
			if(yunFi>1)
			{
				yunFi=0;
			}
		}
		
		// Wrapping to 1 keeps the counter small without breaking the rhythm: 10000 is even and
		// flips, 10001 becomes 1, and the next flip comes at 2, still two calls after the last
		// one.
		if(yunT>10000)
			yunT=1;		
	}

}
