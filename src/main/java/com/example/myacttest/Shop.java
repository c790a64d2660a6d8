/*
 * Runs a four-tab shop screen. Three tabs list equipment held in wuqiShop, yifuShop and xieziShop,
 * and the fourth lists eleven miscellaneous items whose icons and texts come from MC.get().bb.
 * touchDown sets state (the tab) and selectId, upDate turns selectId into the highlight position
 * through getSXY, and render draws from all of these. Buying equipment puts the item into the
 * first empty slot of the matching twelve-slot bag array and deducts gold. A buyT countdown then
 * shows a result popup, which also blocks touches until render has counted it to zero.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import cx.tools.Tools;

import belnotor.WuQi;
import belnotor.XieZi;
import belnotor.Yifu;

public class Shop {
    Bitmap bgIm;
    public Bitmap backIm;
    Bitmap xuanIm;
    Bitmap btIm[];
    /**
     * Extra pixels added to the back button's size; a nonzero value means a back press is
     * animating, and upDate counts it down.
     */
    public int backX;
    /**
     * Index of the highlighted cell, 0..23 on the grid tabs; it is shared by all tabs, so
     * switching tabs keeps the same cell selected.
     */
    public int selectId;
    /**
     * Top-left of the selection frame, derived from selectId by getSXY.
     */
    public int selectX;
    public int selectY;
    /**
     * Current tab 0..3, also used as the index into btIm for the highlighted tab image.
     */
    int state;
    /**
     * Each shop array holds 24 cells laid out six per row; getShop fills only 0..17.
     */
    public WuQi wuqiShop[];
    public Yifu yifuShop[];
    public XieZi xieziShop[];
    /**
     * Frames left to show the purchase popup; render decrements it and touchDown ignores input
     * while it is positive.
     */
    int buyT;
    /**
     * Chooses ts1 (bought) or ts2 (not enough gold or bag space) for the popup text.
     */
    boolean isB;
    String ts1;
    String ts2;
    Bitmap tsIm;

    /**
     * selectId starts at 0, so the first cell is framed once upDate has run getSXY; until then
     * selectX and selectY are 0.
     */
    public Shop()
    {
        bgIm= Tools.createBitmapByJpg("shop/shop");
        backIm=Tools.createBitmapByStream("setgame/back");
        xuanIm=Tools.createBitmapByStream("shop/shopxuan");
        btIm=new Bitmap[4];
        btIm[0]=Tools.createBitmapByStream("beibao/bt1");
        btIm[1]=Tools.createBitmapByStream("beibao/bt2");
        btIm[2]=Tools.createBitmapByStream("beibao/bt3");
        btIm[3]=Tools.createBitmapByStream("beibao/bt4");
        ts1="物品已成功购买。";
        ts2="金币不足或背包空位不足";
        tsIm=Tools.createBitmapByStream("qianghuaxilian/tc");
        wuqiShop=new WuQi[24];
        yifuShop=new Yifu[24];
        xieziShop=new XieZi[24];
        state=0;
        getShop();
    }
    public void render(android.graphics.Canvas canvas, android.graphics.Paint paint)
    {
        Tools.paintImage(canvas, bgIm, 0, 0, 0, 0, 800, 480, 800, 480, paint);
        // Draws the active tab's image over the tab strip, about 130 px apart from x=243,
        // stretched from 130x56 to 150x66.
        switch (state)
        {
            case 0:
                Tools.paintImage(canvas, btIm[state], 243, 70, 0, 0, 130, 56, 150, 66, paint);
                break;
            case 1:
                Tools.paintImage(canvas, btIm[state], 374, 70, 0, 0, 130, 56, 150, 66, paint);
                break;
            case 2:
                Tools.paintImage(canvas, btIm[state], 507, 70, 0, 0, 130, 56, 150, 66, paint);
                break;
            case 3:
                Tools.paintImage(canvas, btIm[state], 640, 70, 0, 0, 130, 56, 150, 66, paint);
                break;
        }
        // draw the gold amount digit by digit, right to left
        int numK=MC.get().users.gold;
        int numX=0;
        int i;
        for (i=0;i<8;i++)
        {
            int num=numK%10;
            Tools.paintImage(canvas, MC.get().bb.numIm[num], 440+numX, 27, 0, 0, 20, 23, 20, 23, paint);
            if (numK/10!=0)
            {
                numK/=10;
            }
            else
            {
                numK=0;
            }
            numX-=20;
        }
        // Same eight-digit, right-to-left drawing for qianghua, ending at x=740.
        int numxK=MC.get().users.qianghua;
        int numxX=0;
        for (i=0;i<8;i++)
        {
            int numx=numxK%10;
            Tools.paintImage(canvas, MC.get().bb.numIm[numx], 740+numxX, 27, 0, 0, 20, 23, 20, 23, paint);
            if (numxK/10!=0)
            {
                numxK/=10;
            }
            else
            {
                numxK=0;
            }
            numxX-=20;
        }
        // Draws the grid for the current tab and, if the selected cell holds an item, its
        // description lines on the left panel.
        switch (state)
        {
            case 0:
                // Cell i sits in row i/6 and column i%6, 88 px apart from (264,137). Null cells
                // are skipped, which with getShop's stock means 18..23.
                for (i=0;i<24;i++)
                {
                    if (i<6)
                    {
                        if (wuqiShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.wuqiIco[wuqiShop[i].id], 264+88*i, 137, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<12)
                    {
                        if (wuqiShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.wuqiIco[wuqiShop[i].id], 264+88*(i-6), 224, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<18)
                    {
                        if (wuqiShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.wuqiIco[wuqiShop[i].id], 264+88*(i-12), 311, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<24)
                    {
                        if (wuqiShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.wuqiIco[wuqiShop[i].id], 264+88*(i-18), 398, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                }
                // The bounds check keeps selectId usable as an index. Colour follows pinzhi: 0
                // white, 1 blue, 2 magenta; any other value keeps the paint's current colour.
                if (selectId>=0&&selectId<=23&&wuqiShop[selectId]!=null)
                {
                    paint.setTypeface(Typeface.SANS_SERIF);
                    paint.setTextSize(20);
                    switch (wuqiShop[selectId].pinzhi)
                    {
                        case 0:
                            paint.setColor(Color.WHITE);
                            break;
                        case 1:
                            paint.setColor(0xFF00A2FF);
                            break;
                        case 2:
                            paint.setColor(0xFFFF00FF);
                            break;
                    }
                    canvas.drawText(wuqiShop[selectId].miaoshu1, 35, 200, paint);
                    canvas.drawText(wuqiShop[selectId].miaoshu2, 35, 230, paint);
                    // When the third line holds the marker string it is not drawn, and miaoshuB
                    // still lands at y=290 in white.
                    if (wuqiShop[selectId].miaoshu3.equals("空"))
                    {
                        paint.setColor(Color.WHITE);
                        canvas.drawText(wuqiShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    else
                    {
                        canvas.drawText(wuqiShop[selectId].miaoshu3, 35, 260, paint);
                        paint.setColor(Color.WHITE);
                        canvas.drawText(wuqiShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    // Resetting restores default paint so later images and text are not tinted or
                    // resized.
                    paint.reset();
                }
                break;
            case 1:
                // Same layout as the weapon tab, one pixel further right and down.
                for (i=0;i<24;i++)
                {
                    if (i<6)
                    {
                        if (yifuShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.yifuIco[yifuShop[i].id], 265+88*i, 138, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<12)
                    {
                        if (yifuShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.yifuIco[yifuShop[i].id], 265+88*(i-6), 225, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<18)
                    {
                        if (yifuShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.yifuIco[yifuShop[i].id], 265+88*(i-12), 312, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<24)
                    {
                        if (yifuShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.yifuIco[yifuShop[i].id], 265+88*(i-18), 399, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                }
                // Uses the same pinzhi colours and marker rule as the weapon tab.
                if (selectId>=0&&selectId<=23&&yifuShop[selectId]!=null)
                {
                    paint.setTypeface(Typeface.SANS_SERIF);
                    paint.setTextSize(20);
                    switch (yifuShop[selectId].pinzhi)
                    {
                        case 0:
                            paint.setColor(Color.WHITE);
                            break;
                        case 1:
                            paint.setColor(0xFF00A2FF);
                            break;
                        case 2:
                            paint.setColor(0xFFFF00FF);
                            break;
                    }
                    canvas.drawText(yifuShop[selectId].miaoshu1, 35, 200, paint);
                    canvas.drawText(yifuShop[selectId].miaoshu2, 35, 230, paint);
                    if (yifuShop[selectId].miaoshu3.equals("空"))
                    {
                        paint.setColor(Color.WHITE);
                        canvas.drawText(yifuShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    else
                    {
                        canvas.drawText(yifuShop[selectId].miaoshu3, 35, 260, paint);
                        paint.setColor(Color.WHITE);
                        canvas.drawText(yifuShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    paint.reset();
                }
                break;
            case 2:
                // Shoe tab, with the same layout and description rules as the clothing tab.
                for (i=0;i<24;i++)
                {
                    if (i<6)
                    {
                        if (xieziShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.xieziIco[xieziShop[i].id], 265+88*i, 138, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<12)
                    {
                        if (xieziShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.xieziIco[xieziShop[i].id], 265+88*(i-6), 225, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<18)
                    {
                        if (xieziShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.xieziIco[xieziShop[i].id], 265+88*(i-12), 312, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                    else if (i<24)
                    {
                        if (xieziShop[i]!=null)
                        {
                            Tools.paintImage(canvas, MC.get().bb.xieziIco[xieziShop[i].id], 265+88*(i-18), 399, 0, 0, 64, 64, 64, 64, paint);
                        }
                    }
                }
                if (selectId>=0&&selectId<=23&&xieziShop[selectId]!=null)
                {
                    paint.setTypeface(Typeface.SANS_SERIF);
                    paint.setTextSize(20);
                    switch (xieziShop[selectId].pinzhi)
                    {
                        case 0:
                            paint.setColor(Color.WHITE);
                            break;
                        case 1:
                            paint.setColor(0xFF00A2FF);
                            break;
                        case 2:
                            paint.setColor(0xFFFF00FF);
                            break;
                    }
                    canvas.drawText(xieziShop[selectId].miaoshu1, 35, 200, paint);
                    canvas.drawText(xieziShop[selectId].miaoshu2, 35, 230, paint);
                    if (xieziShop[selectId].miaoshu3.equals("空"))
                    {
                        paint.setColor(Color.WHITE);
                        canvas.drawText(xieziShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    else
                    {
                        canvas.drawText(xieziShop[selectId].miaoshu3, 35, 260, paint);
                        paint.setColor(Color.WHITE);
                        canvas.drawText(xieziShop[selectId].miaoshuB, 35, 290, paint);
                    }
                    paint.reset();
                }
                break;
            case 3:
                // Eleven icons: six in the first row and five in the second, taken from zawuIco by
                // index rather than from a shop array.
                for (i=0;i<11;i++)
                {
                    if (i<6)
                    {
                        Tools.paintImage(canvas, MC.get().bb.zawuIco[i], 264+88*i, 137, 0, 0, 65, 64, 64, 64, paint);
                    }
                    else
                    {
                        Tools.paintImage(canvas, MC.get().bb.zawuIco[i], 264+88*(i-6), 224, 0, 0, 65, 64, 64, 64, paint);
                    }
                }
                // Name, blurb and price come from parallel bb arrays indexed by selectId. The
                // guard also requires wuqiShop[selectId] to be non-null, which the default stock
                // satisfies for ids 0..10.
                if (selectId>=0&&selectId<11&&wuqiShop[selectId]!=null)
                {
                    paint.setTypeface(Typeface.SANS_SERIF);
                    paint.setTextSize(20);
                    paint.setColor(0xFFF99302);
                    canvas.drawText(MC.get().bb.zawuName[selectId].toString(), 35, 200, paint);
                    canvas.drawText(MC.get().bb.zawuJieshao[selectId].toString(), 35, 260, paint);
                    paint.setColor(Color.WHITE);
                    canvas.drawText(MC.get().bb.zawuJiage[selectId].toString(), 35, 330, paint);
                    paint.reset();
                }
                break;
        }
        // The selection frame is drawn on every tab at the position getSXY last computed.
        Tools.paintImage(canvas, xuanIm, selectX, selectY, 0, 0, 79, 78, 79, 78, paint);
        // While buyT is positive, a dimmed overlay and the result box cover the shop; decrementing
        // here makes the popup last ten rendered frames after a purchase attempt.
        if (buyT>0)
        {
            paint.setColor(0x55000000);
            canvas.drawRect(0, 0, 800, 480, paint);
            paint.reset();
            buyT--;
            Tools.paintImage(canvas, tsIm, 195, 100, 0, 0, 420, 279, 420, 279, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(20);
            if (isB)
            {
                canvas.drawText(ts1, 335, 240, paint);
            }
            else
            {
                canvas.drawText(ts2, 295, 240, paint);
            }
            paint.reset();
        }
        // Drawn last so it stays on top. Growing by backX while shifting by backX/2 keeps it
        // centred; for example, backX=14 draws 85x85 at (13,13).
        Tools.paintImage(canvas, backIm, 20-backX/2, 20-backX/2, 0, 0, 71, 71, 71+backX, 71+backX, paint);
    }
    /**
     * Counts the back animation down by 4 per call (14, 10, 6, 2, then -2 clamped to 0) and, on
     * reaching zero, sets MC.get().canvasIndex to 3. It then refreshes the frame position from
     * selectId.
     */
    public void upDate()
    {
        if (backX>0)
        {
            backX-=4;
            if (backX<=0)
            {
                backX=0;
                MC.get().canvasIndex=3;
            }
        }

        getSXY();
    }

    /**
     * A tap can change tab, select a cell, press back or press buy. The tab and cell checks both
     * run, but the tab strip lies above the grid, so one tap never hits both.
     */
    public void touchDown(float _x, float _y)
    {
        if (buyT<=0)
        {
            if (_x>253&&_x<383&&_y>74&&_y<130)
            {
                state=0;
            }
            else if (_x>383&&_x<513&&_y>74&&_y<130)
            {
                state=1;
            }
            else if (_x>515&&_x<640&&_y>74&&_y<130)
            {
                state=2;
            }
            else if (_x>640&&_x<770&&_y>74&&_y<130)
            {
                state=3;
            }
            // getID returns -1 for taps outside every cell, which leaves the previous selection in
            // place.
            int id=getID(_x, _y);
            // Accepts 0..23 even on the misc tab, where only 0..10 have items; higher ids make the
            // buy button do nothing there.
            if (id>=0&&id<=23)
            {
                selectId=id;
            }
            // Back only starts the animation; the screen change happens in upDate once backX runs
            // out.
            if (_x>20&&_x<91&&_y>20&&_y<91)
            {
                MC.get().touchButton(0);
                backX=14;
            }
            else if (_x>60&&_x<190&&_y>420&&_y<470)
            {
                // Buy button: the action depends on the tab, and the game is saved afterwards
                // whatever the outcome.
                MC.get().touchButton(0);
                switch (state)
                {
                    case 0:
                        // k records the outcome: 0 means no null slot among the twelve bag slots,
                        // 1 means an empty slot but too little gold, 2 means bought. On success
                        // the shop's item reference goes into the first null slot, its buy price
                        // is deducted and the loop ends. For example, gold 100 against price 150
                        // leaves k=1 with the ts2 popup.
                        if (wuqiShop[selectId]!=null)
                        {
                            int k=0;
                            for (int i=0;i<12;i++)
                            {
                                if (MC.get().bb.wuqiBao[i]==null)
                                {
                                    k=1;
                                    if (MC.get().users.gold>=wuqiShop[selectId].buy)
                                    {
                                        MC.get().users.gold-=wuqiShop[selectId].buy;
                                        MC.get().bb.wuqiBao[i]=wuqiShop[selectId];
                                        k=2;
                                        buyT=10;
                                        isB=true;
                                        break;
                                    }
                                    else
                                    {
                                        MC.get().buzuxianshi(0);
                                        buyT=10;
                                        isB=false;
                                    }
                                }
                            }
                            if (k==0)
                            {
                                buyT=10;
                                isB=false;
                            }
                        }
                        break;
                    case 1:
                        // Same purchase flow, against yifuBao.
                        if (yifuShop[selectId]!=null)
                        {
                            int k=0;
                            for (int i=0;i<12;i++)
                            {
                                if (MC.get().bb.yifuBao[i]==null)
                                {
                                    k=1;
                                    if (MC.get().users.gold>=yifuShop[selectId].buy)
                                    {
                                        MC.get().users.gold-=yifuShop[selectId].buy;
                                        MC.get().bb.yifuBao[i]=yifuShop[selectId];
                                        k=2;
                                        buyT=10;
                                        isB=true;
                                        break;
                                    }
                                    else
                                    {
                                        MC.get().buzuxianshi(0);
                                        buyT=10;
                                        isB=false;
                                    }
                                }
                            }
                            if (k==0)
                            {
                                buyT=10;
                                isB=false;
                            }
                        }
                        break;
                    case 2:
                        // Same purchase flow, against xieziBao.
                        if (xieziShop[selectId]!=null)
                        {
                            int k=0;
                            for (int i=0;i<12;i++)
                            {
                                if (MC.get().bb.xieziBao[i]==null)
                                {
                                    k=1;
                                    if (MC.get().users.gold>=xieziShop[selectId].buy)
                                    {
                                        MC.get().users.gold-=xieziShop[selectId].buy;
                                        MC.get().bb.xieziBao[i]=xieziShop[selectId];
                                        k=2;
                                        buyT=10;
                                        isB=true;
                                        break;
                                    }
                                    else
                                    {
                                        MC.get().buzuxianshi(0);
                                        buyT=10;
                                        isB=false;
                                    }
                                }
                            }
                            if (k==0)
                            {
                                buyT=10;
                                isB=false;
                            }
                        }
                        break;
                    case 3:
                        // Misc items 0..9 map in order to jifei4..jifei13. Item 10 calls jifei3
                        // only while users.shizhuang is 0, and other ids do nothing.
                        switch (selectId)
                        {
                            case 0:
                                MID.get().jifei4();
                                break;
                            case 1:
                                MID.get().jifei5();
                                break;
                            case 2:
                                MID.get().jifei6();
                                break;
                            case 3:
                                MID.get().jifei7();
                                break;
                            case 4:
                                MID.get().jifei8();
                                break;
                            case 5:
                                MID.get().jifei9();
                                break;
                            case 6:
                                MID.get().jifei10();
                                break;
                            case 7:
                                MID.get().jifei11();
                                break;
                            case 8:
                                MID.get().jifei12();
                                break;
                            case 9:
                                MID.get().jifei13();
                                break;
                            case 10:
                                if (MC.get().users.shizhuang==0)
                                {
                                    MID.get().jifei3();
                                }
                                break;
                        }
                        break;
                }
                // Saves after every buy-button press, including failed ones and ones that change
                // nothing.
                MC.get().saveAll();
            }
        }
    }
    /**
     * Empty; the shop reacts only to touchDown.
     */
    public void touchUp(float _x, float _y) {
    }

    public void touchMove(float _x, float _y) {
    }
    /**
     * Stocks rows 0..2 of each tab. Column i gets (i+1)*5 as the first constructor argument (5,
     * 10, ... 30), and the row number 0, 1 or 2 is the second; row 3 (ids 18..23) stays null.
     */
    public void getShop()
    {
        for (int i=0;i<6;i++)
        {
            wuqiShop[i]=new WuQi((i+1)*5, 0);
            yifuShop[i]=new Yifu((i+1)*5, 0);
            xieziShop[i]=new XieZi((i+1)*5, 0);
            wuqiShop[i+6]=new WuQi((i+1)*5, 1);
            yifuShop[i+6]=new Yifu((i+1)*5, 1);
            xieziShop[i+6]=new XieZi((i+1)*5, 1);
            wuqiShop[i+12]=new WuQi((i+1)*5, 2);
            yifuShop[i+12]=new Yifu((i+1)*5, 2);
            xieziShop[i+12]=new XieZi((i + 1) * 5, 2);
        }
    }
    /**
     * Maps selectId to the frame's top-left as x = 257 + 88*column and y = 131 + 88*row; for
     * example, id 14 is column 2, row 2, giving (433, 307). Ids outside 0..23 leave the old
     * position.
     */
    public  void getSXY()
    {
        switch (selectId)
        {
            case 0:
            case 6:
            case 12:
            case 18:
                selectX=257;
                break;
            case 1:
            case 7:
            case 13:
            case 19:
                selectX=345;
                break;
            case 2:
            case 8:
            case 14:
            case 20:
                selectX=433;
                break;
            case 3:
            case 9:
            case 15:
            case 21:
                selectX=521;
                break;
            case 4:
            case 10:
            case 16:
            case 22:
                selectX=609;
                break;
            case 5:
            case 11:
            case 17:
            case 23:
                selectX=697;
                break;
        }
        if (selectId>=0&&selectId<6)
        {
            selectY=131;
        }
        else if (selectId>=6&&selectId<12)
        {
            selectY=219;
        }
        else if (selectId>=12&&selectId<18)
        {
            selectY=307;
        }
        else if (selectId>=18&&selectId<24)
        {
            selectY=395;
        }
    }
    /**
     * Hit-tests the 4x6 grid: each cell is 80x80 from (257,131) with an 88 px pitch, and edges are
     * exclusive, so taps on borders or in the 8 px gaps give -1. For (350,250), the tap is in
     * column 1 (345<350<425) and row 1 (219<250<299), so the id is 7.
     */
    public int getID(float _x, float _y)
    {
        int k=-1;
        for (int i=0;i<24;i++)
        {
            if (i<6)
            {
                if (_x>257+88*i&&_x<257+80+88*i&&_y>131&&_y<211)
                {
                    k=i;
                }
            }
            else if (i<12)
            {
                if (_x>257+88*(i-6)&&_x<257+80+88*(i-6)&&_y>219&&_y<299)
                {
                    k=i;
                }
            }
            else if (i<18)
            {
                if (_x>257+88*(i-12)&&_x<257+80+88*(i-12)&&_y>307&&_y<387)
                {
                    k=i;
                }
            }
            else if (i<24)
            {
                if (_x>257+88*(i-18)&&_x<257+80+88*(i-18)&&_y>395&&_y<475)
                {
                    k=i;
                }
            }
        }
        return k;
    }
}
