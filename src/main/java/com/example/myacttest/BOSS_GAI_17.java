/*
 * A boss enemy driven by a per-update state machine: it fades in, stands and walks toward a
 * target, attacks when in range, flinches when hit, and fades out on death, then pays experience
 * and drops items. Each upDate first clamps bounds, then runs the skill countdowns (which can
 * replace the current state), picks a target from two hate counters, and ticks slow and bleed
 * effects. Only after that does the state switch run. beatt is the entry point for incoming
 * damage, while att and isAtt use the hit boxes that setR rebuilds every update. render draws
 * frame fi, plus a stun icon and a timed emote bubble.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

public class BOSS_GAI_17 extends NPC {
    /**
     * Each state owns a frame range of fi: stand loops 0-3, move 4-11, attack 12-17, stun 0-7,
     * both skills 18-21, and hit and death hold 22.
     */
    public static final int NPC_SHUA = -1;// 刷新
	public static final int NPC_STAND = 0;// 站立
    public static final int NPC_MOVE = 1;// 移动
    public static final int NPC_ATT = 2;// 攻击
    public static final int NPC_BEATT = 3;// 被攻击硬直
    public static final int NPC_DIE = 4;// 死亡
    public static final int NPC_XUAN = 5;// 眩晕
    public static final int NPC_SKILL1 = 6;
    public static final int NPC_SKILL2 = 7;
    /**
     * Animation advances one frame when frameCount % (2 + jiansuV) is 0. That is every 2 updates
     * normally and every 4 while slowed. timer measures how long stand, move and skill 1 have
     * lasted.
     */
    int frameCount, timer;
    /**
     * emoteTimer is the bubble's remaining lifetime and emoteOffsetX its vertical slide. Both are
     * set by setbiaoqing and counted down inside render.
     */
    int emoteTimer, emoteOffsetX, emoteId;
    String say = "";
    /**
     * velocityZ is the vertical speed while knocked up, and stunCount is the number of updates
     * left in NPC_XUAN. skill2Cooldown also starts at 0, but it can only fire outside spawning,
     * and skill 1 is checked first.
     */
    int skill1Cooldown = 0, skill2Cooldown, alpha, maxTimer, velocityZ, stunCount;

    public BOSS_GAI_17(float _x, float _y, float _z, int _lvl) {
        super(_x, _y, _z, _lvl);

        exp = 100;
        name = "风暴女王（领主）";
        txId = 11;
        attCode = 10;
        alpha = 0;
        state = NPC_SHUA;
        nIm = MC.get().npcm.nIm12_2;

        // Health and damage scale with level: at level 5, bloodMax is 15000 and att is 5 * 20 +
        // 200 = 300.
        bloodMax = level * 3000;
        blood = bloodMax;

        nr = new Rect();
        nrAtt = new Rect();
        setR();

        yingzhi = 0;
        speed = 4;
        att = level * 20 + 200;
        //是否是BOSS
        isBoss = true;

        chuxueCount = 0;//出血状态次数
        chuxueAtt = 0;//每次出血伤害

        jiansuCount = 0;//减速状态次数

        // There are 23 offset pairs, one per frame 0-22, matching the range render accepts. All
        // zeros anchor each frame at its bottom centre.
        pd = new int[][]{
                //脚底到身中心点坐标
                {0, 0}, {0, 0}, {0, 0}, {0, 0},// 0
                {0, 0}, {0, 0}, {0, 0}, {0, 0},
                {0, 0}, {0, 0}, {0, 0}, {0, 0},// 8
                {0, 0}, {0, 0}, {0, 0}, {0, 0},
                {0, 0}, {0, 0}, {0, 0}, {0, 0},// 16
                {0, 0}, {0, 0}, {0, 0}
        };
    }

    @Override
    public void render(Canvas g, Paint paint) {
        paint.setAlpha(alpha);
        paint.setAlpha(255);
        // The slow tint lives on the shared paint, so the reset at the end of render is what keeps
        // it off later draws.
        if (jiansuCount > 0) {
            paint.setColorFilter(ccf);
        }
        if (fi >= 0 && fi <= 22) {
            // Subtracting half the width and the full height puts the image's bottom centre on (x,
            // y), which is then drawn at scale 2 and mirrored by isRight.
            Tools.paintAll(g, nIm[fi],
                    x - MC.get().cx_2, y - MC.get().cy, z,
                    nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight()
                            - pd[fi][1], 2f, isRight, 0, paint);
        }
        if (state == NPC_XUAN) {
            // The 44x28 stun icon is drawn at double size, up and to the left of the body.
            Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi],
                    x - 40 - MC.get().cx_2, y - 150 - MC.get().cy,
                    0, 0, 44, 28, 44 * 2, 28 * 2, paint);
        }
        if (emoteTimer > 0) {
            emoteTimer--;
            // From 20 the offset goes 14, 8, 2, -4, then clamps to 0, so the bubble slides into
            // place over about five rendered frames.
            if (emoteOffsetX <= 0) {
                emoteOffsetX = 0;
            } else {
                emoteOffsetX -= 6;
            }
            if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
                // Text starts at half the string's estimated width (30 px per character) left of
                // x. The 42 px icon sits 50 px further left, so for an 11-character line the text
                // starts 165 px left of x.
                Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 250 + emoteOffsetX - MC.get().cy,
                        0, 0, 42, 42, 84 / 2, 84 / 2, paint);
                paint.setTextSize(30);
                paint.setColor(Color.WHITE);
                g.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y
                        - 240 + emoteOffsetX - MC.get().cy, paint);
                paint.reset();
            }
        }
        paint.reset();
    }

    /**
     * The order matters: jianCD must run before the switch so a due skill takes over this same
     * update, and getTarget must run before panduan and isAtt read mubiao.
     */
    @Override
    public void upDate() {
        //边界
        xianzhi();
        //减少CD的判定
        jianCD();
        //寻找目标
        getTarget();
        // jiansuV of 2 halves the animation rate, and in NPC_MOVE the slowed state also caps speed
        // at 1.
        if (jiansuCount > 0) {
            jiansuCount--;
            jiansuV = 2;
        } else {
            jiansuV = 0;
        }
        //出血状态伤害
        if (chuxueCount > 0) {
            chuxueCount--;
            // A bleed lasting 30 counts ticks when it reaches 20, 10 and 0, dealing three hits of
            // chuxueAtt. The tick uses type 3, which spawns no effect, and hardness 0, so it
            // causes no flinch; its bleed count of 0 does not extend itself.
            if (chuxueCount % 10 == 0) {
                // At zero health the death state is set here directly, without another beatt call.
                if (blood <= 0) {
                    if (state != NPC_DIE) {
                        state = NPC_DIE;
                    }
                } else {
                    beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
                }
            }
        }
        //攻击判定框
        setR();
        //状态机
        switch (state) {
            case NPC_SHUA:
                // At 20 per update, alpha passes 255 on the 13th update (260) and is clamped.
                alpha += 20;
                if (alpha >= 255) {
                    alpha = 255;
                    //变为站立
                    state = NPC_STAND;
                    fi = 0;
                    setbiaoqing(1, "风啊~带我一程吧~~");
                }
                break;
            case NPC_STAND:
                frameCount++;
                if (frameCount % (2 + jiansuV) == 0) {
                    fi++;
                    if (fi > 3) {
                        fi = 0;
                    }
                }
                timer++;
                // After 31 standing updates it switches to walking at the first walk frame.
                if (timer > 30) {
                    timer = 0;
                    state = NPC_MOVE;
                    fi = 4;
                }
                skills();
                break;
            // panduan only sets vx and vy when the target is outside its dead zone, so inside the
            // zone the previous velocity keeps being applied.
            case NPC_MOVE:
                //移动
                panduan();
                //攻击检测
                isAtt();
                //技能检测
                skills();
                // If isAtt or a skill switched state, this update does no movement and no walk
                // animation.
                if (state != NPC_MOVE) break;
                //减速设置
                if (jiansuCount > 0) {
                    // While slowed, each nonzero axis is cut to 1 pixel per update but keeps its
                    // sign.
                    if (vx > 0) {
                        vx = 1;
                    } else if (vx < 0) {
                        vx = -1;
                    }
                    if (vy > 0) {
                        vy = 1;
                    } else if (vy < 0) {
                        vy = -1;
                    }
                }
                //移动
                move();
                timer++;
                if (timer > 30) {
                    // A random restart value makes the next stand shorter than 31 updates, so
                    // pauses vary.
                    timer = Tools.getRandom(0, 20);
                    //变为站立
                    state = NPC_STAND;
                    fi = 0;
                }
                frameCount++;
                if (frameCount % (2 + jiansuV) == 0) {
                    fi++;
                    if (fi > 11) {
                        fi = 4;
                    }
                }
                break;
            case NPC_ATT:
                frameCount++;
                if (frameCount % (2 + jiansuV) == 0) {
                    fi++;
                    // The blow lands only once, on the step into frame 14, which is about 4
                    // updates after the attack starts from frame 12.
                    if (fi == 14) {
                        att(att, 50);
                    }
                }
                if (fi > 17) {
                    state = NPC_STAND;
                    //攻击间隔设置
                    attCode = 20;
                    fi = 0;
                }
                break;
            case NPC_BEATT:
                fi = 22;
                // Negative z is height. Each update adds velocityZ and then 4 as gravity: with
                // offsetZ -20 the body rises to -60 over a few updates, then falls back, and the
                // stagger countdown only starts after landing.
                if (z < 0) {
                    z += velocityZ;
                    velocityZ += 4;
                } else {
                    z = 0;
                    yingzhi--;
                    if (yingzhi <= 0) {
                        yingzhi = 0;
                        state = NPC_STAND;
                        fi = 0;
                    }
                }
                break;
            case NPC_DIE:
                fi = 22;
                // beatt sets alpha to 255 on death, so the fade takes 13 updates before destroy
                // runs.
                alpha -= 20;
                if (alpha <= 0) {
                    alpha = 0;
                    destroy();
                }
                break;
            case NPC_XUAN:
                frameCount++;
                // Stun animation ignores slow and always steps every 2 updates.
                if (frameCount % 2 == 0) {
                    fi++;
                    if (fi > 7) {
                        fi = 0;
                    }
                }
                stunCount--;
                if (stunCount <= 0) {
                    stunCount = 0;
                    state = NPC_STAND;
                    fi = 0;
                }
                break;
            case NPC_SKILL1:
                // Skill 1 pins z to the ground, loops frames 18-21 and spawns its effect at the
                // hero's position on the 4th update. After 41 updates it returns to standing.
                z = 0;
                timer++;
                fi++;
                if (fi > 21) {
                    fi = 18;
                }
                if (timer == 4) {
                    MC.get().txm.createTX(-200, MC.get().hero.x, MC.get().hero.y, 3, isRight);
                }
                if (timer > 40) {
                    timer = 0;
                    fi = 0;
                    state = NPC_STAND;
                    skill1Cooldown = 100;
                }
                break;
            case NPC_SKILL2:
                z = 0;
                // Starting from frame 18, set in jianCD, it plays 19, 20, 21 and ends on the 4th
                // update. The 200 cooldown set here replaces the 100 set when the skill began.
                fi++;
                if (fi > 21) {
                    fi = 21;
                    fi = 0;
                    state = NPC_STAND;
                    skill2Cooldown = 200;
                }
                break;
        }
    }

    @Override
    public void destroy() {
        // isOver is set before the rewards are handed out.
        isOver = true;
        //获得经验
        MC.get().users.addEXP(exp);
        // 掉落
        MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100),
                y + 15 - Tools.getRandom(0, 30), z, 24, 2, 100);
        MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100),
                y + 15 - Tools.getRandom(0, 30), z, 24, 2, 100);
        MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100),
                y + 15 - Tools.getRandom(0, 30), z, 24, 2, 100);
        MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100),
                y + 15 - Tools.getRandom(0, 30), z, 4600, 2, 100);
        MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100),
                y + 15 - Tools.getRandom(0, 30), z, 8, 2, 100);
    }

    @Override
    public void att(int _atts, int margin) {
        //攻击对象---主角
        if (mubiao == 0) {
            // Hitting the hero also sets its stanT to 30. Against the companion, 10 is passed in
            // the stun-count slot.
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, margin)) {
                MC.get().hero.beAtt(0, _atts, 3, 0, 0, 0);
                MC.get().hero.stanT = 30;
            }
        }
        else {
            if (MC.get().npcm.apc != null) {
                if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, margin)) {
                    MC.get().npcm.apc.beatt(0, _atts, 3, 0, 0, 0, false, 10, 0, 0, 0);
                }
            }
        }
    }

    /**
     * @param _s          一类是被普通攻击,二类是被卷盘攻击,三类是被元素技能攻击
     * @param atts        伤害
     * @param hardnessVal 硬直
     * @param offsetX     后退位移
     * @param offsetY     加减速位移
     * @param offsetZ     击飞高度
     * @param isXuan      是否眩晕
     * @param stunCount   眩晕次数
     * @param jiansuCount 冰冻减速次数
     * @param xueCount    流血次数
     * @param xuefei      每次流血伤害
     */
    @Override
    public void beatt(int _s, int atts, int hardnessVal, int offsetX, int offsetY,
                      int offsetZ, boolean isXuan, int stunCount, int jiansuCount, int xueCount,
                      int xuefei) {
        // Hits during the fade-in or the death fade are ignored entirely, including combo
        // counting.
        if (state != NPC_DIE && state != NPC_SHUA) {
            switch (_s) {
                // Only type 0 places its effect according to the hero's facing. Types 1 and 2 use
                // the same spot on both branches, and other types such as bleed spawn nothing.
                case 0:
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(4, x + 70, y + 20, z, false);
                    } else {
                        MC.get().txm.createTX(4, x + 110, y + 20, z, false);
                    }
                    break;
                case 1:
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                    } else {
                        MC.get().txm.createTX(4000, x + 90, y - 10, z, false);
                    }
                    break;
                case 2:
                    if (MC.get().hero.isRight) {
                        MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                    } else {
                        MC.get().txm.createTX(400, x + 90, y + 20, z, false);
                    }
                    break;
            }
            // tempDemage holds health before the hit and is passed to the health bar along with
            // the new value.
            int tempDemage = blood;
            blood -= atts;
            MC.get().dxm.create(0, x, y - 200, z, atts);
            if (blood <= 0) {
                MC.get().monSound(5);
                MC.get().setJS(100, (int) x, (int) y);
                state = NPC_DIE;
                alpha = 255;
                fi = 22;
            } else {
                // Skill 1 cannot be interrupted by a flinch, but skill 2, standing, walking and
                // stun can. Hardness 0 deals damage with no state change.
                if (state != NPC_SKILL1 && hardnessVal > 0) {
                    MC.get().monSound(4);
                    state = NPC_BEATT;
                    fi = 22;
                }
                // Slow and bleed keep the larger count: with 50 slow counts left, a hit bringing
                // 30 leaves 50.
                if (jiansuCount > this.jiansuCount) {
                    this.jiansuCount = jiansuCount;
                }
                if (xueCount > this.chuxueCount) {
                    this.chuxueCount = xueCount;
                }
                // Bleed damage only ever rises to the strongest xuefei; a weaker or zero value does
                // not replace it.
                if (xuefei > this.chuxueAtt) {
                    this.chuxueAtt = xuefei;
                }
                //位移
                x += offsetX;
                y += offsetY;
                // offsetZ becomes the launch speed, and applying it once here lifts the body off
                // the ground so NPC_BEATT runs its airborne branch.
                velocityZ = offsetZ;
                z += velocityZ;
                yingzhi = hardnessVal;
            }
            //计算连击
            MC.get().comb.addComb();
            // The health bar is updated on every accepted hit, including the killing one.
            MC.get().xt.getBlood(blood, tempDemage, bloodMax, txId, name);
        }
    }

    //判断敌人，云宝，追击其中一个
    public void panduan() {
        switch (mubiao) {
            case 0:
                //追击敌人
                if (x < MC.get().hero.x - 40) {
                    vx = speed;
                    isRight = true;
                } else if (x > MC.get().hero.x + 40) {
                    vx = -speed;
                    isRight = false;
                }
                if (y < MC.get().hero.y - 30) {
                    vy = speed / 2;
                } else if (y > MC.get().hero.y + 30) {
                    vy = -speed / 2;
                }
                break;
            case 1:
                if (MC.get().npcm.apc != null) {
                    //追击宝宝
                    if (x < MC.get().npcm.apc.x - 30) {
                        vx = speed;
                        isRight = true;
                    } else if (x > MC.get().npcm.apc.x + 30) {
                        vx = -speed;
                        isRight = false;
                    }
                    if (y < MC.get().npcm.apc.y - 30) {
                        vy = speed / 2;
                    } else if (y > MC.get().npcm.apc.y + 30) {
                        vy = -speed / 2;
                    }
                }
                break;
        }
    }

    //设置身体和攻击判定框
    public void setR() {
        // The body box is 100 px wide. The attack box reaches 80 px to the left or 100 px to the
        // right depending on facing, and both use x shifted by cx_2.
        nr.set((int) x - 50 - MC.get().cx_2, (int) y - 110, (int) x + 50
                - MC.get().cx_2, (int) y - MC.get().cy);
        if (!isRight) {
            nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 80,
                    (int) x - MC.get().cx_2, (int) y - MC.get().cy);
        } else {
            nrAtt.set((int) x - MC.get().cx_2, (int) y - 80, (int) x + 100
                    - MC.get().cx_2, (int) y - MC.get().cy);
        }
    }

    //获取攻击目标
    public void getTarget() {
        //0为敌人，1为宝宝
        mubiao = 0;
        // The companion is chosen only when its hate count is strictly higher and it exists. For
        // example, counts 3 versus 5 target the companion; a tie targets the hero.
        if (wjCcount > bbCcount) {
            if (MC.get().hero != null) {
                mubiao = 0;
            }
        } else if (bbCcount > wjCcount) {
            if (MC.get().npcm.apc != null) {
                mubiao = 1;
            } else {
                mubiao = 0;
            }
        } else {
            mubiao = 0;
        }
    }

    //攻击检测--攻击给予“耐力值”，再攻击
    public void isAtt() {
        if (mubiao == 0) {
            // Overlap is checked here with margin 30, while the blow itself in att uses 50. Each
            // in-range update spends one point of attCode.
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
                attCode--;
                if (attCode <= 0) {
                    //变为攻击
                    state = NPC_ATT;
                    fi = 12;
                }
            }
        } else {
            if (MC.get().npcm.apc != null) {
                if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
                    attCode--;
                    if (attCode <= 0) {
                        //变为攻击
                        state = NPC_ATT;
                        fi = 12;
                    }
                }
            }
        }
    }

    //减少仇恨判定次数
    public void rdChouhen() {
        // Both hate counters drop by one per call and never go below 0.
        wjCcount--;
        if (wjCcount < 0) {
            wjCcount = 0;
        }
        //减少宝宝
        bbCcount--;
        if (bbCcount < 0) {
            bbCcount = 0;
        }
    }

    //移动
    public void move() {
        x += vx;
        y += vy;
        // Only y is clamped here, to the band 200-460.
        if (y < 200) {
            y = 200;
        }
        if (y > 460) {
            y = 460;
        }
    }

    //表情设置
    public void setbiaoqing(int bqId, String _say) {
        // A new emote is ignored while one is still showing, so the first message keeps its full
        // 30-frame life.
        if (emoteTimer <= 0) {
            emoteTimer = 30;
            emoteOffsetX = 20;
            MC.get().npcm.bq.setBiaoQing(bqId);
            say = _say;
        }
    }

    //技能
    public void skills() {}

    /**
     * Runs every update before the state machine, so it can override most states. The field starts
     * at 0, so skill 1 is due at once but only fires after NPC_SHUA ends. It never fires during
     * NPC_DIE, but can interrupt NPC_BEATT. After that it re-arms at 100 and fires about
     * every 100 updates.
     */
    public void jianCD() {
        skill1Cooldown--;
        // Skill 1 is checked first, so when both are due it wins. Skill 2 then waits, because its
        // countdown is frozen while skill 1 runs.
        if (skill1Cooldown < 0 && state != NPC_SHUA && state != NPC_DIE) {
            state = NPC_SKILL1;
            fi = 18;
            timer = 0;
            skill1Cooldown = 100;
        }
        // Skill 2 only counts down outside NPC_SKILL1. When it expires outside spawning, dying or
        // attacking, it enters NPC_SKILL2 at fi 18 and re-arms at 100.
        if (state != NPC_SKILL1) {
            // Skill 2 can also cut into stun and flinch, since only spawning, dying and attacking
            // block it.
            skill2Cooldown--;
            if (skill2Cooldown <= 0 && state != NPC_SHUA && state != NPC_DIE && state != NPC_ATT) {
                state = NPC_SKILL2;
                fi = 18;
                skill2Cooldown = 100;
            }
        }
    }

}
