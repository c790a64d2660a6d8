/*
 * An enemy that fades in, chases the hero or the `apc` target, attacks when its attack box
 * overlaps that target, and fades out and drops items when its blood reaches zero. Each tick,
 * `upDate` applies the shared timers, then runs the branch for the current `state`; `render` draws
 * frame `fi` of `nIm` with alpha `alp`. `beatt` is how damage reaches this object, and it changes
 * `state`, `blood` and the timers that `upDate` reads. On death, `destroy` sets `isFuhuo` on every
 * NPC whose `npcID` is 2181. While an instance has `isFuhuo` set, `fuhuos` counts down from 160
 * ticks, showing the remaining seconds in a bubble, then spawns NPC -104 at its position.
 */
package com.example.myacttest;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cx.tools.Tools;

/**
 * NPC
 */

public class BOSS_GAI_6_2 extends NPC {

    /**
     * `state` starts here, so the object fades in and ignores hits until `alp` reaches 255.
     */
    public final static int NPC_SHUA = -1;

    public final static int NPC_STAND = 0;
    public final static int NPC_MOVE = 1;
    public final static int NPC_ATT = 2;
    public final static int NPC_BEATT = 3;
    public final static int NPC_DIE = 4;
    public final static int NPC_XUAN = 5;
    public final static int NPC_SKILL = 6;

    /**
     * Vertical velocity for knockback, set from `mz` in `beatt` and raised by 4 per tick while `z`
     * is below 0.
     */
    int vz;
    /**
     * Drives the idle bob in `upDateZ`; it runs from -3 to 3 and then wraps back.
     */
    int speedZ;

    /**
     * Paint alpha, from 0 to 255; it rises during spawn and falls during death.
     */
    int alp = 0;

    int stateZ;

    /**
     * Ticks left in `NPC_XUAN`; the state returns to stand when it reaches 0.
     */
    int yunCount;

    int fiCount;

    /**
     * `t` counts ticks spent in stand or move before the state switches.
     */
    int t, tmax;

    /**
     * Ticks left for the speech bubble; it is decremented in `render`, not in `upDate`.
     */
    int biaoqingT;
    /**
     * Vertical offset of the bubble; it starts at 20 and shrinks 6 per draw (20, 14, 8, 2, -4,
     * then 0), so the bubble slides up into place.
     */
    int bqX;
    String say;
    int biaoqingId;

    /**
     * Countdown in ticks before the respawn spawn; at 160 the countdown shows 5 first (150 / 30).
     */
    int fuhuoT;

    public BOSS_GAI_6_2(float _x, float _y, float _z, int _level) {
        super(_x, _y, _z, _level);

        exp = 100;

        npcID = 2182;

        name = "艾瑞达双生子";
        say = "我们是同生共死的姐妹~";

        txId = 5;
        attCode = 10;

        alp = 0;

        // Starting in spawn with `alp` 0 makes the object fade in over 13 ticks (13 × 20 = 260,
        // clamped to 255).
        state = NPC_SHUA;

        nIm = MC.get().npcm.nIm10;

        // Scales with level; for example, level 3 gives 15000 blood and `att` 110.
        bloodMax = level * 5000;
        blood = bloodMax;

        nr = new Rect();
        nrAtt = new Rect();
        setR();

        yingzhi = 0;

        speed = 5;
        att = level * 10 + 80;

        isBoss = false;

        speedZ = -3;

        chuxueCount = 0;
        chuxueAtt = 0;

        jiansuCount = 0;


        isFuhuo = false;
        fuhuoT = 160;

        // Per-frame pixel offsets subtracted from the draw anchor in `render`; frames 26 to 28 are
        // drawn 10 px lower, and frame 28 is the hit and death pose.
        pd = new int[][]{
                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},
                {0, 0},
                {0, 0},

                {0, 0},
                {0, 0},

                {0, -10},
                {0, -10},
                {0, -10}
        };

    }

    @Override
    public void render(Canvas g, Paint p) {
        // Alpha and the optional color filter are set on the shared paint, so the paint is reset
        // at the end of this method.
        p.setAlpha(alp);
        if (jiansuCount > 0) {
            p.setColorFilter(ccf);
        }
        // The sprite is anchored at bottom centre, shifted by `pd[fi]`, and drawn at 1.6× scale,
        // mirrored according to `isRight`.
        Tools.paintAll(g, nIm[fi], x - MC.get().cx_2, y - MC.get().cy, z, nIm[fi].getWidth() / 2 - pd[fi][0], nIm[fi].getHeight() - pd[fi][1], 1.6f, isRight, 0, p);

        // An extra animated image, taken from `yunIm` at index `yunFi`, is drawn above the head
        // for as long as the `NPC_XUAN` state lasts.
        if (state == NPC_XUAN) {
            Tools.paintImage(g, MC.get().npcm.yunIm[MC.get().npcm.yunFi], x - 40 - MC.get().cx_2, y - 150 - MC.get().cy, 0, 0, 44, 28, 88, 56, p);
        }
        if (biaoqingT > 0) {
            biaoqingT--;
            if (bqX <= 0) {
                bqX = 0;
            } else {
                bqX -= 6;
            }
            if (MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs] != null) {
                // The bubble is centred by assuming each character is about 30 px wide at text
                // size 30; a 4-character text shifts it 60 px left.
                Tools.paintImage(g, MC.get().npcm.bq.biaoqing[MC.get().npcm.bq.fs], x - say.length() * 30 / 2 - 40 - MC.get().cx_2, y - 260 + bqX - MC.get().cy, 0, 0, 42, 42, 42, 42, p);

                p.setTextSize(30);
                p.setColor(Color.WHITE);

                g.drawText(say, x - say.length() * 30 / 2 + 10 - MC.get().cx_2, y - 240 + bqX - MC.get().cy, p);
                p.reset();
            }
        }


        p.reset();
    }

    @Override
    public void upDate() {

        // The order matters here: the frame size, the respawn countdown and the target are
        // refreshed before `setR` rebuilds the boxes and the state branch runs.
        xianzhi();

        getWH();

        fuhuos();


        // This runs every tick, and `isAtt` subtracts once more while the target is in range, so
        // the cooldown runs down faster when the target is close.
        attCode--;

        getTarget();

        // While `jiansuCount` is positive, `jiansuV` becomes 2 and animation advances every 4
        // ticks instead of every 2.
        if (jiansuCount > 0) {
            jiansuCount--;
            jiansuV = 2;
        } else {
            jiansuV = 0;
        }

        if (chuxueCount > 0) {
            chuxueCount--;


            // Damage is applied once every 10 ticks as a `beatt` call with `_s` 3, which spawns no
            // hit effect. If blood is already at or below zero, the NPC is switched to death
            // instead.
            if (chuxueCount % 10 == 0) {
                if (blood <= 0) {
                    if (state != NPC_DIE) {
                        state = NPC_DIE;
                    }
                } else {
                    beatt(3, chuxueAtt, 0, 0, 0, 0, false, 0, 0, 0, chuxueAtt);
                }
            }

        }

        setR();
        upDateZ();
        switch (state) {
            case NPC_SHUA:
                // Fade-in: the alpha climbs by 20 each tick, and the NPC enters stand on frame 0
                // once the alpha reaches 255.
                alp += 20;
                if (alp >= 255) {
                    alp = 255;
                    state = NPC_STAND;
                    fi = 0;
                }
                break;
            case NPC_STAND:
                fiCount++;
                // Frames 0 to 7 loop as the stand and walk cycle.
                if (fiCount % (jiansuV + 2) == 0) {
                    fi++;
                    if (fi > 7) {
                        fi = 0;
                    }
                }

                // After more than 30 ticks the NPC starts moving; `t` restarts from a random
                // value, so each phase has a random length.
                t++;
                if (t > 30) {
                    state = NPC_MOVE;
                    t = Tools.getRandom(0, 30);
                }
                isAtt();
                break;
            case NPC_MOVE:
                // `panduan` sets velocity and facing before `isAtt`; if `isAtt` switches to
                // attack, the NPC does not move this tick.
                panduan();
                isAtt();
                if (state != NPC_MOVE) break;

                // With `jiansuCount` active, each nonzero velocity component is clamped to ±1 and
                // keeps its sign.
                if (jiansuCount > 0) {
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

                move();

                t++;
                if (t > 30) {
                    t = Tools.getRandom(0, 20);
                    state = NPC_STAND;
                }


                fiCount++;
                if (fiCount % (jiansuV + 2) == 0) {
                    fi++;
                    if (fi > 7) {
                        fi = 0;
                    }
                }

                break;
            case NPC_ATT:
                fiCount++;
                if (fiCount % (jiansuV + 2) == 0) {
                    fi++;
                    if (fi == 23) {
                        att(att, 20);
                    }

                }
                // The attack ends after frame 25; `attCode` is reset to 80, so the next attack
                // waits for the cooldown to run down again.
                if (fi > 25) {
                    state = NPC_STAND;
                    attCode = 80;

                    fi = 0;
                }
                break;
            case NPC_BEATT:
                fi = 28;
                // While `z` is below 0 the NPC falls, with `vz` growing by 4 per tick. Once it
                // lands, `yingzhi` counts down the stun before the NPC returns to stand.
                if (z < 0) {
                    z += vz;
                    vz += 4;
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
                fi = 28;
                // Fade-out of 20 alpha per tick; from 255 this takes 13 ticks before `destroy`
                // runs.
                alp -= 20;
                if (alp <= 0) {
                    alp = 0;
                    destroy();
                }
                break;
            case NPC_XUAN:
                fiCount++;
                // Animation advances every 2 ticks here, regardless of `jiansuV`.
                if (fiCount % 2 == 0) {
                    fi++;
                    if (fi > 7) {
                        fi = 0;
                    }
                }
                yunCount--;
                if (yunCount <= 0) {
                    yunCount = 0;

                    state = NPC_STAND;
                    fi = 0;
                }
                break;
        }
    }

    @Override
    public void destroy() {
        isOver = true;

        // Every live entry with `npcID` 2181 has its `isFuhuo` flag set, which starts its own
        // `fuhuos` countdown.
        for (int i = 0; i < MC.get().npcm.npc.length; i++) {
            if (MC.get().npcm.npc[i] != null) {
                if (MC.get().npcm.npc[i].npcID == 2181) {
                    MC.get().npcm.npc[i].isFuhuo = true;
                }
            }
        }

        MC.get().users.addEXP(exp);

        // Each drop lands within 50 px to either side of `x` and up to 15 px away from `y`.
        MC.get().wm.getDiaoluo(0, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 9, 2, 100);
        MC.get().wm.getDiaoluo(1, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 9, 2, 100);
        MC.get().wm.getDiaoluo(2, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 9, 2, 100);

        MC.get().wm.getDiaoluo(3, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 2000, 2, 100);

        MC.get().wm.getDiaoluo(4, x + 50 - Tools.getRandom(0, 100), y + 15 - Tools.getRandom(0, 30), z, 6, 2, 100);
    }

    @Override
    public void att(int _atts, int fw) {
        // Uses the same target choice as `getTarget`: 0 means the hero, otherwise `apc`. Damage is
        // the field `att`, and the box overlap is tested with 30 passed to `rectToRect`.
        if (mubiao == 0) {
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
                MC.get().hero.beAtt(0, att, 3, 0, 0, 0);
            }
        } else {
            if (MC.get().npcm.apc != null) {
                if (MC.get().npcm.apc != null && Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
                    MC.get().npcm.apc.beatt(0, att, 3, 0, 0, 0, false, 0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void beatt(int _s, int atts, int yz, int mx, int my, int mz, boolean yun, int yunc, int bingCount, int xueCount, int xuefei) {
        // Hits are ignored while the NPC is spawning or dying, so the fades cannot be interrupted
        // and death cannot happen twice.
        if (state == NPC_DIE || state == NPC_SHUA) {
            return;
        }

        // `_s` chooses the hit effect; values other than 0 to 2, such as the 3 used for repeated
        // damage ticks, create none.
        switch (_s) {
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

        // The blood before the hit is kept so `xt.getBlood` can show the change from old to new.
        int bbacks = blood;
        // 掉血
        blood -= atts;
        // 生成掉血
        MC.get().dxm.create(0, x, y - 200, z, atts);

        // 如果死亡
        if (blood <= 0) {
            MC.get().monSound(9);
            MC.get().setJS(100, (int) x, (int) y);
            state = NPC_DIE;
            // The alpha is forced to full so the death fade always lasts the whole 13 ticks.
            alp = 255;
            fi = 28;

        } else {
            // 如果被硬控
            if (yz > 0) {
                MC.get().monSound(8);
                state = NPC_BEATT;
                fi = 28;
            }

            // 如果被减速
            if (bingCount > jiansuCount) {
                jiansuCount = bingCount;
            }

            // 如果被出血
            if (xueCount > chuxueCount) {
                chuxueCount = xueCount;
            }
            if (xuefei > chuxueAtt) {
                chuxueAtt = xuefei;
            }

            // Knockback moves the NPC at once and gives it upward speed; the `NPC_BEATT` branch
            // then brings `z` back to 0.
            x += mx;
            y += my;
            vz = mz;
            z += vz;

            yingzhi = yz;
        }

        // This runs for every accepted hit, including repeated damage ticks and the fatal hit.
        MC.get().comb.addComb();

        MC.get().xt.getBlood(blood, bbacks, bloodMax, txId, name);
    }

    public void panduan() {
        switch (mubiao) {
            case 0:
                // Velocity only changes outside a band of ±50 in x and ±30 in y around the target;
                // inside the band, the previous `vx` and `vy` are kept.
                if (x < MC.get().hero.x - 50) {
                    vx = speed;
                    isRight = true;
                } else if (x > MC.get().hero.x + 50) {
                    vx = -speed;
                    isRight = false;
                }

                if (y < MC.get().hero.y - 30) {
                    // Integer division: with `speed` 5, the vertical speed is 2.
                    vy = speed / 2;
                } else if (y > MC.get().hero.y + 30) {
                    vy = -speed / 2;
                }
                break;
            case 1:
                if (MC.get().npcm.apc != null) {
                    if (x < MC.get().npcm.apc.x - 50) {
                        vx = speed;
                        isRight = true;
                    } else if (x > MC.get().npcm.apc.x + 50) {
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

    public void setR() {
        // `nr` is a 100 px wide body box centred on `x`, from 90 px above `y` down to `y`.
        nr.set((int) x - 50 - MC.get().cx_2, (int) y - 90, (int) x + 50 - MC.get().cx_2, (int) y - MC.get().cy);
        if (!isRight) {
            // The attack box is 80 px wide and extends from `x` toward the facing side.
            nrAtt.set((int) x - 80 - MC.get().cx_2, (int) y - 110, (int) x - MC.get().cx_2, (int) y - MC.get().cy);
        } else {
            nrAtt.set((int) x - MC.get().cx_2, (int) y - 110, (int) x + 80 - MC.get().cx_2, (int) y - MC.get().cy);
        }

    }

    public void getTarget() {
        // The NPC targets `apc` only when `bbCcount` is strictly larger and `apc` exists; ties and
        // all other cases target the hero.
        mubiao = 0;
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

    public void isAtt() {
        if (mubiao == 0) {
            if (Tools.rectToRect(nrAtt, MC.get().hero.heroR, 30)) {
                attCode--;
                // Switching to attack starts at frame 25.
                if (attCode <= 0) {
                    state = NPC_ATT;
                    fi = 25;
                }
            }
        } else {
            if (MC.get().npcm.apc != null) {
                if (Tools.rectToRect(nrAtt, MC.get().npcm.apc.nr, 30)) {
                    attCode--;
                    if (attCode <= 0) {
                        state = NPC_ATT;
                        fi = 25;
                    }
                }
            }
        }
    }

    public void rdChouhen() {
        // Both counters decay by 1 per call and stop at 0.
        wjCcount--;
        if (wjCcount < 0) {
            wjCcount = 0;
        }

        bbCcount--;
        if (bbCcount < 0) {
            bbCcount = 0;
        }
    }

    public void move() {
        x += vx;
        y += vy;

        // Movement is clamped to y values between 200 and 460.
        if (y < 200) {
            y = 200;
        }
        if (y > 460) {
            y = 460;
        }
    }

    public void upDateZ() {
        switch (stateZ) {
            case 0:
                // One full cycle takes 7 ticks: `z` changes by +3, +2, +1, 0, -1, -2, -3, so it
                // rises to 6 and returns to its start.
                z -= speedZ;
                speedZ++;

                if (speedZ > 3) {
                    speedZ = -3;
                }
                break;
            case 1:
                z += speedZ;
                speedZ--;
                if (speedZ < -3) {
                    stateZ = 0;
                }
                break;
        }
    }

    public void resetZ() {
        z = 0;
        speedZ = -3;
        stateZ = 0;
    }

    public void setbiaoqing(int bqId, String _say) {

        // A new request is dropped while a bubble is still showing. The image index is set on the
        // shared `npcm.bq`, and `render` reads it from there.
        if (biaoqingT <= 0) {
            biaoqingT = 30;
            bqX = 20;
            MC.get().npcm.bq.setBiaoQing(bqId);
            say = _say;
        }

    }

    public void fuhuos() {
        if (isFuhuo) {
            fuhuoT--;
            // At 150, 120, 90, 60, 30 and 0 ticks the bubble shows `fuhuoT / 30`, counting 5 down
            // to 0.
            if (fuhuoT % 30 == 0) {
                setbiaoqing(3, "施法倒计时" + fuhuoT / 30);

            }
            if (fuhuoT <= 0) {
                // Spawns NPC -104 at this position with the same level; the flag is then cleared
                // so it happens only once per trigger.
                MC.get().npcm.createNPC(-104, x, y, 0, level);
                fuhuoT = 0;
                isFuhuo = false;
            }
        }
    }

    public void getWH() {

        // Frames above 24 leave `w` and `h` unchanged from the last matched range.
        if (fi >= 0 && fi <= 7) {
            w = 141;
            h = 126;
        } else if (fi >= 8 && fi <= 15) {
            w = 141;
            h = 126;
        } else if (fi >= 16 && fi <= 23) {
            w = 113;
            h = 153;
        } else if (fi == 24) {
            w = 153;
            h = 107;
        }
    }

}
