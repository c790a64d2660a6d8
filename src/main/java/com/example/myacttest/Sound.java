/*
 * Loads and plays the game's audio. Short effects are loaded into one SoundPool, and their integer
 * ids are kept in four arrays grouped by category. Longer tracks are MediaPlayer instances. The
 * constructor fills the pool and creates the menu, CG and result players. The stage's ground and
 * boss players are created separately by loadGoundMusic, which must run before playMusic or
 * pauseMusic touch them. playSound and playMusic do nothing while MC's isSound or isMusic flag is
 * off, but pauseMusic ignores those flags.
 */
package com.example.myacttest;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound {
	/**
	 * 0为mainMenu音乐，1为角色cg音乐,2为gound音乐,3为boss音乐，4为结算音乐
	 */
	SoundPool sp;
	/**
	 * Five pool ids, read by playSound when state is 0.
	 */
	int[] uiSound;//0为uiClick音乐
	int[] heroSound;//0为普通攻击1，1为普通攻击2，2为普通攻击3，3为技能1，4为技能2，5为爱达的技能攻击
	
	/**
	 * Fifteen pool ids, played with state 3; entries 11 and 12 load the same resource.
	 */
	int[] monSound;
	/**
	 * Thirty-three pool ids, played with state 2; entries 13 to 15 load the same resource.
	 */
	int[] txSound;
	/**
	 * Menu, CG and result players come from loadMenus, and the ground and boss players are
	 * replaced per stage by loadGoundMusic; MediaPlayer.create returns null when creation fails.
	 */
	MediaPlayer menuMusic,cgMusic,goundMusic,bossMusic,jiesuanMusic;
	/**
	 * Set to npcm.smallCount each time boss music starts; nothing in this class reads it.
	 */
	int qk;
	
	/**
	 * Ids for playMusic and pauseMusic; pauseMusic has no case for MUSIC_RESULT, so pausing it
	 * does nothing.
	 */
	public static final int MUSIC_MENU = 0;
	public static final int MUSIC_CG = 1;
	public static final int MUSIC_GOUND = 2;
	public static final int MUSIC_BOSS = 3;
	public static final int MUSIC_RESULT = 4;
	public Sound(){
		// The pool mixes up to ten streams at once on the music stream type, and it must exist
		// before loadSoundPool loads into it.
		sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		loadSoundPool();
		loadMenus();
	}
	
	/**
	 * Creates players from audio stored under drawable resource ids: menu and CG loop at half
	 * volume, and the result track plays once. Each player is set up only if it was created.
	 */
	public void loadMenus(){
		menuMusic = MediaPlayer.create(MC.get().context, R.drawable.menumusic);
		cgMusic = MediaPlayer.create(MC.get().context, R.drawable.cg1);
		jiesuanMusic = MediaPlayer.create(MC.get().context, R.drawable.jiesuan);
		if(menuMusic!=null){
			menuMusic.setVolume(0.5f, 0.5f);
			menuMusic.setLooping(true);
		}
		if(cgMusic!=null){
			cgMusic.setLooping(true);
			cgMusic.setVolume(0.5f,0.5f);
		}
		if(jiesuanMusic!=null){
			jiesuanMusic.setLooping(false);
			jiesuanMusic.setVolume(0.5f, 0.5f);
		}
		
	}
	/**
	 * SoundPool.load is asynchronous and returns an id at once, so playing an id before its load
	 * finishes gives no sound; calling this again allocates new arrays and loads everything into
	 * the same pool a second time.
	 */
	public void loadSoundPool() {
		uiSound = new int[5];
		uiSound[0] = sp.load(MC.context, R.drawable.uibutton, 1);
		uiSound[1] = sp.load(MC.context, R.drawable.uibutton2, 1);
		uiSound[2] = sp.load(MC.context, R.drawable.qianghua, 1);
		uiSound[3] = sp.load(MC.context, R.drawable.chenggong, 1);
		uiSound[4] = sp.load(MC.context, R.drawable.shibai, 1);
		
		heroSound = new int[6];
		heroSound[0] = sp.load(MC.context, R.drawable.att1, 1);
		heroSound[1] = sp.load(MC.context, R.drawable.att2, 1);
		heroSound[2] = sp.load(MC.context, R.drawable.att3, 1);
		heroSound[3] = sp.load(MC.context, R.drawable.jineng1, 1);
		heroSound[4] = sp.load(MC.context, R.drawable.jineng2, 1);
		heroSound[5] = sp.load(MC.context, R.drawable.aida, 1);

		monSound = new int[15];
		monSound[0] = sp.load(MC.context, R.drawable.mon1beatt, 1);
		monSound[1] = sp.load(MC.context, R.drawable.mon1die, 1);
		monSound[2] = sp.load(MC.context, R.drawable.mon2beatt, 1);
		monSound[3] = sp.load(MC.context, R.drawable.mon2die, 1);
		monSound[4] = sp.load(MC.context, R.drawable.mon3beatt, 1);
		monSound[5] = sp.load(MC.context, R.drawable.mon3die, 1);
		monSound[6] = sp.load(MC.context, R.drawable.mon4beatt, 1);
		monSound[7] = sp.load(MC.context, R.drawable.mon4die, 1);
		monSound[8] = sp.load(MC.context, R.drawable.mon5beatt, 1);
		monSound[9] = sp.load(MC.context, R.drawable.mon5die, 1);
		monSound[10] = sp.load(MC.context, R.drawable.mon6beatt, 1);
		monSound[11] = sp.load(MC.context, R.drawable.mon6die, 1);
		monSound[12] = sp.load(MC.context, R.drawable.mon6die, 1);
		monSound[13] = sp.load(MC.context, R.drawable.mon7beatt, 1);
		monSound[14] = sp.load(MC.context, R.drawable.mon7die, 1);
		
		
		
		txSound = new int[33];

		txSound[0] = sp.load(MC.context, R.drawable.shengji, 1);
		txSound[1] = sp.load(MC.context, R.drawable.bing1, 1);
		txSound[2] = sp.load(MC.context, R.drawable.bing2, 1);
		txSound[3] = sp.load(MC.context, R.drawable.baodan, 1);
		txSound[4] = sp.load(MC.context, R.drawable.baodan1, 1);
		txSound[5] = sp.load(MC.context, R.drawable.jianshi, 1);
		txSound[6] = sp.load(MC.context, R.drawable.xuanfeng, 1);
		txSound[7] = sp.load(MC.context, R.drawable.heianxieguang, 1);
		txSound[8] = sp.load(MC.context, R.drawable.xuetuci, 1);
		txSound[9] = sp.load(MC.context, R.drawable.huoqiu, 1);
		txSound[10] = sp.load(MC.context, R.drawable.heianpenfa, 1);
		txSound[11] = sp.load(MC.context, R.drawable.shizizhan1, 1);
		txSound[12] = sp.load(MC.context, R.drawable.shizizhan2, 1);
		txSound[13] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[14] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[15] = sp.load(MC.context, R.drawable.diliebodong, 1);
		txSound[16] = sp.load(MC.context, R.drawable.jufengleidian, 1);
		txSound[17] = sp.load(MC.context, R.drawable.baofa1, 1);
		txSound[18] = sp.load(MC.context, R.drawable.baofa2, 1);
		txSound[19] = sp.load(MC.context, R.drawable.baofengxue, 1);
		txSound[20] = sp.load(MC.context, R.drawable.mofazhiguang, 1);
		txSound[21] = sp.load(MC.context, R.drawable.liexi, 1);
		txSound[22] = sp.load(MC.context, R.drawable.pojun1, 1);
		txSound[23] = sp.load(MC.context, R.drawable.pojun2, 1);
		txSound[24] = sp.load(MC.context, R.drawable.pojun3, 1);
		txSound[25] = sp.load(MC.context, R.drawable.shehun1, 1);
		txSound[26] = sp.load(MC.context, R.drawable.shehun2, 1);
		txSound[27] = sp.load(MC.context, R.drawable.bingshuang, 1);
		txSound[28] = sp.load(MC.context, R.drawable.feng, 1);
		txSound[29] = sp.load(MC.context, R.drawable.jianwu1, 1);
		txSound[30] = sp.load(MC.context, R.drawable.jianwu2, 1);
		txSound[31] = sp.load(MC.context, R.drawable.jianwu3, 1);
		txSound[32] = sp.load(MC.context, R.drawable.jianwu4, 1);
		
	}
    /**
     * Picks tracks from selectGuanCount in a seven-stage cycle: 0/7/14 use set 1, 1/8/15 set 2,
     * 2/9/16 set 3, 3/10/17 set 4, 4/11/18 set 3, 5/12/19 set 1, 6/13/20 set 2, and any other
     * value, negative or above 20, uses set 4. For example, stage 16 gives gound3 and boss3, both
     * looping at half volume.
     */
    public void loadGoundMusic(){
    	// Releases and drops the previous players before creating new ones.
    	if(goundMusic!=null) goundMusic.release();
    	if(bossMusic!=null) bossMusic.release();
    	goundMusic = null;
    	bossMusic = null;
    	// Only a request for collection after the release; the VM may ignore it.
    	System.gc();
    	switch(MC.get().selectGuanCount){
    	case 0:case 7:case 14:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound1);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss1);
    		if(goundMusic!=null){
    			goundMusic.setVolume(0.5f, 0.5f);
    			goundMusic.setLooping(true);
    		}
    		if(bossMusic!=null){
    			bossMusic.setVolume(0.5f, 0.5f);
    			bossMusic.setLooping(true);
    		}
    	break;
    	case 1:case 8:case 15:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound2);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss2);
    		if(goundMusic!=null){
    			goundMusic.setVolume(0.5f, 0.5f);
    			goundMusic.setLooping(true);
    		}
    		if(bossMusic!=null){
    			bossMusic.setVolume(0.5f, 0.5f);
    			bossMusic.setLooping(true);
    		}
    	break;
    	case 2:case 9:case 16:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound3);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss3);
    		if(goundMusic!=null){
    			goundMusic.setVolume(0.5f, 0.5f);
    			goundMusic.setLooping(true);
    		}
    		if(bossMusic!=null){
    			bossMusic.setVolume(0.5f, 0.5f);
    			bossMusic.setLooping(true);
    		}
    	break;
    	case 3:case 10: case 17:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound4);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss4);
    		goundMusic.setVolume(0.5f, 0.5f);
    		goundMusic.setLooping(true);
    		bossMusic.setVolume(0.5f, 0.5f);
    		bossMusic.setLooping(true);
    	break;
    	case 4:case 11:case 18:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound3);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss3);
    		goundMusic.setVolume(0.5f, 0.5f);
    		goundMusic.setLooping(true);
    		bossMusic.setVolume(0.5f, 0.5f);
    		bossMusic.setLooping(true);
    	break;
    	case 5:case 12:case 19:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound1);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss1);
    		goundMusic.setVolume(0.5f, 0.5f);
    		goundMusic.setLooping(true);
    		bossMusic.setVolume(0.5f, 0.5f);
    		bossMusic.setLooping(true);
    	break;
    	case 6: case 13: case 20:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound2);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss2);
    		goundMusic.setVolume(0.5f, 0.5f);
    		goundMusic.setLooping(true);
    		bossMusic.setVolume(0.5f, 0.5f);
    		bossMusic.setLooping(true);
    	break;
    	default:
    		goundMusic = MediaPlayer.create(MC.get().context,R.drawable.gound4);
    		bossMusic = MediaPlayer.create(MC.get().context,R.drawable.boss4);
    		goundMusic.setVolume(0.5f, 0.5f);
    		goundMusic.setLooping(true);
    		bossMusic.setVolume(0.5f, 0.5f);
    		bossMusic.setLooping(true);
    	break;
    	}
    }
	/**
	 * state selects the array and volume: 0 UI at 0.6, 1 hero at 0.4, 2 effect at 0.3, 3 monster
	 * at 0.2, and any other state plays nothing. soundId indexes the array directly, so it must be
	 * below that array's length (5, 6, 33 or 15); playback uses priority 1, no loop and normal
	 * rate.
	 */
	public void playSound(int state,int soundId){
		if(MC.get().isSound){
			float speed =1.0f;
			switch(state){
			case 0://UI音效
				sp.play(uiSound[soundId], 0.6f, 0.6f, 1, 0, speed);
			break;
			case 1:
				sp.play(heroSound[soundId], 0.4f, 0.4f, 1, 0, speed);
			break;
			case 3:
				sp.play(monSound[soundId], 0.2f, 0.2f, 1, 0, speed);
			break;
			case 2:
				sp.play(txSound[soundId], 0.3f, 0.3f, 1, 0, speed);
			break;
			}
		}
	}
	/**
	 * start resumes a paused player from where it stopped, except boss music, which is rewound to
	 * zero first so it restarts each time.
	 */
	public void playMusic(int musicId){
		if(MC.get().isMusic){
			switch(musicId){
			case MUSIC_MENU:
				menuMusic.start();
				break;
			case MUSIC_CG:
				cgMusic.start();
				break;
			case MUSIC_GOUND:
				goundMusic.start();
			break;
			case MUSIC_BOSS:
				qk = MC.get().npcm.smallCount;
				bossMusic.seekTo(0);
				bossMusic.start();
			break;
			case MUSIC_RESULT:
				jiesuanMusic.start();
			break;
			}
		}
	}
	/**
	 * Pauses a player only while it is playing; result music and unknown ids are ignored.
	 */
	public void pauseMusic(int musicId){
		switch(musicId){
		case MUSIC_MENU:
			if(menuMusic.isPlaying()) menuMusic.pause();
			break;
		case MUSIC_CG:
			if(cgMusic.isPlaying()) cgMusic.pause();
			break;
		case MUSIC_GOUND:
			if(goundMusic.isPlaying()) goundMusic.pause();
		break;
		case MUSIC_BOSS:
			if(bossMusic.isPlaying()) bossMusic.pause();
		break;
		}
	}

}
