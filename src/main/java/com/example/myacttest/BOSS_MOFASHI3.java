/*
 * A boss enemy that runs one frame per upDate call. Each frame it ticks its skill and immunity
 * timers, sizes its hitbox from the current frame, picks a target, and applies bleed and slow. It
 * then advances a state machine of fade-in, stand, move, attack, hit-stun, daze, skill and death.
 * Stand and move take turns on the counter t. Either one switches to an attack when the target is
 * within 350 horizontal units and attCode has run down. beatt is the only way damage gets in, and
 * while mianyiT is above zero, hit kinds 0 and 2 do nothing to blood.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_MOFASHI3 extends NPC {
  /**
   * State codes for the switch in upDate. The constructor starts the boss in NPC_SHUA, and death
   * and fade-in both block beatt.
   */
  public static final int NPC_SHUA = -1;
  public static final int NPC_STAND = 0;
  public static final int NPC_MOVE = 1;
  public static final int NPC_ATT = 2;
  public static final int NPC_BEATT = 3;
  public static final int NPC_DIE = 4;
  public static final int NPC_XUAN = 5;
  public static final int NPC_SKILL = 6;
  int biaoqingId;
  int biaoqingT;
  int bqX;
  /**
   * Frames left until the next forced skill: 300 for the first cast, then 3000 between casts.
   */
  int skillT;
  int fiCount;
  int yunCount;
  String say;
  /**
   * Paint alpha from 0 to 255. It rises 20 per frame while spawning and falls 20 per frame while
   * dying; at 0 it calls destroy.
   */
  int alp;
  /**
   * Frame counter shared by each state: it times stand and move, sets the hit frame of an attack,
   * and sets the immunity frame of the skill.
   */
  int t;
  int tmax;
  /**
   * Vertical speed on z during hit-stun. Negative z is off the ground, and the stun state adds 4
   * per frame, like gravity.
   */
  int vz;
  /**
   * Frames of shield left. It is set to 3000 by the skill state and lowered by 1 each frame in
   * zhaohuan.
   */
  int mianyiT;

  public BOSS_MOFASHI3(float _x, float _y, float _z, int _level) {
    super(_x, _y, _z, _level);
    this.exp = 100;
    this.skillT = 300;
    this.name = "武器大师";
    this.say = "我所见过的剑气~很多~";
    this.txId = 5;
    this.attCode = 10;
    this.alp = 0;
    this.state = NPC_SHUA;
    this.nIm = MC.get().npcm.nIm17;
    // Worked example: level 3 gives 1500 blood and an attack of 80 + 30 = 110.
    this.bloodMax = (this.level * 500);
    this.blood = this.bloodMax;
    this.nr = new Rect();
    this.nrAtt = new Rect();
    setR();
    this.yingzhi = 0;
    this.speed = 5;
    this.att = (80 + this.level * 10);
    this.isBoss = true;
    this.chuxueCount = 0;
    this.chuxueAtt = 0;
    this.jiansuCount = 0;
    this.mianyiT = 0;
    // One draw offset per animation frame, for indices 0 to 24. All are zero, so every frame is
    // anchored at its bottom centre.
    this.pd = new int[][] {
      { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
      { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
      { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
      { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
      { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
  }

  public void render(Canvas g, Paint paint) {
    paint.setAlpha(this.alp);
    if (this.jiansuCount > 0) {
      paint.setColorFilter(ccf);
    }
    // Draws at 1.2 scale, shifted by the camera offsets cx_2 and cy, and mirrored by isRight.
    Tools.paintAll(g, this.nIm[this.fi], this.x - MC.get().cx_2, this.y - MC.get().cy, 
      this.z, this.nIm[this.fi].getWidth() / 2 - this.pd[this.fi][0], this.nIm[this.fi]
      .getHeight() - this.pd[this.fi][1], 1.2F, this.isRight, 0.0F, paint);
    if (this.state == NPC_XUAN) {
      Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], this.x - 40.0F - MC.get().cx_2, this.y - 150.0F - MC.get().cy, 0, 0, 44, 28, 88.0F, 56.0F, paint);
    }
    if (this.biaoqingT > 0) {
      this.biaoqingT -= 1;
      // The bubble slides up from bqX 20 in steps of 6 (14, 8, 2, then -4), then stays at 0.
      if (this.bqX <= 0) {
        this.bqX = 0;
      } else {
        this.bqX -= 6;
      }
      if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
        // Moves the bubble and text left by 15 per character, so longer lines stay roughly centred
        // over the boss.
        Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], this.x - this.say.length() * 15 - 40.0F - MC.get().cx_2, this.y - 130.0F + this.bqX - MC.get().cy, 0, 0, 42, 42, 42.0F, 42.0F, paint);
        paint.setTextSize(30.0F);
        paint.setColor(-1);
        g.drawText(this.say, this.x - this.say.length() * 15 + 10.0F - MC.get().cx_2, this.y - 100.0F + this.bqX - MC.get().cy, paint);
        paint.reset();
      }
    }

    // Clears the alpha and the slow colour filter even when no bubble is drawn, so they do not
    // leak into later draws.
    paint.reset();
  }

  public void upDate() {
    // Runs first so a due skill can replace the state before the switch below acts on it.
    zhaohuan();
    // Attack cooldown. It starts at 10, is reset to 80 after each attack, and isAtt only fires
    // once it reaches 0 or less.
    this.attCode -= 1;
    // Hitbox size per animation range: 0-7 stand, 8-15 move, 16-23 attack, hurt and skill, and 24.
    if ((this.fi >= 0) && (this.fi <= 7)) {
      this.w = 141;
      this.h = 126;
    } else if ((this.fi >= 8) && (this.fi <= 15)) {
      this.w = 141;
      this.h = 126;
    } else if ((this.fi >= 16) && (this.fi <= 23)) {
      this.w = 113;
      this.h = 153;
    } else if (this.fi == 24) {
      this.w = 153;
      this.h = 107;
    }
    getTarget();
    // While slowed, jiansuV is 2, so animations step every 4 ticks instead of every 2.
    if (this.jiansuCount > 0) {
      this.jiansuCount -= 1;
      this.jiansuV = 2;
    } else {
      this.jiansuV = 0;
    }
    if (this.chuxueCount > 0) {
      this.chuxueCount -= 1;
      // Bleed hits every 10 frames. For example, a chuxueCount of 30 ticks at 20, 10 and 0, giving
      // three hits. Each hit uses kind 3, so the shield does not block it, and yz 0, so it does
      // not stun.
      if (this.chuxueCount % 10 == 0)
        if (this.blood <= 0) {
          if (this.state != NPC_DIE) {
            this.state = NPC_DIE;
          }
        } else
          beatt(3, this.chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, this.chuxueAtt);
    }
    setR();
    switch (this.state) {
    case NPC_STAND:
      this.fiCount += 1;
      if (this.fiCount % (this.jiansuV + 2) == 0) {
        this.fi += 1;
        if (this.fi > 7) {
          this.fi = 0;
        }
      }
      this.t += 1;
      // Standing ends after t passes 30. t is then randomised, which makes the next move phase
      // last a varying length.
      if (this.t > 30) {
        this.state = NPC_MOVE;
        this.t = Tools.getRandom(0, 20);
        this.fi = 8;
      }
      isAtt();
      break;
    case NPC_MOVE:
      this.fiCount += 1;
      if (this.fiCount % (this.jiansuV + 2) == 0) {
        this.fi += 1;
        if (this.fi > 15) {
          this.fi = 8;
        }
      }
      panduan();
      isAtt();
      // While slowed, clamps any non-zero speed to ±1 on each axis.
      if (this.jiansuCount > 0) {
        if (this.vx > 0)
          this.vx = 1;
        else if (this.vx < 0)
          this.vx = -1;
        if (this.vy > 0)
          this.vy = 1;
        else if (this.vy < 0) {
          this.vy = -1;
        }
      }
      move();

      this.t += 1;
      if (this.t > 30) {
        this.t = Tools.getRandom(0, 30);
        this.state = NPC_STAND;
        this.fi = 0;
      }
      break;
    case NPC_ATT:
      this.fiCount += 1;
      if (this.fiCount % (this.jiansuV + 2) == 0) {
        this.fi += 1;
        if (this.fi > 19) {
          this.fi = 16;
        }
      }
      this.t += 1;
      // The hit effect spawns on the tenth frame of the attack, and the boss returns to standing
      // after frame 20.
      if (this.t == 10) {
        att(this.att, 20);
      }
      if (this.t > 20) {
        this.t = 0;
        this.state = NPC_STAND;
        this.attCode = 80;
        this.fi = 0;
      }
      break;
    case NPC_BEATT:
      this.fi = 20;
      // Knockback arc. For example, mz -20 goes z -20, -40, -56, -68, -76, -80, then comes back
      // down. Stun time in yingzhi counts down only after the boss lands.
      if (this.z < 0.0F) {
        this.z += this.vz;
        this.vz += 4;
      } else {
        this.z = 0.0F;
        this.yingzhi -= 1;
        if (this.yingzhi <= 0) {
          this.yingzhi = 0;
          this.state = NPC_STAND;
          this.fi = 0;
        }
      }break;
    case NPC_DIE:
      // From 255 at 20 per frame, the fade takes 13 frames to reach 0, and then destroy runs.
      this.fi = 20;
      this.alp -= 20;
      if (this.alp <= 0) {
        this.alp = 0;
        destroy();
      }break;
    case NPC_XUAN:
      // Daze animates every 2 ticks whatever the slow, and ends when yunCount runs out.
      this.fiCount += 1;
      if (this.fiCount % 2 == 0) {
        this.fi += 1;
        if (this.fi > 7) {
          this.fi = 0;
        }
      }
      this.yunCount -= 1;
      if (this.yunCount <= 0) {
        this.yunCount = 0;
        this.state = NPC_STAND;
        this.fi = 0;
      }break;
    case NPC_SKILL:
      // Snaps the boss to the ground, because a skill can cut into a knockback while it is in the
      // air.
      if (this.z < 0.0F) {
        this.z = 0.0F;
      }
      this.fiCount += 1;
      if (this.fiCount % (this.jiansuV + 2) == 0) {
        this.fi += 1;
        // Holds on frame 19 instead of looping.
        if (this.fi > 19) {
          this.fi = 19;
        }
      }
      this.t += 1;
      if (this.t == 10) {
        this.mianyiT = 3000;
      }
      if (this.t > 20) {
        this.t = 0;
        this.state = NPC_STAND;
        this.fi = 0;
      }break;
    case NPC_SHUA:
      // 13 frames of fade-in: 20 × 13 = 260, which is clamped to 255.
      this.alp += 20;
      if (this.alp >= 255) {
        this.alp = 255;
        this.state = NPC_STAND;
        this.fi = 0;
      }
      break;
    }
  }

  /**
   * Marks the boss finished, gives its exp, and drops three items of kinds 0, 1 and 2, each
   * scattered up to 100 wide and 30 deep around the body.
   */
  public void destroy() {
    this.isOver = true;
    MC.get().users.addEXP(this.exp);
    MC.get().wm.getDiaoluo(0, this.x + 50.0F - Tools.getRandom(0, 100), this.y + 15.0F - Tools.getRandom(0, 30), this.z, this.level, 1, 100);
    MC.get().wm.getDiaoluo(1, this.x + 50.0F - Tools.getRandom(0, 100), this.y + 15.0F - Tools.getRandom(0, 30), this.z, this.level, 1, 100);
    MC.get().wm.getDiaoluo(2, this.x + 50.0F - Tools.getRandom(0, 100), this.y + 15.0F - Tools.getRandom(0, 30), this.z, this.level, 1, 100);
  }

  /**
   * Spawns the attack effect at the target's position. If the target is the ally slot and apc is
   * null, nothing spawns.
   */
  public void att(int _atts, int fw)
  {
    if (this.mubiao == 0) {
      MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 1.0F, this.isRight);
    }
    else if (MC.get().npcm.apc != null)
      MC.get().txm.createTX(-200, MC.get().npcm.apc.x, MC.get().npcm.apc.y, 1.0F, this.isRight);
  }

  /**
   * Ignored while dying or fading in. _s picks the hit spark, and the shield check then decides
   * whether atts is taken from blood.
   */
  public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc, int bingCount, int xueCount, int xuefei)
  {
    if ((this.state != NPC_DIE) && (this.state != NPC_SHUA)) {
      switch (_s) {
      case 0:
        if (MC.get().hero.isRight)
          MC.get().txm.createTX(4, this.x + 70.0F, this.y + 20.0F, this.z, false);
        else
          MC.get().txm.createTX(4, this.x + 110.0F, this.y + 20.0F, this.z, false);
        break;
      case 1:
        if (MC.get().hero.isRight)
          MC.get().txm.createTX(4000, this.x + 90.0F, this.y - 10.0F, this.z, false);
        else
          MC.get().txm.createTX(4000, this.x + 90.0F, this.y - 10.0F, this.z, false);
        break;
      case 2:
        if (MC.get().hero.isRight)
          MC.get().txm.createTX(400, this.x + 90.0F, this.y + 20.0F, this.z, false);
        else {
          MC.get().txm.createTX(400, this.x + 90.0F, this.y + 20.0F, this.z, false);
        }
      }

      // Blood before the hit, passed to the health bar so it can show the drop.
      int bbacks = this.blood;

      // immune to damage while the skill shield (mianyiT) is active
      if (!(((_s == 0) || (_s == 2)) && (this.mianyiT > 0))) {
        this.blood -= atts;
      }
      // Sets alp to full so the death fade always starts from opaque.
      if (this.blood <= 0) {
        MC.get().setJS(100, (int)this.x, (int)this.y);
        this.state = NPC_DIE;
        this.alp = 255;
        this.fi = 18;
      } else {
        // Only hits with yz above 0 cause stun. Lighter hits still move the boss by mx, my and mz.
        if (yz > 0) {
          this.state = NPC_BEATT;
          this.fi = 18;
        }
        // Slow length, bleed length and bleed damage each keep the larger value rather than adding
        // up.
        if (bingCount > this.jiansuCount) {
          this.jiansuCount = bingCount;
        }
        if (xueCount > this.chuxueCount) {
          this.chuxueCount = xueCount;
        }

        if (xuefei > this.chuxueAtt) {
          this.chuxueAtt = xuefei;
        }
        this.x += mx;
        this.y += my;
        this.vz = mz;
        this.z += this.vz;
        this.yingzhi = yz;
      }
      // Every hit that gets past the state check adds to the combo, shielded ones included.
      MC.get().comb.addComb();
      MC.get().xt.getBlood(this.blood, bbacks, this.bloodMax, this.txId, this.name);
    }
  }

  /**
   * Steers toward the target and stops inside a dead zone: 100 units on x (150 for the ally) and
   * 30 on y. Outside the zone the old velocity carries over. Vertical speed is speed / 2, which is
   * 2 in integer maths.
   */
  public void panduan() {
    switch (this.mubiao) {
    case 0:
      if (this.x < MC.get().hero.x - 100.0F) {
        this.vx = this.speed;
        this.isRight = true;
      } else if (this.x > MC.get().hero.x + 100.0F) {
        this.vx = (-this.speed);
        this.isRight = false;
      }
      if (this.y < MC.get().hero.y - 30.0F)
        this.vy = (this.speed / 2);
      else if (this.y > MC.get().hero.y + 30.0F)
        this.vy = (-this.speed / 2);
      break;
    case 1:
      if (MC.get().npcm.apc == null)
        return;
      if (this.x < MC.get().npcm.apc.x - 150.0F) {
        this.vx = this.speed;
        this.isRight = true;
      } else if (this.x > MC.get().npcm.apc.x + 150.0F) {
        this.vx = (-this.speed);
        this.isRight = false;
      }
      if (this.y < MC.get().npcm.apc.y - 30.0F)
        this.vy = (this.speed / 2);
      else if (this.y > MC.get().npcm.apc.y + 30.0F)
        this.vy = (-this.speed / 2);
      break;
    }
  }
  /**
   * The body box is 100 wide and 110 tall above the feet. nrAtt is the half of it on the side the
   * boss faces.
   */
  public void setR() {
    this.nr.set((int)this.x - 50 - MC.get().cx_2, (int)this.y - 110, 
      (int)this.x + 50 - MC.get().cx_2, 
      (int)this.y - MC.get().cy);
    if (!this.isRight) {
      this.nrAtt.set((int)this.x - 50 - MC.get().cx_2, (int)this.y - 110, (int)this.x - MC.get().cx_2, (int)this.y - MC.get().cy);
    }
    else
      this.nrAtt.set((int)this.x - MC.get().cx_2, (int)this.y - 110, (int)this.x + 50 - MC.get().cx_2, (int)this.y - MC.get().cy);
  }

  /**
   * Picks the ally slot only when bbCcount is strictly higher and apc exists. Ties and every other
   * case go to the hero.
   */
  public void getTarget()
  {
    this.mubiao = 0;
    if (this.wjCcount > this.bbCcount) {
      if (MC.get().hero != null)
        this.mubiao = 0;
    } else if (this.bbCcount > this.wjCcount) {
      if (MC.get().npcm.apc != null)
        this.mubiao = 1;
      else
        this.mubiao = 0;
    }
    else this.mubiao = 0;

  }

  /**
   * Range is checked only on x. A target anywhere within 350 units horizontally triggers an attack
   * once attCode is 0 or less.
   */
  public void isAtt()
  {
    if (this.mubiao == 0) {
      if ((Math.abs(MC.get().hero.x - this.x) < 350.0F) && 
        (this.attCode <= 0)) {
        setbiaoqing(6, "看我的厉害~");
        this.state = NPC_ATT;
        this.fi = 16;
        this.t = 0;
      }
    }
    else if ((MC.get().npcm.apc != null) && 
      (Math.abs(MC.get().npcm.apc.x - this.x) < 350.0F) && 
      (this.attCode <= 0)) {
      setbiaoqing(6, "出击~");
      this.state = NPC_ATT;
      this.fi = 16;
      this.t = 0;
    }
  }

  /**
   * Lowers both hate counters by 1 per call, with a floor of 0.
   */
  public void rdChouhen()
  {
    this.wjCcount -= 1;
    if (this.wjCcount < 0) {
      this.wjCcount = 0;
    }
    this.bbCcount -= 1;
    if (this.bbCcount < 0) {
      this.bbCcount = 0;
    }
  }

  public void move()
  {
    this.x += this.vx;
    this.y += this.vy;

    // Keeps the boss inside the walkable band from y 200 to y 460.
    if (this.y < 200.0F)
      this.y = 200.0F;
    if (this.y > 460.0F)
      this.y = 460.0F;
  }

  public void setbiaoqing(int bqId, String _say) {
    // A new line cannot replace one that is still showing. Each line lasts 30 frames.
    if (this.biaoqingT <= 0) {
      this.biaoqingT = 30;
      this.bqX = 20;
      MC.get().npcm.bq.setBiaoQing(bqId);
      this.say = _say;
    }
  }

  /**
   * Counts down both timers each frame. A skill cannot start while dying, but it does cut into
   * stun and daze.
   */
  public void zhaohuan() {
    this.mianyiT -= 1;
    if (this.mianyiT < 0) this.mianyiT = 0;
    this.skillT -= 1;
    if ((this.skillT <= 0) && (this.state != NPC_DIE)) {
      // Skill repeats every 3000 frames and interrupts any current state but death, stun included.
      this.skillT = 3000;
      this.state = NPC_SKILL;
      this.fi = 16;
      this.t = 0;
      setbiaoqing(0, "用你的武器来攻击我吧~哈哈哈哈");
    }
  }
}
