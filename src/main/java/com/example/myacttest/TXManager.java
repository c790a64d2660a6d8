/*
 * Keeps a fixed pool of 140 visual effect objects and the bitmap frame arrays they are drawn from.
 * The loadTX1 to loadTX5 methods each decode one group of frame sequences into the package-private
 * arrays, building every asset path as a folder name, a slash and a frame number. createTX turns a
 * numeric effect id into a new effect object and stores it in the pool. upDate advances every live
 * effect and empties its slot once the effect reports itself finished, render draws a single slot,
 * and reset empties the whole pool. The pool array is the only state that the per-frame methods
 * share; the frame arrays are written only by the load methods.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cx.tools.Tools;

public class TXManager 
{
	/**
	 * Each array in this block holds one frame sequence, with index 0 taken from the
	 * lowest-numbered file in its folder. Only a loadTX method assigns it, so it stays null until
	 * that method has run, and calling the method again replaces it with a new array. Some folders
	 * number their files from 1, so index i comes from file i+1; others number from 0, so index
	 * and file number match.
	 */
	Bitmap[] tx1Im;
	Bitmap[] tx2Im;
	Bitmap[] tx3Im;
	Bitmap[] tx5Im;
	Bitmap[] tx500Im;
	Bitmap[] tx4Im;
	Bitmap[] tx5000Im;
	Bitmap[] txdianIm;
	Bitmap[] txbingIm;
	Bitmap[] txmieIm;
	Bitmap[] txanyingIm;
	Bitmap[] ntxmubiao;
	Bitmap[] txfeng;
	Bitmap[] txshengji;
	Bitmap[] txbingshuang;
	Bitmap[] txanyingliexi;
	Bitmap[] txanyingbaodan;
	Bitmap[] txanheibodong;
	Bitmap[] txxieguang;
	Bitmap[] txmofajianshi;
	Bitmap[] txhuoqiu;
	Bitmap[] txshehunzhishou;
	Bitmap[] txheianpenfa;
	Bitmap[] txbingshuangliren;
	Bitmap[] txxuetuci;
	Bitmap[] txfengleidian;
	Bitmap[] txziyanxuanfeng;
	Bitmap[] txnuqi1;
	Bitmap[] txpojun1;
	Bitmap[] txliebo1;
	Bitmap[] txxueshizi;
	Bitmap[] txjianwu1;
	Bitmap[] txzhaohuan1;
	Bitmap[] txjianwu2;
	Bitmap[] txzhaohuan2;
	Bitmap[] txmofazhiguang;
	Bitmap[] txnuqi2;
	Bitmap[] txpojun2;
	Bitmap[] txpojun3;
	Bitmap[] txliebo2;
	Bitmap[] txliandao;
	Bitmap[] txshou1;
	Bitmap[] txshou2;
	Bitmap[] txshou3;

	/**
	 * Single bitmap read by loadTX1 from the path "tx/shengji" itself. It is separate from the
	 * txshengji array, which loadTX2 fills from the numbered files inside "tx/shengji/".
	 */
	Bitmap shengjiIm;
	/**
	 * Pool of live effects, indexed by slot and not by effect id. A null entry marks a free slot.
	 * createTX fills the first null entry, and upDate and reset set entries back to null. Every
	 * loop in this class uses the literal 140 rather than tx.length, so the bound must change in
	 * all of them together if the pool size changes.
	 */
	TX[] tx;

	public TXManager()
	{
		// Only the pool is allocated here, and every slot starts as null. No bitmaps are decoded
		// until one of the loadTX methods is called, so a new manager owns no images.
		tx = new TX[140];
	}
	/**
	 * Decodes the first group of frame sequences plus the single shengjiIm bitmap. Each path is
	 * built by string concatenation, so "tx/tx1"+"/"+1 becomes "tx/tx1/1", the int being appended
	 * as decimal digits. These folders number their files from 1, so tx1Im[0] comes from file 1
	 * and tx1Im[1] from file 2.
	 */
	public void loadTX1()
	{
		// tx1Im through tx4Im each hold exactly two frames, taken from files 1 and 2 of folders
		// tx1 to tx4.
		tx1Im = new Bitmap[2];
		tx1Im[0] = Tools.createBitmapByStream("tx/tx1"+"/"+1);
		tx1Im[1] = Tools.createBitmapByStream("tx/tx1"+"/"+2);

		tx2Im = new Bitmap[2];
		tx2Im[0] = Tools.createBitmapByStream("tx/tx2"+"/"+1);
		tx2Im[1] = Tools.createBitmapByStream("tx/tx2"+"/"+2);

		tx3Im = new Bitmap[2];
		tx3Im[0] = Tools.createBitmapByStream("tx/tx3"+"/"+1);
		tx3Im[1] = Tools.createBitmapByStream("tx/tx3"+"/"+2);

		tx4Im = new Bitmap[2];
		tx4Im[0] = Tools.createBitmapByStream("tx/tx4"+"/"+1);
		tx4Im[1] = Tools.createBitmapByStream("tx/tx4"+"/"+2);

		// Filled from folder "tx/txbeatt" with files 1 to 7 going to indices 0 to 6, following the
		// one-based naming used throughout this method.
		tx5Im = new Bitmap[8];
		tx5Im[0] = Tools.createBitmapByStream("tx/txbeatt"+"/"+1);
		tx5Im[1] = Tools.createBitmapByStream("tx/txbeatt"+"/"+2);
		tx5Im[2] = Tools.createBitmapByStream("tx/txbeatt"+"/"+3);
		tx5Im[3] = Tools.createBitmapByStream("tx/txbeatt"+"/"+4);
		tx5Im[4] = Tools.createBitmapByStream("tx/txbeatt"+"/"+5);
		tx5Im[5] = Tools.createBitmapByStream("tx/txbeatt"+"/"+6);
		tx5Im[6] = Tools.createBitmapByStream("tx/txbeatt"+"/"+7);

		// Filled from folder "tx/txbeattbing", where files 1 to 5 land in indices 0 to 4.
		tx500Im = new Bitmap[8];
		tx500Im[0] = Tools.createBitmapByStream("tx/txbeattbing"+"/"+1);
		tx500Im[1] = Tools.createBitmapByStream("tx/txbeattbing"+"/"+2);
		tx500Im[2] = Tools.createBitmapByStream("tx/txbeattbing"+"/"+3);
		tx500Im[3] = Tools.createBitmapByStream("tx/txbeattbing"+"/"+4);
		tx500Im[4] = Tools.createBitmapByStream("tx/txbeattbing"+"/"+5);

		// Three frames from "tx/txbeattdian", files 1 to 3. The txdianIm array right after it uses
		// a different pattern: a file name prefix comes before the number, so its first path is
		// "tx/txleidian/dian1".
		tx5000Im = new Bitmap[3];
		tx5000Im[0] = Tools.createBitmapByStream("tx/txbeattdian"+"/"+1);
		tx5000Im[1] = Tools.createBitmapByStream("tx/txbeattdian"+"/"+2);
		tx5000Im[2] = Tools.createBitmapByStream("tx/txbeattdian"+"/"+3);
		txdianIm = new Bitmap[4];
		txdianIm[0] = Tools.createBitmapByStream("tx/txleidian"+"/"+"dian"+1);
		txdianIm[1] = Tools.createBitmapByStream("tx/txleidian"+"/"+"dian"+2);
		txdianIm[2] = Tools.createBitmapByStream("tx/txleidian"+"/"+"dian"+3);
		txdianIm[3] = Tools.createBitmapByStream("tx/txleidian"+"/"+"dian"+4);

		// Uses the same prefixed naming as txdianIm, so txbingIm[2] is read from
		// "tx/txbing/bing3".
		txbingIm = new Bitmap[3];
		txbingIm[0] = Tools.createBitmapByStream("tx/txbing"+"/"+"bing"+1);
		txbingIm[1] = Tools.createBitmapByStream("tx/txbing"+"/"+"bing"+2);
		txbingIm[2] = Tools.createBitmapByStream("tx/txbing"+"/"+"bing"+3);

		// txmieIm and txanyingIm each take seven frames, from files 1 to 7 of their folders.
		txmieIm = new Bitmap[7];
		txmieIm[0] = Tools.createBitmapByStream("tx/mie"+"/"+1);
		txmieIm[1] = Tools.createBitmapByStream("tx/mie"+"/"+2);
		txmieIm[2] = Tools.createBitmapByStream("tx/mie"+"/"+3);
		txmieIm[3] = Tools.createBitmapByStream("tx/mie"+"/"+4);
		txmieIm[4] = Tools.createBitmapByStream("tx/mie"+"/"+5);
		txmieIm[5] = Tools.createBitmapByStream("tx/mie"+"/"+6);
		txmieIm[6] = Tools.createBitmapByStream("tx/mie"+"/"+7);

		txanyingIm = new Bitmap[7];
		txanyingIm[0] = Tools.createBitmapByStream("tx/txanying"+"/"+1);
		txanyingIm[1] = Tools.createBitmapByStream("tx/txanying"+"/"+2);
		txanyingIm[2] = Tools.createBitmapByStream("tx/txanying"+"/"+3);
		txanyingIm[3] = Tools.createBitmapByStream("tx/txanying"+"/"+4);
		txanyingIm[4] = Tools.createBitmapByStream("tx/txanying"+"/"+5);
		txanyingIm[5] = Tools.createBitmapByStream("tx/txanying"+"/"+6);
		txanyingIm[6] = Tools.createBitmapByStream("tx/txanying"+"/"+7);

		// Takes no frame number, so it loads whatever asset sits at the bare path "tx/shengji"
		// rather than a file inside that folder.
		shengjiIm = Tools.createBitmapByStream("tx/shengji");
	}
	/**
	 * Decodes the second group of sequences. Unlike loadTX1, several folders here are numbered
	 * from 0. Because of this, txbingshuang[5] comes from "tx/txbingshuang/5" while txfeng[5]
	 * comes from "tx/txxuanfeng/6". Nothing here reads the fields set by loadTX1, so the load
	 * methods can run in any order.
	 */
	public void loadTX2()
	{
		// Ten frames, with files 1 to 10 of "tx/txxuanfeng" going to indices 0 to 9. The field
		// name and the folder name differ here.
		txfeng = new Bitmap[10];
		txfeng[0] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+1);
		txfeng[1] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+2);
		txfeng[2] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+3);
		txfeng[3] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+4);
		txfeng[4] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+5);
		txfeng[5] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+6);
		txfeng[6] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+7);
		txfeng[7] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+8);
		txfeng[8] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+9);
		txfeng[9] = Tools.createBitmapByStream("tx/txxuanfeng"+"/"+10);
		
		// Ten frames from inside the "tx/shengji" folder, files 1 to 10, stored one position
		// lower.
		txshengji = new Bitmap[10];
		txshengji[0] = Tools.createBitmapByStream("tx/shengji"+"/"+1);
		txshengji[1] = Tools.createBitmapByStream("tx/shengji"+"/"+2);
		txshengji[2] = Tools.createBitmapByStream("tx/shengji"+"/"+3);
		txshengji[3] = Tools.createBitmapByStream("tx/shengji"+"/"+4);
		txshengji[4] = Tools.createBitmapByStream("tx/shengji"+"/"+5);
		txshengji[5] = Tools.createBitmapByStream("tx/shengji"+"/"+6);
		txshengji[6] = Tools.createBitmapByStream("tx/shengji"+"/"+7);
		txshengji[7] = Tools.createBitmapByStream("tx/shengji"+"/"+8);
		txshengji[8] = Tools.createBitmapByStream("tx/shengji"+"/"+9);
		txshengji[9] = Tools.createBitmapByStream("tx/shengji"+"/"+10);

		// Twenty-two frames from files 0 to 21, so each index equals its file number.
		txbingshuang = new Bitmap[22];
		txbingshuang[0] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+0);
		txbingshuang[1] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+1);
		txbingshuang[2] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+2);
		txbingshuang[3] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+3);
		txbingshuang[4] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+4);
		txbingshuang[5] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+5);
		txbingshuang[6] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+6);
		txbingshuang[7] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+7);
		txbingshuang[8] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+8);
		txbingshuang[9] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+9);
		txbingshuang[10] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+10);
		txbingshuang[11] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+11);
		txbingshuang[12] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+12);
		txbingshuang[13] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+13);
		txbingshuang[14] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+14);
		txbingshuang[15] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+15);
		txbingshuang[16] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+16);
		txbingshuang[17] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+17);
		txbingshuang[18] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+18);
		txbingshuang[19] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+19);
		txbingshuang[20] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+20);
		txbingshuang[21] = Tools.createBitmapByStream("tx/txbingshuang"+"/"+21);


		// Eighteen frames from files 0 to 17. This is zero-based naming, unlike txanyingbaodan
		// below.
		txanyingliexi = new Bitmap[18];
		txanyingliexi[0] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+0);
		txanyingliexi[1] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+1);
		txanyingliexi[2] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+2);
		txanyingliexi[3] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+3);
		txanyingliexi[4] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+4);
		txanyingliexi[5] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+5);
		txanyingliexi[6] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+6);
		txanyingliexi[7] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+7);
		txanyingliexi[8] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+8);
		txanyingliexi[9] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+9);
		txanyingliexi[10] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+10);
		txanyingliexi[11] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+11);
		txanyingliexi[12] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+12);
		txanyingliexi[13] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+13);
		txanyingliexi[14] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+14);
		txanyingliexi[15] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+15);
		txanyingliexi[16] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+16);
		txanyingliexi[17] = Tools.createBitmapByStream("tx/txanyingliexi"+"/"+17);

		// Twenty-one frames from files 1 to 21, so the last entry, index 20, holds file 21.
		txanyingbaodan = new Bitmap[21];
		txanyingbaodan[0] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+1);
		txanyingbaodan[1] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+2);
		txanyingbaodan[2] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+3);
		txanyingbaodan[3] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+4);
		txanyingbaodan[4] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+5);
		txanyingbaodan[5] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+6);
		txanyingbaodan[6] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+7);
		txanyingbaodan[7] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+8);
		txanyingbaodan[8] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+9);
		txanyingbaodan[9] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+10);
		txanyingbaodan[10] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+11);
		txanyingbaodan[11] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+12);
		txanyingbaodan[12] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+13);
		txanyingbaodan[13] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+14);
		txanyingbaodan[14] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+15);
		txanyingbaodan[15] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+16);
		txanyingbaodan[16] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+17);
		txanyingbaodan[17] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+18);
		txanyingbaodan[18] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+19);
		txanyingbaodan[19] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+20);
		txanyingbaodan[20] = Tools.createBitmapByStream("tx/txanyingbaodan"+"/"+21);


		// Five frames from files 0 to 4 of "tx/txanheibodong".
		txanheibodong = new Bitmap[5];
		txanheibodong[0] = Tools.createBitmapByStream("tx/txanheibodong"+"/"+0);
		txanheibodong[1] = Tools.createBitmapByStream("tx/txanheibodong"+"/"+1);
		txanheibodong[2] = Tools.createBitmapByStream("tx/txanheibodong"+"/"+2);
		txanheibodong[3] = Tools.createBitmapByStream("tx/txanheibodong"+"/"+3);
		txanheibodong[4] = Tools.createBitmapByStream("tx/txanheibodong"+"/"+4);
		

		// A one-element array holding only file 0. It is kept as an array so that it has the same
		// shape as the other sequences.
		txxieguang = new Bitmap[1];
		txxieguang[0] = Tools.createBitmapByStream("tx/txxieguang"+"/"+0);

	}
	/**
	 * Decodes the third group. All three folders are numbered from 0, so each index equals its
	 * file number.
	 */
	public void loadTX3()
	{
		// txmofajianshi and txhuoqiu each hold four frames, files 0 to 3.
		txmofajianshi = new Bitmap[4];
		txmofajianshi[0] = Tools.createBitmapByStream("tx/txmofajianshi"+"/"+0);
		txmofajianshi[1] = Tools.createBitmapByStream("tx/txmofajianshi"+"/"+1);
		txmofajianshi[2] = Tools.createBitmapByStream("tx/txmofajianshi"+"/"+2);
		txmofajianshi[3] = Tools.createBitmapByStream("tx/txmofajianshi"+"/"+3);
		
		txhuoqiu = new Bitmap[4];
		txhuoqiu[0] = Tools.createBitmapByStream("tx/txhuoqiu"+"/"+0);
		txhuoqiu[1] = Tools.createBitmapByStream("tx/txhuoqiu"+"/"+1);
		txhuoqiu[2] = Tools.createBitmapByStream("tx/txhuoqiu"+"/"+2);
		txhuoqiu[3] = Tools.createBitmapByStream("tx/txhuoqiu"+"/"+3);
		
		// Eleven frames, files 0 to 10.
		txshehunzhishou = new Bitmap[11];
		txshehunzhishou[0] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+0);
		txshehunzhishou[1] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+1);
		txshehunzhishou[2] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+2);
		txshehunzhishou[3] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+3);
		txshehunzhishou[4] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+4);
		txshehunzhishou[5] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+5);
		txshehunzhishou[6] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+6);
		txshehunzhishou[7] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+7);
		txshehunzhishou[8] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+8);
		txshehunzhishou[9] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+9);
		txshehunzhishou[10] = Tools.createBitmapByStream("tx/txshehunzhishou"+"/"+10);

	}

	/**
	 * Decodes the fourth and largest group. It uses zero-based file numbers throughout, and
	 * several folders have no "tx" prefix on their names, such as "tx/pojun1" and "tx/liebo2".
	 */
	public void loadTX4()
	{
		// Seven frames, files 0 to 6.
		txheianpenfa = new Bitmap[7];
		txheianpenfa[0] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+0);
		txheianpenfa[1] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+1);
		txheianpenfa[2] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+2);
		txheianpenfa[3] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+3);
		txheianpenfa[4] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+4);
		txheianpenfa[5] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+5);
		txheianpenfa[6] = Tools.createBitmapByStream("tx/txheianpenfa"+"/"+6);
		
		// txbingshuangliren holds eight frames; txxuetuci and txfengleidian after it each hold
		// five.
		txbingshuangliren = new Bitmap[8];
		txbingshuangliren[0] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+0);
		txbingshuangliren[1] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+1);
		txbingshuangliren[2] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+2);
		txbingshuangliren[3] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+3);
		txbingshuangliren[4] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+4);
		txbingshuangliren[5] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+5);
		txbingshuangliren[6] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+6);
		txbingshuangliren[7] = Tools.createBitmapByStream("tx/txbingshuangliren"+"/"+7);
		
		txxuetuci = new Bitmap[5];
		txxuetuci[0] = Tools.createBitmapByStream("tx/txxuetuci"+"/"+0);
		txxuetuci[1] = Tools.createBitmapByStream("tx/txxuetuci"+"/"+1);
		txxuetuci[2] = Tools.createBitmapByStream("tx/txxuetuci"+"/"+2);
		txxuetuci[3] = Tools.createBitmapByStream("tx/txxuetuci"+"/"+3);
		txxuetuci[4] = Tools.createBitmapByStream("tx/txxuetuci"+"/"+4);
		
		txfengleidian = new Bitmap[5];
		txfengleidian[0] = Tools.createBitmapByStream("tx/txfengleidian"+"/"+0);
		txfengleidian[1] = Tools.createBitmapByStream("tx/txfengleidian"+"/"+1);
		txfengleidian[2] = Tools.createBitmapByStream("tx/txfengleidian"+"/"+2);
		txfengleidian[3] = Tools.createBitmapByStream("tx/txfengleidian"+"/"+3);
		txfengleidian[4] = Tools.createBitmapByStream("tx/txfengleidian"+"/"+4);
		
		// The field carries a "tx" prefix but the folder is "tx/ziyanxuanfeng", without that
		// prefix.
		txziyanxuanfeng = new Bitmap[4];
		txziyanxuanfeng[0] = Tools.createBitmapByStream("tx/ziyanxuanfeng"+"/"+0);
		txziyanxuanfeng[1] = Tools.createBitmapByStream("tx/ziyanxuanfeng"+"/"+1);
		txziyanxuanfeng[2] = Tools.createBitmapByStream("tx/ziyanxuanfeng"+"/"+2);
		txziyanxuanfeng[3] = Tools.createBitmapByStream("tx/ziyanxuanfeng"+"/"+3);
		
		txmofazhiguang = new Bitmap[8];
		txmofazhiguang[0] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+0);
		txmofazhiguang[1] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+1);
		txmofazhiguang[2] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+2);
		txmofazhiguang[3] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+3);
		txmofazhiguang[4] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+4);
		txmofazhiguang[5] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+5);
		txmofazhiguang[6] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+6);
		txmofazhiguang[7] = Tools.createBitmapByStream("tx/txmofazhiguang"+"/"+7);
		
		// txnuqi1 has six frames (files 0 to 5) and txnuqi2 has five (files 0 to 4). These are two
		// separate sequences in separate folders.
		txnuqi1 = new Bitmap[6];
		txnuqi1[0] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+0);
		txnuqi1[1] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+1);
		txnuqi1[2] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+2);
		txnuqi1[3] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+3);
		txnuqi1[4] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+4);
		txnuqi1[5] = Tools.createBitmapByStream("tx/txnuqi1"+"/"+5);
		
		txnuqi2 = new Bitmap[5];
		txnuqi2[0] = Tools.createBitmapByStream("tx/txnuqi2"+"/"+0);
		txnuqi2[1] = Tools.createBitmapByStream("tx/txnuqi2"+"/"+1);
		txnuqi2[2] = Tools.createBitmapByStream("tx/txnuqi2"+"/"+2);
		txnuqi2[3] = Tools.createBitmapByStream("tx/txnuqi2"+"/"+3);
		txnuqi2[4] = Tools.createBitmapByStream("tx/txnuqi2"+"/"+4);
		
		// txpojun1 and txpojun2 each hold four frames, while txpojun3 holds seven. Each one reads
		// from its own folder, named without the "tx" prefix.
		txpojun1 = new Bitmap[4];
		txpojun1[0] = Tools.createBitmapByStream("tx/pojun1"+"/"+0);
		txpojun1[1] = Tools.createBitmapByStream("tx/pojun1"+"/"+1);
		txpojun1[2] = Tools.createBitmapByStream("tx/pojun1"+"/"+2);
		txpojun1[3] = Tools.createBitmapByStream("tx/pojun1"+"/"+3);
		
	
		txpojun2 = new Bitmap[4];
		txpojun2[0] = Tools.createBitmapByStream("tx/pojun2"+"/"+0);
		txpojun2[1] = Tools.createBitmapByStream("tx/pojun2"+"/"+1);
		txpojun2[2] = Tools.createBitmapByStream("tx/pojun2"+"/"+2);
		txpojun2[3] = Tools.createBitmapByStream("tx/pojun2"+"/"+3);
		
		txpojun3 = new Bitmap[7];
		txpojun3[0] = Tools.createBitmapByStream("tx/pojun3"+"/"+0);
		txpojun3[1] = Tools.createBitmapByStream("tx/pojun3"+"/"+1);
		txpojun3[2] = Tools.createBitmapByStream("tx/pojun3"+"/"+2);
		txpojun3[3] = Tools.createBitmapByStream("tx/pojun3"+"/"+3);
		txpojun3[4] = Tools.createBitmapByStream("tx/pojun3"+"/"+4);
		txpojun3[5] = Tools.createBitmapByStream("tx/pojun3"+"/"+5);
		txpojun3[6] = Tools.createBitmapByStream("tx/pojun3"+"/"+6);
		
		// Six frames from "tx/liebo1", files 0 to 5.
		txliebo1 = new Bitmap[6];
		txliebo1[0] = Tools.createBitmapByStream("tx/liebo1"+"/"+0);
		txliebo1[1] = Tools.createBitmapByStream("tx/liebo1"+"/"+1);
		txliebo1[2] = Tools.createBitmapByStream("tx/liebo1"+"/"+2);
		txliebo1[3] = Tools.createBitmapByStream("tx/liebo1"+"/"+3);
		txliebo1[4] = Tools.createBitmapByStream("tx/liebo1"+"/"+4);
		txliebo1[5] = Tools.createBitmapByStream("tx/liebo1"+"/"+5);
		
		// Nineteen frames, files 0 to 18. This is the longest sequence in this method.
		txliebo2 = new Bitmap[19];
		txliebo2[0] = Tools.createBitmapByStream("tx/liebo2"+"/"+0);
		txliebo2[1] = Tools.createBitmapByStream("tx/liebo2"+"/"+1);
		txliebo2[2] = Tools.createBitmapByStream("tx/liebo2"+"/"+2);
		txliebo2[3] = Tools.createBitmapByStream("tx/liebo2"+"/"+3);
		txliebo2[4] = Tools.createBitmapByStream("tx/liebo2"+"/"+4);
		txliebo2[5] = Tools.createBitmapByStream("tx/liebo2"+"/"+5);
		txliebo2[6] = Tools.createBitmapByStream("tx/liebo2"+"/"+6);
		txliebo2[7] = Tools.createBitmapByStream("tx/liebo2"+"/"+7);
		txliebo2[8] = Tools.createBitmapByStream("tx/liebo2"+"/"+8);
		txliebo2[9] = Tools.createBitmapByStream("tx/liebo2"+"/"+9);
		txliebo2[10] = Tools.createBitmapByStream("tx/liebo2"+"/"+10);
		txliebo2[11] = Tools.createBitmapByStream("tx/liebo2"+"/"+11);
		txliebo2[12] = Tools.createBitmapByStream("tx/liebo2"+"/"+12);
		txliebo2[13] = Tools.createBitmapByStream("tx/liebo2"+"/"+13);
		txliebo2[14] = Tools.createBitmapByStream("tx/liebo2"+"/"+14);
		txliebo2[15] = Tools.createBitmapByStream("tx/liebo2"+"/"+15);
		txliebo2[16] = Tools.createBitmapByStream("tx/liebo2"+"/"+16);
		txliebo2[17] = Tools.createBitmapByStream("tx/liebo2"+"/"+17);
		txliebo2[18] = Tools.createBitmapByStream("tx/liebo2"+"/"+18);
		
		// Fourteen frames from "tx/xueshizi", files 0 to 13.
		txxueshizi = new Bitmap[14];
		txxueshizi[0] = Tools.createBitmapByStream("tx/xueshizi"+"/"+0);
		txxueshizi[1] = Tools.createBitmapByStream("tx/xueshizi"+"/"+1);
		txxueshizi[2] = Tools.createBitmapByStream("tx/xueshizi"+"/"+2);
		txxueshizi[3] = Tools.createBitmapByStream("tx/xueshizi"+"/"+3);
		txxueshizi[4] = Tools.createBitmapByStream("tx/xueshizi"+"/"+4);
		txxueshizi[5] = Tools.createBitmapByStream("tx/xueshizi"+"/"+5);
		txxueshizi[6] = Tools.createBitmapByStream("tx/xueshizi"+"/"+6);
		txxueshizi[7] = Tools.createBitmapByStream("tx/xueshizi"+"/"+7);
		txxueshizi[8] = Tools.createBitmapByStream("tx/xueshizi"+"/"+8);
		txxueshizi[9] = Tools.createBitmapByStream("tx/xueshizi"+"/"+9);
		txxueshizi[10] = Tools.createBitmapByStream("tx/xueshizi"+"/"+10);
		txxueshizi[11] = Tools.createBitmapByStream("tx/xueshizi"+"/"+11);
		txxueshizi[12] = Tools.createBitmapByStream("tx/xueshizi"+"/"+12);
		txxueshizi[13] = Tools.createBitmapByStream("tx/xueshizi"+"/"+13);
	}
	/**
	 * Decodes the fifth group. It also loads ntxmubiao and the three txshou arrays from the
	 * "npctx" root instead of "tx". The doubled semicolons on some lines are empty statements and
	 * change nothing.
	 */
	public void loadTX5()
	{
		// Eleven frames, files 0 to 10.
		txjianwu1 = new Bitmap[11];
		txjianwu1[0] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+0);
		txjianwu1[1] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+1);
		txjianwu1[2] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+2);
		txjianwu1[3] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+3);
		txjianwu1[4] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+4);
		txjianwu1[5] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+5);
		txjianwu1[6] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+6);;
		txjianwu1[7] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+7);
		txjianwu1[8] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+8);
		txjianwu1[9] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+9);
		txjianwu1[10] = Tools.createBitmapByStream("tx/txjianwu1"+"/"+10);
	
		
		// Three frames, files 0 to 2.
		txjianwu2 = new Bitmap[3];
		txjianwu2[0] = Tools.createBitmapByStream("tx/txjianwu2"+"/"+0);
		txjianwu2[1] = Tools.createBitmapByStream("tx/txjianwu2"+"/"+1);
		txjianwu2[2] = Tools.createBitmapByStream("tx/txjianwu2"+"/"+2);
		
		
		// Sixteen frames from "tx/zhaohuan1", files 0 to 15. txzhaohuan2 below takes four frames
		// from its own folder.
		txzhaohuan1 = new Bitmap[16];
		txzhaohuan1[0] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+0);
		txzhaohuan1[1] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+1);
		txzhaohuan1[2] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+2);;
		txzhaohuan1[3] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+3);;
		txzhaohuan1[4] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+4);;
		txzhaohuan1[5] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+5);;
		txzhaohuan1[6] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+6);;
		txzhaohuan1[7] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+7);;
		txzhaohuan1[8] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+8);;
		txzhaohuan1[9] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+9);;
		txzhaohuan1[10] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+10);;
		txzhaohuan1[11] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+11);;
		txzhaohuan1[12] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+12);;
		txzhaohuan1[13] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+13);;
		txzhaohuan1[14] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+14);;
		txzhaohuan1[15] = Tools.createBitmapByStream("tx/zhaohuan1"+"/"+15);;
		
		txzhaohuan2 = new Bitmap[4];
		txzhaohuan2[0] = Tools.createBitmapByStream("tx/zhaohuan2"+"/"+0);;
		txzhaohuan2[1] = Tools.createBitmapByStream("tx/zhaohuan2"+"/"+1);;
		txzhaohuan2[2] = Tools.createBitmapByStream("tx/zhaohuan2"+"/"+2);
		txzhaohuan2[3] = Tools.createBitmapByStream("tx/zhaohuan2"+"/"+3);
		
		// One frame under the "npctx" root, using a prefixed file name, so the path is
		// "npctx/n1/mubiao1".
		ntxmubiao = new Bitmap[1];
		ntxmubiao[0] = Tools.createBitmapByStream("npctx/n1"+"/"+"mubiao"+1);
		
		// Four frames, files 0 to 3 of "tx/txliandao".
		txliandao = new Bitmap[4];
		txliandao[0] = Tools.createBitmapByStream("tx/txliandao"+"/"+0);
		txliandao[1] = Tools.createBitmapByStream("tx/txliandao"+"/"+1);
		txliandao[2] = Tools.createBitmapByStream("tx/txliandao"+"/"+2);
		txliandao[3] = Tools.createBitmapByStream("tx/txliandao"+"/"+3);
		// txshou1, txshou2 and txshou3 each hold four frames. They come from folders quan1, quan2
		// and quan3 under "npctx", so the number in a field name matches the number in its folder
		// name.
		txshou1 = new Bitmap[4];
		
		txshou1[0] = Tools.createBitmapByStream("npctx/quan1"+"/"+0);
		txshou1[1] = Tools.createBitmapByStream("npctx/quan1"+"/"+1);
		txshou1[2] = Tools.createBitmapByStream("npctx/quan1"+"/"+2);
		txshou1[3] = Tools.createBitmapByStream("npctx/quan1"+"/"+3);
		
		txshou2 = new Bitmap[4];
		
		txshou2[0] = Tools.createBitmapByStream("npctx/quan2"+"/"+0);
		txshou2[1] = Tools.createBitmapByStream("npctx/quan2"+"/"+1);
		txshou2[2] = Tools.createBitmapByStream("npctx/quan2"+"/"+2);
		txshou2[3] = Tools.createBitmapByStream("npctx/quan2"+"/"+3);
		txshou3 = new Bitmap[4];
		
		txshou3[0] = Tools.createBitmapByStream("npctx/quan3"+"/"+0);
		txshou3[1] = Tools.createBitmapByStream("npctx/quan3"+"/"+1);
		txshou3[2] = Tools.createBitmapByStream("npctx/quan3"+"/"+2);
		txshou3[3] = Tools.createBitmapByStream("npctx/quan3"+"/"+3);
	 

	}

	/**
	 * Empties every pool slot in one pass, so any effect in progress vanishes without further
	 * updates or draws. The frame arrays are left alone, which means effects can be created again
	 * right away without reloading.
	 */
	public void reset()
	{
		// Clearing the slots only drops the references. No method is called on the effects, so
		// they get no chance to finish their animations.
		for (int i = 0; i < 140; i++)
		{
			if (tx[i] != null)
				tx[i] = null;
		}

	}

	/**
	 * The id here is a pool slot index, not an effect type id. For example, if createTX(7, ...)
	 * landed in slot 3, that effect is drawn by render(g, paint, 3), and render(g, paint, 7) would
	 * draw whatever occupies slot 7. Callers that want to draw everything must loop over 0 to 139
	 * themselves.
	 */
	public void render(Canvas g, Paint paint, int id)
	{
		// An id outside 0 to 139, or a slot that is free, makes this a silent no-op, so callers
		// can pass every slot index without checking which ones are occupied.
		if (id < 0 || id >= 140 || tx[id] == null)
			return;
		// The canvas and paint are passed straight through. This class does no positioning or
		// mirroring itself.
		tx[id].render(g, paint);

	}

	/**
	 * Advances each live effect by one step, meant to be called once per frame. A slot is freed in
	 * the same call in which its effect reports itself finished, so that slot is free for the next
	 * createTX.
	 */
	public void upDate()
	{
		// Scans all 140 slots, free or not, so the cost of each call does not depend on how many
		// effects are alive.
		for (int i = 0; i < 140; i++)
		{
			if (tx[i] != null)
			{
				// The effect updates itself first, and isOver is read only afterwards. An effect
				// that finishes during this step is therefore removed at once rather than one
				// frame later.
				tx[i].upDate();
				if (tx[i].isOver)
				{
					// Setting the slot to null is the only way an effect leaves the pool apart
					// from reset. An effect that never sets isOver keeps its slot until reset is
					// called.
					tx[i] = null;
					// Asks the runtime to run a garbage collection each time an effect is removed.
					// When several effects finish in one frame, this happens once for each of
					// them.
					System.gc();
				}

			}
		}
	}

	/**
	 * The coordinates and isRight flag are handed unchanged to the constructor of the chosen
	 * effect class. If all 140 slots are occupied, the loop ends without reaching a free slot and
	 * the request is dropped with no error and no return value.
	 */
	public void createTX(int id, float _x, float _y, float _z, boolean isRight)
	{
		// put the effect into the first free slot; an unknown id leaves the slot empty
		for (int i = 0; i < 140; i++)
		{
			// Slots are scanned from 0 upwards, so new effects fill the lowest freed slots first.
			if (tx[i] != null)
				continue;
			// Ids are not contiguous: numbers such as 11, 13, 15 and 19 have no case. Some larger
			// ids, such as 371, 381, 382, 391, 411 and 421, are their own labels, so passing 37
			// creates only TX_NUQIBAOFA1 and never TX_NUQIBAOFA2.
			switch (id)
			{
			// Negative ids are valid here. -100 and -200 each select their own effect class, just
			// like the positive cases.
			case -100:
				tx[i] = new TX_SHENGJI(_x, _y, _z,isRight);
				break;
			case 0:
				tx[i] =new TX_ATT1(_x,_y,_z,isRight);
				break;
			case 1:
				tx[i] =new TX_ATT2(_x,_y,_z,isRight);
				break;
			case 2:
				tx[i] =new TX_ATT3(_x,_y,_z,isRight);
				break;
			case 3:
				tx[i] =new TX_ATT4(_x,_y,_z,isRight);
				break;
			case 4:
				tx[i] =new TX_BEATT(_x,_y,_z,isRight);
				break;
			case 5:
				tx[i] =new TX_ShanDian(_x,_y,_z,isRight);
				break;
			case 6:
				tx[i] =new TX_Bing(_x,_y,_z,isRight);
				break;
			case 7:
				tx[i] = new TX_MIE(_x,_y,_z,isRight);
				break;
			case 8:
				tx[i] = new TX_ANYINGJIANGLIN(_x,_y,_z,isRight);
				break;
			case 9:
				tx[i] = new TX_Xuanfeng(_x, _y, _z, isRight);
				break;
			case 10:
				tx[i] = new TX_BINGSHUANG(_x, _y, _z, isRight);
				break;
			case 12:
				tx[i] = new TX_ANYINGLIEXI(_x, _y, _z, isRight);
				break;
			case 14:
				tx[i] = new TX_ANYINGBAODAN(_x, _y, _z, isRight);
				break;
			case 16:
				tx[i] = new TX_ANHEIBODONG(_x, _y, _z, isRight);
				break;
			case 17:
				tx[i] = new TX_NPCLIREN(_x, _y, _z, isRight);
				break;
			case 18:
				tx[i] = new TX_XIEGUANG(_x, _y, _z, isRight);
				break;
			case 20:
				tx[i] = new TX_MOFAJIANSHI(_x, _y, _z, isRight);
				break;
			case 21:
				tx[i] = new TX_NPC_ZIYANXUANFENG(_x, _y, _z, isRight);
				break;
			case 22:
				tx[i] = new TX_HUOQIUSHU(_x, _y, _z, isRight);
				break;
			case 23:
				tx[i] = new TX_LIANDAO(_x, _y, _z, isRight);
				break;
			case 24:
				tx[i] = new TX_SHOU1(_x, _y, _z, isRight);
				break;
			case 25:
				tx[i] = new TX_SHOU2(_x, _y, _z, isRight);
				break;
			case 26:
				tx[i] = new TX_SHOU3(_x, _y, _z, isRight);
				break;
			case 27:
				tx[i] = new TX_NPC_LIEXI(_x, _y, _z, isRight);
				break;
			case 28:
				tx[i] = new TX_SHEHUNZHISHOU(_x, _y, _z, isRight);
				break;
			case 29:
				tx[i] = new TX_HEIANPENFA(_x, _y, _z, isRight);
				break;
			case 30:
				tx[i] = new TX_BINGSHUANGLIREN(_x, _y, _z, isRight);
				break;
			case 31:
				tx[i] = new TX_XUETUCI(_x, _y, _z, isRight);
				break;
			case 32:
				tx[i] = new TX_FENGLEIDIAN(_x, _y, _z, isRight);
				break;
			case 33:
				tx[i] = new TX_NPC_MIE(_x, _y, _z, isRight);
				break;
			case 34://紫炎旋风
				tx[i] = new TX_ZIYANXUANFENG(_x, _y, _z, isRight);
				break;
			case 35:
				tx[i] = new TX_MOFAZHIGUANG(_x, _y, _z, isRight);
				break;
			case 36:
				tx[i] = new TX_NPC_PENFA(_x, _y, _z, isRight);
				break;
			case 37:
				tx[i] = new TX_NUQIBAOFA1(_x, _y, _z, isRight);
				break;
			case 38:
				tx[i] = new TX_POJUN1(_x, _y, _z, isRight);
				break;
			case 39:
				tx[i] = new TX_LIEBO1(_x, _y, _z, isRight);
				break;
			case 40:
				tx[i] = new TX_XUESHIZI(_x, _y, _z, isRight);
				break;
			case 41:
				tx[i] = new TX_JIANWU1(_x, _y, _z, isRight);
				break;
			case 42:
				tx[i] = new TX_ZHAOHUAN1(_x, _y, _z, isRight);
				break;
			// Ids 33 and 43 both construct TX_NPC_MIE with the same arguments, so either number
			// produces the same kind of effect.
			case 43:
				tx[i] = new TX_NPC_MIE(_x, _y, _z, isRight);
				break;
			case 44:
				tx[i] = new TX_NPC_MOFAGUANG(_x, _y, _z, isRight);
				break;
			case 45:
				tx[i] = new TX_NPC_XUANFENG(_x, _y, _z, isRight);
				break;
			case 46:
				tx[i] = new TX_NPC_JAINGLIN(_x, _y, _z, isRight);
				break;
			case 47:
				tx[i] = new TX_NPC_GUANG(_x, _y, _z, isRight);
				break;
			case 371:
				tx[i] = new TX_NUQIBAOFA2(_x, _y, _z, isRight);
				break;
			case 381:
				tx[i] = new TX_POJUN2(_x, _y, _z, isRight);
				break;
			case 382:
				tx[i] = new TX_POJUN3(_x, _y, _z, isRight);
				break;
			case 391:
				tx[i] = new TX_LIEBO2(_x, _y, _z, isRight);
				break;
			case 411:
				tx[i] = new TX_JIANWU2(_x, _y, _z, isRight);
				break;
			case 421:
				tx[i] = new TX_ZHAOHUAN2(_x, _y, _z, isRight);
				break;
			// 400 and 4000 are separate ids from 4. For example, createTX(4000, ...) builds
			// TX_BEATT_DIAN, while createTX(4, ...) builds TX_BEATT.
			case 400:
				tx[i] = new TX_BEATT_BING(_x, _y, _z, isRight);
				break;
			case 4000:
				tx[i] = new TX_BEATT_DIAN(_x, _y, _z, isRight);
				break;
			case -200:
				tx[i] = new TX_MUBIAO1(_x, _y, _z, isRight);
				break;
			}
			// This break leaves the slot loop after the first free slot is handled, whatever the
			// switch did. As a result, each call creates at most one effect.
			break;
		}
	}

}
