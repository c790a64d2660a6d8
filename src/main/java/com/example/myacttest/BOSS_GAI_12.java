/*
 * A boss enemy that fades in, chases the hero or the pet, whichever holds more aggro, strikes in
 * melee after an in-range countdown and casts a timed ranged effect, then fades out on death to
 * grant experience and drops. upDate runs once per tick: it applies cooldowns, target choice, slow
 * and bleed, refreshes the hit boxes, then steps a state machine on state. beatt is the outside
 * entry that lowers blood and can force the hit or death state. render draws frame fi at alpha
 * alp, and the timers t, fiCount and fi are shared and reset by each state.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_12 extends NPC{
    /**
     * State codes held in state and dispatched in upDate; each state uses its own frame range of
     * nIm: stand 0-3, move 4-11, attack 12-17, skill 18-21, hit and death 22, stun 0-7.
     */
    public static final int NPC_ATT = 2;
    public static final int NPC_BEATT = 3;
    public static final int NPC_DIE = 4;
    public static final int NPC_MOVE = 1;
    public static final int NPC_SHUA = -1;
    public static final int NPC_SKILL1 = 6;
    public static final int NPC_SKILL2 = 7;
    public static final int NPC_SKILL3 = 8;
    public static final int NPC_STAND = 0;
    public static final int NPC_XUAN = 5;

    @Override
    public void destroy() {
        // Reached from upDate's NPC_DIE case only once alp has faded to zero.
        isOver=true;	//角色死亡
        MC.get().users.addEXP(exp); 	// 提供经验

        // Each drop lands up to about 50 units left or right of x and 15 above or below y.
        MC.get().wm.getDiaoluo(0, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 18, 2, 100);
        MC.get().wm.getDiaoluo(1, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 18, 2, 100);
        MC.get().wm.getDiaoluo(2, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 18, 2, 100);

        MC.get().wm.getDiaoluo(3, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 3000, 2, 100);
        MC.get().wm.getDiaoluo(4, x+50-Tools.getRandom(0, 100), y+15-Tools.getRandom(0, 30), z, 6, 2, 100);
    }

    @Override
    public void att(int att0, int rong0) {
        // mubiao comes from getTarget: 0 hits the hero, any other value hits the pet if one
        // exists.
        if(mubiao==0){
            if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, rong0)) {	//判断攻击范围
                MC.get().hero.beAtt(0,att0, 3,0,0,0);
                MC.get().hero.stanT=30;
            }
        }else{//攻击宠物
            if(MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, rong0)) {	//判断攻击范围
                MC.get().npcm.apc.beatt(0,att0, 3, 0, 0, 0, false, 10, 0, 0, 0);
            }
        }
    }
    //被攻击
    @Override
    public void beatt(int type, int atts, int xshang, int vx, int vy, int vz, boolean isxuanyun0,
                      int yuncount0, int bingCount, int chuxue0, int chuxueatt0) {
        // Hits are ignored while dying or fading in, so a boss cannot take damage before
        // it is fully visible or die twice.
        if(state==NPC_DIE||state==NPC_SHUA)return;
        // Type 3, which the bleed tick in upDate passes, and any unlisted type spawn no hit
        // effect; only type 0 offsets the effect by the hero's facing.
        switch(type) {

            case 0:
                if(MC.get().hero.isRight){
                    MC.get().txm.createTX(4,x+70,y+20,z,false);
                }else{
                    MC.get().txm.createTX(4,x+110,y+20,z,false);
                }
                break;
            case 1:
                if(MC.get().hero.isRight){
                    MC.get().txm.createTX(4000,x+90,y-10,z,false);
                }else{
                    MC.get().txm.createTX(4000,x+90,y-10,z,false);
                }
                break;
            case 2:
                if(MC.get().hero.isRight){
                    MC.get().txm.createTX(400,x+90,y+20,z,false);
                }else{
                    MC.get().txm.createTX(400,x+90,y+20,z,false);
                }
                break;
        }

        // The previous blood is passed to the health bar so it can show how much was lost.
        int bbacks=blood;	//上次血量
        this.blood=this.blood-atts;
        MC.get().dxm.create(0, x, y-200, z, atts);

        // Death sets alp to 255 and fi to 22, so NPC_DIE fades out at 20 alpha per tick and calls
        // destroy on the 13th tick.
        if(blood<=0){//死亡
            MC.get().monSound(5);
            MC.get().setJS(100, (int)x, (int)y);
            this.state=NPC_DIE;
            alp=255;
            fi=22;
        }else{
            // A hit with stagger (xshang>0) interrupts moving or standing, but never the skill
            // states, so a skill cast cannot be cancelled by damage.
            if(xshang>0&&state!=NPC_SKILL1&&state!=NPC_SKILL2&&state!=NPC_SKILL3){
                MC.get().monSound(4);
                this.state=NPC_BEATT;
                fi=22;
            }
            if(bingCount>jiansuCount)
                jiansuCount=bingCount;//减速buff
            if(chuxue0>chuxueCount)
                chuxueCount=chuxue0;//出血buff
            // chuxueAtt is overwritten here by any hit that carries bleed, so the larger-value
            // check that follows never changes it; the last bleeding hit sets bleed damage.
            if(chuxue0>0)
                chuxueAtt=chuxueatt0;

            if(chuxueatt0>chuxueAtt)
                chuxueAtt=chuxueatt0;//出血伤害

            // Knockback moves the boss at once; a negative vz lifts it, and NPC_BEATT then adds 4
            // to vz each tick until z is back at 0 or above, e.g. vz -8 gives z -8, -16, -20, -20,
            // -16 and so on.
            this.x+=vx;		//在x,y位置被攻击效果
            this.y+=vy;
            this.vz=vz;
            this.z+=this.vz;
            // yingzhi only starts counting down in NPC_BEATT once the boss is back on the ground.
            this.yingzhi=xshang;
        }
        // The combo counter grows on every call that gets past the first guard, including killing
        // hits and bleed ticks.
        MC.get().comb.addComb();
        MC.get().xt.getBlood(blood, bbacks, bloodMax, this.txId, this.name);
    }
    /**
     * Sets vx and vy toward the target with a dead zone (x within 40 of the hero or 30 of the pet,
     * y within 30); inside it the old velocity is kept. Vertical speed is half, so speed 4 gives
     * vy of 2.
     */
    public void panduan(){
        switch(mubiao) {
            case 0:
                if(x<MC.get().hero.x-40){
                    vx=speed;
                    isRight=true;
                }else if(x>MC.get().hero.x+40){
                    vx=-speed;
                    isRight=false;
                }
                if(y<MC.get().hero.y-30){
                    vy=speed/2;
                }else if(y>MC.get().hero.y+30){
                    vy=-speed/2;
                }
                break;
            case 1:
                if(MC.get().npcm.apc != null) {
                    if(x<MC.get().npcm.apc.x-30){
                        vx=speed;
                        isRight=true;
                    }else if(x>MC.get().npcm.apc.x+30){
                        vx=-speed;
                        isRight=false;
                    }
                    if(y<MC.get().npcm.apc.y-30){
                        vy=speed/2;
                    }else if(y>MC.get().npcm.apc.y+30){
                        vy=-speed/2;
                    }
                }
                break;
        }
    }
    /**
     * The side with strictly more aggro wins; a tie, or pet aggro with no pet present, falls back
     * to the hero.
     */
    public void getTarget(){	//获取仇恨目标
        mubiao = 0;
        if(wjCcount>bbCcount) {	//主角仇恨
            if(MC.get().hero!=null)
                mubiao = 0;
        }else if(bbCcount>wjCcount) {	//宠物仇恨
            if(MC.get().npcm.apc!=null)
                mubiao = 1;
            else {mubiao = 0;}
        }else {
            mubiao = 0;	//默认仇恨主角
        }}

    /**
     * Starts invisible in NPC_SHUA; at level 3 blood is 15000 and att is 290. attCode 10 means the
     * first melee swing needs 10 ticks in reach.
     */
    public BOSS_GAI_12(float x0, float y0, float z0, int level0) {
        super(x0, y0, z0, level0);
        exp=100;
        name="雷电女王（领主）";
        txId=9;
        attCode=10;
        alp=0;
        state=NPC_SHUA;
        nIm=MC.get().npcm.nIm11;
        this.bloodMax=this.level*5000;		//最大血量
        blood=bloodMax;
        nr=new Rect();
        nrAtt=new Rect();
        // nr and nrAtt must be created before setR writes into them.
        setR();
        yingzhi=0;	//硬直值
        this.speed=4;		//移动速度
        att=this.level*30+200;//攻击力
        isBoss=true;
        chuxueCount=0;//出血buff
        chuxueAtt=0;
        jiansuCount=0;

        pd= new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0},
                {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
                {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},};
    }


    /**
     * biaoqingT counts down the speech bubble, bqX is its rise offset, t is a timer reused by
     * stand, move and skill, and fiCount paces frame changes.
     */
    int biaoqingId;
    int biaoqingT;
    int bqX;
    int fiCount;
    int skill1Code;
    int t;
    int vz;
    String say="";
    int alp;

    @Override
    public void render(Canvas g, Paint p) {
        // Alpha applies to the whole sprite, which gives the fade-in and fade-out.
        p.setAlpha(alp);
        // The slow buff tints the sprite with ccf.
        if(jiansuCount>0){
            p.setColorFilter(ccf);
        }
        // Guards the nIm and pd lookups to frames 0 to 22.
        if(fi>=0&&fi<=22){
            // The pivot is the image's bottom centre, shifted by the pd offsets for that frame.
            Tools.paintAll(g,nIm[fi], x-MC.get().cx_2, y-MC.get().cy, z, nIm[fi].getWidth()/2-pd[fi][0],
                    nIm[fi].getHeight()-pd[fi][1], 2, isRight, 0, p);
        }

        if(this.state==NPC_XUAN){//眩晕
            Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x-40-MC.get().cx_2, y-150-MC.get().cy, 0, 0, 44, 28,
                    88, 56, p);
        }
        // The bubble lasts 30 render calls; bqX goes 20, 14, 8, 2, -4, then stays at 0, so the
        // bubble rises into place.
        if(biaoqingT>0){
            biaoqingT--;
            if(bqX<=0){
                bqX=0;
            }else{
                bqX-=6;
            }
            if(MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs]!=null){
                // Text width is estimated at 30 pixels per character to centre the bubble over the
                // boss.
                Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x-say.length()*30/2-40-MC.get().cx_2, y-250+bqX-MC.get().cy,
                        0, 0, 42, 42,
                        42, 42, p);
                p.setTextSize(30);
                p.setColor(Color.WHITE);
                g.drawText(say, x-say.length()*30/2+10-MC.get().cx_2, y-240+bqX-MC.get().cy, p);
                p.reset();
            }
        }
        // Resetting clears the alpha and colour filter so later draws with the shared Paint are
        // not faded or tinted.
        p.reset();
    }
    int yunCount, tmax;
    @Override
    public void upDate() {
        // The boss is confined and its cooldowns and target are updated before any state logic
        // reads them.
        this.xianzhi();//限制走动范围
        jianCD();
        this.getTarget();//获取仇恨目标
        if(jiansuCount>0){
            jiansuCount--;
            // jiansuV 2 makes frames advance every 4 ticks instead of every 2.
            jiansuV=2;
        }else{
            jiansuV=0;
        }
        if(chuxueCount>0){
            chuxueCount--;
            // Bleed deals chuxueAtt every 10 ticks, so chuxueCount 30 hits at 20, 10 and 0, three
            // times; with xshang 0 it never staggers.
            if(chuxueCount%10==0){
                if(blood<=0){
                    if(state!=NPC_DIE){
                        state=NPC_DIE;}
                }else{
                    beatt(3,chuxueAtt,0,0,0,0,false,0,0,0,chuxueAtt);
                }
            }
        }
        this.setR();		//刷新身体矩形、攻击范围矩形
        switch(state){
            //出生
            case NPC_SHUA:
                // Fade-in takes 13 ticks (20 per tick, clamped at 255) before the boss stands and
                // speaks.
                this.alp+=20;
                if(alp>=255){
                    alp=255;
                    state=NPC_STAND;
                    fi=0;
                    setbiaoqing(1,"风啊~带我一程吧~~");
                }
                break;
            //0站立
            case NPC_STAND:
                fiCount++;
                if(fiCount%(jiansuV+2)==0){
                    fi++;fi=(fi>3)?0:fi;
                }
                this.t++;
                // After 31 standing ticks it starts moving, though skills on the next line may
                // switch it straight to the skill.
                if(this.t>30){
                    this.t=0;
                    state=NPC_MOVE;
                    this.fi=4;
                }

                skills();
                break;
            //1移动
            case NPC_MOVE:
                panduan();
                isAtt();
                skills();
                // isAtt or skills may have changed the state; leaving now keeps their fi from
                // being overwritten by walk frames.
                if (state != NPC_MOVE) break;
                //减速
                if(jiansuCount>0){
                    // While slowed, any velocity is clamped to 1 or -1 per axis.
                    vx = (vx>0)?1:vx;
                    vx = (vx<0)?-1:vx;
                    vy = (vy>0)?1:vy;
                    vy = (vy<0)?-1:vy;
                }
                move();	//移动
                this.t++;
                if(this.t>30){
                    // Restarting t at a random 0 to 20 makes the following stand phase shorter by
                    // that many ticks.
                    this.t=Tools.getRandom(0, 20);
                    state=NPC_STAND;
                    this.fi=0;
                }
                fiCount++;
                if(fiCount%(jiansuV+2)==0){
                    fi++;fi=(fi>11)?4:fi;
                }
                break;
            //2攻击
            case NPC_ATT:
                fiCount++;
                if(fiCount%(jiansuV+2)==0){
                    fi++;
                    // Damage is dealt once per swing, on the frame where fi reaches 14, with a
                    // reach margin of 50.
                    if(fi==14){
                        this.att(att,50);
                    }
                }
                if(fi>17){
                    state=NPC_STAND;
                    // After a swing, 20 more in-reach ticks are needed before the next one.
                    attCode=20;
                    this.fi=0;
                }
                break;
            //3被攻
            case NPC_BEATT:
                fi=22;
                // Airborne hits fall back to the ground before the stagger countdown starts.
                if(z<0){
                    z+=vz;//下落
                    vz+=4;
                }else{
                    z=0;
                    yingzhi--;
                    if(yingzhi<=0){
                        yingzhi=0;
                        state=NPC_STAND;
                        this.fi=0;
                    }
                }
                break;
            //4死亡
            case NPC_DIE:
                fi=22;
                this.alp-=20;
                if(alp<=0){
                    alp=0;
                    this.destroy();
                }
                break;
            //5眩晕
            case NPC_XUAN:
                fiCount++;
                // Stun loops frames 0-7, changing every 2 ticks, until yunCount reaches zero.
                if(fiCount%2==0){
                    fi++;
                    if(fi>7){
                        fi=0;
                    }}
                this.yunCount--;
                if(yunCount<=0){
                    yunCount=0;
                    state=NPC_STAND;
                    fi=0;
                }
                break;
            //技能1
            case NPC_SKILL1:
                z=0;
                // Skill frames 18-21 loop every tick, with no slowdown from the slow buff.
                fi++;
                if(fi>21)
                    fi=18;
                t++;
                // Every 10 ticks an effect is spawned at the hero's position whatever mubiao is,
                // five in all before t passes 50.
                if(t%10==0)
                    MC.get().txm.createTX(-200,MC.get().hero.x,MC.get().hero.y,2,isRight);
                if(t>50){
                    state=NPC_STAND;
                    // skill1Code 50 is the cooldown that jianCD lowers by one each tick before
                    // skills can fire again.
                    this.skill1Code=50;
                }
                break;
        }
    }
    public void setR() {
        // Both boxes are offset by the camera x; the body is 100 wide and the attack box reaches
        // 80 to the left or 100 to the right by facing.
        nr.set((int)x-50-MC.get().cx_2, (int)y-110, (int)x+50-MC.get().cx_2, (int)y-MC.get().cy);
        if(isRight==false){//向左
            nrAtt.set((int)x-80-MC.get().cx_2, (int)y-80,
                    (int)x-MC.get().cx_2, (int)y-MC.get().cy);
        }else{
            nrAtt.set((int)x-MC.get().cx_2, (int)y-80,
                    (int)x+100-MC.get().cx_2, (int)y-MC.get().cy);
        }
    }
    /**
     * attCode only counts down on ticks when the target is within reach, and on reaching zero the
     * swing starts at frame 12.
     */
    public void isAtt() {
        if(mubiao==0){	//攻击主角
            if(Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {	//判断攻击范围,攻击主角
                attCode-=1;
                if(attCode<=0){
                    state=NPC_ATT;
                    this.fi=12;
                }
            }
        }else{//攻击宠物
            if(MC.get().npcm.apc!=null&&Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {	//判断攻击范围
                attCode-=1;
                if(attCode<=0){
                    state=NPC_ATT;
                    this.fi=12;
                }
            }
        }}
    /**
     * Aggro for both sides decays by one per call, never below zero.
     */
    public void rdChouhen() {
        //仇恨衰减
        wjCcount-=1;	//主角仇恨
        if(wjCcount<0)wjCcount=0;
        bbCcount-=1; //宠物仇恨
        if(bbCcount<0)bbCcount=0;
    }
    //移动
    public void move() {
        this.x+=vx;
        y+=vy;
        // Only y is clamped here, to 200 through 460; x is limited by xianzhi at the start of
        // upDate.
        if(y<200)y=200;
        if(y>460)y=460;
    }
    //设置表情
    public void setbiaoqing(int bqId,String s0){
        // A new bubble is ignored while one is showing, so the first message keeps its full 30
        // frames.
        if(biaoqingT<=0){
            biaoqingT=30;//计时标志
            bqX=20;//上升值
            MC.get().npcm.bq.setBiaoQing(bqId);
            say=s0;
        }
    }
    //技能
    public void skills(){
        // Fires when the cooldown is zero and the target is within 50 vertically and 350
        // horizontally; called each tick from stand and move.
        if(blood>0&&skill1Code<=0){
            if(mubiao==0){
                if(Math.abs(MC.get().hero.y-y)<50&&Math.abs(MC.get().hero.x-x)<350){
                    //释放技能1
                    state=NPC_SKILL1;
                    fi=18;
                    setbiaoqing(0,"消灭她~~！");
                    t=0;
                }
            }else if(MC.get().npcm.apc != null){
                if(Math.abs(MC.get().npcm.apc.y-y)<50&&Math.abs(MC.get().npcm.apc.x-x)<350){
                    //释放技能,攻击宠物
                    state=NPC_SKILL1;
                    fi=18;
                    setbiaoqing(0,"消灭它~~！");
                    t=0;

                }
            }
        }
    }
    //减cd
    public void jianCD(){

        // Clamped at zero so the check in skills sees a ready skill.
        skill1Code-=1;
        if(skill1Code<0)skill1Code=0;
    }
}
